/*
 * Shows a storage-full reminder dialog whose wording depends on the user's recording privileges
 * and on whether a meeting is in progress. `show()` copies fields of a `CmrPrivilegeInfo` into the
 * fragment's arguments before displaying. `createContentView()` later reads those arguments back
 * to choose the subtitle text and the close row's background. Tapping the close row dismisses the
 * dialog. Outside a meeting it first passes the stored latest-overused date to the conference app.
 */
package us.zoom.proguard;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.ptapp.ZmPTApp;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class CmrStorageFullDialog extends ZMDialogFragment implements View.OnClickListener {

    /**
     * Argument keys shared by `show()`, which writes them, and by `createContentView()` and
     * `onClick()`, which read them; a renamed key must change in every place.
     */
    private static final String KEY_IS_CONF_PROGRESS = "isConfProgress";
    private static final String KEY_HAD_CMR_EDIT = "hadCmrEdit";
    private static final String KEY_LATEST_OVERUSED_DATE = "latest_overused_date";
    private static final String KEY_DETAIL_LINK = "detailLink";
    private static final String KEY_GRACE_PERIOD_DATE = "grace_period_date_";
    /**
     * Marks the fragment non-cancelable as soon as it is constructed, before `show()` attaches its
     * arguments.
     */
    public CmrStorageFullDialog() {
        setCancelable(false);
    }

    @SuppressLint({"StringFormatMatches"})
    private View createContentView() {
        String message;
        // With no activity or no arguments there is nothing to build, so `null` is returned and
        // handed on to the dialog builder in `onCreateDialog()`.
        if (getActivity() == null) {
            return null;
        }

        Bundle arguments = getArguments();
        if (arguments == null) {
            return null;
        }

        // `Bundle` getters return `false` and `0` for absent keys, so a dialog shown without a
        // grace date falls into the `else` branch below.
        boolean hadCmrEdit = arguments.getBoolean(KEY_HAD_CMR_EDIT);
        long gracePeriodDate = arguments.getLong(KEY_GRACE_PERIOD_DATE);

        // Inflating through a `ContextThemeWrapper` makes the layout pick up `ZMDialog_Material`
        // attributes even when the activity theme differs.
        View inflate = View.inflate(new ContextThemeWrapper(getActivity(), R.style.ZMDialog_Material), R.layout.zm_cmr_full_storage, null);
        TextView textView = (TextView) inflate.findViewById(R.id.txtSubTitle);
        LinearLayout llCmrQuotaWeb = (LinearLayout) inflate.findViewById(R.id.llGoToWeb);
        LinearLayout llCmrQuotaClose = (LinearLayout) inflate.findViewById(R.id.llClose);
        // The go-to-web row is always hidden, so the close row is the only action in this layout.
        llCmrQuotaWeb.setVisibility(View.GONE);
        llCmrQuotaClose.setOnClickListener(this);
        // When a grace date is set, the message embeds it as a numeric date. A meeting in progress
        // with edit permission picks the original-host text, a meeting in progress without it
        // picks the attendee text, and otherwise the PT text is used. If `getContext()` is `null`,
        // the subtitle keeps its layout default.
        if (gracePeriodDate > 0) {
            boolean isConfProgress = arguments.getBoolean(KEY_IS_CONF_PROGRESS);
            Context context = getContext();
            if (context != null) {
                String fullDateStr = TimeFormatUtils.formatDateOnlyNumeric(context, gracePeriodDate);
                if (isConfProgress && hadCmrEdit) {
                    message = context.getString(us.zoom.videomeetings.R.string.zm_msg_cmr_storage_date_full_reminder_original_host_397113, fullDateStr);
                } else if (isConfProgress) {
                    message = context.getString(us.zoom.videomeetings.R.string.zm_msg_cmr_storage_date_full_reminder_attendee_397113, fullDateStr);
                } else {
                    message = context.getString(us.zoom.videomeetings.R.string.zm_msg_cmr_storage_date_full_reminder_PT_397113, fullDateStr);
                }
                textView.setText(message);
            }
        } else {
            // With no grace date, editors see the co-host text only when a meeting is in progress
            // and they display as co-host; otherwise they see the original-host text. Non-editors
            // get the attendee text and a bottom-corner button background.
            if (hadCmrEdit) {
                textView.setText(arguments.getBoolean(KEY_IS_CONF_PROGRESS) && ConfHelper.isMySelfDisplayAsCoHost2() ? us.zoom.videomeetings.R.string.zm_msg_cmr_storage_full_reminder_cohost_116999 : us.zoom.videomeetings.R.string.zm_msg_cmr_storage_full_reminder_original_host_116999);
                llCmrQuotaClose.setBackgroundResource(R.drawable.zm_btn_dialog_bg);
            } else {
                textView.setText(us.zoom.videomeetings.R.string.zm_msg_cmr_storage_full_reminder_attendee_116999);
                llCmrQuotaClose.setBackgroundResource(R.drawable.zm_btn_dialog_bg_bottom_corner);
            }
        }
        // The OK label is formatted into the accessibility template so screen readers announce the
        // close row as a button.
        llCmrQuotaClose.setContentDescription(getString(us.zoom.videomeetings.R.string.zm_accessibility_button_99142, getString(us.zoom.videomeetings.R.string.zm_btn_ok)));
        return inflate;
    }

    public void show(FragmentManager fragmentManager, String tag, CmrPrivilegeInfo info, boolean isConfProgress) {
        // Returns early if a fragment with this tag is already attached, so repeated calls never
        // stack two copies.
        if (fragmentManager.findFragmentByTag(tag) != null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_HAD_CMR_EDIT, info.hasCmrEditPermission());
        bundle.putString(KEY_DETAIL_LINK, info.getDetailLink());
        bundle.putLong(KEY_LATEST_OVERUSED_DATE, info.getLatestOverusedDate());
        bundle.putBoolean(KEY_IS_CONF_PROGRESS, isConfProgress);
        bundle.putLong(KEY_GRACE_PERIOD_DATE, info.getGracePeriodDate());
        setArguments(bundle);
        // `showNow()` commits the transaction synchronously, so the arguments set above are in
        // place before `onCreateDialog()` runs.
        showNow(fragmentManager, tag);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Only acts when the host is a `ZMActivity`; any other host is reported as a
        // `ClassCastException` that includes the activity's string form.
        int id = view.getId();
        if (getActivity() == null) {
            return;
        }
        if (getActivity() instanceof ZMActivity) {
            if (id == us.zoom.videomeetings.R.id.llClose) {
                Bundle arguments = getArguments();
                // Only when the dialog was shown outside a meeting, the saved latest-overused date
                // is passed to the conference app; `dismissAllowingStateLoss()` then closes the
                // dialog even after the activity has saved its state.
                if (arguments != null && !arguments.getBoolean(KEY_IS_CONF_PROGRESS)) {
                    ZmPTApp.getInstance().getConfApp().updateCmrBannerOverusedDate(arguments.getLong(KEY_LATEST_OVERUSED_DATE));
                }
                dismissAllowingStateLoss();
            }
        } else {
            ErrorReporter.reportRuntimeException(new ClassCastException(StringBuilderHelper.createStringBuilder("ZMDialogFragment-> onClick: ").append(getActivity()).toString()));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // The custom content view from `createContentView()` becomes the dialog body; the builder
        // here enables cancel and outside-touch cancel on the dialog itself.
        Dialog createAlertDialog = new CustomAlertDialog.Builder(getActivity()).setCancelable(true).setBackgroundRes(R.style.ZMDialog_Material_RoundRect).setCustomViewWithGap(createContentView(), true).create();
        createAlertDialog.setCanceledOnTouchOutside(true);
        return createAlertDialog;
    }
}
