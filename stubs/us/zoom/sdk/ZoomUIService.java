package us.zoom.sdk;

/** Stand-in of the meeting SDK: keeps whether the video wall is shown. */
public class ZoomUIService {
    private boolean videoWallShown;

    public void switchToVideoWall() {
        videoWallShown = true;
    }

    public boolean isVideoWallShown() {
        return videoWallShown;
    }
}
