package us.zoom.sdk;

/** Stand-in of the meeting SDK: one user of the meeting. */
public class InMeetingUserInfo {
    private final long userId;
    private final VideoStatus videoStatus = new VideoStatus();

    InMeetingUserInfo(long userId) {
        this.userId = userId;
    }

    public long getUserId() {
        return userId;
    }

    public VideoStatus getVideoStatus() {
        return videoStatus;
    }

    public static class VideoStatus {
        /**
         * Stays false unless code in this package sets it, unlike the SDK, which reports whether
         * the user really sends video.
         */
        boolean sending;

        public boolean isSending() {
            return sending;
        }
    }
}
