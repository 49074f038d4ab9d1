/*
 * Wraps the scheduled-meetings layout and gives typed access to the meetings list and two no-item
 * panels. Both inflate overloads inflate the layout and pass it to bind, which callers can also
 * use on an existing view. bind checks the three required children in a fixed order and constructs
 * the object only when every one is found; otherwise it throws with the missing view's resource
 * name.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ScheduledMeetingsListView;

import us.zoom.videomeetings.R;

public final class ScheduledMeetingsBinding implements ViewBinding {

    @androidx.annotation.NonNull
    public final LinearLayout largePanelNoItem;

    @androidx.annotation.NonNull
    public final ScheduledMeetingsListView meetingsListView;

    @androidx.annotation.NonNull
    public final LinearLayout panelNoItem;

    /**
     * The root is a FrameLayout, and getRoot returns it as that narrower type.
     */
    @androidx.annotation.NonNull
    private final FrameLayout rootView;

    private ScheduledMeetingsBinding(
            @androidx.annotation.NonNull FrameLayout rootView,
            @androidx.annotation.NonNull LinearLayout largePanelNoItem,
            @androidx.annotation.NonNull ScheduledMeetingsListView meetingsListView,
            @androidx.annotation.NonNull LinearLayout panelNoItem) {
        this.rootView = rootView;
        this.largePanelNoItem = largePanelNoItem;
        this.meetingsListView = meetingsListView;
        this.panelNoItem = panelNoItem;
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ScheduledMeetingsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ScheduledMeetingsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the view by hand when asked, so the parent only lends layout
        // params. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.zm_scheduled_meetings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ScheduledMeetingsBinding bind(@androidx.annotation.NonNull View rootView) {
        // Holds the id being looked up, so the error names the first absent view. For example, a
        // missing meetingsListView leaves id at R.id.meetingsListView.
        @SuppressWarnings("ConstantConditions")
        int id;
        missingId: {
            id = R.id.largePanelNoItemMsg;
            // The field name differs from its id, largePanelNoItemMsg; the same holds for
            // panelNoItem and panelNoItemMsg.
            LinearLayout largePanelNoItem = ViewBindings.findChildViewById(rootView, id);
            if (largePanelNoItem == null) {
                break missingId;
            }

            id = R.id.meetingsListView;
            ScheduledMeetingsListView meetingsListView = ViewBindings.findChildViewById(rootView, id);
            if (meetingsListView == null) {
                break missingId;
            }

            id = R.id.panelNoItemMsg;
            LinearLayout panelNoItem = ViewBindings.findChildViewById(rootView, id);
            if (panelNoItem == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root; any other root type throws ClassCastException.
            return new ScheduledMeetingsBinding((FrameLayout) rootView, largePanelNoItem,
                    meetingsListView, panelNoItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
