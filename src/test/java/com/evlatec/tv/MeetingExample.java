/*
 * Drives one scripted run and prints a line per step instead of asserting. It launches through the
 * launcher intent, sets the meeting in progress, starts video for users 2 and 3, then presses
 * Right, Up, 8 and 9. After each step show() prints the screen's video-user list, the pinned user,
 * whether the wall is shown, the audio state with the resource name of the audio button's image,
 * and the meeting status. It reuses the static launchApp() and press() of MyMeetingActivityTest,
 * which must therefore stay package-visible.
 */
package com.evlatec.tv;

import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import us.zoom.sdk.InMeetingService;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.ZoomSDK;

/**
 * The app started as its launcher starts it, the meeting played by the SDK's stand-in and the
 * remote's keys pressed, printing what the screen and the stand-in show after each step.
 * Run: mvn test -Dtest=MeetingExample
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingExample {
    private MyMeetingActivity screen;

    @Test
    public void run() {
        ActivityController<MyMeetingActivity> controller = MyMeetingActivityTest.launchApp();
        screen = controller.get();
        show("app started");
        InMeetingService meeting = ZoomSDK.getInstance().getInMeetingService();
        ZoomSDK.getInstance().getMeetingService().setMeetingStatus(MeetingStatus.MEETING_STATUS_INMEETING);
        for (long user = 2; user <= 3; user++) {
            meeting.addUser(user);
            meeting.setUserVideo(user, true);
        }
        show("meeting joined, users 2 and 3 send video");
        press(KeyEvent.KEYCODE_DPAD_RIGHT, "Right");
        press(KeyEvent.KEYCODE_DPAD_UP, "Up");
        press(KeyEvent.KEYCODE_8, "8");
        press(KeyEvent.KEYCODE_9, "9");
        // Takes the screen through pause, stop and destroy, so its own teardown runs before the
        // process ends.
        controller.pause().stop().destroy();
    }

    private void press(int keyCode, String name) {
        MyMeetingActivityTest.press(screen, keyCode);
        show("key " + name);
    }

    private void show(String step) {
        ZoomSDK sdk = ZoomSDK.getInstance();
        ImageButton audio = screen.findViewById(R.id.btnAudio2);
        // %-42s pads each step label to 42 characters so that the values line up in columns.
        System.out.printf("%-42s videos %s, pinned %s, wall %s, audio connected %s (icon %s), status %s%n",
                step + ":", screen.usersWithActiveVideoID,
                sdk.getInMeetingService().getInMeetingVideoController().getPinnedUserId(),
                sdk.getZoomUIService().isVideoWallShown(),
                sdk.getInMeetingService().getInMeetingAudioController().isAudioConnected(),
                screen.getResources().getResourceEntryName(shadowOf(audio.getDrawable()).getCreatedFromResId()),
                sdk.getMeetingService().getMeetingStatus());
    }
}
