/*
 * The toolbar-popup form of the page list, with a tip about the page limit and a current-page
 * indicator. Work is tied to the content view's attach state. On each attach the popup updates the
 * tip's visibility and registers observers for current-user updates and page-info refreshes. On
 * each detach it uninitializes those observers. Each showAtLocation or update call asks PagesView
 * to scroll to its position.
 */
package com.belrozo.annotate.popup.pages;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStoreOwner;

import com.belrozo.annotate.AnnoUtil;
import com.belrozo.annotate.popup.BaseToolbarPopup;
import com.belrozo.annotate.popup.toolbarpopup.IToolbarPopup;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataMgr;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataType;
import com.belrozo.annotate.viewmodel.ZmAnnoViewModel;

import java.util.HashMap;

import us.zoom.proguard.CloudDocumentUtils;
import us.zoom.proguard.ZmUiUtils;
import us.zoom.videomeetings.R;

public class PagesPopup extends BaseToolbarPopup implements IBasePages, IToolbarPopup {

    /**
     * Holds the observers registered on attach. They are released in onViewDetachedFromWindow.
     */
    private final ZmAnnoLiveDataMgr mLiveDataImpl = new ZmAnnoLiveDataMgr();

    private PagesView mPagesView;

    protected ZmAnnoViewModel mViewModel;

    private TextView tvCreateTip;

    private TextView tvPageIndicator;

    public PagesPopup(Context context) {
        super(context, false);
        View contentView = getContentView();
        if (contentView == null) {
            return;
        }
        mPagesView = contentView.findViewById(R.id.mPagesView);
        if (mPagesView != null) {
            // Caps the list height at 60% of the real screen height; a 2400 px screen gives a cap
            // of 1440 px.
            mPagesView.setMaxHeight((int) (ZmUiUtils.getRealScreenHeight(context) * 0.6f));
        }
        tvCreateTip = contentView.findViewById(R.id.tvCreateTip);
        if (tvCreateTip != null) {
            // The page limit of 12 is formatted into the tip text.
            tvCreateTip.setText(String.format(context.getString(R.string.zm_whiteboard_accessibility_tips_max_289013), 12));
        }

        tvPageIndicator = contentView.findViewById(R.id.tvPageIndicator);

        // Registering on attach and releasing on detach pairs the two calls with the content
        // view's time in a window.
        contentView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                refreshPrivilege();
                reigisterViewModel();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                mLiveDataImpl.unInitLiveDatas();
            }
        });
    }

    /**
     * The tip is visible only while AnnoUtil.canAddPage returns true. The context is read only to
     * guard against null.
     */
    private void refreshPrivilege() {
        View contentView = getContentView();
        if (contentView == null) {
            return;
        }
        Context context = contentView.getContext();
        if (context == null) {
            return;
        }
        boolean can = AnnoUtil.canAddPage();
        if (tvCreateTip != null) {
            tvCreateTip.setVisibility(can ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Follows the same pattern as PagesDialog. A current-user update rechecks the privilege, and a
     * non-null page-info change refreshes the indicator through PagesDialog.refreshCurrentPage.
     */
    private void reigisterViewModel() {
        View view = getContentView();
        if (view == null) {
            return;
        }
        FragmentActivity activity = ZmUiUtils.getFragmentActivity(view);
        if (activity == null) {
            return;
        }
        mViewModel = CloudDocumentUtils.getCloudDocViewModel((ViewModelStoreOwner) activity);
        HashMap<ZmAnnoLiveDataType, Observer> map = new HashMap<>();
        map.put(ZmAnnoLiveDataType.AnnoNewOnCurrentUserUpdate, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                refreshPrivilege();
            }
        });
        map.put(ZmAnnoLiveDataType.AnnoNewRefreshPageInfo, new Observer<Pair<Integer, Integer>>() {
            @Override
            public void onChanged(Pair<Integer, Integer> integerIntegerPair) {
                if (integerIntegerPair == null) {
                    return;
                }
                PagesDialog.refreshCurrentPage(tvPageIndicator);
            }
        });
        mLiveDataImpl.addObservers(activity, activity, mViewModel, true, map);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zm_whiteboard_pages_popup;
    }

    /**
     * Forwards the listener to the list view. Does nothing if the layout has no list view.
     */
    public void setListener(PagesView.PagesListener listener) {
        if (mPagesView != null) {
            mPagesView.setListener(listener);
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The scroll runs after super, once the popup has been placed.
        super.showAtLocation(parent, gravity, x, y);
        scroolToCompantPos();
    }

    @Override
    public void update(int x, int y, int width, int height, boolean force) {
        super.update(x, y, width, height, force);
        // Also runs after every update, including ones that only resize or move the popup.
        scroolToCompantPos();
    }

    private void scroolToCompantPos() {
        if (mPagesView != null) {
            mPagesView.scrooToCompantPos();
        }
    }
}
