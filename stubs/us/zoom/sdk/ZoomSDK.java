package us.zoom.sdk;

/**
 * Stand-in of the video-meeting SDK, which needs its native libraries and its servers and cannot
 * run here. It holds one meeting's state, so that a run can see what the meeting screen asked
 * for, and tells the screen's listeners as the SDK would.
 */
public class ZoomSDK {
    private static ZoomSDK instance = new ZoomSDK();

    /**
     * These services exist at once in this stub, with no initialize call, unlike the SDK, whose
     * getters give null before it is initialized.
     */
    private final MeetingService meetingService = new MeetingService();
    private final InMeetingService inMeetingService = new InMeetingService(meetingService);
    private final ZoomUIService zoomUIService = new ZoomUIService();

    public static ZoomSDK getInstance() {
        return instance;
    }

    /** Stand-in's own: begins from a fresh meeting, with no listener, user or state kept. */
    public static void reset() {
        instance = new ZoomSDK();
    }

    public MeetingService getMeetingService() {
        return meetingService;
    }

    public InMeetingService getInMeetingService() {
        return inMeetingService;
    }

    public ZoomUIService getZoomUIService() {
        return zoomUIService;
    }
}
