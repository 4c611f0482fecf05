/*
 * One background thread, created by start() and torn down by stop(), reads the saved token and
 * sends it as a bearer header to the URL in R.string.session_server_url. Only a 401 reaches
 * AuthSessionObserver; any other status is only logged. start() and stop() are synchronized and
 * check the executor field, so repeated calls neither add a second thread nor fail, and a start()
 * after stop() builds a fresh executor.
 */
package com.evlatec.tv.session;

import android.content.Context;
import android.util.Log;

import com.evlatec.tv.R;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Asks the app's session server, at a fixed interval and off the main thread, whether the login
 * is still valid. The server answers 200 for a valid session token and 401 for one that is not
 * (logged in on another device, or expired); a 401 is reported to AuthSessionObserver. A check
 * that gets no answer is only logged.
 */
public class SessionChecker {
    /** The SharedPreferences file and key in which the app's login saves the session token. */
    public static final String PREFS = "session";
    public static final String KEY_TOKEN = "token";
    private static final long INTERVAL_SECONDS = 10;
    private static final String TAG = "SessionChecker";

    private final Context context;
    private ScheduledExecutorService executor;

    public SessionChecker(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Checks at once, then every INTERVAL_SECONDS until stop(). */
    public synchronized void start() {
        if (executor == null) {
            executor = Executors.newSingleThreadScheduledExecutor();
            // With a fixed delay, the next check is scheduled 10 s after the previous one ends, so
            // a slow check (up to 5 s to connect plus 5 s to read) pushes later checks back
            // instead of overlapping them.
            executor.scheduleWithFixedDelay(this::check, 0, INTERVAL_SECONDS, TimeUnit.SECONDS);
        }
    }

    public synchronized void stop() {
        if (executor != null) {
            // shutdownNow() interrupts a check in progress and drops the pending one; nulling the
            // field lets a later start() schedule again.
            executor.shutdownNow();
            executor = null;
        }
    }

    private void check() {
        String token = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_TOKEN, "");
        try {
            HttpURLConnection connection = (HttpURLConnection)
                    new URL(context.getString(R.string.session_server_url)).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setRequestProperty("Authorization", "Bearer " + token);
            int code = connection.getResponseCode();
            connection.disconnect();
            Log.d(TAG, "Session check: " + code);
            // A 200, a 500 or any other code is ignored here; only 401 logs the user out.
            if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                AuthSessionObserver.getInstance().notifySessionInvalid();
            }
        } catch (IOException e) {
            Log.w(TAG, "Session check failed: " + e.getMessage());
        }
    }
}
