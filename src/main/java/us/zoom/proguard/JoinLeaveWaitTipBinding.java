/*
 * Wraps the zm_join_leave_wait_tip layout, whose root view is itself a ZMCommonTextView. Both
 * inflate methods end in bind, which casts that root once and exposes the same object as getRoot()
 * and as tipText.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class JoinLeaveWaitTipBinding implements ViewBinding {
    public final ZMCommonTextView tipText;
    private final ZMCommonTextView rootView;

    private JoinLeaveWaitTipBinding(ZMCommonTextView rootView, ZMCommonTextView tipText) {
        this.rootView = rootView;
        this.tipText = tipText;
    }

    public static JoinLeaveWaitTipBinding inflate(LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }

    public static JoinLeaveWaitTipBinding inflateAndAttach(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated with attachToRoot false and then added by hand, so viewGroup must
        // be non-null whenever attachToParent is true.
        View view = layoutInflater.inflate(R.layout.zm_join_leave_wait_tip, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static JoinLeaveWaitTipBinding bind(View view) {
        // A null view throws NullPointerException with the message "rootView" before the cast is
        // reached; a root that is not a ZMCommonTextView fails at the cast.
        Objects.requireNonNull(view, "rootView");
        ZMCommonTextView textView = (ZMCommonTextView) view;
        return new JoinLeaveWaitTipBinding(textView, textView);
    }

    @Override // us.zoom.proguard.UiContracts.ViewBinding
    public ZMCommonTextView getRoot() {
        return this.rootView;
    }
}
