/*
 * Robolectric tests of MyMeetingActivity against the stubbed SDK. Each test resets ZoomSDK and
 * launches the screen as the launcher does. It then changes the meeting through the SDK's setters
 * (addUser, setUserVideo, setSilentMode, setMeetingStatus) and checks the screen's reaction
 * through view state, drawable resource ids, the pinned user, toasts and dialogs. Keys go in as
 * down-then-up pairs, and close() destroys whatever launch() built.
 */
package com.evlatec.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import us.zoom.sdk.InMeetingService;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.ZoomSDK;

@RunWith(RobolectricTestRunner.class)
public class MyMeetingActivityTest {
    /**
     * Views that are visible on launch and must turn GONE once video arrives or the skip switch is
     * used.
     */
    private static final int[] OVERLAYS = {R.id.panelThumbnail, R.id.imgViewApps, R.id.tipLayer};
    private ActivityController<MyMeetingActivity> controller;
    private MyMeetingActivity activity;

    @Before
    public void freshMeeting() {
        ZoomSDK.reset();
    }

    @After
    public void close() {
        if (controller != null) controller.destroy();
    }

    /** Starts the app as the launcher does. */
    static ActivityController<MyMeetingActivity> launchApp() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails if the manifest's launcher entry ever points at a screen other than
        // MyMeetingActivity.
        assertEquals(MyMeetingActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the screen through create, start, resume and visible, so it is in the
        // foreground when returned.
        return Robolectric.buildActivity(MyMeetingActivity.class, intent).setup();
    }

    private void launch() {
        controller = launchApp();
        activity = controller.get();
    }

    private static InMeetingService meeting() {
        return ZoomSDK.getInstance().getInMeetingService();
    }

    private static void status(MeetingStatus status) {
        ZoomSDK.getInstance().getMeetingService().setMeetingStatus(status);
    }

    private static void videoOn(long... userIds) {
        for (long id : userIds) {
            meeting().addUser(id);
            meeting().setUserVideo(id, true);
        }
    }

    private static Long pinned() {
        return meeting().getInMeetingVideoController().getPinnedUserId();
    }

    /** One press of a remote key: down, then up. */
    static void press(Activity screen, int keyCode) {
        // Both halves are needed because the screen acts on key up: the skip test shows the pin
        // unchanged after ACTION_DOWN and moved only after ACTION_UP.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    private void press(int keyCode) {
        press(activity, keyCode);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private int image(int buttonId) {
        // The shadow returns the R.drawable id the button's image was loaded from, so icons can be
        // compared by resource id.
        return shadowOf(((ImageButton) activity.findViewById(buttonId)).getDrawable()).getCreatedFromResId();
    }

    private Object layoutTag() {
        // The first child of android.R.id.content is the inflated layout's root, and its tag names
        // which layout, phone/TV or sw600dp tablet, was chosen.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getTag();
    }

    private void assertOverlays(int visibility) {
        for (int id : OVERLAYS) assertEquals(visibility, activity.findViewById(id).getVisibility());
    }

    @Test
    public void opensWithRemoteButtonsAndOverlaysOnTv() {
        launch();
        assertEquals("my_meeting_layout", layoutTag());
        for (int id : new int[] {R.id.btnAudio2, R.id.allMeeting, R.id.skip_video, R.id.btnLeaveZoomMeeting}) {
            assertTrue(activity.findViewById(id) instanceof ImageButton);
        }
        assertOverlays(View.VISIBLE);
        assertEquals(R.drawable.audio_disabled, image(R.id.btnAudio2));
        assertNotEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, activity.getRequestedOrientation());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void opensTabletLayoutWithAudioConnected() {
        // Audio is connected before launch, when no listener exists yet, so the enabled icon must
        // come from the state the screen reads while it is created.
        meeting().getInMeetingAudioController().connectAudioWithVoIP();
        launch();
        assertEquals("my_meeting_tablet_layout", layoutTag());
        assertEquals(R.drawable.audio_enabled, image(R.id.btnAudio2));
    }

    @Test
    public void joiningMutesOnEntryTurnsLandscapeAndPinsFirstVideo() {
        launch();
        // Video starts before the status change, so when the meeting is reported in progress the
        // screen already holds [2, 3] and pins the first, 2.
        videoOn(2, 3);
        status(MeetingStatus.MEETING_STATUS_INMEETING);
        assertTrue(meeting().getInMeetingAudioController().isMuteOnEntryOn());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(Long.valueOf(2), pinned());
    }

    @Test
    public void joiningWithNoVideoPinsNobody() {
        launch();
        status(MeetingStatus.MEETING_STATUS_INMEETING);
        // With an empty video list the join pins nobody and throws nothing.
        assertNull(pinned());
    }

    @Test
    public void failedMeetingShowsToastAndStaysOpen() {
        launch();
        status(MeetingStatus.MEETING_STATUS_FAILED);
        assertEquals("Error connecting to Video. Please check your internet.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void videoUsersAreDistinctInStartOrderAndRemovedByValue() {
        launch();
        // Video for 3, then 2, then 3 again: the list keeps start order [3, 2] and holds no
        // duplicate.
        videoOn(3, 2);
        meeting().setUserVideo(3, true);
        assertEquals(List.of(3L, 2L), activity.usersWithActiveVideoID);
        assertOverlays(View.GONE);
        // Stopping user 2 must remove the id 2, not position 2, which [3, 2] does not have;
        // removeUser then empties the list through the Video_OFF it sends.
        meeting().setUserVideo(2, false);
        assertEquals(List.of(3L), activity.usersWithActiveVideoID);
        meeting().removeUser(3);
        assertEquals(List.of(), activity.usersWithActiveVideoID);
    }

    @Test
    public void recreatedScreenLeavesTheOldOneDeaf() {
        launch();
        MyMeetingActivity old = activity;
        // After recreate() the old instance must get no more SDK events, so video for user 2
        // leaves its list empty.
        controller.recreate();
        videoOn(2);
        assertEquals(List.of(), old.usersWithActiveVideoID);
    }

    @Test
    public void skipRightAndLeftPinTheNextVideoRoundRobin() {
        launch();
        videoOn(2, 3);
        // The skip button pins the first user in the list, 2; Right then moves 2 to 3, and Left
        // moves back to 2.
        click(R.id.skip_video);
        assertEquals(Long.valueOf(2), pinned());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(Long.valueOf(2), pinned());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(Long.valueOf(3), pinned());
        press(KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(Long.valueOf(2), pinned());
        assertOverlays(View.GONE);
    }

    @Test
    public void switchPinsNobodyOnceTheLastVideoStops() {
        launch();
        videoOn(2);
        // Once the only video stops the list is empty, so switching pins nobody and does not fail.
        meeting().setUserVideo(2, false);
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertNull(pinned());
    }

    @Test
    public void upShowsTheVideoWallInAMeeting() {
        launch();
        status(MeetingStatus.MEETING_STATUS_INMEETING);
        press(KeyEvent.KEYCODE_DPAD_UP);
        assertTrue(ZoomSDK.getInstance().getZoomUIService().isVideoWallShown());
        assertEquals(R.drawable.all_stream, image(R.id.allMeeting));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void wallWarnsWhenNoMeetingIsInProgress() {
        launch();
        // Outside a meeting the wall button shows a cancelable warning and keeps its icon.
        click(R.id.allMeeting);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Warning!", shadowOf(dialog).getTitle());
        assertEquals("No Streaming is Active. Please try again later.", shadowOf(dialog).getMessage());
        assertTrue(shadowOf(dialog).isCancelable());
        assertEquals("Ok !", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText());
        assertNotEquals(R.drawable.all_stream, image(R.id.allMeeting));
        press(KeyEvent.KEYCODE_0);
        assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void audioButtonAndKey8ToggleVoipAndMute() {
        launch();
        // One click connects VoIP audio but leaves the microphone muted; key 8 then disconnects
        // and restores the disabled icon.
        click(R.id.btnAudio2);
        assertTrue(meeting().getInMeetingAudioController().isAudioConnected());
        assertTrue(meeting().getInMeetingAudioController().isMyAudioMuted());
        assertEquals(R.drawable.audio_enabled, image(R.id.btnAudio2));
        press(KeyEvent.KEYCODE_8);
        assertFalse(meeting().getInMeetingAudioController().isAudioConnected());
        assertEquals(R.drawable.audio_disabled, image(R.id.btnAudio2));
    }

    @Test
    public void silentModeEnablesAudioOnlyWhileConnected() {
        launch();
        // Leaving silent mode enables the button only because the meeting is in progress by then.
        meeting().setSilentMode(true);
        assertFalse(activity.findViewById(R.id.btnAudio2).isEnabled());
        status(MeetingStatus.MEETING_STATUS_INMEETING);
        meeting().setSilentMode(false);
        assertTrue(activity.findViewById(R.id.btnAudio2).isEnabled());
    }

    @Test
    public void leaveButtonKey9AndBackLeaveTheMeeting() {
        launch();
        // Each way out starts from an in-meeting status and must leave it IDLE; that the screen
        // finishes is checked once, after all three.
        for (Runnable leave : new Runnable[] {
                () -> click(R.id.btnLeaveZoomMeeting), () -> press(KeyEvent.KEYCODE_9), () -> press(KeyEvent.KEYCODE_BACK)}) {
            status(MeetingStatus.MEETING_STATUS_INMEETING);
            leave.run();
            assertEquals(MeetingStatus.MEETING_STATUS_IDLE, ZoomSDK.getInstance().getMeetingService().getMeetingStatus());
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void replaceTextReplacesEveryLiteralOccurrence() {
        launch();
        assertEquals("a+b+c", activity.replaceText("a-b-c", "-", "+"));
        // Shows the match is literal: read as a regex, "." would match every character and "a.b"
        // would give "!!!".
        assertEquals("a!b", activity.replaceText("a.b", ".", "!"));
    }
}
