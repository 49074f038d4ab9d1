/*
 * Binds the views of the zm_select_callin_country layout: a LinearLayout root with a title bar,
 * cancel and close buttons, side containers and a quick-search list. The two inflater overloads
 * inflate the layout and pass its root to inflate(View). That method looks up each required child
 * by resource id in a fixed order and builds the binding only when all eight are found. Otherwise
 * it throws a NullPointerException naming the first id that was not found.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.listview.QuickSearchListView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class SelectCallinCountryBinding implements ViewBinding {

    /**
     * Top view of the layout, returned by getRoot; inflate(View) casts the given view to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from R.id.btnCancel.
     */
    @NonNull
    public final ImageButton cancelButton;

    /**
     * Bound from R.id.btnClose.
     */
    @NonNull
    public final Button closeButton;

    /**
     * Bound from R.id.leftButton.
     */
    @NonNull
    public final FrameLayout leftButtonContainer;

    @NonNull
    public final FrameLayout listContainer;

    /**
     * Bound from R.id.panelTitleBar.
     */
    @NonNull
    public final ZMIOSStyleTitlebarLayout titleBar;

    /**
     * Bound from R.id.phoneNumberListView.
     */
    @NonNull
    public final QuickSearchListView phoneNumberListView;

    /**
     * Bound from R.id.txtTitle.
     */
    @NonNull
    public final ZMDynTextSizeTextView titleText;

    /**
     * Bound from R.id.viewRight.
     */
    @NonNull
    public final LinearLayout rightContainer;

    /**
     * Private, so a binding can only come from inflate(View), after every child has been found.
     */
    private SelectCallinCountryBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageButton cancelButton,
            @NonNull Button closeButton,
            @NonNull FrameLayout leftButtonContainer,
            @NonNull FrameLayout listContainer,
            @NonNull ZMIOSStyleTitlebarLayout titleBar,
            @NonNull QuickSearchListView phoneNumberListView,
            @NonNull ZMDynTextSizeTextView titleText,
            @NonNull LinearLayout rightContainer) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.closeButton = closeButton;
        this.leftButtonContainer = leftButtonContainer;
        this.listContainer = listContainer;
        this.titleBar = titleBar;
        this.phoneNumberListView = phoneNumberListView;
        this.titleText = titleText;
        this.rightContainer = rightContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectCallinCountryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectCallinCountryBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the inflater can create layout params for the root, but
        // attachToRoot is false so the root is added explicitly below. With attachToParent true,
        // parent must not be null.
        View root = inflater.inflate(R.layout.zm_select_callin_country, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return inflate(root);
    }

    /**
     * The labelled block runs the nested lookups. id always holds the id currently being looked
     * up, so when any lookup returns null, control falls out of the block with that id still set.
     */
    @NonNull
    public static SelectCallinCountryBinding inflate(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in this order; if several views are missing, only the first in this
            // sequence is reported.
            id = R.id.btnCancel;
            ImageButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton != null) {
                id = R.id.btnClose;
                Button closeButton = ViewBindings.findChildViewById(rootView, id);
                if (closeButton != null) {
                    id = R.id.leftButton;
                    FrameLayout leftButtonContainer = ViewBindings.findChildViewById(rootView, id);
                    if (leftButtonContainer != null) {
                        id = R.id.listContainer;
                        FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
                        if (listContainer != null) {
                            id = R.id.panelTitleBar;
                            ZMIOSStyleTitlebarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
                            if (titleBar != null) {
                                id = R.id.phoneNumberListView;
                                QuickSearchListView phoneNumberListView = ViewBindings.findChildViewById(rootView, id);
                                if (phoneNumberListView != null) {
                                    id = R.id.txtTitle;
                                    ZMDynTextSizeTextView titleText = ViewBindings.findChildViewById(rootView, id);
                                    if (titleText != null) {
                                        id = R.id.viewRight;
                                        LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
                                        if (rightContainer != null) {
                                            // Reached only when all eight children were found.
                                            return new SelectCallinCountryBinding((LinearLayout) rootView, cancelButton,
                                                    closeButton, leftButtonContainer, listContainer, titleBar,
                                                    phoneNumberListView, titleText, rightContainer);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the id of the failed lookup into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
