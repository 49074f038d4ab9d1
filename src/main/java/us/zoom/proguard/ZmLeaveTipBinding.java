/*
 * Binds the leave tip layout: a FrameLayout root holding four leave panels, for assign-host,
 * breakout, GR and normal leave. inflate inflates the layout and hands its root to bind. bind
 * resolves the panels in a fixed order and builds the binding only when all four are found. The
 * panels are exposed as public final fields and are never reassigned.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.panel.ZmGRLeavePanel;
import com.belrozo.videobox.view.panel.ZmLeaveAssignHostPanel;
import com.belrozo.videobox.view.panel.ZmLeaveBoPanel;
import com.belrozo.videobox.view.panel.ZmLeavePanel;

import us.zoom.videomeetings.R;

/**
 * View binding for the zm_leave_tip layout, which holds one panel per leave variant.
 */
public final class ZmLeaveTipBinding implements ViewBinding {
    /**
     * Reached only through getRoot, which narrows the ViewBinding return type to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ZmLeaveAssignHostPanel assignHostLeavePanel;
    @NonNull
    public final ZmLeaveBoPanel boLeavePanel;
    @NonNull
    public final ZmGRLeavePanel grLeavePanel;
    @NonNull
    public final ZmLeavePanel normalLeavePanel;
    /**
     * Private, because bind is the only caller and calls it only after every panel lookup has
     * succeeded.
     */
    private ZmLeaveTipBinding(@NonNull FrameLayout rootView,
            @NonNull ZmLeaveAssignHostPanel assignHostLeavePanel, @NonNull ZmLeaveBoPanel boLeavePanel,
            @NonNull ZmGRLeavePanel grLeavePanel, @NonNull ZmLeavePanel normalLeavePanel) {
        this.rootView = rootView;
        this.assignHostLeavePanel = assignHostLeavePanel;
        this.boLeavePanel = boLeavePanel;
        this.grLeavePanel = grLeavePanel;
        this.normalLeavePanel = normalLeavePanel;
    }
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static ZmLeaveTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ZmLeaveTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind() receives the layout root itself; attachToParent
        // with a null parent fails in addView.
        View root = inflater.inflate(R.layout.zm_leave_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The panel checks in bind run after any addView above, so a missing panel throws with the
        // root already attached.
        return bind(root);
    }
    /**
     * Checks the four panels in order and reports the first missing one by resource name.
     */
    @NonNull
    public static ZmLeaveTipBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each id is stored before its lookup so that the throw after the block can name it.
            id = R.id.assignHostLeavePanel;
            // A view found under this id but of another class fails with ClassCastException on
            // this assignment, not with the missing-view message.
            ZmLeaveAssignHostPanel assignHostLeavePanel = ViewBindings.findChildViewById(rootView, id);
            if (assignHostLeavePanel == null) {
                break missingId;
            }
            // Field names differ from the layout ids here: boLeavePanel is looked up as
            // boMeetingLeave, and grLeavePanel and normalLeavePanel follow the same pattern.
            id = R.id.boMeetingLeave;
            ZmLeaveBoPanel boLeavePanel = ViewBindings.findChildViewById(rootView, id);
            if (boLeavePanel == null) {
                break missingId;
            }
            id = R.id.grMeetingLeave;
            ZmGRLeavePanel grLeavePanel = ViewBindings.findChildViewById(rootView, id);
            if (grLeavePanel == null) {
                break missingId;
            }
            id = R.id.normalMeetingLeave;
            ZmLeavePanel normalLeavePanel = ViewBindings.findChildViewById(rootView, id);
            if (normalLeavePanel == null) {
                break missingId;
            }
            // The cast requires the layout root to be a FrameLayout.
            return new ZmLeaveTipBinding((FrameLayout) rootView, assignHostLeavePanel, boLeavePanel,
                    grLeavePanel, normalLeavePanel);
        }
        // Reached only through a break. For example, if grMeetingLeave is absent, the first two
        // lookups succeed and the message ends with that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
