/*
 * Overloads come in three layers. The View and Fragment versions only resolve a ZMActivity and
 * call the matching ZMActivity version. That version asks the ContextGroupSessionManager singleton
 * for a component on each call: createPrimaryComponent for inner message types,
 * createSecondaryComponent for UI commands and createToolbarComponent for lifecycle listeners. No
 * state is kept between calls, so the manager alone decides which component a given activity and
 * scene map to. Remove overloads without an isSilent argument pass false. register and unregister
 * are thin names over the Fragment set overloads.
 */
package us.zoom.proguard;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.model.message.ZmConfInnerMsgType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.HashSet;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;

/**
 * Static entry points that turn a View, Fragment or ZMActivity into a ZMActivity and forward the
 * call to a component from ContextGroupSessionManager. Nothing here throws on a missing activity
 * or component. Such cases go to ErrorReporter, and the call has no other effect.
 */
public class ConfUiDispatcher {

    /**
     * Resolves the FragmentActivity hosting the view through ZmUiUtils and returns it only if it
     * is a ZMActivity; a null result or any other activity type gives null.
     */
    private static ZMActivity findZMActivity(View view) {
        FragmentActivity fragmentActivity = ZmUiUtils.getFragmentActivity(view);
        if (fragmentActivity instanceof ZMActivity) {
            return (ZMActivity) fragmentActivity;
        }
        return null;
    }

    /**
     * Entry for a single inner message type from a view; when the view has no ZMActivity host, the
     * handler is not passed on and only an error is reported.
     */
    public static void addConfInnerMsgType(View view, ZmUISessionType scene, InnerMsgHandler msgHandler, ZmConfInnerMsgType type) {
        ZMActivity zMActivity = findZMActivity(view);
        if (zMActivity != null) {
            addConfInnerMsgType(zMActivity, scene, msgHandler, type);
        } else {
            ErrorReporter.reportError("addConfInnerMsgTypes activity is null");
        }
    }

    /**
     * isSilent is forwarded but does not apply here: a view without a ZMActivity host is always
     * reported, and only a null component in the ZMActivity overload can be silenced.
     */
    public static void removeConfInnerMsgType(View view, ZmUISessionType scene, InnerMsgHandler msgHandler, ZmConfInnerMsgType type, boolean isSilent) {
        ZMActivity zMActivity = findZMActivity(view);
        if (zMActivity != null) {
            removeConfInnerMsgType(zMActivity, scene, msgHandler, type, isSilent);
        } else {
            ErrorReporter.reportError("addConfInnerMsgTypes activity is null");
        }
    }

    /**
     * Same resolution as the single-type version; the whole set goes to the ZMActivity overload in
     * one call.
     */
    public static void addConfInnerMsgTypes(View view, ZmUISessionType scene, InnerMsgHandler msgHandler, HashSet<ZmConfInnerMsgType> set) {
        ZMActivity zMActivity = findZMActivity(view);
        if (zMActivity != null) {
            addConfInnerMsgTypes(zMActivity, scene, msgHandler, set);
        } else {
            ErrorReporter.reportError("addConfInnerMsgTypes activity is null");
        }
    }

    /**
     * As with the single-type removal, isSilent only reaches the null-component check; a missing
     * activity is still reported.
     */
    public static void removeConfInnerMsgTypes(View view, ZmUISessionType scene, InnerMsgHandler msgHandler, HashSet<ZmConfInnerMsgType> set, boolean isSilent) {
        ZMActivity zMActivity = findZMActivity(view);
        if (zMActivity != null) {
            removeConfInnerMsgTypes(zMActivity, scene, msgHandler, set, isSilent);
        } else {
            ErrorReporter.reportError("addConfInnerMsgTypes activity is null");
        }
    }

    /**
     * UI command counterpart of the inner message entry: a view without a ZMActivity host reports
     * an error and drops the command handler.
     */
    public static void addConfUICommand(View view, ZmUISessionType scene, UICommandHandler cmdHandler, ZmConfUICmdType zmConfUICmdType) {
        ZMActivity zMActivity = findZMActivity(view);
        if (zMActivity != null) {
            addConfUICommand(zMActivity, scene, cmdHandler, zmConfUICmdType);
        } else {
            ErrorReporter.reportError("addConfUICommand activity is null");
        }
    }

    /**
     * A missing host activity is reported even when isSilent is true.
     */
    public static void removeConfUICommand(View view, ZmUISessionType scene, UICommandHandler cmdHandler, ZmConfUICmdType type, boolean isSilent) {
        ZMActivity zMActivity = findZMActivity(view);
        if (zMActivity != null) {
            removeConfUICommand(zMActivity, scene, cmdHandler, type, isSilent);
        } else {
            ErrorReporter.reportError("removeConfUICommand activity is null");
        }
    }

    /**
     * The set of command types is forwarded as is to the ZMActivity overload.
     */
    public static void addConfUICommands(View view, ZmUISessionType scene, UICommandHandler cmdHandler, HashSet<ZmConfUICmdType> set) {
        ZMActivity zMActivity = findZMActivity(view);
        if (zMActivity != null) {
            addConfUICommands(zMActivity, scene, cmdHandler, set);
        } else {
            ErrorReporter.reportError("addConfUICommands activity is null");
        }
    }

    /**
     * isSilent is passed through unchanged; it has no effect when the view lacks a ZMActivity
     * host.
     */
    public static void removeConfUICommands(View view, ZmUISessionType scene, UICommandHandler cmdHandler, HashSet<ZmConfUICmdType> set, boolean isSilent) {
        ZMActivity zMActivity = findZMActivity(view);
        if (zMActivity != null) {
            removeConfUICommands(zMActivity, scene, cmdHandler, set, isSilent);
        } else {
            ErrorReporter.reportError("addConfUICommands activity is null");
        }
    }

    /**
     * Lifecycle listeners take no scene, since the toolbar component is looked up by activity
     * alone.
     */
    public static void addConfViewLifeCycle(View view, ActivityLifecycleListener activityLifecycleListener) {
        ZMActivity zMActivity = findZMActivity(view);
        if (zMActivity != null) {
            addConfViewLifeCycle(zMActivity, activityLifecycleListener);
        } else {
            ErrorReporter.reportError("addConfUICommands activity is null");
        }
    }

    /**
     * Removal counterpart of addConfViewLifeCycle; a missing activity is reported regardless of
     * isSilent.
     */
    public static void removeConfViewLifeCycle(View view, ActivityLifecycleListener activityLifecycleListener, boolean isSilent) {
        ZMActivity zMActivity = findZMActivity(view);
        if (zMActivity != null) {
            removeConfViewLifeCycle(zMActivity, activityLifecycleListener, isSilent);
        } else {
            ErrorReporter.reportError("addConfUICommands activity is null");
        }
    }

    /**
     * fragment.getActivity() is null while the fragment is detached, and instanceof is false for
     * null, so a detached fragment takes the error branch with "activity=null" in the message.
     */
    public static void addConfInnerMsgType(Fragment fragment, ZmUISessionType scene, InnerMsgHandler msgHandler, ZmConfInnerMsgType type) {
        FragmentActivity activity = fragment.getActivity();
        if (activity instanceof ZMActivity) {
            addConfInnerMsgType((ZMActivity) activity, scene, msgHandler, type);
        } else {
            ErrorReporter.reportError("addConfInnerMsgType activity=" + activity);
        }
    }

    /**
     * The Fragment path checks the activity type directly instead of going through findZMActivity,
     * which needs a view; isSilent again only affects the component check.
     */
    public static void removeConfInnerMsgType(Fragment fragment, ZmUISessionType scene, InnerMsgHandler msgHandler, ZmConfInnerMsgType type, boolean isSilent) {
        FragmentActivity activity = fragment.getActivity();
        if (activity instanceof ZMActivity) {
            removeConfInnerMsgType((ZMActivity) activity, scene, msgHandler, type, isSilent);
        } else {
            ErrorReporter.reportError("addConfInnerMsgType activity=" + activity);
        }
    }

    /**
     * Set form for fragments; the activity value in the error text shows whether it was null or of
     * another type.
     */
    public static void addConfInnerMsgTypes(Fragment fragment, ZmUISessionType scene, InnerMsgHandler msgHandler, HashSet<ZmConfInnerMsgType> set) {
        FragmentActivity activity = fragment.getActivity();
        if (activity instanceof ZMActivity) {
            addConfInnerMsgTypes((ZMActivity) activity, scene, msgHandler, set);
        } else {
            ErrorReporter.reportError("addConfUICommands activity=" + activity);
        }
    }

    /**
     * Same detached-fragment rule as above: a null activity ends in the report, not in a cast.
     */
    public static void removeConfInnerMsgTypes(Fragment fragment, ZmUISessionType scene, InnerMsgHandler msgHandler, HashSet<ZmConfInnerMsgType> set, boolean isSilent) {
        FragmentActivity activity = fragment.getActivity();
        if (activity instanceof ZMActivity) {
            removeConfInnerMsgTypes((ZMActivity) activity, scene, msgHandler, set, isSilent);
        } else {
            ErrorReporter.reportError("removeConfInnerMsgTypes activity=" + activity);
        }

    }

    /**
     * Fragment entry for one UI command; the cast happens only after the instanceof check, so a
     * wrong activity type cannot throw ClassCastException here.
     */
    public static void addConfUICommand(Fragment fragment, ZmUISessionType scene, UICommandHandler cmdHandler, ZmConfUICmdType zmConfUICmdType) {
        FragmentActivity activity = fragment.getActivity();
        if (activity instanceof ZMActivity) {
            addConfUICommand((ZMActivity) activity, scene, cmdHandler, zmConfUICmdType);
        } else {
            ErrorReporter.reportError("addConfUICommands activity=" + activity);
        }
    }

    /**
     * Reports a missing or non-ZMActivity host whatever isSilent says.
     */
    public static void removeConfUICommand(Fragment fragment, ZmUISessionType scene, UICommandHandler cmdHandler, ZmConfUICmdType type, boolean isSilent) {
        FragmentActivity activity = fragment.getActivity();
        if (activity instanceof ZMActivity) {
            removeConfUICommand((ZMActivity) activity, scene, cmdHandler, type, isSilent);
        } else {
            ErrorReporter.reportError("addConfUICommands activity=" + activity);
        }
    }

    /**
     * The only entry that also writes the failure to ZMLog.e, tagged with this class name, before
     * reporting it.
     */
    public static void addConfUICommands(Fragment fragment, ZmUISessionType scene, UICommandHandler cmdHandler, HashSet<ZmConfUICmdType> set) {
        FragmentActivity activity = fragment.getActivity();
        if (activity instanceof ZMActivity) {
            addConfUICommands((ZMActivity) activity, scene, cmdHandler, set);
        } else {
            ZMLog.e(ConfUiDispatcher.class.getName(), "addConfUICommands activity=" + activity);
            ErrorReporter.reportError("addConfUICommands activity=" + activity);
        }
    }

    /**
     * Fragment removal of a command set; isSilent reaches only the ZMActivity overload.
     */
    public static void removeConfUICommands(Fragment fragment, ZmUISessionType scene, UICommandHandler cmdHandler, HashSet<ZmConfUICmdType> set, boolean isSilent) {
        FragmentActivity activity = fragment.getActivity();
        if (activity instanceof ZMActivity) {
            removeConfUICommands((ZMActivity) activity, scene, cmdHandler, set, isSilent);
        } else {
            ErrorReporter.reportError("addConfUICommands activity=" + activity);
        }
    }

    /**
     * The component is fetched for this activity and scene on every call; a null result skips the
     * handler and reports an error.
     */
    public static void addConfInnerMsgType(ZMActivity zMActivity, ZmUISessionType scene, InnerMsgHandler msgHandler, ZmConfInnerMsgType type) {
        ConfInnerMsgListener createPrimaryComponent = ContextGroupSessionManager.getInstance().createPrimaryComponent(zMActivity, scene);
        if (null != createPrimaryComponent) {
            createPrimaryComponent.onMessageRemoved(msgHandler, type);
        } else {
            ErrorReporter.reportError("addConfInnerMsgType");
        }
    }

    /**
     * When the primary component is null, isSilent true ends the call with no report and no other
     * effect, while false reports "removeConfInnerMsgType".
     */
    public static void removeConfInnerMsgType(ZMActivity zMActivity, ZmUISessionType scene, InnerMsgHandler msgHandler, ZmConfInnerMsgType type, boolean isSilent) {
        ConfInnerMsgListener createPrimaryComponent = ContextGroupSessionManager.getInstance().createPrimaryComponent(zMActivity, scene);
        if (null != createPrimaryComponent) {
            createPrimaryComponent.onMessageAdded(msgHandler, type);
        } else if (!isSilent) {
            ErrorReporter.reportError("removeConfInnerMsgType");
        }
    }

    /**
     * Passes the whole set and the handler in a single call to the primary component for the
     * scene.
     */
    public static void addConfInnerMsgTypes(ZMActivity zMActivity, ZmUISessionType scene, InnerMsgHandler msgHandler, HashSet<ZmConfInnerMsgType> set) {
        ConfInnerMsgListener createPrimaryComponent = ContextGroupSessionManager.getInstance().createPrimaryComponent(zMActivity, scene);
        if (null != createPrimaryComponent) {
            createPrimaryComponent.onMessagesRemoved(msgHandler, set);
        } else {
            ErrorReporter.reportError("addConfInnerMsgTypes");
        }
    }

    /**
     * Same silent rule as the single-type removal, applied to a null primary component.
     */
    public static void removeConfInnerMsgTypes(ZMActivity zMActivity, ZmUISessionType scene, InnerMsgHandler msgHandler, HashSet<ZmConfInnerMsgType> set, boolean isSilent) {
        ConfInnerMsgListener createPrimaryComponent = ContextGroupSessionManager.getInstance().createPrimaryComponent(zMActivity, scene);
        if (null != createPrimaryComponent) {
            createPrimaryComponent.onMessagesAdded(msgHandler, set);
        } else if (!isSilent) {
            ErrorReporter.reportError("removeConfInnerMsgTypes");
        }
    }

    /**
     * UI commands go to the secondary component, not the primary one used for inner message types,
     * even for the same activity and scene.
     */
    public static void addConfUICommand(ZMActivity zMActivity, ZmUISessionType scene, UICommandHandler cmdHandler, ZmConfUICmdType zmConfUICmdType) {
        ConfUiCommandListener createSecondaryComponent = ContextGroupSessionManager.getInstance().createSecondaryComponent(zMActivity, scene);
        if (null != createSecondaryComponent) {
            createSecondaryComponent.onCmdEnabled(cmdHandler, zmConfUICmdType);
        } else {
            ErrorReporter.reportError("addConfUICommand");
        }
    }

    /**
     * A null secondary component is reported only when isSilent is false.
     */
    public static void removeConfUICommand(ZMActivity zMActivity, ZmUISessionType scene, UICommandHandler cmdHandler, ZmConfUICmdType type, boolean isSilent) {
        ConfUiCommandListener createSecondaryComponent = ContextGroupSessionManager.getInstance().createSecondaryComponent(zMActivity, scene);
        if (null != createSecondaryComponent) {
            createSecondaryComponent.onCmdDisabled(cmdHandler, type);
        } else if (!isSilent) {
            ErrorReporter.reportError("removeConfUICommand");
        }
    }

    /**
     * Hands the set and handler to the secondary component in one call; a null component is
     * reported with a fixed message.
     */
    public static void addConfUICommands(ZMActivity zMActivity, ZmUISessionType scene, UICommandHandler cmdHandler, HashSet<ZmConfUICmdType> set) {
        ConfUiCommandListener createSecondaryComponent = ContextGroupSessionManager.getInstance().createSecondaryComponent(zMActivity, scene);
        if (null != createSecondaryComponent) {
            createSecondaryComponent.onCmdsDisabled(cmdHandler, set);
        } else {
            ErrorReporter.reportError("addConfUICommands confUIEventsNode is null");
        }
    }

    /**
     * Removal of a command set with isSilent true ends quietly when the secondary component is
     * null.
     */
    public static void removeConfUICommands(ZMActivity zMActivity, ZmUISessionType scene, UICommandHandler cmdHandler, HashSet<ZmConfUICmdType> set, boolean isSilent) {
        ConfUiCommandListener createSecondaryComponent = ContextGroupSessionManager.getInstance().createSecondaryComponent(zMActivity, scene);
        if (null != createSecondaryComponent) {
            createSecondaryComponent.onCmdsEnabled(cmdHandler, set);
        } else if (!isSilent) {
            ErrorReporter.reportError("removeConfUICommands confUIEventsNode is null");
        }
    }

    /**
     * Listeners are added to the ConfViewLifeCycleNode returned for the activity; no scene is
     * involved in this lookup.
     */
    public static void addConfViewLifeCycle(ZMActivity zMActivity, ActivityLifecycleListener activityLifecycleListener) {
        ConfViewLifeCycleNode registry = ContextGroupSessionManager.getInstance().createToolbarComponent(zMActivity);
        if (registry != null) {
            registry.addListener(activityLifecycleListener);
        } else {
            ErrorReporter.reportError("addConfViewLifeCycle");
        }
    }

    /**
     * Removes the listener from the node for this activity; a null node is reported unless
     * isSilent is true.
     */
    public static void removeConfViewLifeCycle(ZMActivity zMActivity, ActivityLifecycleListener activityLifecycleListener, boolean isSilent) {
        ConfViewLifeCycleNode registry = ContextGroupSessionManager.getInstance().createToolbarComponent(zMActivity);
        if (registry != null) {
            registry.removeListener(activityLifecycleListener);
        } else if (!isSilent) {
            ErrorReporter.reportError("removeConfViewLifeCycle");
        }
    }

    /**
     * Overloads from here through the ZMActivity group fix isSilent to false, so a null component
     * is always reported through them.
     */
    public static void removeConfInnerMsgType(View view, ZmUISessionType scene, InnerMsgHandler msgHandler, ZmConfInnerMsgType type) {
        removeConfInnerMsgType(view, scene, msgHandler, type, false);
    }

    public static void removeConfInnerMsgTypes(View view, ZmUISessionType scene, InnerMsgHandler msgHandler, HashSet<ZmConfInnerMsgType> set) {
        removeConfInnerMsgTypes(view, scene, msgHandler, set, false);
    }

    public static void removeConfUICommand(View view, ZmUISessionType scene, UICommandHandler cmdHandler, ZmConfUICmdType type) {
        removeConfUICommand(view, scene, cmdHandler, type, false);
    }

    public static void removeConfUICommands(View view, ZmUISessionType scene, UICommandHandler cmdHandler, HashSet<ZmConfUICmdType> set) {
        removeConfUICommands(view, scene, cmdHandler, set, false);
    }

    /**
     * Fragment shortcuts with isSilent false.
     */
    public static void removeConfInnerMsgType(Fragment fragment, ZmUISessionType scene, InnerMsgHandler msgHandler, ZmConfInnerMsgType type) {
        removeConfInnerMsgType(fragment, scene, msgHandler, type, false);
    }

    public static void removeConfInnerMsgTypes(Fragment fragment, ZmUISessionType scene, InnerMsgHandler msgHandler, HashSet<ZmConfInnerMsgType> set) {
        removeConfInnerMsgTypes(fragment, scene, msgHandler, set, false);
    }

    public static void removeConfUICommand(Fragment fragment, ZmUISessionType scene, UICommandHandler cmdHandler, ZmConfUICmdType type) {
        removeConfUICommand(fragment, scene, cmdHandler, type, false);
    }

    public static void removeConfUICommands(Fragment fragment, ZmUISessionType scene, UICommandHandler cmdHandler, HashSet<ZmConfUICmdType> set) {
        removeConfUICommands(fragment, scene, cmdHandler, set, false);
    }

    /**
     * ZMActivity shortcuts; these report a null component because isSilent is false.
     */
    public static void removeConfInnerMsgType(ZMActivity zMActivity, ZmUISessionType scene, InnerMsgHandler msgHandler, ZmConfInnerMsgType type) {
        removeConfInnerMsgType(zMActivity, scene, msgHandler, type, false);
    }

    public static void removeConfInnerMsgTypes(ZMActivity zMActivity, ZmUISessionType scene, InnerMsgHandler msgHandler, HashSet<ZmConfInnerMsgType> set) {
        removeConfInnerMsgTypes(zMActivity, scene, msgHandler, set, false);
    }

    public static void removeConfUICommand(ZMActivity zMActivity, ZmUISessionType scene, UICommandHandler cmdHandler, ZmConfUICmdType type) {
        removeConfUICommand(zMActivity, scene, cmdHandler, type, false);
    }

    public static void removeConfUICommands(ZMActivity zMActivity, ZmUISessionType scene, UICommandHandler cmdHandler, HashSet<ZmConfUICmdType> set) {
        removeConfUICommands(zMActivity, scene, cmdHandler, set, false);
    }

    /**
     * Forwards to the Fragment addConfInnerMsgTypes overload; Java picks this register over the
     * UICommandHandler one by the handler and set argument types.
     */
    public static void register(Fragment fragment, ZmUISessionType scene, InnerMsgHandler msgHandler, HashSet<ZmConfInnerMsgType> set) {
        addConfInnerMsgTypes(fragment, scene, msgHandler, set);
    }

    /**
     * Forwards to the four-argument Fragment removeConfInnerMsgTypes, so isSilent is false and a
     * null component is reported.
     */
    public static void unregister(Fragment fragment, ZmUISessionType scene, InnerMsgHandler msgHandler, HashSet<ZmConfInnerMsgType> set) {
        removeConfInnerMsgTypes(fragment, scene, msgHandler, set);
    }

    /**
     * Same pair as above for UI commands, chosen by the UICommandHandler argument.
     */
    public static void register(Fragment fragment, ZmUISessionType scene, UICommandHandler cmdHandler, HashSet<ZmConfUICmdType> set) {
        addConfUICommands(fragment, scene, cmdHandler, set);
    }

    /**
     * Forwards to the Fragment command-set removal with isSilent false.
     */
    public static void unregister(Fragment fragment, ZmUISessionType scene, UICommandHandler cmdHandler, HashSet<ZmConfUICmdType> set) {
        removeConfUICommands(fragment, scene, cmdHandler, set);
    }
}
