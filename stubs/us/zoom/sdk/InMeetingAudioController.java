package us.zoom.sdk;

/**
 * Stand-in of the meeting SDK: my audio. Connecting or disconnecting tells the listeners that my
 * audio type changed.
 */
public class InMeetingAudioController {
    public enum MobileRTCMicrophoneError {
    }

    private final InMeetingService service;
    private boolean connected;
    private boolean muted;
    private boolean muteOnEntry;

    InMeetingAudioController(InMeetingService service) {
        this.service = service;
    }

    public boolean isAudioConnected() {
        return connected;
    }

    public void connectAudioWithVoIP() {
        connected = true;
        service.onMyAudioTypeChanged();
    }

    public void disconnectAudio() {
        connected = false;
        service.onMyAudioTypeChanged();
    }

    /**
     * Only stores the flag; the SDK also tells listeners of the mute.
     */
    public void muteMyAudio(boolean mute) {
        muted = mute;
    }

    public boolean isMyAudioMuted() {
        return muted;
    }

    public void setMuteOnEntry(boolean on) {
        muteOnEntry = on;
    }

    public boolean isMuteOnEntryOn() {
        return muteOnEntry;
    }
}
