package us.zoom.sdk;

/** Stand-in of the meeting SDK: keeps the user whose video is pinned, or null. */
public class InMeetingVideoController {
    private Long pinnedUserId;

    public void pinVideo(boolean pin, long userId) {
        pinnedUserId = pin ? Long.valueOf(userId) : null;
    }

    public Long getPinnedUserId() {
        return pinnedUserId;
    }
}
