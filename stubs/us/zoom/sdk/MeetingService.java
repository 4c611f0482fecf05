package us.zoom.sdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in of the meeting SDK: the meeting's status, told to the listeners on each change. */
public class MeetingService {
    private final List<MeetingServiceListener> listeners = new CopyOnWriteArrayList<>();
    private MeetingStatus status = MeetingStatus.MEETING_STATUS_IDLE;

    public void addListener(MeetingServiceListener listener) {
        listeners.add(listener);
    }

    public void removeListener(MeetingServiceListener listener) {
        listeners.remove(listener);
    }

    public MeetingStatus getMeetingStatus() {
        return status;
    }

    public void leaveCurrentMeeting(boolean endMeeting) {
        setMeetingStatus(MeetingStatus.MEETING_STATUS_IDLE);
    }

    /** Stand-in's own: the host reports a new status. */
    public void setMeetingStatus(MeetingStatus status) {
        this.status = status;
        for (MeetingServiceListener listener : listeners) {
            // Both error codes are always 0 in this stub, even for MEETING_STATUS_FAILED, where
            // the SDK reports the failure's codes.
            listener.onMeetingStatusChanged(status, 0, 0);
        }
    }
}
