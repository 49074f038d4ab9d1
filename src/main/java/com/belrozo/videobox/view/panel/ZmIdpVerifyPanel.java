/*
 * Banner that walks the user through IdP authentication during a meeting, driven by a panel mode
 * stored in ConfDataHelper. A UI command handler, registered on attach and removed on detach, sets
 * that mode and then queues a refresh through the activity's event task manager. refreshPanel
 * hides the banner when a child view is missing, the meeting is not connected, silent mode or a
 * direct-share client is active, or the mode is unknown; otherwise it fills the text and button
 * for modes 1 to 3. Clicking OK in mode 1 or 3 starts authentication, and OK or close then hides
 * the panel and resets the mode to 0.
 */
package com.belrozo.videobox.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.lang.ref.WeakReference;
import java.util.HashSet;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.ConfConnectionHelper;
import us.zoom.proguard.ConfHelper;
import us.zoom.proguard.ConfInstMgr;
import us.zoom.proguard.ConfUICmd;
import us.zoom.proguard.ConfUiDispatcher;
import us.zoom.proguard.MeetingUtils;
import us.zoom.proguard.ZmCommonShareUtils;
import us.zoom.proguard.StringBuilderHelper;
import us.zoom.proguard.UICallback;
import us.zoom.proguard.ZmViewUtil;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class ZmIdpVerifyPanel extends FrameLayout
        implements View.OnClickListener {

    /**
     * Created on the first attach and re-targeted on later ones; it stays in the field after
     * detach so the same handler is reused.
     */
    @Nullable
    private WeakIdpVerifyUIHandler uiHandler;

    /**
     * Static set of command types registered with ConfUiDispatcher, filled once by the static
     * initializer.
     */
    private static final HashSet<ZmConfUICmdType> uiCommands = new HashSet<>();

    static {
        uiCommands.add(ZmConfUICmdType.CONF_STATUS_CHANGED);
        uiCommands.add(ZmConfUICmdType.ON_IDP_VERIFY_RESULT);
    }

    private TextView infoText;
    private Button okButton;
    private View closeButton;

    public ZmIdpVerifyPanel(Context context) {
        this(context, null);
    }

    public ZmIdpVerifyPanel(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ZmIdpVerifyPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * The layout is inflated even in edit mode so previews render it, but listeners and the first
     * refresh are skipped there. Each child is null-checked; if one is missing, refreshPanel hides
     * the panel because it needs all three.
     */
    protected void initViews(Context context) {
        View v = View.inflate(context, R.layout.zm_layout_idp_verify, this);

        if (isInEditMode()) {
            return;
        }

        infoText = v.findViewById(R.id.txtInfo);
        okButton = (Button) v.findViewById(R.id.btnOK);
        if (okButton != null) {
            okButton.setOnClickListener(this);
        }
        closeButton = v.findViewById(R.id.btnClose);
        if (closeButton != null) {
            closeButton.setOnClickListener(this);
        }

        refreshPanel();
    }

    /**
     * Each guard hides the panel and stops, and all of them run before the mode is read, so no
     * text is set on a panel that is going to stay hidden.
     */
    private void refreshPanel() {
        if (infoText == null || okButton == null || closeButton == null) {
            setVisibility(View.GONE);
            return;
        }

        if (!ConfConnectionHelper.isConnected()) {
            setVisibility(View.GONE);
            return;
        }

        if (ConfHelper.isInSilentModeNow()) {
            setVisibility(View.GONE);
            return;
        }

        if (ZmCommonShareUtils.isDirectShareClient()) {
            setVisibility(View.GONE);
            return;
        }

        // mode 1: verification required, 2: verification passed, 3: verification failed
        int mode = ConfDataHelper.getInstance().getIdpVerifyPanelMode();
        // idpType fills the placeholder in each of the three message strings.
        String idpType = MeetingUtils.getMyIdpType();
        if (mode == 1) {
            // A stored mode 1 can be out of date; if authentication is no longer required, the
            // panel hides but the stored mode is left unchanged.
            if (!ConfHelper.isMyIdpAuthRequired()) {
                setVisibility(View.GONE);
                return;
            }
            infoText.setText(getResources().getString(R.string.zm_idp_verify_info_auth_291884, idpType));
            okButton.setText(getResources().getString(R.string.zm_btn_authenticate_291884));
            okButton.setVisibility(View.VISIBLE);
        } else if (mode == 2) {
            infoText.setText(getResources().getString(R.string.zm_idp_verify_info_auth_success_291884, idpType));
            // In the passed mode the OK button is hidden, so the close button is the only way to
            // dismiss the banner.
            okButton.setVisibility(View.GONE);
        } else if (mode == 3) {
            infoText.setText(getResources().getString(R.string.zm_idp_verify_info_auth_fail_291884, idpType));
            okButton.setText(getResources().getString(R.string.zm_btn_retry));
            okButton.setVisibility(View.VISIBLE);
        } else {
            // Mode 0, which resetPanel stores, ends up here, as does any other value outside 1 to
            // 3.
            setVisibility(View.GONE);
            return;
        }

        setVisibility(View.VISIBLE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (uiHandler == null) {
            uiHandler = new WeakIdpVerifyUIHandler(this);
        } else {
            uiHandler.setTarget(this);
        }
        ConfUiDispatcher.addConfUICommands(
                this,
                ZmUISessionType.View,
                uiHandler,
                uiCommands);
    }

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
     * Close and OK both fall through to resetPanel; clicks from any other view return before it.
     * OK starts authentication only in modes 1 and 3, the same modes in which refreshPanel shows
     * that button.
     */
    @Override
    public void onClick(@NonNull View v) {
        if (v == closeButton) {
            // dismiss this panel
        } else if (v == okButton) {
            int mode = ConfDataHelper.getInstance().getIdpVerifyPanelMode();
            if (mode == 1
                    || mode == 3) {
                ConfInstMgr.getInstance().getDefaultConfInst().authenticateMyIdp();
            }
        } else {
            return;
        }

        resetPanel();
    }

    /**
     * Hides the panel and stores mode 0, which refreshPanel treats as hidden, so later refreshes
     * keep the panel hidden until the handler sets a new mode.
     */
    private void resetPanel() {
        setVisibility(View.GONE);
        ConfDataHelper.getInstance().setIdpVerifyPanelMode(0);
    }

    /**
     * Defers the refresh to the event task manager. The action finds the panel by
     * R.id.panelIdpVerify in the listener activity instead of using this instance, and nothing is
     * queued if the view's context is not a ZMActivity.
     */
    private void subscribeIdpVerifyUpdated() {
        final ZMActivity activity = ZmViewUtil.getActivity(this);
        if (activity == null) {
            return;
        }
        activity.getNonNullEventTaskManagerOrThrowException().push(
                "sinkOnIdpVerifyPanelUpdated", new EventAction("sinkOnIdpVerifyPanelUpdated") {
                    @Override
                    public void run(@NonNull IUIElement listener) {
                        if (!(listener instanceof ZMActivity)) {
                            return;
                        }
                        ZMActivity activity = (ZMActivity) listener;
                        ZmIdpVerifyPanel view = activity.findViewById(R.id.panelIdpVerify);
                        if (view != null) {
                            // update data when data changed
                            view.refreshPanel();
                        }
                    }
                }
        );
    }

    /**
     * Turns UI commands into a stored panel mode followed by a queued refresh. For other commands
     * and for statuses that do not apply, it returns false and leaves the mode unchanged.
     */
    private static class WeakIdpVerifyUIHandler extends UICallback<ZmIdpVerifyPanel> {

        private static final String logTag = "MyWeakConfUIExternalHandler in " + "ZmStartRecordingPanel";

        public WeakIdpVerifyUIHandler(ZmIdpVerifyPanel target) {
            super(target);
        }

        @Override
        public <T> boolean handleUICommand(@NonNull ConfUICmd<T> cmd) {
            ZMLog.d(getClass().getName(),
                    StringBuilderHelper.createStringBuilder("handleUICommand cmd=%s mRef=").append(mRef).toString(),
                    cmd.toString());

            WeakReference<ZmIdpVerifyPanel> ref = mRef;
            if (ref == null) {
                return false;
            }

            ZmIdpVerifyPanel theTarget = ref.get();
            if (theTarget == null) {
                return false;
            }

            ZmConfUICmdType cmdType = cmd.getCmdInfo().getType();
            T data = cmd.getData();

            if (cmdType == ZmConfUICmdType.CONF_STATUS_CHANGED) {
                if (data instanceof Integer) {
                    int status = (Integer) data;
                    // Example: status 15 with authentication required sets mode 1 and goes on to
                    // queue the refresh, while status 15 without that requirement, or any other
                    // status, returns false.
                    if (status == 15
                            && ConfHelper.isMyIdpAuthRequired()) {
                        ConfDataHelper.getInstance().setIdpVerifyPanelMode(1);
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else if (cmdType == ZmConfUICmdType.ON_IDP_VERIFY_RESULT) {
                // A verify result while authentication is still required is stored as failed (mode
                // 3), otherwise as passed (mode 2).
                ConfDataHelper.getInstance().setIdpVerifyPanelMode(ConfHelper.isMyIdpAuthRequired()
                        ? 3 : 2);
            } else {
                return false;
            }

            // Reached only after a mode has been stored; the refresh is queued here rather than
            // applied directly.
            theTarget.subscribeIdpVerifyUpdated();
            return true;
        }
    }
}
