/*
 * Runs the meeting screen against the real SessionChecker and SessionServer on loopback port 8089,
 * with a temp sessions file and the saved token both set to token-tv before each test. A check is
 * counted by its log line under the SessionChecker tag, which answered and failed checks both
 * write. Tests then revoke the token by rewriting the file, pause the screen, or start no server.
 */
package com.evlatec.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.evlatec.tv.session.SessionChecker;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;

import sessionserver.SessionServer;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.ZoomSDK;

/** The session checks of the meeting screen against the stand-in session server. */
@RunWith(RobolectricTestRunner.class)
public class SessionCheckTest {
    private Path sessions;
    private HttpServer server;
    private ActivityController<MyMeetingActivity> controller;

    @Before
    public void loggedIn() throws Exception {
        ZoomSDK.reset();
        sessions = Files.createTempFile("sessions", ".txt");
        Files.writeString(sessions, "token-tv\n");
        // commit() writes at once, so even the first check, which runs as soon as the checker
        // starts, sends token-tv.
        RuntimeEnvironment.getApplication().getSharedPreferences(SessionChecker.PREFS, Context.MODE_PRIVATE)
                .edit().putString(SessionChecker.KEY_TOKEN, "token-tv").commit();
    }

    @After
    public void close() throws Exception {
        if (controller != null) controller.destroy();
        if (server != null) server.stop(0);
        Files.delete(sessions);
    }

    private int checks() {
        return ShadowLog.getLogsForTag("SessionChecker").size();
    }

    /** Waits up to the given seconds for the number of logged checks to reach count. */
    private void awaitChecks(int count, int seconds) throws InterruptedException {
        // Polls every 100 ms, at most seconds*10 times (15 s gives 150 polls), stops early once
        // count is reached, and never fails on its own.
        for (int i = 0; i < seconds * 10 && checks() < count; i++) Thread.sleep(100);
        // Runs what is queued on the main looper, so the later toast and finish assertions see the
        // outcome of the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void launchInMeeting() {
        controller = MyMeetingActivityTest.launchApp();
        ZoomSDK.getInstance().getMeetingService().setMeetingStatus(MeetingStatus.MEETING_STATUS_INMEETING);
    }

    @Test
    public void validSessionStaysOpenUntilItsTokenIsReplaced() throws Exception {
        server = SessionServer.start(sessions, 8089);
        launchInMeeting();
        awaitChecks(1, 5);
        assertNull(ShadowToast.getLatestToast());
        assertFalse(controller.get().isFinishing());

        Files.writeString(sessions, "token-other-device\n");
        // The second check comes about 10 s after the first under the fixed delay and now gets a
        // 401, hence the 15 s wait.
        awaitChecks(2, 15);
        assertEquals("Logged in on another device / Session expired", ShadowToast.getTextOfLatestToast());
        assertEquals(MeetingStatus.MEETING_STATUS_IDLE, ZoomSDK.getInstance().getMeetingService().getMeetingStatus());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void noCheckRunsAfterPause() throws Exception {
        server = SessionServer.start(sessions, 8089);
        launchInMeeting();
        awaitChecks(1, 5);
        controller.pause();
        Files.writeString(sessions, "token-other-device\n");
        // Waits past the 10 s interval and still expects one check, so pause must have stopped the
        // checker.
        awaitChecks(2, 12);
        assertEquals(1, checks());
        assertNull(ShadowToast.getLatestToast());
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void unreachableServerLogsOutNobody() throws Exception {
        launchInMeeting();
        awaitChecks(1, 5);
        // With no server the connection fails and logs one warning, which counts as the check, and
        // no logout follows.
        assertEquals(1, checks());
        assertNull(ShadowToast.getLatestToast());
        assertFalse(controller.get().isFinishing());
    }
}
