/*
 * Process-wide singleton that holds an activity reference and two login handlers, forwarding each
 * event to them. Every callback is offered to the primary handler first, and the secondary is
 * asked only when the primary returns `false` or is `null`. `bind()` attaches a shared listener
 * and initializes both handlers. `release()` undoes this and clears both fields, so `bind()` must
 * be called again before dispatch does anything.
 */
package us.zoom.proguard;

import android.content.Intent;

import us.zoom.uicommon.activity.ZMActivity;

public class MeetingUiDelegate implements MeetingEventListener {

    /**
     * Eagerly created; the private constructor makes `getInstance()` the only way to reach it.
     */
    private static final MeetingUiDelegate INSTANCE = new MeetingUiDelegate();

    /**
     * Only stored and returned here; none of the dispatch methods read it.
     */
    private ZMActivity activity;
    private SsoCallback primaryHandler;
    private ThirdPartyLoginHelper secondaryHandler;

    private MeetingUiDelegate() {
    }

    public static MeetingUiDelegate getInstance() {
        return INSTANCE;
    }

    public ZMActivity getActivity() {
        return activity;
    }

    /**
     * Both handlers must be BaseWebLoginHandler instances or the casts throw; the secondary
     * initializes before the primary.
     */
    public void bind(SsoCallback primaryHandler, ThirdPartyLoginHelper secondaryHandler, OptionListener listener) {
        this.primaryHandler = primaryHandler;
        this.secondaryHandler = secondaryHandler;
        ((BaseWebLoginHandler) primaryHandler).setListener(listener);
        ((BaseWebLoginHandler) this.secondaryHandler).setListener(listener);
        this.secondaryHandler.initialize();
        this.primaryHandler.initialize();
    }

    public void setActivity(ZMActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleStatusChange(long cmd, int status) {
        // Returns `true` as soon as one handler reports the status change handled, and `false`
        // when both are `null` or neither handles it.
        if (primaryHandler != null && primaryHandler.handleStatusChange(cmd, status)) {
            return true;
        }

        return secondaryHandler != null && secondaryHandler.handleStatusChange(cmd, status);
    }

    @Override
    public boolean handleEvent(AuthResult authResult) {
        if (primaryHandler != null && primaryHandler.handleEvent(authResult)) {
            return true;
        }
        return secondaryHandler != null && secondaryHandler.handleEvent(authResult);
    }

    public ThirdPartyLoginHelper getSecondaryHandler() {
        return secondaryHandler;
    }

    public SsoCallback getPrimaryHandler() {
        return primaryHandler;
    }

    /**
     * Each handler is uninitialized and then detached from the listener before the fields are
     * nulled. A second call therefore finds both fields `null` and does nothing.
     */
    public void release() {
        if (primaryHandler != null) {
            primaryHandler.uninitialize();
            ((BaseWebLoginHandler) primaryHandler).setListener((OptionListener) null);
        }

        if (secondaryHandler != null) {
            secondaryHandler.uninitialize();
            ((BaseWebLoginHandler) secondaryHandler).setListener((OptionListener) null);
        }

        primaryHandler = null;
        secondaryHandler = null;
    }

    /**
     * Only the secondary handler has a pause step; the primary is left running.
     */
    public void pauseSecondary() {
        if (secondaryHandler != null) {
            secondaryHandler.pause();
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Same primary-then-secondary chain as the other callbacks: a handled result stops the
        // search, and `false` means no handler consumed the activity result.
        if (primaryHandler != null && primaryHandler.onActivityResult(requestCode, resultCode, data)) {
            return true;
        }
        return secondaryHandler != null && secondaryHandler.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onWebLogin(long cmd) {
        // With no handlers bound, this returns `false`, so the web login is reported as unhandled.
        if (primaryHandler != null && primaryHandler.onWebLogin(cmd)) {
            return true;
        }
        return secondaryHandler != null && secondaryHandler.onWebLogin(cmd);
    }

}
