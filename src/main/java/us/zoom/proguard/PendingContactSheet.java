/*
 * Bottom sheet that shows a name in its subtitle, with a view-request button and a cancel button.
 * showSheet stores the name in the fragment arguments. onViewCreated finds the two buttons and the
 * subtitle. onActivityCreated runs after it and fills the subtitle from those arguments. The
 * view-request button opens the contact requests screen, and both buttons close the sheet.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class PendingContactSheet extends ZMBaseBottomSheetFragment implements View.OnClickListener {
    private static final String KEY_NAME = "key_name";
    private static final String TAG = "PendingContactSheet";
    private Button cancelButton;
    private TextView subTitleText;
    private Button viewRequestButton;

    public static void showSheet(FragmentManager fragmentManager, String name) {
        // Nothing is shown unless shouldShow approves this tag for the fragment manager.
        if (ZMBaseBottomSheetFragment.shouldShow(fragmentManager, TAG, null)) {
            PendingContactSheet pendingContactSheet = new PendingContactSheet();
            Bundle bundle = new Bundle();
            if (name == null) {
                name = "";
            }
            bundle.putString(KEY_NAME, name);
            pendingContactSheet.setArguments(bundle);
            pendingContactSheet.showNow(fragmentManager, TAG);
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Relies on subTitleText having been set in onViewCreated; with no arguments the
            // subtitle keeps its layout text.
            this.subTitleText.setText(getString(R.string.zm_mm_lbl_pending_contact_request_dialog_sub_title_218927, arguments.getString(KEY_NAME)));
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.viewRequestBtn) {
            // The requests screen opens only from a ZMActivity host, but the sheet is dismissed
            // either way.
            if (getActivity() instanceof ZMActivity) {
                ContactRequestsFragment.show((ZMActivity) getActivity(), 0);
            }
        } else if (id != R.id.cancelBtn) {
            return;
        }
        dismiss();
    }

    @Override
    protected View onGetContentView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.zm_mm_pending_contact_sheet, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.viewRequestButton = (Button) view.findViewById(R.id.viewRequestBtn);
        this.cancelButton = (Button) view.findViewById(R.id.cancelBtn);
        this.subTitleText = (TextView) view.findViewById(R.id.subTitleTxt);
        this.viewRequestButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
    }
}
