package us.zoom.sdk;

/** Stand-in of the meeting SDK: the meeting statuses the meeting screen reacts to, and idle. */
public enum MeetingStatus {
    MEETING_STATUS_IDLE,
    MEETING_STATUS_INMEETING,
    MEETING_STATUS_FAILED
}
