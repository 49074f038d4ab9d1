/*
 * Shows a fragment as a floating tip instead of inside a container. The show overloads add it by
 * tag without a container. onCreateView builds the ZMTip, puts it in the first ZMTipLayer of the
 * window, and records the tag. onDestroyView takes the tip out and forgets the tag. dismiss
 * removes the fragment at most once per show, whether called directly or by the timer.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashSet;
import java.util.Set;

import us.zoom.uicommon.widget.view.ZMTip;
import us.zoom.uicommon.widget.view.ZMTipLayer;

/**
 * A fragment shown as a ZMTip: show() adds it under its tag, onCreateTip() builds the tip, which
 * goes into the activity's ZMTipLayer (one is added over the content when the layout has none).
 * A positive duration dismisses it after that many ms. isTipShown() tells whether a tip of a tag
 * is up.
 */
public abstract class BaseTipFragment extends BaseFragment {
    /**
     * Static, so it is shared by every tip in the process; two tips with the same tag share one
     * entry, and the first to be destroyed clears it.
     */
    private static final Set<String> shownTips = new HashSet<>();

    protected boolean mbRemoved;
    protected boolean mCanDismiss = true;
    protected boolean mAutoFocus = true;
    private boolean showsTip = true;
    private ZMTip tip;
    private long duration;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one instance so removeCallbacks matches exactly the runnable that was posted.
     */
    private final Runnable dismissRunnable = this::dismiss;

    public ZMTip onCreateTip(Context context, LayoutInflater inflater, Bundle savedInstanceState) {
        return new ZMTip(context);
    }

    public static boolean isTipShown(String tag) {
        return shownTips.contains(tag);
    }

    public void show(FragmentManager fragmentManager, String tag) {
        show(fragmentManager, tag, 0);
    }

    public void show(FragmentTransaction transaction, String tag) {
        mbRemoved = false;
        // This overload leaves duration as it was, which is 0 unless set earlier, so there is no
        // auto-dismiss.
        transaction.add(this, tag).commitAllowingStateLoss();
    }

    public void show(FragmentManager fragmentManager, String tag, long duration) {
        this.duration = duration;
        mbRemoved = false;
        fragmentManager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    public void dismiss() {
        // Cancels any pending timer first, so an early dismiss is not followed by a second one.
        handler.removeCallbacks(dismissRunnable);
        if (mbRemoved) {
            return;
        }
        mbRemoved = true;
        if (isAdded()) {
            // If the add transaction has not attached the fragment yet, only the flag is set and
            // nothing is removed.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    public boolean getShowsTip() {
        return showsTip;
    }

    public void setShowsTip(boolean showsTip) {
        this.showsTip = showsTip;
    }

    public ZMTip getTip() {
        return tip;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With showsTip off, the fragment behaves as an ordinary fragment with its own view.
        if (!showsTip) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        tip = onCreateTip(requireContext(), inflater, savedInstanceState);
        Activity activity = getActivity();
        if (tip != null && activity != null) {
            ZMTipLayer layer = findTipLayer(activity.getWindow().getDecorView());
            if (layer == null) {
                layer = new ZMTipLayer(activity);
                ((ViewGroup) activity.findViewById(android.R.id.content)).addView(layer,
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            layer.addView(tip);
            // The tag is recorded only when the tip was actually placed in a layer.
            shownTips.add(getTag());
            if (duration > 0) {
                // For example, a duration of 3000 dismisses the tip three seconds after its view
                // is created.
                handler.postDelayed(dismissRunnable, duration);
            }
        }
        // The fragment keeps no view of its own; the tip lives in the layer.
        return null;
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(dismissRunnable);
        if (tip != null && tip.getParent() instanceof ViewGroup) {
            ((ViewGroup) tip.getParent()).removeView(tip);
        }
        tip = null;
        shownTips.remove(getTag());
        super.onDestroyView();
    }

    /**
     * Depth-first search from the decor view; the first layer found in child order wins.
     */
    private static ZMTipLayer findTipLayer(View view) {
        if (view instanceof ZMTipLayer) {
            return (ZMTipLayer) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ZMTipLayer layer = findTipLayer(group.getChildAt(i));
                if (layer != null) {
                    return layer;
                }
            }
        }
        return null;
    }
}
