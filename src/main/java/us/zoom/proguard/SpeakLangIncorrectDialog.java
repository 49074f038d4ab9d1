/*
 * Shows a yes/no dialog whose title is built from a string resource and the display text of the
 * event's language id. Yes sets the meeting speaking language to that id; No opens
 * LttMultiLanguageDialog when the host is a ZMActivity. show creates the instance, stores the
 * event in langInfo and displays it at once, and onCreateDialog falls back to an empty dialog when
 * langInfo or the activity is null.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.conference.jni.ltt.multiHelper.ZmLTTMultiInstHelper;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class SpeakLangIncorrectDialog extends ZMDialogFragment{
    private static final String TAG = "ZmSpeakLangIncorrectDia";

    /**
     * Set only by show and not written to any bundle, so an instance recreated by the system has
     * it null and shows an empty dialog.
     */
    private SpeakingLanguageIncorrectEvent langInfo;

    public static void show(ZMActivity zmActivity, @NonNull SpeakingLanguageIncorrectEvent spInfo) {
        FragmentManager fragmentManager = zmActivity.getSupportFragmentManager();
        if (!shouldShow(fragmentManager, TAG, null)) {
            return;
        }
        SpeakLangIncorrectDialog dialog = new SpeakLangIncorrectDialog();
        dialog.langInfo = spInfo;
        // showNow commits the transaction synchronously, so the dialog is added before show
        // returns.
        dialog.showNow(fragmentManager, TAG);
    }

    @Override
    public void dismiss() {
        // Closing goes through finishFragment(false) rather than the default dialog dismissal.
        finishFragment(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Activity activity = getActivity();
        if (activity != null && langInfo != null) {

            String msg = getString(R.string.zm_speaking_language_incorrect_tips_367869, ZmLTTMultiInstHelper.getLanguageTextFromLangId(langInfo.getLangId()));

            Dialog dlg = new CustomAlertDialog.Builder(activity).setTitleText((CharSequence)msg).setNegativeButtonRes(R.string.zm_btn_no, new DialogInterface.OnClickListener() {
                public void onClick(@NonNull DialogInterface dialog, int which) {
                    Activity activity1 = activity;
                    if (activity1 instanceof ZMActivity) {
                        LttMultiLanguageDialog.showWithStartFlag((ZMActivity)activity1, 0);
                    }

                }
            }).setPositiveButtonRes(R.string.zm_btn_yes, new DialogInterface.OnClickListener() {
                public void onClick(@NonNull DialogInterface dialog, int which) {
                    ZmLTTMultiInstHelper.setMeetingSpeakingLanguage(SpeakLangIncorrectDialog.this.langInfo.getLangId());
                }
            }).create();
            // Neither an outside tap nor the back key cancels it, so the user has to answer with
            // one of the two buttons.
            dlg.setCanceledOnTouchOutside(false);
            setCancelable(false);
            return dlg;
        } else {
            return createEmptyDialog();
        }
    }
}
