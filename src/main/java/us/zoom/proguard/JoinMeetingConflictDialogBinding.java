/*
 * Binds the join-meeting conflict dialog layout to typed fields. The inflate overloads create the
 * view and pass the root to bind. bind looks up the cancel button, the shortcuts recycler view and
 * the title text by id, then wraps them together with the root LinearLayout. If any view is
 * missing, bind throws a NullPointerException naming the first missing id, so a layout edit that
 * drops or renames one of these views fails at binding time.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class JoinMeetingConflictDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button cancelButton;
    public final ZMRecyclerView shortcutsRecyclerView;
    public final ZMCommonTextView titleText;

    private JoinMeetingConflictDialogBinding(LinearLayout linearLayout, Button button, ZMRecyclerView zMRecyclerView, ZMCommonTextView zMCommonTextView) {
        this.rootView = linearLayout;
        this.cancelButton = button;
        this.shortcutsRecyclerView = zMRecyclerView;
        this.titleText = zMCommonTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static JoinMeetingConflictDialogBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, the root's layout_ attributes produce no layout params.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static JoinMeetingConflictDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and then adding the view by hand lets parent supply
        // layout params while bind still receives the inflated root. parent must be non-null when
        // attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.zm_join_meeting_conflict_dialog, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public static JoinMeetingConflictDialogBinding bind(View view) {
        // id of the view currently looked up, reported when it is missing
        int id = R.id.btnCancel;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.joinMeetingShortcutsRecyclerView;
            ZMRecyclerView zMRecyclerView = (ZMRecyclerView) ViewBindings.findChildViewById(view, id);
            if (zMRecyclerView != null) {
                id = R.id.txtTitle;
                ZMCommonTextView zMCommonTextView = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                if (zMCommonTextView != null) {
                    // The root passed to bind must be a LinearLayout, or this cast throws
                    // ClassCastException.
                    return new JoinMeetingConflictDialogBinding((LinearLayout) view, button, zMRecyclerView, zMCommonTextView);
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
