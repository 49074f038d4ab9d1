package us.zoom.proguard;

import android.view.View;

import androidx.constraintlayout.helper.widget.Flow;

/** Shows and hides the buttons that a ConstraintLayout Flow lines up, and the Flow itself. */
public class FlowViewHelper {
    /** The child keeps its place in the Flow's references; the Flow lays the visible ones out again. */
    public static void setChildVisibility(Flow flow, View child, int visibility) {
        // A null child does nothing; a null Flow still lets the child change but skips the
        // relayout.
        if (child == null) {
            return;
        }
        child.setVisibility(visibility);
        if (flow != null) {
            flow.requestLayout();
        }
    }

    /** With relayout the Flow's parent lays its children out again at once. */
    public static void setFlowVisibility(Flow flow, int visibility, boolean relayout) {
        if (flow == null) {
            return;
        }
        flow.setVisibility(visibility);
        // Only a View parent is asked to lay out again; a null parent is skipped.
        if (relayout && flow.getParent() instanceof View) {
            ((View) flow.getParent()).requestLayout();
        }
    }
}
