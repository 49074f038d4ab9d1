/*
 * Exposes the conflict card's join button and its two text views as typed fields, and fails fast
 * if any of them is absent from the layout. Both inflate overloads end in bind, which looks up
 * each child by ID in a fixed order and casts the root to CardView.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class JoinMeetingConflictBinding implements ViewBinding {
    public final Button btnJoin;
    private final CardView rootView;
    public final ZMCommonTextView txtTime;
    public final ZMCommonTextView txtTopic;

    private JoinMeetingConflictBinding(CardView rootView, Button btnJoin, ZMCommonTextView txtTime, ZMCommonTextView txtTopic) {
        this.rootView = rootView;
        this.btnJoin = btnJoin;
        this.txtTime = txtTime;
        this.txtTopic = txtTopic;
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    public static JoinMeetingConflictBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static JoinMeetingConflictBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and then calling addView means the method always
        // binds the inflated root rather than the parent; passing true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.zm_join_meeting_conflict, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run btnJoin, txtTime, txtTopic, and id always holds the last ID tried, so the
     * exception names the first missing view; for example, a layout without txtTime reports that
     * name and never checks txtTopic. A root that is not a CardView throws ClassCastException.
     */
    public static JoinMeetingConflictBinding bind(View rootView) {
        int id = R.id.btnJoin;
        Button btnJoin = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnJoin != null) {
            id = R.id.txtTime;
            ZMCommonTextView txtTime = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtTime != null) {
                id = R.id.txtTopic;
                ZMCommonTextView txtTopic = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                if (txtTopic != null) {
                    return new JoinMeetingConflictBinding((CardView) rootView, btnJoin, txtTime, txtTopic);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
