/*
 * Binds the meeting line layout. inflate loads it, and bind finds five vertical image-text buttons
 * and a toolbar view, wrapping the toolbar in its own ToolbarBinding. The result holds direct
 * references, so callers need no further lookups; a missing child makes bind throw.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMVerticalImageTextButton;
import us.zoom.videomeetings.R;

public final class MeetingLineBinding implements androidx.viewbinding.ViewBinding {
    public final ZMVerticalImageTextButton btnJoinConf;
    public final ZMVerticalImageTextButton btnMyMeetings;
    public final ZMVerticalImageTextButton btnReturnToConf;
    public final ZMVerticalImageTextButton btnSchedule;
    public final ZMVerticalImageTextButton btnStartConf;
    private final LinearLayout rootView;
    /**
     * Nested binding for the included toolbar, built by ToolbarBinding.bind from the toolbar view
     * found by ID.
     */
    public final ToolbarBinding toolbarBinding;

    private MeetingLineBinding(LinearLayout rootView, ZMVerticalImageTextButton btnJoinConf, ZMVerticalImageTextButton btnMyMeetings, ZMVerticalImageTextButton btnReturnToConf, ZMVerticalImageTextButton btnSchedule, ZMVerticalImageTextButton btnStartConf, ToolbarBinding toolbarBinding) {
        this.rootView = rootView;
        this.btnJoinConf = btnJoinConf;
        this.btnMyMeetings = btnMyMeetings;
        this.btnReturnToConf = btnReturnToConf;
        this.btnSchedule = btnSchedule;
        this.btnStartConf = btnStartConf;
        this.toolbarBinding = toolbarBinding;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MeetingLineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the view; when attachToParent is true it is added to parent,
     * which must then be non-null.
     */
    public static MeetingLineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_imview_meeting_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the join, my meetings, return, schedule and start buttons in that order, then the
     * toolbar. Each step sets id before its lookup, so after a failed lookup id names the missing
     * view. For example, if btnSchedule is absent, the message names btnSchedule, and btnStartConf
     * and the toolbar are never searched.
     */
    public static MeetingLineBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.btnJoinConf;
            ZMVerticalImageTextButton btnJoinConf = ViewBindings.findChildViewById(rootView, id);
            if (btnJoinConf != null) {
                id = R.id.btnMyMeetings;
                ZMVerticalImageTextButton btnMyMeetings = ViewBindings.findChildViewById(rootView, id);
                if (btnMyMeetings != null) {
                    id = R.id.btnReturnToConf;
                    ZMVerticalImageTextButton btnReturnToConf = ViewBindings.findChildViewById(rootView, id);
                    if (btnReturnToConf != null) {
                        id = R.id.btnSchedule;
                        ZMVerticalImageTextButton btnSchedule = ViewBindings.findChildViewById(rootView, id);
                        if (btnSchedule != null) {
                            id = R.id.btnStartConf;
                            ZMVerticalImageTextButton btnStartConf = ViewBindings.findChildViewById(rootView, id);
                            if (btnStartConf != null) {
                                id = R.id.toolbar;
                                View toolbar = ViewBindings.findChildViewById(rootView, id);
                                if (toolbar != null) {
                                    // The toolbar view reaches ToolbarBinding.bind only after it
                                    // has been found, so that call never receives null.
                                    ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);
                                    return new MeetingLineBinding((LinearLayout) rootView, btnJoinConf, btnMyMeetings, btnReturnToConf, btnSchedule, btnStartConf, toolbarBinding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name for the message. This line
        // runs only when some lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
