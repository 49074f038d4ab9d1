/*
 * Registers the meeting's status observers when attached to an activity. attach calls four
 * register hooks in a fixed order. Only the conference hook does work here: it maps command 150 to
 * sinkAvatarPermissionChanged through taskTracker. The other hooks and the sink are empty, so
 * subclasses fill them in. getTag also serves as the screen name.
 */
package us.zoom.proguard;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import us.zoom.uicommon.activity.ZMActivity;

/**
 * The meeting's status presenter for every screen, the picture-in-picture one included: on attach
 * it registers the conference, backstage, leave and user observers; ConfStatusUIProxy adds the
 * full screen's own to each group.
 */
public class ConfStatusPipUIProxy extends BaseActivityPresenter {

    @Override
    public void attach(@NonNull ZMActivity activity) {
        // The base presenter is attached before any of this class's observers are registered.
        super.attach(activity);
        registerConfFailObserver(activity);
        registerBackstageObserver(activity);
        registerLeaveErrorObserver(activity);
        registerUserNameObserver(activity);
    }

    protected void registerConfFailObserver(ZMActivity activity) {
        SparseArray<Observer> observers = new SparseArray<>();
        // CMD_CONF_AVATAR_PERMISSION_CHANGED
        observers.put(150, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean allowAvatar) {
                // A null value is reported and dropped, because the sink takes a primitive boolean
                // and unboxing null would throw.
                if (allowAvatar == null) {
                    ErrorReporter.reportNullPointer("CMD_CONF_AVATAR_PERMISSION_CHANGED");
                    return;
                }
                sinkAvatarPermissionChanged(allowAvatar);
            }
        });
        // The observers collected in the SparseArray, keyed by command id, are registered in one
        // call.
        taskTracker.addConfCmdObservers(activity, activity, observers);
    }

    protected void sinkAvatarPermissionChanged(boolean allowAvatar) {
    }

    protected void registerBackstageObserver(ZMActivity activity) {
    }

    protected void registerLeaveErrorObserver(ZMActivity activity) {
    }

    protected void registerUserNameObserver(ZMActivity activity) {
    }

    protected String getTag() {
        return "ZmConfStatusPipUIProxy";
    }

    @Override
    protected String getScreenName() {
        return getTag();
    }
}
