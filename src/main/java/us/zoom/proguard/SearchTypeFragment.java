/*
 * Lets the user pick a search type, all (1), chat (2) or SMS (3), and hands the choice back to the
 * caller. openForResult picks the launcher: FileTypeLauncher on tablets, otherwise a hosting
 * activity with the current type in the arguments. The choice lives in fileType, which is read
 * from the arguments and saved state and written to saved state. Tapping a panel sets it, and
 * sendResultAndClose delivers it as an activity result, and on tablets also as a fragment result,
 * before dismissing.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.videomeetings.R;

public class SearchTypeFragment extends ZMDialogFragment implements View.OnClickListener {

    private ImageButton backButton;
    private LinearLayout allTypePanel;
    private ImageView allTypeIcon;
    private LinearLayout chatPanel;
    private ImageView chatIcon;
    private LinearLayout smsPanel;
    private ImageView smsIcon;

    public static final String SEARCH_TYPE_KEY = "searchType";

    public static final String SELECTED_FILE_TYPE_KEY = "selectedFileType";

    /**
     * 1 means all types and is the default; updateUI also treats 0 as all types.
     */
    private int fileType = 1;

    private void closeFragment() {
        dismiss();
    }

    private void sendResultAndClose() {
        Bundle arguments = getArguments();
        // Choosing the type the picker was opened with only closes it without any result; for
        // example, opened with 2, tapping chat sets 2 and just dismisses.
        if (arguments != null && arguments.getInt(SEARCH_TYPE_KEY) == fileType) {
            dismiss();
            return;
        }

        Intent intent = new Intent();
        intent.putExtra(SELECTED_FILE_TYPE_KEY, fileType);
        Activity activity = getActivity();
        if (activity != null) {
            // The result is set on the host activity with the choice under SELECTED_FILE_TYPE_KEY.
            activity.setResult(Activity.RESULT_OK, intent);
        }
        if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            // On tablets, a copy of the arguments with the selected type added is also passed
            // through onFragmentResult.
            Bundle pairBundle = new Bundle(arguments);
            pairBundle.putInt(SELECTED_FILE_TYPE_KEY, fileType);
            onFragmentResult(pairBundle);
        }
        dismiss();
    }

    /**
     * A null fragment opens nothing; requestCode and requestKey are used only on the tablet path.
     */
    public static void openForResult(@Nullable Fragment fragment, int fileType, final int requestCode, @Nullable String requestKey) {
        if (fragment == null) {
            return;
        }
        if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            FileTypeLauncher.show(fragment.getParentFragmentManager(), fileType, requestCode, requestKey);
        } else {
            // The initial type travels under SEARCH_TYPE_KEY, which sendResultAndClose later
            // compares against.
            Bundle args = BundleHelper.createIntBundle(SEARCH_TYPE_KEY, fileType);
            SimpleActivity.show(fragment, SearchTypeFragment.class.getName(), args, requestCode, 3, false, 1);
        }
    }

    /**
     * Only makes the current type's check icon visible and never hides the others, so their layout
     * defaults apply.
     */
    private void updateUI() {
        switch (fileType) {
            case 0:
            case 1:
                if (allTypeIcon != null) {
                    allTypeIcon.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                if (chatIcon != null) {
                    chatIcon.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                if (smsIcon != null) {
                    smsIcon.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void dismiss() {
        // Routing dismiss through finishFragment(true) gives closing and sending a result the same
        // exit path.
        finishFragment(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            this.fileType = arguments.getInt(SEARCH_TYPE_KEY, 1);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        // Back closes without setting any result.
        if (v == backButton) {
            closeFragment();
            return;
        }
        if (v == allTypePanel) {
            fileType = 1;
        } else if (v == chatPanel) {
            fileType = 2;
        } else if (v == smsPanel) {
            fileType = 3;
        }
        // A panel tap sets the type and sends at once; there is no separate confirm step.
        sendResultAndClose();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_mm_search_filter_search_type_fragment, container, false);
        backButton = view.findViewById(R.id.btnBack);
        allTypePanel = view.findViewById(R.id.panelAllType);
        allTypeIcon = view.findViewById(R.id.imgAllType);
        chatPanel = view.findViewById(R.id.panelChat);
        chatIcon = view.findViewById(R.id.imgChat);
        smsPanel = view.findViewById(R.id.panelSMS);
        smsIcon = view.findViewById(R.id.imgSMS);
        if (backButton != null)
            backButton.setOnClickListener(this);
        if (allTypePanel != null)
            allTypePanel.setOnClickListener(this);
        if (chatPanel != null)
            chatPanel.setOnClickListener(this);
        if (smsPanel != null)
            smsPanel.setOnClickListener(this);
        // The saved choice is stored under the same key the launch arguments use.
        if (savedInstanceState != null) {
            fileType = savedInstanceState.getInt(SEARCH_TYPE_KEY);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume so the check icon matches fileType.
        updateUI();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SEARCH_TYPE_KEY, fileType);
    }

}
