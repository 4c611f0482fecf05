/*
 * Keeps one listener in a process-wide singleton and calls it on an invalid-session report; a new
 * listener replaces the old one, and once it is cleared, reports go unheard.
 */
package com.evlatec.tv.session;

/**
 * Passes SessionChecker's report that the login is no longer valid to the one listener that the
 * screen in the foreground has set.
 */
public final class AuthSessionObserver {
    /** Told that the login is no longer valid; it may be called off the main thread. */
    public interface SessionListener {
        void onSessionInvalid();
    }

    private static final AuthSessionObserver INSTANCE = new AuthSessionObserver();

    private volatile SessionListener listener;

    private AuthSessionObserver() {
    }

    public static AuthSessionObserver getInstance() {
        return INSTANCE;
    }

    public void setListener(SessionListener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        listener = null;
    }

    /** Runs the listener, when one is set, on the calling thread. */
    public void notifySessionInvalid() {
        // Read once from the volatile field, so a clear on another thread between the null check
        // and the call cannot make this call null.
        SessionListener current = listener;
        if (current != null) {
            current.onSessionInvalid();
        }
    }
}
