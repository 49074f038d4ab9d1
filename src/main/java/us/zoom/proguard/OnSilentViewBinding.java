/*
 * View binding for the on-silent layout. inflate builds the view tree and can attach it to a
 * parent. bind then finds the status text view and the no-host, on-hold and waiting-room views,
 * and keeps them in final fields with the FrameLayout root.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.NoHostView;
import com.belrozo.videobox.view.OnHoldView;
import com.belrozo.videobox.view.WaitingRoomView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class OnSilentViewBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ZMCommonTextView txtPipStatus;
    public final NoHostView vNoHostView;
    public final OnHoldView vOnHoldView;
    public final WaitingRoomView vWaitingRoomView;

    private OnSilentViewBinding(FrameLayout rootView, ZMCommonTextView txtPipStatus, NoHostView vNoHostView, OnHoldView vOnHoldView, WaitingRoomView vWaitingRoomView) {
        this.rootView = rootView;
        this.txtPipStatus = txtPipStatus;
        this.vNoHostView = vNoHostView;
        this.vOnHoldView = vOnHoldView;
        this.vWaitingRoomView = vWaitingRoomView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static OnSilentViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static OnSilentViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToRoot false and added by hand afterwards, so the parent only
        // supplies layout params. Passing attachToParent as true requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.zm_on_silent_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static OnSilentViewBinding bind(View view) {
        // id always holds the view being looked up, so the exception names the first required
        // child that is missing; lookups stop at that child.
        int id = R.id.txtPipStatus;
        ZMCommonTextView zMCommonTextView = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
        if (zMCommonTextView != null) {
            id = R.id.vNoHostView;
            NoHostView noHostView = (NoHostView) ViewBindings.findChildViewById(view, id);
            if (noHostView != null) {
                id = R.id.vOnHoldView;
                OnHoldView onHoldView = (OnHoldView) ViewBindings.findChildViewById(view, id);
                if (onHoldView != null) {
                    id = R.id.vWaitingRoomView;
                    WaitingRoomView waitingRoomView = (WaitingRoomView) ViewBindings.findChildViewById(view, id);
                    if (waitingRoomView != null) {
                        // The root is cast to FrameLayout, so the layout's root must be one.
                        return new OnSilentViewBinding((FrameLayout) view, zMCommonTextView, noHostView, onHoldView, waitingRoomView);
                    }
                }
            }
        }
        // Reached only when a required child is missing; the resource name comes from the id last
        // assigned.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
