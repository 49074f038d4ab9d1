/*
 * Wraps the fragment's own view in a floating tip, sized to at most 500x300 dp and never larger
 * than the screen. It then anchors the tip to an activity view whose id comes from the fragment
 * arguments, and keeps that id for getAnchorViewId.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.uicommon.widget.view.ZMTip;

/**
 * Fragment style tip
 */
public class AnchorTipFragment extends BaseTipFragment {
    /**
     * Argument key for the anchor id; a value of 0 or below means the tip is not anchored.
     */
    public static final String ANCHOR_ID_KEY = "anchorId";

    /**
     * Stays 0 until onCreateTip reads arguments, and is only updated when arguments are present.
     */
    private int anchorViewId = 0;

    public int getAnchorViewId() {
        return anchorViewId;
    }

    @Nullable
    @Override
    public ZMTip onCreateTip(@NonNull Context context, @NonNull LayoutInflater inflater, @Nullable Bundle savedInstanceState) {
        // No tip is built before the fragment has a view, because that view is the tip's content.
        View view = getView();
        if (view == null) {
            return null;
        }
        // at most 500x300dp, limited by the screen size
        int width = ZmUiUtils.dpToPx(context, 500);
        // Each dimension takes the smaller of the dp limit and the screen size; at density 2, 500
        // dp is 1000 px, so a 720 px wide screen gives width 720.
        width = ZmUiUtils.getScreenWidth(context) < width ? ZmUiUtils.getScreenWidth(context) : width;
        int height = ZmUiUtils.dpToPx(context, 300);
        height = ZmUiUtils.getScreenHeight(context) < height ? ZmUiUtils.getScreenHeight(context) : height;
        view.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        ZMTip tip = new ZMTip(context);
        tip.setBackgroundColor(0xFFFBFBFB);
        tip.setArrowSize(ZmUiUtils.dpToPx(context, 30), ZmUiUtils.dpToPx(context, 11));
        tip.setCornerArcSize(0);
        tip.addView(view);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key yields 0, which skips the anchor lookup below.
            anchorViewId = bundle.getInt(ANCHOR_ID_KEY, 0);
            Activity activity = getActivity();
            if (anchorViewId > 0 && activity != null) {
                View anchorView = activity.findViewById(anchorViewId);
                // The id is resolved in the activity's hierarchy; if nothing matches, the tip is
                // still returned, just without an anchor.
                if (anchorView != null) {
                    tip.setAnchor(anchorView, 1);
                }
            }
        }

        return tip;
    }
}
