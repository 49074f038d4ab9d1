/*
 * A dialog fragment that hosts the page list and a current-page indicator. onCreateView inflates
 * the layout and wires the close button and the list listener. onViewCreated dismisses the dialog
 * at once if no annotation instance exists. Otherwise it registers an observer on the page-info
 * LiveData through mLiveDataImpl, and onDestroyView uninitializes it. The static
 * refreshCurrentPage formats the indicator text and is shared with PagesPopup. show and
 * dismissDialog both use TAG_NAME so the dialog can be found again.
 */
package com.belrozo.annotate.popup.pages;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStoreOwner;

import com.belrozo.annotate.ZmAnnotationInstance;
import com.belrozo.annotate.ZmAnnotationMgr;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataMgr;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataType;
import com.belrozo.annotate.viewmodel.ZmAnnoViewModel;

import java.util.HashMap;

import us.zoom.proguard.ZMDialogFragment;
import us.zoom.proguard.CloudDocumentUtils;
import us.zoom.proguard.ZmUiUtils;
import us.zoom.videomeetings.R;

public class PagesDialog extends ZMDialogFragment implements IBasePages {

    /**
     * Fragment tag used by both show and dismissDialog. Because they share it, a lookup by tag
     * finds the dialog that show added.
     */
    public static final String TAG_NAME = PagesDialog.class.getName();

    /**
     * Holds the observers added in reigisterViewModel. unInitLiveDatas in onDestroyView releases
     * them.
     */
    private final ZmAnnoLiveDataMgr mLiveDataImpl = new ZmAnnoLiveDataMgr();

    private PagesView mPagesView;

    protected ZmAnnoViewModel mViewModel;

    private TextView tvPageIndicator;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.ZMDialog_NoTitle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.zm_whiteboard_pages_dialog, container, false);
        initView(contentView);
        return contentView;
    }

    /**
     * Does nothing when no fragment carries TAG_NAME or when the fragment found is not a
     * PagesDialog.
     */
    public static void dismissDialog(FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(TAG_NAME);
        if (fragment instanceof PagesDialog) {
            ((PagesDialog) fragment).dismiss();
        }
    }

    private void initView(@NonNull View view) {
        View btnClose = view.findViewById(R.id.btnClose);
        if (btnClose != null) {
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        mPagesView = view.findViewById(R.id.mPagesView);
        if (mPagesView != null) {
            // Tapping a page closes the dialog. Data changes need no action here.
            mPagesView.setListener(new PagesView.PagesListener() {
                @Override
                public void afterClickItem() {
                    dismiss();
                }

                @Override
                public void afterDataChange() {

                }
            });
        }

        tvPageIndicator = view.findViewById(R.id.tvPageIndicator);

    }

    public void show(FragmentManager manager) {
        // showNow adds the fragment synchronously, so findFragmentByTag in dismissDialog can see
        // it as soon as this returns.
        showNow(manager, TAG_NAME);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ZmAnnotationInstance instance = ZmAnnotationMgr.getInstance();
        // Without an annotation instance, the dialog closes before any observer is registered.
        if (instance == null) {
            dismiss();
            return;
        }
        reigisterViewModel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration made in onViewCreated. This keeps observers from running
        // against the indicator of a destroyed view.
        mLiveDataImpl.unInitLiveDatas();
    }

    /**
     * Reads the (first, second) pair from the annotation instance's view model and formats both
     * into the indicator string in that order; a pair of (2, 5) passes 2, then 5. Any missing link
     * returns quietly and leaves the old text in place: a null view, context, instance, view
     * model, LiveData or value.
     */
    public static void refreshCurrentPage(TextView tvCurrentPage) {
        if (tvCurrentPage == null) {
            return;
        }
        Context context = tvCurrentPage.getContext();
        if (context == null) {
            return;
        }
        ZmAnnotationInstance instance = ZmAnnotationMgr.getInstance();
        if (instance == null) {
            return;
        }
        ZmAnnoViewModel viewModel = instance.getViewModel();
        if (viewModel == null) {
            return;
        }
        LiveData<Pair<Integer, Integer>> refreshPageInfo = viewModel.getAnnoNewRefreshPageInfo();
        if (refreshPageInfo == null) {
            return;
        }
        Pair<Integer, Integer> info = refreshPageInfo.getValue();
        if (info == null) {
            return;
        }
        // String.format without a Locale uses the device's default locale for the numbers.
        tvCurrentPage.setText(String.format(context.getString(R.string.zm_whiteboard_accessibility_tips_current_page_289013), info.first, info.second));
    }

    private void reigisterViewModel() {
        View view = getView();
        if (view == null) {
            return;
        }
        FragmentActivity activity = ZmUiUtils.getFragmentActivity(view);
        if (activity == null) {
            return;
        }
        // The view model is looked up with the activity as ViewModelStoreOwner. The same activity
        // is passed to addObservers for both of its first two arguments.
        mViewModel = CloudDocumentUtils.getCloudDocViewModel((ViewModelStoreOwner) activity);
        HashMap<ZmAnnoLiveDataType, Observer> map = new HashMap<>();
        map.put(ZmAnnoLiveDataType.AnnoNewRefreshPageInfo, new Observer<Pair<Integer, Integer>>() {
            @Override
            public void onChanged(Pair<Integer, Integer> integerIntegerPair) {
                // The observer uses the pair only as a null check. refreshCurrentPage then reads
                // the current value again from the annotation instance's view model.
                if (integerIntegerPair == null) {
                    return;
                }
                refreshCurrentPage(tvPageIndicator);
            }
        });
        mLiveDataImpl.addObservers(activity, activity, mViewModel, true, map);
    }
}
