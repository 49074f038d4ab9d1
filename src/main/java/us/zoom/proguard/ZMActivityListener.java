/*
 * Declares callbacks a listener receives for a ZMActivity's lifecycle events, state saving and
 * restoring, activity results and context-group session changes.
 */
package us.zoom.proguard;

import android.content.Intent;
import android.os.Bundle;

import com.belrozo.videobox.conference.context.ZmContextGroupSessionType;

import us.zoom.uicommon.activity.ZMActivity;

public interface ZMActivityListener {
    void onActivityResumed(ZMActivity activity);

    void onActivityPaused(ZMActivity activity);

    void onActivityRestored(ZMActivity activity, Bundle savedInstanceState);

    void onActivitySaveState(ZMActivity activity, Bundle outState);

    void onActivityStarted(ZMActivity activity);

    void onActivityStopped(ZMActivity activity);

    void onActivityDestroyed(ZMActivity activity);

    /**
     * The only callback that returns a value, a boolean handed back to whoever dispatches the
     * result.
     */
    boolean onActivityResult(ZMActivity activity, int requestCode, int resultCode, Intent intent);

    /**
     * Both session callbacks have empty default bodies, so implementers override them only when
     * they need them.
     */
    default void onContextGroupSessionChanged(ZMActivity activity, ZmContextGroupSessionType contextId){}

    default void onContextGroupSessionUpdated(ZMActivity activity, ZmContextGroupSessionType contextId, ContextGroupSessionHandler handler){}
}
