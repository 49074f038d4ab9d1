/*
 * Shows a list of rules, parsed from a string, in a non-focusable popup anchored below a given
 * view. The constructor builds the whole popup at once: it parses the rules, fixes the rule count
 * and wires a RecyclerView adapter. showAsDropDown sizes the window and registers a global layout
 * listener on the activity's decor view; that listener dismisses the popup when isKeyboardShown
 * returns true. dismiss removes the listener again. updateRule changes one rule in place and, with
 * accessibility active, announces the unmet ones.
 */
package us.zoom.proguard;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.confapp.meeting.PRules;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class RulesPopup {

    private PopupWindow mWindow = null;
    private PRules mRules = null;
    private RecyclerView mRvPList;
    private RulesAdapter mAdapter;
    private ZMActivity mActivity = null;
    private View mAnchorView = null;
    /**
     * Fixed at construction, since updateRule does not change it. Showing and sizing therefore go
     * by the initial count.
     */
    private int mRuleCount = 0;

    private ViewTreeObserver.OnGlobalLayoutListener mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            boolean isShown = isKeyboardShown(mAnchorView);
            if (isShown) {
                dismiss();
            }

        }
    };

    public RulesPopup(ZMActivity activity, String rulesStr) {
        mActivity = activity;
        setupPopup(rulesStr);
    }

    private void setupPopup(String rulesStr) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.zm_schedule_p_popview, null);
        mRvPList = (RecyclerView) view.findViewById(R.id.rvPList);

        mRules = new PRules(rulesStr);
        mRuleCount = mRules.getmRuleListSize();
        mAdapter = new RulesAdapter(mActivity, mRules);

        mRvPList.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvPList.setAdapter(mAdapter);

        // Wraps its content by default; showPopup may later override the width and height.
        mWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        mWindow.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.zm_corner_bg_white_gray));
        mWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private boolean isKeyboardShown(View rootView) {
        final Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        // This is the gap between the view's bottom and the bottom of its visible display frame.
        // The result is true while that gap is below a quarter of the view's height.
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff < rootView.getHeight() / 4;
    }

    private void showUnmetRules() {
        // With no rules there is nothing to announce.
        if (mRuleCount == 0 || mRules == null) {
            return;
        }

        StringBuffer container = mRules.getUnmetRules();
        if (container.length() == 0) {
            return;
        }

        // The lead-in text is prepended to the unmet-rule list, so both are announced as one text.
        container.insert(0, mActivity.getString(R.string.zm_accessibility_passcode_not_met_171920));
        AccessibilityUtils.announceText(mAnchorView, container);
    }

    private void showPopup(View parent) {
        if (mWindow == null) {
            return;
        }

        int parentWidth = parent.getWidth();
        //set padding left and right for 6dp
        parentWidth = parentWidth - ZmUiUtils.dpToPx(mActivity, 12.0F);
        // Guards against a parent narrower than 12dp, where the width would be zero or negative.
        // In that case the window keeps its previous width.
        if (parentWidth > 0) {
            mWindow.setWidth(parentWidth);
        }

        int maxHeight = ZmUiUtils.getScreenHeight(mActivity) / 4;
        // Height is capped only for more than three rules; for example, a 2000px screen gives a
        // 500px window. Three or fewer rules keep the wrapped height.
        if (mRuleCount > 3) {
            mWindow.setHeight(maxHeight);
        }

        mWindow.setOutsideTouchable(true);
        // Unregisters from any earlier anchor first, so repeated shows never leave two listeners
        // attached.
        removeLayoutListener();
        mAnchorView = mActivity.getWindow().getDecorView();
        mAnchorView.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
    }

    private void removeLayoutListener() {
        if (mAnchorView != null) {
            mAnchorView.getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
        }

    }

    public void dismiss() {
        if (null != mWindow && mWindow.isShowing()) {
            mWindow.dismiss();
        }
        // Runs even when the window is not showing, so the listener is removed in every case.
        removeLayoutListener();
    }

    public void updateRule(String id, String message) {
        if (mRules == null || mAdapter == null) {
            return;
        }
        mRules.updateRulesItem(id, message);
        // The adapter receives the same updated rules object, so the list reflects the change.
        mAdapter.setRules(mRules);
        if (AccessibilityUtils.isAccessibilityActive(mActivity)) {
            showUnmetRules();
        }
    }

    public boolean isShowing() {
        return mWindow != null && mWindow.isShowing();
    }

    public boolean showAsDropDown(View parent) {
        // Returns false without changes when the window is missing, there are no rules, or the
        // popup is already up. Both drop-down offsets are 6dp.
        if (mWindow != null && mRuleCount > 0 && !mWindow.isShowing()) {
            showPopup(parent);
            mWindow.showAsDropDown(parent, ZmUiUtils.dpToPx(mActivity, 6.0F), ZmUiUtils.dpToPx(mActivity, 6.0F));
            return true;
        }
        return false;
    }

}
