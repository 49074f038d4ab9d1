/*
 * Shows a dialog with continue and quit buttons and reports the choice to the activity hosting it.
 * show adds an instance under TAG unless one with that tag is already added. onAttach takes the
 * context as the RootedWarningListener, and each button notifies that listener, when set, before
 * dismissing the dialog.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class RootedWarningDialog extends ZMDialogFragment {
    private static final String TAG = "RootedWarningDialog";

    private RootedWarningListener listener;

    public interface RootedWarningListener {
        void onContinue();

        void onQuit();
    }

    public RootedWarningDialog() {
        // Set on the fragment itself; DialogFragment applies this flag to the dialog it hosts, so
        // the builder's setCancelable(true) below does not let back presses close it.
        setCancelable(false);
    }

    private View createContentView() {
        View inflate = View.inflate(new ContextThemeWrapper(getActivity(), R.style.ZMDialog_Material_RoundRect), R.layout.zm_rooted_warning_dialog, null);
        TextView continueButton = (TextView) inflate.findViewById(R.id.rooted_warning_dialog_continue_btn);
        TextView quitButton = (TextView) inflate.findViewById(R.id.rooted_warning_dialog_quit_btn);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (RootedWarningDialog.this.listener != null) {
                    RootedWarningDialog.this.listener.onContinue();
                }
                RootedWarningDialog.this.dismiss();
            }
        });
        quitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (RootedWarningDialog.this.listener != null) {
                    RootedWarningDialog.this.listener.onQuit();
                }
                RootedWarningDialog.this.dismiss();
            }
        });
        return inflate;
    }

    public static void show(ZMActivity activity) {
        if (activity == null) {
            return;
        }
        Fragment fragmentByTag = activity.getSupportFragmentManager().findFragmentByTag(TAG);
        // Already showing
        if (fragmentByTag != null && fragmentByTag.isAdded()) {
            return;
        }
        // Added under the same TAG that the lookup above searches, which is what lets a repeated
        // call find this instance.
        new RootedWarningDialog().show(activity.getSupportFragmentManager(), TAG);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the hosting context does not implement
        // RootedWarningListener.
        this.listener = (RootedWarningListener) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = new CustomAlertDialog.Builder(getActivity()).setBackgroundRes(R.style.ZMDialog_Material_RoundRect).setCancelable(true).setViewWithoutGap(createContentView()).create();
        // A touch outside the dialog leaves it open, so it closes only through the two buttons.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
