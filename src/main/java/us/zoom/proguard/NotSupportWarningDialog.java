/*
 * Fragment dialog showing a warning whose description is formatted with the device's Android
 * release string. Its quit button is hidden, so continue is the only action. show adds at most one
 * instance per FragmentManager under TAG. onAttach takes the host as ContinueListener, and the
 * continue button notifies that listener and then dismisses.
 */
package us.zoom.proguard;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class NotSupportWarningDialog extends ZMDialogFragment {
    private static final String TAG = "NotSupportWarningDialog";

    private ContinueListener mCallback;

    public interface ContinueListener {
        void onContinue();
    }

    /**
     * Back-press cancellation is turned off for the fragment. onCreateDialog also stops touches
     * outside the window from closing it.
     */
    public NotSupportWarningDialog() {
        setCancelable(false);
    }

    private View createContentView() {
        Context context = getActivity();
        View view = View.inflate(new ContextThemeWrapper(context, R.style.ZMDialog_Material_RoundRect),
                R.layout.zm_rooted_warning_dialog, null);

        TextView tvContinueTitle =  view.findViewById(R.id.warning_dialog_continue_title);
        TextView tvContinueDesc =  view.findViewById(R.id.warning_dialog_continue_desc);

        tvContinueTitle.setText(R.string.zm_no_longer_receive_update_title_438135);
        // Build.VERSION.RELEASE fills the description's format argument, for example "13" on a
        // device running that release.
        tvContinueDesc.setText(getString(R.string.zm_no_longer_receive_update_desc_438135,
                Build.VERSION.RELEASE));

        TextView btnContinue =  view.findViewById(R.id.rooted_warning_dialog_continue_btn);
        TextView btnQuit =  view.findViewById(R.id.rooted_warning_dialog_quit_btn);
        // The quit button is hidden, leaving continue as the only visible way to close the dialog.
        btnQuit.setVisibility(View.GONE);

        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mCallback comes from onAttach; the null check lets dismiss still run if no
                // listener was stored.
                if (mCallback != null) {
                    mCallback.onContinue();
                }
                dismiss();
            }
        });
        return view;
    }

    public static void show(ZMActivity activity) {
        if (activity == null) {
            return;
        }

        FragmentManager fm = activity.getSupportFragmentManager();

        // Looking up TAG keeps a second copy from being stacked while one is added. A fragment
        // that is found but not added does not block a new one.
        Fragment fragment = fm.findFragmentByTag(TAG);
        if (fragment != null && fragment.isAdded()) {
            return;
        }

        NotSupportWarningDialog dialog = new NotSupportWarningDialog();
        dialog.show(fm, TAG);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host context must implement ContinueListener, otherwise this cast throws
        // ClassCastException during attach.
        mCallback = (ContinueListener) context;
    }


    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The builder receives the view from createContentView, which inflates against
        // getActivity(). This therefore depends on the fragment being attached when the dialog is
        // created.
        Dialog dialog = new CustomAlertDialog.Builder(
                getActivity()).setBackgroundRes(R.style.ZMDialog_Material_RoundRect)
                .setCancelable(true).setViewWithoutGap(createContentView())
                .create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

}
