/*
 * Binds the new group chat layout, whose root is a LinearLayout, to typed fields for its seven
 * required children. bind looks them up by ID one after another and builds the binding only when
 * all of them are found. Otherwise it throws a NullPointerException naming the first missing ID.
 * Callers either inflate through this class or bind a view they inflated themselves.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class NewGroupChatBinding implements androidx.viewbinding.ViewBinding {
    public final Button btnCancel;
    public final Button btnNext;
    public final EditText edtSubject;
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    private final LinearLayout rootView;
    public final TextView txtCharatersLeft;
    public final TextView txtInstructions;
    public final ZMDynTextSizeTextView txtTitle;

    private NewGroupChatBinding(LinearLayout rootView, Button btnCancel, Button btnNext, EditText edtSubject, ZMIOSStyleTitlebarLayout panelTitleBar, TextView txtCharatersLeft, TextView txtInstructions, ZMDynTextSizeTextView txtTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnNext = btnNext;
        this.edtSubject = edtSubject;
        this.panelTitleBar = panelTitleBar;
        this.txtCharatersLeft = txtCharatersLeft;
        this.txtInstructions = txtInstructions;
        this.txtTitle = txtTitle;
    }

    public static NewGroupChatBinding inflate(LayoutInflater inflater) {
        // Passing null with attachToParent false means no parent is needed; the result is
        // detached, and the caller must add getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    public static NewGroupChatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The third argument stays false so inflate returns the layout root for bind. When
        // attachToParent is true the root is added to parent afterwards, so parent must not be
        // null in that case.
        View view = inflater.inflate(R.layout.zm_mm_new_group_chat, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static NewGroupChatBinding bind(View rootView) {
        // Each step stores the next ID in id before searching, which is why the error after the
        // chain can report exactly which view was missing.
        int id = R.id.btnCancel;
        Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnCancel != null) {
            id = R.id.btnNext;
            Button btnNext = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnNext != null) {
                id = R.id.edtSubject;
                EditText edtSubject = (EditText) ViewBindings.findChildViewById(rootView, id);
                if (edtSubject != null) {
                    id = R.id.panelTitleBar;
                    ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(rootView, id);
                    if (panelTitleBar != null) {
                        id = R.id.txtCharatersLeft;
                        TextView txtCharatersLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (txtCharatersLeft != null) {
                            id = R.id.txtInstructions;
                            TextView txtInstructions = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (txtInstructions != null) {
                                id = R.id.txtTitle;
                                ZMDynTextSizeTextView txtTitle = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(rootView, id);
                                if (txtTitle != null) {
                                    // The cast requires the layout's root to be a LinearLayout;
                                    // binding a view of another type throws ClassCastException.
                                    return new NewGroupChatBinding((LinearLayout) rootView, btnCancel, btnNext, edtSubject, panelTitleBar, txtCharatersLeft, txtInstructions, txtTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with every view present except txtInstructions, id holds R.id.txtInstructions
        // here, and the message ends with its resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
