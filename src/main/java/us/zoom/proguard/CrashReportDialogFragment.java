/*
 * Shows a modal dialog asking whether to send a crash report. Each of its two buttons calls
 * uploadCrashDumpFile, passing true to send and false not to send. show adds the dialog only when
 * ZMDialogFragment.shouldShow allows it for the class-name tag.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.ptapp.ZmPTApp;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class CrashReportDialogFragment extends ZMDialogFragment {

    private View createReportView() {
        return ZmViewUtil.createPrivacyPolicyView((ZMActivity) getActivity(), R.string.zm_alert_crash_report_desc_150320);
    }

    public static void show(ZMActivity activity) {
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        // showNow adds the fragment synchronously under the same class-name tag that shouldShow
        // checks.
        if (ZMDialogFragment.shouldShow(supportFragmentManager, CrashReportDialogFragment.class.getName(), null)) {
            new CrashReportDialogFragment().showNow(supportFragmentManager, CrashReportDialogFragment.class.getName());
        }
    }

    @Override
    public void dismiss() {
        // Routes every dismissal through finishFragment(false) instead of the default dialog
        // dismissal.
        finishFragment(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // The dialog is not cancelable and also ignores outside touches (set below), so it closes
        // only through one of the two buttons.
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(getActivity()).setTitle(R.string.zm_alert_crash_report_title_150320).setCancelable(false).setWindowFlag(true).setPositiveButtonRes(R.string.zm_alert_crash_report_btn_send_150320, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                ZmPTApp.getInstance().getCommonApp().uploadCrashDumpFile(true, 0, "");
            }
        }).setNegativeButtonRes(R.string.zm_alert_crash_report_btn_not_send_150320, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                ZmPTApp.getInstance().getCommonApp().uploadCrashDumpFile(false, 0, "");
            }
        });
        View createReportView = createReportView();
        // The privacy-policy view is optional. Without it the dialog shows only the title and
        // buttons.
        if (createReportView != null) {
            builder.setViewWithoutGap(createReportView);
        }
        CustomAlertDialog create = builder.create();
        create.setCanceledOnTouchOutside(false);
        create.show();
        return create;
    }
}
