package us.zoom.sdk;

import java.util.List;

/**
 * Stand-in of the meeting SDK: told by InMeetingService of what happens in the meeting. It holds
 * the methods that the meeting screen overrides; InMeetingService calls those it plays.
 */
public interface InMeetingServiceListener {
    /**
     * Empty here, unlike the SDK, whose AudioStatus has constants, so no audio status can be
     * passed to onUserAudioStatusChanged.
     */
    enum AudioStatus {
    }

    enum VideoStatus {
        Video_ON,
        Video_OFF
    }

    /**
     * Empty here, unlike the SDK's RecordingStatus, so onRecordingStatus and
     * onLocalRecordingStatus can get no value but null.
     */
    enum RecordingStatus {
    }

    /**
     * Empty here, unlike the SDK's UVCCameraStatus.
     */
    enum UVCCameraStatus {
    }

    void onMeetingLeaveComplete(long ret);
    void onMeetingUserJoin(List<Long> lstUserID);
    void onMeetingUserLeave(List<Long> lstUserID);
    void onMeetingUserUpdated(long userId);
    void onMeetingHostChanged(long userId);
    void onMeetingCoHostChange(long userId, boolean isCoHost);
    void onUserAudioStatusChanged(long userId, AudioStatus audioStatus);
    void onUserVideoStatusChanged(long userId, VideoStatus videoStatus);
    void onHostVideoOrderUpdated(List<Long> orderList);
    void onFollowHostVideoOrderChanged(boolean followHostVideoOrder);
    void onSpotlightVideoChanged(List<Long> lstUserID);
    void onUserNamesChanged(List<Long> lstUserID);
    void onSinkAllowAttendeeChatNotification(int allowAttendeeChat);
    void onSinkAttendeeChatPriviledgeChanged(int privilege);
    void onSinkPanelistChatPrivilegeChanged(InMeetingChatController.MobileRTCWebinarPanelistChatPrivilege privilege);
    void onSinkMeetingVideoQualityChanged(VideoQuality videoQuality, long userId);
    void onAllHandsLowered();
    void onLocalVideoOrderUpdated(List<Long> orderList);
    void onLocalRecordingPrivilegeRequested(IRequestLocalRecordingPrivilegeHandler handler);
    void onLocalRecordingStatus(long memberId, RecordingStatus status);
    void onAllowParticipantsStartVideoNotification(boolean bAllowParticipantsStartVideo);
    void onAllowParticipantsShareWhiteBoardNotification(boolean bAllowParticipantsShareWhiteBoard);
    void onAllowParticipantsUnmuteSelfNotification(boolean bAllowParticipantsUnmuteSelf);
    void onAllowParticipantsRenameNotification(boolean bAllowParticipantsRename);
    void onChatMessageReceived(InMeetingChatMessage msg);
    void onChatMsgDeleteNotification(String msgID, ChatMessageDeleteType deleteBy);
    void onShareMeetingChatStatusChanged(boolean meetingChatDisabled);
    void onFreeMeetingReminder(boolean isOrignalHost, boolean canUpgrade, boolean isFirstGift);
    void onMeetingActiveVideo(long userID);
    void onSinkJoin3rdPartyTelephonyAudio(String linkKey);
    void onUserAudioTypeChanged(long userId);
    void onMyAudioSourceTypeChanged(int i);
    void onLowOrRaiseHandStatusChanged(long memberId, boolean raiseHand);
    void onMicrophoneStatusError(InMeetingAudioController.MobileRTCMicrophoneError error);
    void onUserConfirmToStartArchive(IMeetingArchiveConfirmHandler handler);
    void onMuteOnEntryStatusChange(boolean isMuteOnEntry);
    void onInvalidReclaimHostkey();
    void onRecordingStatus(RecordingStatus status);
    void onHostAskStartVideo(long memberId);
    void onHostAskUnMute(long memberId);
    void onSilentModeChanged(boolean inSilentMode);
    void onWebinarNeedRegister(String registerURL);
    void onPermissionRequested(String[] permissionArray);
    void onCloudRecordingStorageFull(long gracePeriodDate);
    void onFreeMeetingNeedToUpgrade(FreeMeetingNeedUpgradeType type, String url);
    void onFreeMeetingUpgradeToGiftFreeTrialStart();
    void onFreeMeetingUpgradeToGiftFreeTrialStop();
    void onFreeMeetingUpgradeToProMeeting();
    void onMeetingFullToWatchLiveStream(String s);
    void onClosedCaptionReceived(String content, long senderUserID);
    void onMeetingTopicChanged(String topic);
    void onInMeetingUserAvatarPathUpdated(long userID);
    void onParticipantProfilePictureStatusChange(boolean bHidden);
    void onFocusModeStateChanged(boolean enabled);
    void onFocusModeShareTypeChanged(MobileRTCFocusModeShareType type);
    void onVideoAlphaChannelStatusChanged(boolean enabled);
    void onAICompanionActiveChangeNotice(boolean bCompanionOpen);
    void onSuspendParticipantsActivities();
    void onAllowParticipantsRequestCloudRecording(boolean bAllowParticipantsRequestCloudRecording);
    void onActiveVideoUserChanged(long userId);
    void onActiveSpeakerVideoUserChanged(long userId);
    void onFileSendStart(ZoomSDKFileSender fileSender);
    void onFileReceived(ZoomSDKFileReceiver fileReceiver);
    void onFileTransferProgress(ZoomSDKFileTransferInfo info);
    void onUVCCameraStatusChange(String cameraDeviceId, UVCCameraStatus status);
    void onMeetingFail(int errorCode, int internalErrorCode);
    void onJoinWebinarNeedUserNameAndEmail(InMeetingEventHandler inMeetingEventHandler);
    void onMeetingNeedPasswordOrDisplayName(boolean bNeedPassword, boolean bNeedDisplayName, InMeetingEventHandler inMeetingEventHandler);
    void onJoinMeetingNeedUserInfo(IMeetingInputUserInfoHandler iMeetingInputUserInfoHandler);
    void onRequestLocalRecordingPrivilegeChanged(LocalRecordingRequestPrivilegeStatus status);
    void onMeetingLockStatus(boolean isLocked);
    void onMeetingNeedCloseOtherMeeting(InMeetingEventHandler inMeetingEventHandler);
    void onWebinarNeedInputScreenName(InMeetingEventHandler inMeetingEventHandler);
    void onCameraControlRequestReceived(long l, CameraControlRequestType cameraControlRequestType, ICameraControlRequestHandler iCameraControlRequestHandler);
    void onCameraControlRequestResult(long l, boolean b);
    void onCameraControlRequestResult(long l, CameraControlRequestResult cameraControlRequestResult);
}
