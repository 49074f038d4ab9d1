/*
 * Shows a floating tip card that lets a host or co-host start a webinar practice session.
 * onCreateTip inflates the card, keeps references to its start area, start button, progress bar
 * and text, sizes and optionally anchors it, and restores saved flags; onResume then sets the text
 * from the GRMgr state and applies host visibility. Tapping start opens a confirmation dialog
 * whose positive button swaps the button for a progress bar and sends a conference command.
 * progressVisible records that swap, survives onSaveInstanceState and is cleared on dismissal.
 * Subclasses supply the log tag and the initViews and releaseViews hooks.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.gr.GRMgr;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.widget.view.ZMTextButton;
import us.zoom.uicommon.widget.view.ZMTip;
import us.zoom.videomeetings.R;

public abstract class BaseWebinarPracticeTip extends BaseTipFragment implements View.OnClickListener {
    /**
     * Bundle key under which progressVisible is saved and read back in onCreateTip.
     */
    private static final String KEY_PROGRESS_BAR_VISIBLE = "isProgressBarVisible";
    /**
     * These four view references are filled in by onCreateTip from the inflated card and stay null
     * until then, so each use checks for null first.
     */
    @Nullable
    protected ZMTextButton startButton;

    @Nullable
    protected ProgressBar progressBar;

    @Nullable
    protected TextView tipText;

    @Nullable
    protected View tipView;

    /**
     * Set only when a restored bundle carries a tipState array; onResume takes a non-null value as
     * a signal to dismiss, then clears it.
     */
    @Nullable
    protected SparseArray<Parcelable> tipState = null;

    /**
     * Built on the first click and reused on later clicks; dismiss() closes and drops it only
     * while it is showing.
     */
    protected CustomAlertDialog practiceDialog;
    /**
     * Becomes true once the practice start is confirmed, is saved and restored with the instance
     * state, and is reset in dismiss().
     */
    protected boolean progressVisible = false;

    protected abstract String getLogTag();

    protected abstract void initViews();

    protected abstract void releaseViews();

    @Override
    public void dismiss() {
        // The dialog is closed and discarded before the tip itself so it does not outlive the tip;
        // a dialog that is not showing is kept for reuse.
        Dialog dialog = this.practiceDialog;
        if (dialog != null && dialog.isShowing()) {
            this.practiceDialog.dismiss();
            this.practiceDialog = null;
        }
        super.dismiss();
        // progressVisible is cleared only when getShowsTip() is false after the base dismissal, so
        // a tip that still shows keeps its in-progress state.
        if (!getShowsTip()) {
            this.progressVisible = false;
        }
    }

    public void updateHostControlVisibility() {
        // Does nothing before onCreateTip has found the start area; onResume calls this, so
        // visibility is worked out again on each resume, and a null self user hides the area.
        if (this.tipView != null) {
            CmmUser myself = CmmUserProvider.getMyself2();
            // Only hosts and co-hosts see the start area.
            if (myself == null || (!myself.isHost() && !myself.isCoHost())) {
                this.tipView.setVisibility(View.GONE);
            } else {
                this.tipView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ZMLog.i(getLogTag(), "onAttach", new Object[0]);
    }

    @Override
    public void onClick(View view) {
        if (getActivity() != null) {
            // A host activity of any other type is reported as a ClassCastException and the click
            // is dropped without a dialog.
            if (!(getActivity() instanceof ZMActivity)) {
                ErrorReporter.reportRuntimeException(new ClassCastException(StringBuilderHelper.createStringBuilder("ZmBaseWebinarCardViewTip-> onClick: ").append(getActivity()).toString()));
                return;
            }
            ZMActivity activity = (ZMActivity) getActivity();
            // The dialog is built once; later clicks show the same instance.
            if (this.practiceDialog == null) {
                String message;
                // When the lobby check in MeetingUtils passes, the message embeds the livestream
                // label text; otherwise a fixed string is used.
                if (MeetingUtils.isZoomEventsLobbySupported()) {
                    message = activity.getString(R.string.zm_webinar_practice_mode_dlg_txt_377018, new Object[]{MeetingUtils.getZoomEventsLivestreamLabelText()});
                } else {
                    message = activity.getString(R.string.zm_webinar_practice_mode_dlg_txt_244724);
                }
                this.practiceDialog = new CustomAlertDialog.Builder(activity).setTitle(R.string.zm_webinar_practice_mode_dlg_title_244724).setMessage(message).setPositiveButtonRes(R.string.zm_btn_start, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The button-to-progress swap and the conference command happen only when
                        // both views exist; the dialog is dismissed either way.
                        if (!(BaseWebinarPracticeTip.this.startButton == null || BaseWebinarPracticeTip.this.progressBar == null)) {
                            BaseWebinarPracticeTip.this.startButton.setVisibility(View.GONE);
                            BaseWebinarPracticeTip.this.progressBar.setVisibility(View.VISIBLE);
                            BaseWebinarPracticeTip.this.progressVisible = true;
                            ConfInstMgr.getInstance().getBaseDefaultConfInst().handleConfCmd(127);
                        }
                        dialogInterface.dismiss();
                    }
                }).setNegativeButtonRes(R.string.zm_btn_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).create();
            }
            this.practiceDialog.show();
        }
    }

    @Override
    public ZMTip onCreateTip(Context context, LayoutInflater layoutInflater, Bundle bundle) {
        View contentView = layoutInflater.inflate(R.layout.zm_cardview_webinar_practice_session, null);
        this.tipView = contentView.findViewById(R.id.zmStartArea);
        this.startButton = (ZMTextButton) contentView.findViewById(R.id.zmBtnStartWebinar);
        this.progressBar = (ProgressBar) contentView.findViewById(R.id.progressBarBroadcasting);
        this.tipText = (TextView) contentView.findViewById(R.id.zmStartWebinarTips);
        ZMActivity activity = (ZMActivity) getActivity();
        // Restores the flags written by onSaveInstanceState; a saved in-progress state reapplies
        // the button-to-progress swap so the card reopens as it was.
        if (bundle != null) {
            this.tipState = bundle.getSparseParcelableArray("tipState");
            this.mbRemoved = bundle.getBoolean("mbRemoved");
            this.mCanDismiss = bundle.getBoolean("mCanDismiss");
            this.progressVisible = bundle.getBoolean(KEY_PROGRESS_BAR_VISIBLE);
            if (this.progressVisible && this.startButton != null && this.progressBar != null) {
                this.startButton.setVisibility(View.GONE);
                this.progressBar.setVisibility(View.VISIBLE);
            }
        }
        // The card is as wide as the shorter screen side minus a margin on each side, so it fits
        // in either orientation; for example, a 1080x2340 screen with a 32 px margin gives 1080 -
        // 64 = 1016 px, centered horizontally.
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.zm_margin_medium);
        int min = Math.min(ZmUiUtils.getScreenWidth(context), ZmUiUtils.getScreenHeight(context));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(min - (dimensionPixelSize * 2), FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = dimensionPixelSize;
        layoutParams.rightMargin = dimensionPixelSize;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        contentView.setLayoutParams(layoutParams);
        ZMTip tip = new ZMTip(context);
        // Background, border and shadow are all transparent, so only the inflated card is visible.
        tip.setBackgroundColor(Color.TRANSPARENT);
        tip.setBorderColor(Color.TRANSPARENT);
        tip.addView(contentView);
        tip.setShadowColor(Color.TRANSPARENT);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The anchor view ID comes from the fragment arguments read under this fragment's tag;
            // a zero or negative ID, a missing activity or an ID that is not found leaves the tip
            // unanchored.
            int anchor = PollingMessageArgs.fromBundle(arguments, StringUtils.safeString(getTag())).getAnchor();
            if (anchor > 0 && activity != null) {
                View anchorView = activity.findViewById(anchor);
                if (anchorView != null) {
                    tip.setAnchor(anchorView, 1);
                }
            }
        }
        tip.setEnterAnimation(R.anim.zm_drop_down_in);
        ZMTextButton button = this.startButton;
        if (button != null) {
            // Start clicks are routed to this fragment's onClick.
            button.setOnClickListener(this);
        }
        return tip;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Subclass views are prepared before the base class builds the fragment view.
        initViews();
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void onDestroyView() {
        ZMLog.i(getLogTag(), "onDestroyView", new Object[0]);
        // Subclass references are released before the base teardown.
        releaseViews();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a restore that carried a saved tip state, the tip is dismissed instead of
        // refreshed, and the state is cleared so this happens only once.
        if (this.tipState != null) {
            dismiss();
            this.tipState = null;
            return;
        }
        if (this.tipText != null) {
            // There are three texts: one when GRMgr is enabled and isInGR is true, one when it is
            // enabled but not in GR, and a plain webinar text when it is disabled.
            if (GRMgr.getInstance().isGREnable()) {
                if (GRMgr.getInstance().isInGR()) {
                    this.tipText.setText(R.string.zm_gr_practice_mode_backstage);
                } else {
                    this.tipText.setText(R.string.zm_gr_practice_mode_webinar);
                }
            } else {
                this.tipText.setText(R.string.zm_webinar_practice_mode_txt_244724);
            }
        }
        updateHostControlVisibility();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // The flags are written before the base call; onCreateTip reads the same keys back.
        bundle.putBoolean("mbRemoved", this.mbRemoved);
        bundle.putBoolean("mCanDismiss", this.mCanDismiss);
        bundle.putBoolean(KEY_PROGRESS_BAR_VISIBLE, this.progressVisible);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
