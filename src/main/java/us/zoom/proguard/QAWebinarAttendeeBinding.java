/*
 * Binds the webinar attendee layout to typed fields for its list, buttons, containers, title bar
 * and title text. inflate loads the layout unattached, adds it to the parent when asked, then
 * calls bind. bind looks up each required child by ID and builds the binding only if all of them
 * are present. The root view is cast to LinearLayout and kept as the binding's root.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.listview.QuickSearchListView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class QAWebinarAttendeeBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final QuickSearchListView attendeesList;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnLowerHandAll;

    @NonNull
    public final FrameLayout listContainer;

    @NonNull
    public final FrameLayout panelForBtnLowerHandAllOnTitleBar;

    @NonNull
    public final ZMIOSStyleTitlebarLayout titleBar;

    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    private QAWebinarAttendeeBinding(@NonNull LinearLayout rootView,
                                     @NonNull QuickSearchListView attendeesList, @NonNull Button btnCancel,
                                     @NonNull Button btnLowerHandAll, @NonNull FrameLayout listContainer,
                                     @NonNull FrameLayout panelForBtnLowerHandAllOnTitleBar,
                                     @NonNull ZMIOSStyleTitlebarLayout titleBar,
                                     @NonNull ZMDynTextSizeTextView txtTitle) {
        this.rootView = rootView;
        this.attendeesList = attendeesList;
        this.btnCancel = btnCancel;
        this.btnLowerHandAll = btnLowerHandAll;
        this.listContainer = listContainer;
        this.panelForBtnLowerHandAllOnTitleBar = panelForBtnLowerHandAllOnTitleBar;
        this.titleBar = titleBar;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QAWebinarAttendeeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QAWebinarAttendeeBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root that bind needs; the optional
        // attach is then done by addView.
        View root = inflater.inflate(R.layout.zm_qa_webinar_attendee, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QAWebinarAttendeeBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so after a break it names the child that was not
        // found.
        int id;
        missingId:
        {
            // The attendeesList field is bound from the attendeesListView ID, so renaming either
            // one means updating this line.
            id = R.id.attendeesListView;
            QuickSearchListView attendeesList = ViewBindings.findChildViewById(rootView, id);
            if (attendeesList == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnLowerHandAll;
            Button btnLowerHandAll = ViewBindings.findChildViewById(rootView, id);
            if (btnLowerHandAll == null) {
                break missingId;
            }

            id = R.id.listContainer;
            FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }

            id = R.id.panelForBtnLowerHandAllOnTitleBar;
            FrameLayout panelForBtnLowerHandAllOnTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (panelForBtnLowerHandAllOnTitleBar == null) {
                break missingId;
            }

            // The titleBar field is bound from the panelTitleBar ID, not from an ID named after
            // the field.
            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the root itself must be a LinearLayout
            // or this cast fails.
            return new QAWebinarAttendeeBinding((LinearLayout) rootView, attendeesList, btnCancel,
                    btnLowerHandAll, listContainer, panelForBtnLowerHandAllOnTitleBar, titleBar,
                    txtTitle);
        }
        // The first missing ID in lookup order is reported, and children after it are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
