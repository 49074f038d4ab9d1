/*
 * Wraps the starred-contact fragment layout and holds typed references to its title bar, back and
 * close buttons, empty-state panel and list. Callers either inflate the layout through one of the
 * inflate overloads or pass an existing view to bind. Both paths end in bind, which looks up every
 * required child and only then builds the object through the private constructor. A missing child
 * stops construction with an exception naming that view's resource, so a returned binding has all
 * nine fields set.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class FragmentStarredContactBinding implements ViewBinding {

    @androidx.annotation.NonNull
    public final android.widget.ImageButton btnBack;

    @androidx.annotation.NonNull
    public final android.widget.Button btnClose;

    @androidx.annotation.NonNull
    public final FrameLayout leftButton;

    @androidx.annotation.NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    @androidx.annotation.NonNull
    public final LinearLayout emptyView;

    @androidx.annotation.NonNull
    public final ListView listView;

    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final ZMDynTextSizeTextView txtTitle;

    @androidx.annotation.NonNull
    public final LinearLayout viewRight;

    /**
     * Only bind calls this, after every lookup has succeeded.
     */
    private FragmentStarredContactBinding(
            @androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull ImageButton btnBack,
            @androidx.annotation.NonNull Button btnClose,
            @androidx.annotation.NonNull FrameLayout leftButton,
            @androidx.annotation.NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
            @androidx.annotation.NonNull ZMDynTextSizeTextView txtTitle,
            @androidx.annotation.NonNull LinearLayout viewRight,
            @androidx.annotation.NonNull LinearLayout emptyView,
            @androidx.annotation.NonNull ListView listView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnClose = btnClose;
        this.leftButton = leftButton;
        this.panelTitleBar = panelTitleBar;
        this.txtTitle = txtTitle;
        this.viewRight = viewRight;
        this.emptyView = emptyView;
        this.listView = listView;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentStarredContactBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentStarredContactBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the parent only supplies layout params. The view is
        // added by hand below when asked, which lets bind run on the same root in both cases. A
        // null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.zm_fragment_starred_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentStarredContactBinding bind(@androidx.annotation.NonNull View rootView) {
        // Holds the id of the lookup in progress, so when a check breaks out of the block the
        // error below names the view that was not found. For example, a layout without btnClose
        // leaves id at R.id.btnClose.
        @SuppressWarnings("ConstantConditions")
        int id;
        // Each lookup runs in a fixed order, and the first null result jumps past the return to
        // the throw.
        missingId: {
            id = R.id.btnBack;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnClose;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.leftButton;
            FrameLayout leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }

            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.viewRight;
            LinearLayout viewRight = ViewBindings.findChildViewById(rootView, id);
            if (viewRight == null) {
                break missingId;
            }

            id = R.id.zm_fragment_starred_contact_emptyView;
            LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.zm_fragment_starred_contact_listView;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // The cast requires the inflated root itself to be a LinearLayout; any other root type
            // raises ClassCastException instead of the missing-view error.
            return new FragmentStarredContactBinding((LinearLayout) rootView, btnBack, btnClose,
                    leftButton, panelTitleBar, txtTitle, viewRight, emptyView, listView);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package-qualified name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
