package us.zoom.sdk;

/** Stand-in of the meeting SDK: told by MeetingService of the meeting's status. */
public interface MeetingServiceListener {
    void onMeetingStatusChanged(MeetingStatus status, int errorCode, int internalErrorCode);

    void onMeetingParameterNotification(MeetingParameter meetingParameter);
}
