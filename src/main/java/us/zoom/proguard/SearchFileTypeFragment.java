/*
 * Shows one panel per file type and returns the tapped type as an int from 1 (all types) to 8
 * (other), following the panel order in onClick. The starting type comes from the fileType
 * argument, and onResume marks it by showing that type's icon. A tap stores the new type, and
 * applySelection delivers it as the activity result and, on tablets, also as a fragment result
 * before the fragment closes. show picks the routed tablet dialog or a SimpleActivity host.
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

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.videomeetings.R;

public class SearchFileTypeFragment extends ZMDialogFragment implements View.OnClickListener {
    /**
     * Argument key that holds the type to preselect.
     */
    public static final String EXTRA_FILE_TYPE = "fileType";
    /**
     * Key under which the chosen type is returned, both in the activity result Intent and in the
     * tablet fragment-result Bundle.
     */
    public static final String EXTRA_SELECTED_FILE_TYPE = "selectedFileType";
    private ImageButton backButton;
    private ImageView allTypeIcon;
    private ImageView imageIcon;
    private ImageView videoIcon;
    private ImageView documentIcon;
    private ImageView presentationIcon;
    private ImageView spreadSheetIcon;
    private ImageView whiteboardIcon;
    private ImageView otherIcon;
    private LinearLayout allTypePanel;
    private LinearLayout imagePanel;
    private LinearLayout videoPanel;
    private LinearLayout documentPanel;
    private LinearLayout presentationPanel;
    private LinearLayout spreadSheetPanel;
    private LinearLayout whiteboardPanel;
    private LinearLayout otherPanel;
    /**
     * Holds the current type, 1 to 8 per the onClick mapping. It stays 0 until arguments or saved
     * state set it.
     */
    private int selectedType;

    private void cancel() {
        dismiss();
    }

    /**
     * The activity result is set only while the fragment is attached. On tablets the result Bundle
     * is a copy of this fragment's arguments with the chosen type added, so the receiver also gets
     * the original arguments back.
     */
    private void applySelection() {
        Intent intent = new Intent();
        intent.putExtra("selectedFileType", selectedType);
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK, intent);
        }
        if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            Bundle bundle = new Bundle(getArguments());
            bundle.putInt("selectedFileType", selectedType);
            onFragmentResult(bundle);
        }
        dismiss();
    }

    /**
     * On a tablet, the picker opens as the routed dialog, and requestCode and sessionId are passed on to it. On
     * other devices it opens in a SimpleActivity, with requestCode as the request code.
     */
    public static void show(Fragment fragment, int fileType, int requestCode, String sessionId) {
        if (fragment == null) {
            return;
        }
        if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            FileTypeRouteDialogFragment.show4(fragment, fileType, requestCode, sessionId);
            return;
        }
        // On phones only the file type goes into the arguments. requestCode becomes the activity
        // request code, and sessionId is not passed on.
        Bundle bundleCreateIntBundle = BundleHelper.createIntBundle(EXTRA_FILE_TYPE, fileType);
        SimpleActivity.show(fragment, SearchFileTypeFragment.class.getName(), bundleCreateIntBundle, requestCode, 3, false, 1);
    }

    private void updateUI() {
        // Only makes the icon of the current type visible and leaves the other icons as the layout
        // set them. A type outside 1 to 8, such as 0, matches no case and changes nothing.
        switch (selectedType) {
            case 1:
                if (allTypeIcon != null) {
                    allTypeIcon.setVisibility(View.VISIBLE);
                    break;
                }
                break;
            case 2:
                if (imageIcon != null) {
                    imageIcon.setVisibility(View.VISIBLE);
                    break;
                }
                break;
            case 3:
                if (videoIcon != null) {
                    videoIcon.setVisibility(View.VISIBLE);
                    break;
                }
                break;
            case 4:
                if (documentIcon != null) {
                    documentIcon.setVisibility(View.VISIBLE);
                    break;
                }
                break;
            case 5:
                if (presentationIcon != null) {
                    presentationIcon.setVisibility(View.VISIBLE);
                    break;
                }
                break;
            case 6:
                if (spreadSheetIcon != null) {
                    spreadSheetIcon.setVisibility(View.VISIBLE);
                    break;
                }
                break;
            case 7:
                if (whiteboardIcon != null) {
                    whiteboardIcon.setVisibility(View.VISIBLE);
                    break;
                }
                break;
            case 8:
                if (otherIcon != null) {
                    otherIcon.setVisibility(View.VISIBLE);
                    break;
                }
                break;
        }
    }

    @Override
    public void dismiss() {
        // The back button and applySelection both close the fragment through this, via
        // finishFragment(true).
        finishFragment(true);
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing fileType argument defaults to 1 (all types). This runs after onCreateView,
            // so when arguments exist, their value replaces anything read from the saved bundle
            // there.
            this.selectedType = arguments.getInt(EXTRA_FILE_TYPE, 1);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int selectedType;
        if (view == null) {
            return;
        }
        // The back button closes the fragment without setting a result.
        if (view == this.backButton) {
            cancel();
            return;
        }
        if (view == this.allTypePanel) {
            selectedType = 1;
        } else if (view == this.imagePanel) {
            selectedType = 2;
        } else if (view == this.videoPanel) {
            selectedType = 3;
        } else if (view == this.documentPanel) {
            selectedType = 4;
        } else if (view == this.presentationPanel) {
            selectedType = 5;
        } else if (view == this.spreadSheetPanel) {
            selectedType = 6;
        } else if (view == this.whiteboardPanel) {
            selectedType = 7;
        } else if (view == this.otherPanel) {
            selectedType = 8;
        } else {
            applySelection();
            return;
        }
        this.selectedType = selectedType;
        applySelection();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View viewInflate = layoutInflater.inflate(R.layout.zm_mm_search_filter_file_type_fragment, viewGroup, false);
        this.backButton = (ImageButton) viewInflate.findViewById(R.id.btnBack);
        this.allTypePanel = (LinearLayout) viewInflate.findViewById(R.id.panelAllType);
        this.allTypeIcon = (ImageView) viewInflate.findViewById(R.id.imgAllType);
        this.imagePanel = (LinearLayout) viewInflate.findViewById(R.id.panelImage);
        this.imageIcon = (ImageView) viewInflate.findViewById(R.id.imgImage);
        this.videoPanel = (LinearLayout) viewInflate.findViewById(R.id.panelVideo);
        this.videoIcon = (ImageView) viewInflate.findViewById(R.id.imgVideo);
        this.documentPanel = (LinearLayout) viewInflate.findViewById(R.id.panelDocument);
        this.documentIcon = (ImageView) viewInflate.findViewById(R.id.imgDocument);
        this.presentationPanel = (LinearLayout) viewInflate.findViewById(R.id.panelPresentation);
        this.presentationIcon = (ImageView) viewInflate.findViewById(R.id.imgPresentation);
        this.spreadSheetPanel = (LinearLayout) viewInflate.findViewById(R.id.panelSpreadSheet);
        this.spreadSheetIcon = (ImageView) viewInflate.findViewById(R.id.imgSpreadSheet);
        this.whiteboardPanel = (LinearLayout) viewInflate.findViewById(R.id.panelWhiteboard);
        this.whiteboardIcon = (ImageView) viewInflate.findViewById(R.id.imgWhiteboard);
        this.otherPanel = (LinearLayout) viewInflate.findViewById(R.id.panelOther);
        this.otherIcon = (ImageView) viewInflate.findViewById(R.id.imgOther);
        // The back button and every panel share this fragment as their click listener, and onClick
        // tells them apart by reference. A view missing from the layout is skipped.
        ImageButton imageButton = this.backButton;
        if (imageButton != null) {
            imageButton.setOnClickListener(this);
        }
        LinearLayout linearLayout = this.allTypePanel;
        if (linearLayout != null) {
            linearLayout.setOnClickListener(this);
        }
        LinearLayout panel = this.imagePanel;
        if (panel != null) {
            panel.setOnClickListener(this);
        }
        LinearLayout linearLayout3 = this.videoPanel;
        if (linearLayout3 != null) {
            linearLayout3.setOnClickListener(this);
        }
        LinearLayout linearLayout4 = this.documentPanel;
        if (linearLayout4 != null) {
            linearLayout4.setOnClickListener(this);
        }
        LinearLayout linearLayout5 = this.presentationPanel;
        if (linearLayout5 != null) {
            linearLayout5.setOnClickListener(this);
        }
        LinearLayout linearLayout6 = this.spreadSheetPanel;
        if (linearLayout6 != null) {
            linearLayout6.setOnClickListener(this);
        }
        LinearLayout linearLayout7 = this.whiteboardPanel;
        if (linearLayout7 != null) {
            linearLayout7.setOnClickListener(this);
        }
        LinearLayout linearLayout8 = this.otherPanel;
        if (linearLayout8 != null) {
            linearLayout8.setOnClickListener(this);
        }
        if (bundle != null) {
            // Reads the fileType key from the saved bundle, which gives 0 when the key is absent.
            // onActivityCreated may overwrite this value afterwards.
            this.selectedType = bundle.getInt("fileType");
        }
        return viewInflate;
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // Refreshes the icon for the current type on each resume, after the arguments have been
        // applied.
        updateUI();
    }

    @Override // androidx.fragment.app.Fragment
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putInt("mFileType", this.selectedType);
    }
}
