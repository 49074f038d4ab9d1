/*
 * Binds the views of the select-contacts layout to typed final fields, so callers can reach them
 * without repeated lookups. The inflate overloads create the layout from
 * R.layout.zm_mm_select_contacts and then call bind. bind looks up fifteen child views by ID,
 * checks each for null, casts it to its widget type and only then calls the private constructor. A
 * binding therefore exists only when every required child was found; otherwise bind throws with
 * the resource name of the first missing ID.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.mm.MMSelectContactsListView;

import us.zoom.uicommon.widget.view.ZMAlertView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMEditText;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class SelectContactsBinding implements ViewBinding {
    /**
     * The view that bind was given, cast to LinearLayout; getRoot returns it.
     */
    private final LinearLayout rootView;
    public final Button btnBack;
    public final RelativeLayout btnDeselectAll;
    public final Button btnOK;
    public final MMSelectContactsListView buddyListView;
    public final EditText chatTopicEditText;
    public final View divider;
    public final ZMEditText edtSelected;
    public final TextView existingMUCHeader;
    public final RecyclerView existingMUCRecyclerView;
    public final ZMAlertView panelInviteMaxAlert;
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    public final LinearLayout processLinear;
    public final TextView selectContactHintTv;
    public final TextView tvDeselectAll;
    public final ZMDynTextSizeTextView txtTitle;
    /**
     * Private, so instances come only from bind, which passes a non-null, already-checked value
     * for every child field.
     */
    private SelectContactsBinding(LinearLayout rootView, Button btnBack, RelativeLayout btnDeselectAll, Button btnOK, MMSelectContactsListView buddyListView, EditText chatTopicEditText, View divider, ZMEditText edtSelected, TextView existingMUCHeader, RecyclerView existingMUCRecyclerView, ZMAlertView panelInviteMaxAlert, ZMIOSStyleTitlebarLayout panelTitleBar, LinearLayout processLinear, TextView selectContactHintTv, TextView tvDeselectAll, ZMDynTextSizeTextView txtTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnDeselectAll = btnDeselectAll;
        this.btnOK = btnOK;
        this.buddyListView = buddyListView;
        this.chatTopicEditText = chatTopicEditText;
        this.divider = divider;
        this.edtSelected = edtSelected;
        this.existingMUCHeader = existingMUCHeader;
        this.existingMUCRecyclerView = existingMUCRecyclerView;
        this.panelInviteMaxAlert = panelInviteMaxAlert;
        this.panelTitleBar = panelTitleBar;
        this.processLinear = processLinear;
        this.selectContactHintTv = selectContactHintTv;
        this.tvDeselectAll = tvDeselectAll;
        this.txtTitle = txtTitle;
    }
    public static SelectContactsBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached to any view tree; the caller must add getRoot() somewhere itself.
        return inflate(inflater, null, false);
    }
    public static SelectContactsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when attaching, so parent only supplies layout params here.
        // The addView below does the attaching, and inflate returns the layout root rather than
        // parent, which is the view bind needs.
        View inflate = inflater.inflate(R.layout.zm_mm_select_contacts, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
    public static SelectContactsBinding bind(View view) {
        // id is reassigned before every lookup, so when a check fails it still holds the ID that
        // was not found, and the exception at the end can name it.
        int id = R.id.btnBack;
        // Each lookup searches under the given view. A null result falls through to the throw; a
        // view of another type at that ID fails the cast with ClassCastException.
        Button btnBack = (Button) ViewBindings.findChildViewById(view, id);
        if (btnBack != null) {
            id = R.id.btnDeselectAll;
            RelativeLayout btnDeselectAll = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (btnDeselectAll != null) {
                id = R.id.btnOK;
                Button btnOK = (Button) ViewBindings.findChildViewById(view, id);
                if (btnOK != null) {
                    id = R.id.buddyListView;
                    MMSelectContactsListView buddyListView = (MMSelectContactsListView) ViewBindings.findChildViewById(view, id);
                    if (buddyListView != null) {
                        id = R.id.chatTopicEditText;
                        EditText chatTopicEditText = (EditText) ViewBindings.findChildViewById(view, id);
                        if (chatTopicEditText != null) {
                            id = R.id.divider;
                            View divider = ViewBindings.findChildViewById(view, id);
                            if (divider != null) {
                                id = R.id.edtSelected;
                                ZMEditText edtSelected = (ZMEditText) ViewBindings.findChildViewById(view, id);
                                if (edtSelected != null) {
                                    id = R.id.existingMUCHeader;
                                    TextView existingMUCHeader = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (existingMUCHeader != null) {
                                        id = R.id.existingMUCRecyclerView;
                                        RecyclerView existingMUCRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                        if (existingMUCRecyclerView != null) {
                                            id = R.id.panelInviteMaxAlert;
                                            ZMAlertView panelInviteMaxAlert = (ZMAlertView) ViewBindings.findChildViewById(view, id);
                                            if (panelInviteMaxAlert != null) {
                                                id = R.id.panelTitleBar;
                                                ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                                                if (panelTitleBar != null) {
                                                    id = R.id.processLinear;
                                                    LinearLayout processLinear = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (processLinear != null) {
                                                        id = R.id.select_contact_hint_tv;
                                                        TextView selectContactHintTv = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (selectContactHintTv != null) {
                                                            id = R.id.tvDeselectAll;
                                                            TextView tvDeselectAll = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (tvDeselectAll != null) {
                                                                id = R.id.txtTitle;
                                                                ZMDynTextSizeTextView txtTitle = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, id);
                                                                if (txtTitle != null) {
                                                                    // Reached only when all fifteen lookups succeeded.
                                                                    // The root itself is cast to LinearLayout, so
                                                                    // binding a layout with any other root type throws
                                                                    // ClassCastException.
                                                                    return new SelectContactsBinding((LinearLayout) view, btnBack, btnDeselectAll, btnOK, buddyListView, chatTopicEditText, divider, edtSelected, existingMUCHeader, existingMUCRecyclerView, panelInviteMaxAlert, panelTitleBar, processLinear, selectContactHintTv, tvDeselectAll, txtTitle);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric ID into its resource name for the message. For example, if only the
        // title view is absent, id still equals R.id.txtTitle and the message carries that
        // resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
