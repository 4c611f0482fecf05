package us.zoom.sdk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in of the meeting SDK: the users of the meeting, my own among them, whether each sends
 * video, and the audio and video controllers. Changes are told to the listeners.
 */
public class InMeetingService {
    private final MeetingService meetingService;
    private final List<InMeetingServiceListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<Long, InMeetingUserInfo> users = new LinkedHashMap<>();
    /**
     * My user always has id 1 here, while the SDK assigns ids per meeting.
     */
    private final InMeetingUserInfo myUser = new InMeetingUserInfo(1);
    private final InMeetingAudioController audioController = new InMeetingAudioController(this);
    private final InMeetingVideoController videoController = new InMeetingVideoController();

    InMeetingService(MeetingService meetingService) {
        this.meetingService = meetingService;
        users.put(myUser.getUserId(), myUser);
    }

    public void addListener(InMeetingServiceListener listener) {
        listeners.add(listener);
    }

    public void removeListener(InMeetingServiceListener listener) {
        listeners.remove(listener);
    }

    public InMeetingUserInfo getMyUserInfo() {
        return myUser;
    }

    public InMeetingUserInfo getUserInfoById(long userId) {
        return users.get(userId);
    }

    /** The ids of the users while a meeting is in progress, else null. */
    public List<Long> getInMeetingUserList() {
        return isMeetingConnected() ? new ArrayList<>(users.keySet()) : null;
    }

    public boolean isMeetingConnected() {
        return meetingService.getMeetingStatus() == MeetingStatus.MEETING_STATUS_INMEETING;
    }

    public InMeetingAudioController getInMeetingAudioController() {
        return audioController;
    }

    public InMeetingVideoController getInMeetingVideoController() {
        return videoController;
    }

    /** Stand-in's own: a user joins. */
    public void addUser(long userId) {
        users.put(userId, new InMeetingUserInfo(userId));
        for (InMeetingServiceListener listener : listeners) {
            listener.onMeetingUserJoin(List.of(userId));
        }
    }

    /** Stand-in's own: a user leaves, and their video stops. */
    public void removeUser(long userId) {
        users.remove(userId);
        for (InMeetingServiceListener listener : listeners) {
            listener.onMeetingUserLeave(List.of(userId));
            listener.onUserVideoStatusChanged(userId, InMeetingServiceListener.VideoStatus.Video_OFF);
        }
    }

    /** Stand-in's own: a user's video starts or stops. */
    public void setUserVideo(long userId, boolean sending) {
        users.get(userId).getVideoStatus().sending = sending;
        InMeetingServiceListener.VideoStatus status = sending
                ? InMeetingServiceListener.VideoStatus.Video_ON : InMeetingServiceListener.VideoStatus.Video_OFF;
        for (InMeetingServiceListener listener : listeners) {
            listener.onUserVideoStatusChanged(userId, status);
        }
    }

    /** Stand-in's own: the host puts the meeting in or out of silent mode. */
    public void setSilentMode(boolean inSilentMode) {
        for (InMeetingServiceListener listener : listeners) {
            listener.onSilentModeChanged(inSilentMode);
        }
    }

    void onMyAudioTypeChanged() {
        for (InMeetingServiceListener listener : listeners) {
            listener.onUserAudioTypeChanged(myUser.getUserId());
        }
    }
}
