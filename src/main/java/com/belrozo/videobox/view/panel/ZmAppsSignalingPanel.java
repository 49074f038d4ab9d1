/*
 * Drives an image button that offers the list of apps with real-time access, with its visibility
 * tied to the toolbar and to whether the conference app list has been updated. On attach it
 * registers two weakly held handlers with ConfUiDispatcher: one for UI commands about the app list
 * or conference status, and one for inner messages about toolbar visibility. Most event paths do
 * not touch the view directly; they push an EventAction to the activity's event task manager, and
 * when that action runs it looks the panel up by R.id.imgViewApps and calls refreshPanel or
 * showConfAppList. A click asks the app manager for the list; if requestConfAppList returns true a
 * waiting dialog is shown, and showConfAppList later dismisses it before showing the list sheet or
 * a load-failed alert.
 */
package com.belrozo.videobox.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.confapp.CmmConfAppMgr;
import com.belrozo.videobox.confapp.TipMessageType;
import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.model.message.ZmConfInnerMsgType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.lang.ref.WeakReference;
import java.util.HashSet;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.AppsWithRealTimeAccessBottomSheet;
import us.zoom.proguard.ZMDialogFragment;
import us.zoom.proguard.ConfAppUtil;
import us.zoom.proguard.ConfAppUiHelper;
import us.zoom.proguard.ConfConnectionHelper;
import us.zoom.proguard.ConfHelper;
import us.zoom.proguard.ConfInnerMsg;
import us.zoom.proguard.ConfUICmd;
import us.zoom.proguard.ConfUiDispatcher;
import us.zoom.proguard.CustomAlertDialog;
import us.zoom.proguard.DialogHelper;
import us.zoom.proguard.InviteTipDisplay;
import us.zoom.proguard.MeetingCommonUtils;
import us.zoom.proguard.StringBuilderHelper;
import us.zoom.proguard.ZmCommonShareUtils;
import us.zoom.proguard.TipDialogHelper;
import us.zoom.proguard.PollingMessageArgs;
import us.zoom.proguard.WeakTargetHolder;
import us.zoom.proguard.UICallback;
import us.zoom.proguard.ZmViewUtil;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * enter point to show apps list.
 *
 * panel show/hide:
 * when toolbar is shown and the app list is updated, display panel.
 * when toolbar is hidden, hide panel.
 * when app list updated and panel is hidden, show toolbar, panel and tip
 *
 * click panel:
 *      if app list is already available, display app list
 *      if is requesting app list, show waiting dialog;
 */
public class ZmAppsSignalingPanel extends AppCompatImageView implements View.OnClickListener {

    private static final String logTag = "ZmAppsSignalingPanel";

    /**
     * Fragment tag that showWaitingDialog adds the waiting dialog under and that
     * dismissWaitingDialog looks it up by, so both methods must use this same value.
     */
    public static final String waitingDialogTag =
            "ZmAppsSignalingPanel_WaitingDialog";

    /**
     * Created on the first attach and re-targeted on later attaches, so the same handler object is
     * reused across detach and attach cycles.
     */
    @Nullable
    private WeakAppsUIHandler uiHandler;

    @Nullable
    private WeakAppsInnerHandler innerHandler;

    /**
     * Static, so all panel instances share it; the static initializer fills it once, and it is
     * passed to the dispatcher as the set of UI command types this panel handles.
     */
    private static final HashSet<ZmConfUICmdType> uiCommands = new HashSet<>();

    /**
     * Receives dispatcher UI commands for the panel, which it holds only through the WeakReference
     * mRef; it returns true when it consumed the command and false otherwise.
     */
    private static class WeakAppsUIHandler extends UICallback<ZmAppsSignalingPanel> {

        public WeakAppsUIHandler(@NonNull ZmAppsSignalingPanel target) {
            super(target);
        }

        @Override
        public <T> boolean handleUICommand(@NonNull ConfUICmd<T> cmd) {
            ZMLog.d(getClass().getName(), "handleUICommand cmd=%s", cmd.toString());

            // The field is copied to a local before the checks; a null reference or a cleared
            // target means there is no panel to update, so the command is reported as not handled.
            WeakReference<ZmAppsSignalingPanel> ref = mRef;
            if (ref == null) {
                return false;
            }

            ZmAppsSignalingPanel theTarget = ref.get();
            if (theTarget == null) {
                return false;
            }

            ZmConfUICmdType cmdType = cmd.getCmdInfo().getType();
            T data = cmd.getData();

            // The Boolean payload is passed on as the flag that decides whether showConfAppList
            // checks for list items; a non-Boolean payload is ignored but still reported as
            // handled.
            if (cmdType == ZmConfUICmdType.ON_REQUEST_CONF_APP_LIST) {
                if (data instanceof Boolean) {
                    theTarget.subscribeRequestConfAppList((Boolean) data);
                }

                return true;
            } else if (cmdType == ZmConfUICmdType.ON_CONF_APP_LIST_UPDATED) {
                theTarget.subscribeConfAppListUpdated();

                return true;
            } else if (cmdType == ZmConfUICmdType.CONF_STATUS_CHANGED) {
                if (data instanceof Integer) {
                    int status = (Integer) data;
                    // Only status value 15 triggers a refresh; any other status, or a payload that
                    // is not an Integer, falls through to return false.
                    if (status == 15) {
                        theTarget.subscribeConfAppListUpdated();

                        return true;
                    }
                }
            }

            return false;
        }
    }

    /**
     * Uses the same weak-target pattern as the UI handler, but for inner messages, and acts only
     * on TOOLBAR_VISIBILITY_CHANGED.
     */
    private static class WeakAppsInnerHandler extends WeakTargetHolder<ZmAppsSignalingPanel> {

        private static final String logTag = "MyWeakConfInnerHandler in " + "ZmAppsSignalingPanel";

        public WeakAppsInnerHandler(ZmAppsSignalingPanel target) {
            super(target);
        }

        @Override
        public <T> boolean handleInnerMsg(ConfInnerMsg<T> innerMsg) {
            ZMLog.d(
                    logTag,
                    StringBuilderHelper.createStringBuilder("handleInnerMsg msg=%s mRef=").append(mRef).toString(),
                    innerMsg.toString());

            WeakReference<ZmAppsSignalingPanel> ref = mRef;
            if (ref == null) {
                return false;
            }

            ZmAppsSignalingPanel theTarget = ref.get();
            if (theTarget == null) {
                return false;
            }

            ZmConfInnerMsgType type = innerMsg.getMsgType();
            T data = innerMsg.getData();

            //noinspection SwitchIntDef
            switch (type) {
                case TOOLBAR_VISIBILITY_CHANGED:
                    // Toolbar visibility is applied to the panel directly, unlike the UI commands,
                    // which go through the event task manager; a non-Boolean payload is ignored
                    // but still counted as handled.
                    if (data instanceof Boolean) {
                        theTarget.updateVisibility((Boolean) data);
                    }
                    return true;
            }

            return false;
        }
    }

    /**
     * Inner message types registered on attach; like uiCommands, this set is static and filled
     * once.
     */
    private static final HashSet<ZmConfInnerMsgType> innerMsgTypes = new HashSet<>();

    static {
        // Filled in the static initializer, so both sets are complete before any instance
        // registers with the dispatcher.
        uiCommands.add(ZmConfUICmdType.ON_REQUEST_CONF_APP_LIST);
        uiCommands.add(ZmConfUICmdType.ON_CONF_APP_LIST_UPDATED);
        uiCommands.add(ZmConfUICmdType.CONF_STATUS_CHANGED);

        innerMsgTypes.add(ZmConfInnerMsgType.TOOLBAR_VISIBILITY_CHANGED);
    }

    public ZmAppsSignalingPanel(Context context) {
        this(context, null);
    }

    public ZmAppsSignalingPanel(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ZmAppsSignalingPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Skipped in layout editor previews. Otherwise the panel becomes its own click listener and
     * queues a first refresh; if the view's context does not resolve to a ZMActivity,
     * subscribeConfAppListUpdated returns without queueing anything.
     */
    protected void init() {
        if (isInEditMode()) {
            return;
        }

        setOnClickListener(this);
        subscribeConfAppListUpdated();
    }

    /**
     * Registers with the dispatcher on every attach. Existing handlers are pointed back at this
     * view instead of being recreated.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (uiHandler == null) {
            uiHandler = new WeakAppsUIHandler(this);
        } else {
            uiHandler.setTarget(this);
        }
        if (uiHandler != null) {
            ConfUiDispatcher.addConfUICommands(
                    this,
                    ZmUISessionType.View,
                    uiHandler,
                    uiCommands);
        }

        if (innerHandler == null) {
            innerHandler = new WeakAppsInnerHandler(this);
        } else {
            innerHandler.setTarget(this);
        }
        // Inner messages are registered under the same View session type as the UI commands.
        ConfUiDispatcher.addConfInnerMsgTypes(
                this,
                ZmUISessionType.View,
                innerHandler,
                innerMsgTypes);
    }

    @Override
    public void onClick(@NonNull View v) {
        // Only clicks on the panel itself are handled, because init sets this view as its own
        // listener.
        if (v != this) {
            return;
        }

        CmmConfAppMgr appMgr = ConfAppUtil.getConfAppMgr2();
        if (appMgr == null) {
            return;
        }
        // When this returns false the list is shown at once with item checking on. When it returns
        // true a waiting dialog is shown, and showConfAppList dismisses it once the
        // ON_REQUEST_CONF_APP_LIST command arrives. With no app manager the click does nothing.
        boolean requesting = appMgr.requestConfAppList();

        if (!requesting) {
            showConfAppList(true);
        } else {
            showWaitingDialog();
        }
    }

    /**
     * Removes the UI command registration from the dispatcher; the handler stays in its field so
     * the next attach can reuse it.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (uiHandler != null) {
            ConfUiDispatcher.removeConfUICommands(
                    this,
                    ZmUISessionType.View,
                    uiHandler,
                    uiCommands,
                    true);
        }
    }

    /**
     * Needs a FragmentActivity to reach the support fragment manager, and returns silently when
     * the view has none. The dialog is tagged with waitingDialogTag so dismissWaitingDialog can
     * find it later.
     */
    private void showWaitingDialog() {
        final FragmentActivity anchorActivity = ZmViewUtil.getActivity(this);
        if (anchorActivity == null) {
            return;
        }

        final FragmentManager fm = anchorActivity.getSupportFragmentManager();
        if (fm == null) {
            return;
        }
        DialogHelper.showDialog(
                R.string.zm_msg_waiting,
                true,
                fm,
                waitingDialogTag);
    }

    /**
     * Finds the dialog by tag and dismisses it while allowing state loss, so the call does not
     * throw if it runs after the activity has saved its state; with no matching fragment, nothing
     * happens.
     */
    private void dismissWaitingDialog() {
        final FragmentActivity anchorActivity = ZmViewUtil.getActivity(this);
        if (anchorActivity == null) {
            return;
        }

        final FragmentManager fm = anchorActivity.getSupportFragmentManager();
        if (fm == null) {
            return;
        }
        Fragment fragment = fm.findFragmentByTag(waitingDialogTag);
        if (fragment instanceof ZMDialogFragment) {
            ((ZMDialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    /**
     * Queues a visibility update on the activity's event task manager. When the action runs, it
     * finds the panel by R.id.imgViewApps in the listener activity and applies the flag, skipping
     * a null flag.
     */
    private void sinkToolbarVisibilityChanged(final Boolean visible) {
        final ZMActivity activity = ZmViewUtil.getActivity(this);
        if (activity == null) {
            return;
        }
        activity.getNonNullEventTaskManagerOrThrowException().push(
                "ZmAppsSignalingPanel-sinkToolbarVisibilityChanged",
                new EventAction("ZmAppsSignalingPanel-sinkToolbarVisibilityChanged") {
                    @Override
                    public void run(@NonNull IUIElement listener) {
                        if (!(listener instanceof ZMActivity)) {
                            return;
                        }
                        ZMActivity activity = (ZMActivity) listener;
                        ZmAppsSignalingPanel panel = activity.findViewById(R.id.imgViewApps);
                        if (panel != null && visible != null) {
                            panel.updateVisibility(visible);
                        }
                    }
                }
        );
    }

    /**
     * Defers the refresh. When the queued action runs with a ZMActivity, it finds the panel again
     * by id instead of holding on to this instance, so it refreshes whichever panel the activity
     * holds at that moment.
     */
    private void subscribeConfAppListUpdated() {
        final ZMActivity activity = ZmViewUtil.getActivity(this);
        if (activity == null) {
            return;
        }
        activity.getNonNullEventTaskManagerOrThrowException().push(
                "sinkOnConfAppListUpdated", new EventAction("sinkOnConfAppListUpdated") {
                    @Override
                    public void run(@NonNull IUIElement listener) {
                        if (!(listener instanceof ZMActivity)) {
                            return;
                        }
                        ZMActivity activity = (ZMActivity) listener;
                        ZmAppsSignalingPanel view = activity.findViewById(R.id.imgViewApps);
                        if (view != null) {
                            // update data when data changed
                            view.refreshPanel();
                        }
                    }
                }
        );
    }

    /**
     * Leaves the panel unchanged when disconnected or in GR. A missing app manager or a list not
     * yet updated hides it. A panel going from hidden to visible also briefly shows the toolbar
     * and may post the access-apps tip.
     */
    private void refreshPanel() {
        final ZMActivity activity = ZmViewUtil.getActivity(this);
        if (activity == null) {
            return;
        }

        // 8 is the value of View.GONE, so this hides the panel and removes it from layout.
        final int hideLimit = 8;

        // The connection and GR checks return before any visibility change, so in those cases the
        // panel keeps whatever state it had.
        if (!ConfConnectionHelper.isConnected()) {
            return;
        }

        if (GRMgr.getInstance().isInGR()) {
            // in GR
            return;
        }

        final CmmConfAppMgr appMgr = ConfAppUtil.getConfAppMgr2();
        if (appMgr == null
                || !ConfHelper.isConfAppListUpdated()) {
            // hide when apps not exists
            showAccessAppsTip(activity);
            setVisibility(hideLimit);
            return;
        }

        // Only the change from hidden to visible shows the toolbar and the tip; a refresh while
        // the panel is already visible does nothing more, so repeated list updates do not post the
        // tip again.
        if (getVisibility() != View.VISIBLE) {
            // Showing the toolbar and then scheduling its default delayed hide makes the newly
            // visible icon briefly visible; this is done only when the activity is a ConfActivity.
            if (activity instanceof ConfActivity) {
                ((ConfActivity) activity).showToolbar(true, false);
                ((ConfActivity) activity).hideToolbarDefaultDelayed();
            }
            setVisibility(View.VISIBLE);

            // The tip needs all four conditions: the app manager allows it, and the meeting is not
            // in silent mode, not a direct-share client and not in video companion mode.
            if (appMgr.canShow()
                    && !ConfHelper.isInSilentModeNow()
                    && !ZmCommonShareUtils.isDirectShareClient()
                    && !MeetingCommonUtils.isInVideoCompanionMode()) {
                showAccessAppsTip(activity);

                // The tip is anchored to this panel's own view id, with no delay and a notify time
                // of 1; its dismiss tag is the same TIP_ACCESS_APPS_DES name that
                // showAccessAppsTip passes to TipDialogHelper.
                final long delay = 0L;
                final int notifyTime = 1;
                final int imageId = R.id.imgViewApps;
                final String dismissTag = TipMessageType.TIP_ACCESS_APPS_DES.name();
                final PollingMessageArgs params = new PollingMessageArgs.Builder(dismissTag, delay)
                        .setAnchor(imageId)
                        .setMessage(activity.getString(R.string.zm_third_app_notice_tip_285462))
                        .setNotifyTime(notifyTime)
                        .build();
                InviteTipDisplay.show(activity.getSupportFragmentManager(), params);

                appMgr.setTipShowed(true);
            }
        }
    }

    /**
     * Passes the TIP_ACCESS_APPS_DES name, the same tag refreshPanel gives the tip it posts, to
     * TipDialogHelper.hasTip together with the activity's support fragment manager.
     */
    private void showAccessAppsTip(ZMActivity activity) {
        TipDialogHelper.hasTip(
                activity.getSupportFragmentManager(),
                TipMessageType.TIP_ACCESS_APPS_DES.name()
        );
    }

    /**
     * Queues the list display instead of running it now; this push passes an extra false argument
     * after the action. The flag from the command payload reaches showConfAppList unchanged on
     * whichever panel the activity holds under R.id.imgViewApps.
     */
    private void subscribeRequestConfAppList(final boolean suscribeNeeded) {
        final ZMActivity activity = ZmViewUtil.getActivity(this);
        if (activity == null) {
            return;
        }
        // sink for UI
        EventAction action =
                new EventAction("sinkOnRequestConfAppList") {
                    @Override
                    public void run(@NonNull IUIElement listener) {
                        ZMLog.i(logTag, "data get");
                        if (!(listener instanceof ZMActivity)) {
                            return;
                        }
                        ZMActivity activity = (ZMActivity) listener;
                        ZmAppsSignalingPanel panel = activity.findViewById(R.id.imgViewApps);
                        if (panel == null) {
                            return;
                        }
                        panel.showConfAppList(suscribeNeeded);
                    }
                };
        activity.getNonNullEventTaskManagerOrThrowException().push("sinkOnRequestConfAppList", action, false);
    }

    /**
     * The list sheet opens only when suscribeNeeded is true, an app manager exists and
     * ConfAppUiHelper reports items; every other case, including suscribeNeeded being false, shows
     * the load-failed alert. For example, a click where requestConfAppList returns false calls
     * this with true, so an empty item list gives the alert.
     */
    private void showConfAppList(boolean suscribeNeeded) {
        final FragmentActivity anchorActivity = ZmViewUtil.getActivity(this);
        if (anchorActivity == null) {
            return;
        }

        boolean showListDialog = false;
        if (suscribeNeeded) {
            if (ConfAppUtil.getConfAppMgr2() != null) {
                showListDialog = ConfAppUiHelper.hasConfAppItems(false);
            }
            ZMLog.i(logTag, "Performance, data parse");
        }

        // The waiting dialog from onClick is dismissed before either outcome, so it never stays on
        // screen behind the sheet or the alert.
        dismissWaitingDialog();

        if (showListDialog) {
            AppsWithRealTimeAccessBottomSheet.show(anchorActivity.getSupportFragmentManager());
        } else {
            dismissWaitingDialog();
            new CustomAlertDialog.Builder(anchorActivity)
                    .setMessageRes(R.string.zm_third_app_notice_load_failed_133459)
                    .setPositiveButtonRes(R.string.zm_btn_ok, null)
                    .show();
        }
    }

    /**
     * 更新面板可见性。
     *
     * @param visible 是否可见
     */
    private void updateVisibility(boolean visible) {
        // With no app manager the panel is hidden whatever the toolbar state is.
        if (ConfAppUtil.getConfAppMgr2() == null) {
            setVisibility(View.GONE);
            return;
        }
        // When the toolbar is being hidden, the access-apps tip tag is also passed to
        // TipDialogHelper before the panel's visibility is set.
        if (!visible) {
            ZMActivity activity = ZmViewUtil.getActivity(this);
            if (activity != null) {
                showAccessAppsTip(activity);
            }
        }
        // 仅当应用列表已更新且工具栏可见时展示面板
        setVisibility(visible && ConfHelper.isConfAppListUpdated() ? View.VISIBLE : View.GONE);
    }
}
