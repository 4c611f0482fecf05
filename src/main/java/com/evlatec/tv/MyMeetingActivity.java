/*
 * Runs a TV-style Zoom meeting screen on top of the SDK's meeting activity, driven by on-screen
 * buttons and remote-control keys. SDK listeners keep usersWithActiveVideoID current as
 * participants start or stop video, and switchTVUserVideo pins one of them at a time in
 * round-robin order through pinVideoForTvUsers, sharing currentUserIdIndexFromActiveVideoArray as
 * the cursor. Each pin also hides the thumbnail strip, the apps button and the tip layer so the
 * pinned video fills the screen, while showAll switches to the video wall instead. A
 * SessionChecker and an AuthSessionObserver listener run only between resume and pause, and an
 * invalid session leaves the meeting and closes the task's activities.
 */
package com.evlatec.tv;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.evlatec.tv.session.AuthSessionObserver;
import com.evlatec.tv.session.SessionChecker;
import com.zipow.videobox.conference.ui.view.render.ZmThumbnailRenderViewPanel;

import java.util.ArrayList;
import java.util.List;

import us.zoom.sdk.CameraControlRequestResult;
import us.zoom.sdk.CameraControlRequestType;
import us.zoom.sdk.ChatMessageDeleteType;
import us.zoom.sdk.FreeMeetingNeedUpgradeType;
import us.zoom.sdk.ICameraControlRequestHandler;
import us.zoom.sdk.IMeetingArchiveConfirmHandler;
import us.zoom.sdk.IMeetingInputUserInfoHandler;
import us.zoom.sdk.IRequestLocalRecordingPrivilegeHandler;
import us.zoom.sdk.InMeetingAudioController;
import us.zoom.sdk.InMeetingChatController;
import us.zoom.sdk.InMeetingChatMessage;
import us.zoom.sdk.InMeetingEventHandler;
import us.zoom.sdk.InMeetingServiceListener;
import us.zoom.sdk.InMeetingUserInfo;
import us.zoom.sdk.LocalRecordingRequestPrivilegeStatus;
import us.zoom.sdk.MeetingParameter;
import us.zoom.sdk.MeetingServiceListener;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.MobileRTCFocusModeShareType;
import us.zoom.sdk.NewMeetingActivity;
import us.zoom.sdk.VideoQuality;
import us.zoom.sdk.ZoomSDK;
import us.zoom.sdk.ZoomSDKFileReceiver;
import us.zoom.sdk.ZoomSDKFileSender;
import us.zoom.sdk.ZoomSDKFileTransferInfo;
import us.zoom.uicommon.widget.view.ZMTipLayer;

public class MyMeetingActivity extends NewMeetingActivity implements Constants {
    /**
     * Log tag used only by the onPause message.
     */
    private static final String TAG_WORK = "AuthCheckWorker";
    private String TAG = "MyNewMeetingActivity";

    private ImageButton  btnAudio, allMeeting;
    /**
     * User ids currently sending video, in the order their video started; this order is the
     * rotation order for pinning, and each id appears at most once.
     */
    public List<Long> usersWithActiveVideoID;
    /**
     * Index in usersWithActiveVideoID of the next user to pin, or -1 when there is nobody to pin;
     * pinVideoForTvUsers keeps it at or below size - 1, and a removal resets it to 0.
     */
    public int currentUserIdIndexFromActiveVideoArray = -1;


    /**
     * View handles looked up again by id before each use, so they track the views currently in the
     * layout.
     */
    private ZmThumbnailRenderViewPanel thumbnailLayout;
    private AppCompatImageView floatpanel;
    private ZMTipLayer tipLayer;

    /**
     * Created in onCreate, started in onResumeFragments and stopped on pause, on destroy and when
     * the leave button is pressed.
     */
    private SessionChecker sessionChecker;
    /**
     * Both SDK listeners are kept in fields so onDestroy can remove the same instances that
     * initListeners added.
     */
    private MeetingServiceListener meetingServiceListener;
    private InMeetingServiceListener inMeetingServiceListener;
    /**
     * Runs when the session observer reports an invalid session; the work is posted to the UI
     * thread because the Toast and finishAffinity must run there.
     */
    private final AuthSessionObserver.SessionListener sessionListener = () -> {
        Log.d(TAG, "Session invalid \u2192 forcing logout");

        runOnUiThread(() -> {
            Toast.makeText(
                    this,
                    "Logged in on another device / Session expired",
                    Toast.LENGTH_LONG
            ).show();

            // Any exception from leaving is logged and swallowed so that finishAffinity still runs
            // and the user is always sent out.
            try {
                if (ZoomSDK.getInstance() != null &&
                        ZoomSDK.getInstance().getMeetingService() != null) {
                    ZoomSDK.getInstance().getMeetingService().leaveCurrentMeeting(true);
                }
            } catch (Exception e) {
                Log.e(TAG, "Zoom leave error: " + e.getMessage());
            }

            // Finishes this activity and those below it in the task that share its affinity,
            // instead of only this screen.
            finishAffinity();
        });
    };



    /**
     * Runs after onResume; registering the session listener and starting the checker here pairs
     * with their teardown in onPause, so session checks happen only while the meeting is in the
     * foreground.
     */
    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        Log.d(TAG, "onResume");
        AuthSessionObserver.getInstance().setListener(sessionListener);
        sessionChecker.start();
    }

    /**
     * Stopping the checker and clearing the listener here means a session failure while paused is
     * not acted on until the next resume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG_WORK, "onPause - Unregistering closeAppReceiver and cancelling AuthCheckWorker.");
        if(sessionChecker!=null)sessionChecker.stop();
        AuthSessionObserver.getInstance().clearListener();
    }

    /**
     * The checker is stopped again in case pause did not run; the SDK listeners are removed so no
     * callbacks reach a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG,"onDestroy");
        if(sessionChecker != null) sessionChecker.stop();
        ZoomSDK.getInstance().getMeetingService().removeListener(meetingServiceListener);
        ZoomSDK.getInstance().getInMeetingService().removeListener(inMeetingServiceListener);
    }

    /**
     * Views are looked up after super.onCreate, and the ones used here are dereferenced with no
     * null check, so every layout returned by getLayout and getLayoutForTablet needs btnAudio2,
     * allMeeting, skip_video and btnLeaveZoomMeeting.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG,"onCreate called");
        // Must be created before onResumeFragments, which calls start on it without a null check.
        sessionChecker = new SessionChecker(this);
        btnAudio = findViewById(R.id.btnAudio2);
        allMeeting = findViewById(R.id.allMeeting);
        usersWithActiveVideoID = new ArrayList<Long>();
        // Registers the SDK listeners before the click handlers, so video status changes start
        // filling usersWithActiveVideoID as soon as the screen exists.
        initListeners();
        allMeeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAll();
            }
        });
        ImageButton skipVideo = findViewById(R.id.skip_video);
        skipVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTVUserVideo();
            }
        });
        ImageButton confrenceEnd = findViewById(R.id.btnLeaveZoomMeeting);
        confrenceEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops session checking first so a check running during the leave cannot trigger
                // a second forced logout.
                sessionChecker.stop();
                ZoomSDK.getInstance().getMeetingService().leaveCurrentMeeting(true);
            }
        });

        btnAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adjustInMeetingAudio();
            }
        });
        // Sets the starting audio icon from the SDK's current connection state; later changes come
        // from onUserAudioTypeChanged and adjustInMeetingAudio.
        if (!ZoomSDK.getInstance().getInMeetingService().getInMeetingAudioController().isAudioConnected()) {
            btnAudio.setImageResource(R.drawable.audio_disabled);
        } else {
            btnAudio.setImageResource(R.drawable.audio_enabled);
        }
    }
    /**
     * Caches the three views that get hidden, then attaches the meeting-status listener and the
     * in-meeting listener; most in-meeting callbacks are empty and only the video, audio type and
     * silent mode events do work.
     */
    private void initListeners()
    {
        thumbnailLayout = findViewById(R.id.panelThumbnail);
        floatpanel = findViewById(R.id.imgViewApps);
        tipLayer = findViewById(R.id.tipLayer);
        ZoomSDK.getInstance().getMeetingService().addListener(meetingServiceListener = new MeetingServiceListener() {
            @Override
            public void onMeetingStatusChanged(MeetingStatus status, int errorCode, int internalErrorCode) {
                // On entering the meeting, turns on mute-on-entry, locks to sensor landscape and
                // pins the first user with active video if the list already has one.
                if(status == MeetingStatus.MEETING_STATUS_INMEETING){
                    ZoomSDK.getInstance().getInMeetingService().getMyUserInfo().getUserId();
                    ZoomSDK.getInstance().getInMeetingService().getInMeetingAudioController().setMuteOnEntry(true);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    //Default First user
                    switchTVUserVideo();
                }
                // Only the failed status shows a message; every other status, including leaving,
                // is ignored here.
                if(status == MeetingStatus.MEETING_STATUS_FAILED){
                    Toast.makeText(getApplicationContext(), "Error connecting to Video. Please check your internet.", Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onMeetingParameterNotification(MeetingParameter meetingParameter) { }
        });
        ZoomSDK.getInstance().getInMeetingService().addListener(inMeetingServiceListener = new InMeetingServiceListener() {
            @Override
            public void onMeetingLeaveComplete(long ret) {

            }

            @Override
            public void onMeetingUserJoin(List<Long> lstUserID) {

            }

            @Override
            public void onMeetingUserLeave(List<Long> lstUserID) {

            }

            @Override
            public void onMeetingUserUpdated(long userId) {

            }

            @Override
            public void onMeetingHostChanged(long userId) {

            }

            @Override
            public void onMeetingCoHostChange(long userId, boolean isCoHost) {

            }

            @Override
            public void onUserAudioStatusChanged(long userId, AudioStatus audioStatus) {

            }

            @Override
            public void onUserVideoStatusChanged(long userId, VideoStatus videoStatus) {
                // Each video change also hides the thumbnail panel, the floating apps button and
                // the tip layer, so the pinned video stays full screen. A missing view is skipped,
                // a user the lookup no longer knows counts as not sending, and any exception is
                // swallowed.
                try
                {
                    thumbnailLayout = findViewById(R.id.panelThumbnail);
                    if(thumbnailLayout != null && thumbnailLayout.getVisibility() == View.VISIBLE)
                    {
                        thumbnailLayout.setVisibility(View.GONE);
                    }
                    floatpanel = findViewById(R.id.imgViewApps);
                    if(floatpanel != null && floatpanel.getVisibility()== View.VISIBLE)
                    {
                        floatpanel.setVisibility(View.GONE);
                    }

                    if(tipLayer != null && tipLayer.getVisibility()== View.VISIBLE)
                    {
                        tipLayer.setVisibility(View.GONE);
                    }

                    // A user is counted as sending only when the lookup returns info and its video
                    // status reports sending; any other case takes the removal branch.
                    InMeetingUserInfo userInfo = ZoomSDK.getInstance().getInMeetingService().getUserInfoById(userId);
                    if(userInfo != null && userInfo.getVideoStatus().isSending())
                    {
                        // Repeated "sending" events for a user already in the list change nothing,
                        // so the list holds no duplicates.
                        if(usersWithActiveVideoID.contains(userId))
                        {
                            return;
                        }
                        else
                        {
                            usersWithActiveVideoID.add(userId);
                            // The cursor is moved from -1 to 0 only when the list goes from empty
                            // to one user; later additions join the end of the rotation without
                            // moving it.
                            if(usersWithActiveVideoID.size() == 1)
                            {
                                currentUserIdIndexFromActiveVideoArray = 0;
                            }
                        }
                    }
                    else
                    {
                        if(usersWithActiveVideoID.contains(userId))
                        {
                            // Long.valueOf forces List.remove(Object); passing the raw long would
                            // pick remove(int index) and remove by position instead of by id.
                            usersWithActiveVideoID.remove(Long.valueOf(userId));
                            // Resetting to 0 keeps the cursor in range after the list shrinks; for
                            // example, with the cursor at 2 and three users, removing one would
                            // leave index 2 past the end, so rotation restarts from the first user
                            // instead.
                            currentUserIdIndexFromActiveVideoArray = 0;
                        }
                    }
                }
                catch (Exception e)
                {

                }
            }

            @Override
            public void onHostVideoOrderUpdated(List<Long> orderList) {

            }

            @Override
            public void onFollowHostVideoOrderChanged(boolean followHostVideoOrder) {

            }

            @Override
            public void onSpotlightVideoChanged(List<Long> lstUserID) {

            }

            @Override
            public void onUserNamesChanged(List<Long> lstUserID) {

            }

            @Override
            public void onSinkAllowAttendeeChatNotification(int allowAttendeeChat) {

            }

            @Override
            public void onSinkAttendeeChatPriviledgeChanged(int privilege) {

            }

            @Override
            public void onSinkPanelistChatPrivilegeChanged(InMeetingChatController.MobileRTCWebinarPanelistChatPrivilege privilege) {

            }

            @Override
            public void onSinkMeetingVideoQualityChanged(VideoQuality videoQuality, long userId) {

            }

            @Override
            public void onAllHandsLowered() {

            }

            @Override
            public void onLocalVideoOrderUpdated(List<Long> orderList) {

            }

            @Override
            public void onLocalRecordingPrivilegeRequested(IRequestLocalRecordingPrivilegeHandler handler) {

            }

            @Override
            public void onLocalRecordingStatus(long memberId, RecordingStatus status) {

            }

            @Override
            public void onAllowParticipantsStartVideoNotification(boolean bAllowParticipantsStartVideo) {

            }

            @Override
            public void onAllowParticipantsShareWhiteBoardNotification(boolean bAllowParticipantsShareWhiteBoard) {

            }

            @Override
            public void onAllowParticipantsUnmuteSelfNotification(boolean bAllowParticipantsUnmuteSelf) {

            }

            @Override
            public void onAllowParticipantsRenameNotification(boolean bAllowParticipantsRename) {

            }

            @Override
            public void onChatMessageReceived(InMeetingChatMessage msg) {

            }

            @Override
            public void onChatMsgDeleteNotification(String msgID, ChatMessageDeleteType deleteBy) {

            }

            @Override
            public void onShareMeetingChatStatusChanged(boolean meetingChatDisabled) {

            }

            @Override
            public void onFreeMeetingReminder(boolean isOrignalHost, boolean canUpgrade, boolean isFirstGift) {

            }

            @Override
            public void onMeetingActiveVideo(long userID) {

            }

            @Override
            public void onSinkJoin3rdPartyTelephonyAudio(String linkKey) {

            }

            // Refreshes the audio icon from the connection state whenever any user's audio type
            // changes, since the event does not say whether this device is affected.
            @Override
            public void onUserAudioTypeChanged(long userId) {
                if (!ZoomSDK.getInstance().getInMeetingService().getInMeetingAudioController().isAudioConnected()) {
                    btnAudio.setImageResource(R.drawable.audio_disabled);
                } else {
                    btnAudio.setImageResource(R.drawable.audio_enabled);
                }
            }

            @Override
            public void onMyAudioSourceTypeChanged(int i) {

            }

            @Override
            public void onLowOrRaiseHandStatusChanged(long memberId, boolean raiseHand) {

            }

            @Override
            public void onMicrophoneStatusError(InMeetingAudioController.MobileRTCMicrophoneError error) {

            }

            @Override
            public void onUserConfirmToStartArchive(IMeetingArchiveConfirmHandler handler) {

            }

            @Override
            public void onMuteOnEntryStatusChange(boolean isMuteOnEntry) {

            }

            @Override
            public void onInvalidReclaimHostkey() {

            }

            @Override
            public void onRecordingStatus(RecordingStatus status) {

            }

            @Override
            public void onHostAskStartVideo(long memberId) {

            }

            @Override
            public void onHostAskUnMute(long memberId) {

            }

            // Silent mode changes re-evaluate whether the audio button can be used.
            @Override
            public void onSilentModeChanged(boolean inSilentMode) {
                updateButtonsStatus();
            }

            @Override
            public void onWebinarNeedRegister(String registerURL) {

            }

            @Override
            public void onPermissionRequested(String[] permissionArray) {

            }

            @Override
            public void onCloudRecordingStorageFull(long gracePeriodDate) {

            }

            @Override
            public void onFreeMeetingNeedToUpgrade(FreeMeetingNeedUpgradeType type, String url) {

            }

            @Override
            public void onFreeMeetingUpgradeToGiftFreeTrialStart() {

            }

            @Override
            public void onFreeMeetingUpgradeToGiftFreeTrialStop() {

            }

            @Override
            public void onFreeMeetingUpgradeToProMeeting() {

            }

            @Override
            public void onMeetingFullToWatchLiveStream(String s) {

            }

            @Override
            public void onClosedCaptionReceived(String content, long senderUserID) {

            }

            @Override
            public void onMeetingTopicChanged(String topic) {

            }

            @Override
            public void onInMeetingUserAvatarPathUpdated(long userID) {

            }

            @Override
            public void onParticipantProfilePictureStatusChange(boolean bHidden) {

            }

            @Override
            public void onFocusModeStateChanged(boolean enabled) {

            }

            @Override
            public void onFocusModeShareTypeChanged(MobileRTCFocusModeShareType type) {

            }

            @Override
            public void onVideoAlphaChannelStatusChanged(boolean enabled) {

            }

            @Override
            public void onAICompanionActiveChangeNotice(boolean bCompanionOpen) {

            }

            @Override
            public void onSuspendParticipantsActivities() {

            }

            @Override
            public void onAllowParticipantsRequestCloudRecording(boolean bAllowParticipantsRequestCloudRecording) {

            }

            @Override
            public void onActiveVideoUserChanged(long userId) {

            }

            @Override
            public void onActiveSpeakerVideoUserChanged(long userId) {

            }

            @Override
            public void onFileSendStart(ZoomSDKFileSender fileSender) {

            }

            @Override
            public void onFileReceived(ZoomSDKFileReceiver fileReceiver) {

            }

            @Override
            public void onFileTransferProgress(ZoomSDKFileTransferInfo info) {

            }

            @Override
            public void onUVCCameraStatusChange(String cameraDeviceId, UVCCameraStatus status) {

            }

            @Override
            public void onMeetingFail(int errorCode, int internalErrorCode) {

            }

            @Override
            public void onJoinWebinarNeedUserNameAndEmail(InMeetingEventHandler inMeetingEventHandler) {

            }

            @Override
            public void onMeetingNeedPasswordOrDisplayName(boolean bNeedPassword, boolean bNeedDisplayName, InMeetingEventHandler inMeetingEventHandler) {

            }

            @Override
            public void onJoinMeetingNeedUserInfo(IMeetingInputUserInfoHandler iMeetingInputUserInfoHandler) {

            }

            @Override
            public void onRequestLocalRecordingPrivilegeChanged(LocalRecordingRequestPrivilegeStatus status) {

            }

            @Override
            public void onMeetingLockStatus(boolean isLocked) {

            }

            @Override
            public void onMeetingNeedCloseOtherMeeting(InMeetingEventHandler inMeetingEventHandler) {

            }

            @Override
            public void onWebinarNeedInputScreenName(InMeetingEventHandler inMeetingEventHandler) {

            }

            @Override
            public void onCameraControlRequestReceived(long l, CameraControlRequestType cameraControlRequestType, ICameraControlRequestHandler iCameraControlRequestHandler) {

            }

            @Override
            public void onCameraControlRequestResult(long l, boolean b) {

            }

            @Override
            public void onCameraControlRequestResult(long l, CameraControlRequestResult cameraControlRequestResult) {

            }
        });
    }
    /**
     * Toggles the VoIP audio connection; the icon is set before the SDK call, so it shows the
     * requested state even while connecting is still in progress.
     */
    public void adjustInMeetingAudio(){
        if (!ZoomSDK.getInstance().getInMeetingService().getInMeetingAudioController().isAudioConnected()) {
            btnAudio.setImageResource(R.drawable.audio_enabled);
            ZoomSDK.getInstance().getInMeetingService().getInMeetingAudioController().connectAudioWithVoIP();
        } else {
            btnAudio.setImageResource(R.drawable.audio_disabled);
            ZoomSDK.getInstance().getInMeetingService().getInMeetingAudioController().disconnectAudio();
        }
        // Runs in both branches, so newly connected audio always starts muted and the microphone
        // is never opened by this button.
        ZoomSDK.getInstance().getInMeetingService().getInMeetingAudioController().muteMyAudio(true);
    }
    /**
     * Pins the user at index and advances the cursor, wrapping to 0 after the last entry; index
     * must be within 0..size-1. For example, with three users and index 2, the third user is
     * pinned and the cursor becomes 0; with index 0 it becomes 1.
     */
    public void pinVideoForTvUsers(int index)
    {
        ZoomSDK.getInstance().getInMeetingService().getInMeetingVideoController().pinVideo(true, usersWithActiveVideoID.get(index));
        if(index == usersWithActiveVideoID.size()-1)
        {
            currentUserIdIndexFromActiveVideoArray = 0;
        }
        else
        {
            currentUserIdIndexFromActiveVideoArray += 1;
        }
    }

    /**
     * Pins the user at the cursor, if any, then hides the panels that would cover the pinned
     * video; called from the skip button, the right and left D-pad keys and on entering the
     * meeting.
     */
    public void switchTVUserVideo(){
    // An empty list forces the cursor to -1; this also covers a list emptied by removals, which
    // leave the cursor at 0.
    if(usersWithActiveVideoID.size()<=0)
        {
            currentUserIdIndexFromActiveVideoArray = -1;
        }
        // With a cursor of -1 no pin is made, but the panels below are still hidden.
        if(currentUserIdIndexFromActiveVideoArray>=0)
        {
            pinVideoForTvUsers(currentUserIdIndexFromActiveVideoArray);
        }
        // Unlike the video-status listener, these lookups have no null checks, and the catch
        // swallows the exception, so a missing view skips hiding the views that come after it.
        try
        {
            thumbnailLayout = findViewById(R.id.panelThumbnail);
            if(thumbnailLayout.getVisibility() == View.VISIBLE)
            {
                thumbnailLayout.setVisibility(View.GONE);
            }
            floatpanel = findViewById(R.id.imgViewApps);
            if(floatpanel.getVisibility()== View.VISIBLE)
            {
                floatpanel.setVisibility(View.GONE);
            }

            if(tipLayer.getVisibility()== View.VISIBLE)
            {
                tipLayer.setVisibility(View.GONE);
            }
        }
        catch (Exception e)
        {

        }
    }

    /**
     * Right and up are handled here before any view sees them: both the down and the up events are
     * consumed, so focus never moves, but the action runs only on the non-down event, so one press
     * acts once and held-key repeats do nothing. Because they are consumed here, these two keys
     * never reach onKeyUp.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (event.getAction() != KeyEvent.ACTION_DOWN) switchTVUserVideo();
                return true;
            case KeyEvent.KEYCODE_DPAD_UP:
                if (event.getAction() != KeyEvent.ACTION_DOWN) showAll();
                return true;
        }
        // Every other key, including left, takes the normal dispatch path, which is how onKeyUp
        // gets the keys below.
        return super.dispatchKeyEvent(event);
    }


    /**
     * Remote keys handled on release: 0 shows the video wall, left pins the next user, 8 toggles
     * audio and 9 leaves the meeting; other keys go to the default handling.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        if(keyCode == KeyEvent.KEYCODE_0)
        {
            showAll();
            return true;
        }
        // Left does the same as right in dispatchKeyEvent, but only when no focused view consumes
        // it first.
        if(keyCode == KeyEvent.KEYCODE_DPAD_LEFT)
        {
            switchTVUserVideo();
            return true;
        }
        if(keyCode == KeyEvent.KEYCODE_8){
            adjustInMeetingAudio();
            return true;
        }
        if(keyCode == KeyEvent.KEYCODE_9){
            ZoomSDK.getInstance().getMeetingService().leaveCurrentMeeting(true);
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Switches to the video wall, then checks the participant list: a null list shows a warning
     * dialog, and any other list, even an empty one, switches the button to the all-streams icon.
     */
    public void showAll()
    {
        try
        {
            // A NullPointerException from the UI service is logged and ignored so the participant
            // check still runs; other exceptions are not caught.
            ZoomSDK.getInstance().getZoomUIService().switchToVideoWall();
        }
        catch (NullPointerException ne)
        {
            Log.e(TAG,"Exception in showAll");
        }
        List<Long> userList = ZoomSDK.getInstance().getInMeetingService().getInMeetingUserList();
        if(userList == null)
        {
            AlertDialogPopUp("Warning!","No Streaming is Active. Please try again later.");
        }
        else
        {
            allMeeting.setImageResource(R.drawable.all_stream);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Runs before onResumeFragments; passing 0 and 0 disables the enter and exit transition
     * animations for this activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        overridePendingTransition(0, 0);
    }
    /**
     * Leaves the meeting before the default back handling finishes the activity.
     */
    @Override
    public void onBackPressed()
    {
        ZoomSDK.getInstance().getMeetingService().leaveCurrentMeeting(true);
        super.onBackPressed();
    }
    /**
     * Layout resources handed to the base activity; each needs the view ids used in onCreate and
     * initListeners.
     */
    @Override
    protected int getLayout()
    {
        return R.layout.my_meeting_layout;
    }

    @Override
    protected int getLayoutForTablet() {
        return R.layout.my_meeting_tablet_layout;
    }

    /**
     * Returning false turns off the base class's sensor-driven orientation; landscape is set
     * explicitly once the meeting starts.
     */
    @Override
    protected boolean isSensorOrientationEnabled() {
        return false;
    }

    /**
     * Enables the audio button only while the meeting reports it is connected.
     */
    public void updateButtonsStatus()
    {
        btnAudio.setEnabled(ZoomSDK.getInstance().getInMeetingService().isMeetingConnected());
    }

    /**
     * Shows a cancelable dialog with one neutral button that just dismisses it.
     */
    public void AlertDialogPopUp(String title, String message)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setNeutralButton("Ok !",new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    /**
     * Replaces every literal occurrence, with no regex. Example: replaceText("a-b-c", "-", "+")
     * returns "a+b+c". A null originalString throws NullPointerException.
     */
    public String replaceText(String originalString, String stringToBeReplaced, String replacementString)
    {
        return originalString.replace(stringToBeReplaced, replacementString);
    }
}
