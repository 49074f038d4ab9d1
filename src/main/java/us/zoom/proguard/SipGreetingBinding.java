/*
 * Inflates the activity_sip_my_greeting layout and binds its ConstraintLayout root, a refresh
 * button, a top FrameLayout and a SipInRecordGreetingPanelView. bind checks three child ids in
 * order and throws a NullPointerException naming the first missing one. The root is cast directly
 * rather than looked up, and it is stored twice.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.sip.videomail.SipInRecordGreetingPanelView;

import us.zoom.videomeetings.R;

public final class SipGreetingBinding implements androidx.viewbinding.ViewBinding {
    public final ImageButton btnRefresh;
    public final SipInRecordGreetingPanelView panelInCall;
    /**
     * panelRoot and rootView always refer to the same ConstraintLayout, the inflated root itself.
     */
    public final ConstraintLayout panelRoot;
    private final ConstraintLayout rootView;
    public final FrameLayout topContainer;

    private SipGreetingBinding(ConstraintLayout rootView, ImageButton btnRefresh, ConstraintLayout panelRoot, SipInRecordGreetingPanelView panelInCall, FrameLayout topContainer) {
        this.rootView = rootView;
        this.btnRefresh = btnRefresh;
        this.panelRoot = panelRoot;
        this.panelInCall = panelInCall;
        this.topContainer = topContainer;
    }

    public static SipGreetingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflating unattached and adding afterwards keeps the parent's layout params while still
     * returning the binding. attachToParent true needs a non-null parent.
     */
    public static SipGreetingBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.activity_sip_my_greeting, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SipGreetingBinding bind(View view) {
        int id = R.id.btnRefresh;
        ImageButton btnRefresh = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (btnRefresh != null) {
            // The cast happens only after btnRefresh is found. A root of the wrong type therefore
            // shows up as ClassCastException only once the first child check has passed.
            ConstraintLayout panelRoot = (ConstraintLayout) view;
            id = R.id.panelInCall;
            SipInRecordGreetingPanelView panelInCall = (SipInRecordGreetingPanelView) ViewBindings.findChildViewById(view, id);
            if (panelInCall != null) {
                id = R.id.topContainer;
                FrameLayout topContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (topContainer != null) {
                    return new SipGreetingBinding(panelRoot, btnRefresh, panelRoot, panelInCall, topContainer);
                }
            }
        }
        // id holds whichever lookup failed, for example R.id.topContainer when only that child is
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
