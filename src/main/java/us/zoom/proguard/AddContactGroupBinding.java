/*
 * Binds the zm_mm_add_contact_group layout to typed fields. inflate creates the view tree and
 * passes its root to bindView. bindView looks up five required children by ID and stops at the
 * first one that is missing. Callers then use the public fields and getRoot instead of searching
 * the tree themselves.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class AddContactGroupBinding implements ViewBinding {
    public final Button cancelButton;
    public final Button nextButton;
    public final EditText nameEditText;
    private final LinearLayout rootView;
    public final ZMIOSStyleTitlebarLayout titleBar;
    public final ZMDynTextSizeTextView titleText;

    private AddContactGroupBinding(LinearLayout rootView, Button cancelButton, Button nextButton, EditText nameEditText, ZMIOSStyleTitlebarLayout titleBar, ZMDynTextSizeTextView titleText) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.nextButton = nextButton;
        this.nameEditText = nameEditText;
        this.titleBar = titleBar;
        this.titleText = titleText;
    }

    public static AddContactGroupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * The layout is inflated with attachToRoot false so that the inflater returns the layout root
     * rather than the parent, and the root is added with addView afterwards. When attachToParent
     * is true, parent must be non-null, or addView throws a NullPointerException. The one-argument
     * overload passes null and false, so it never attaches.
     */
    public static AddContactGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_mm_add_contact_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bindView(root);
    }

    /**
     * Each lookup runs only after the previous one has succeeded, and id always holds the ID of
     * the lookup just tried. When any view is absent, control falls out of the nested ifs with id
     * naming that view. The root is cast to LinearLayout, so a root of another type throws
     * ClassCastException.
     */
    public static AddContactGroupBinding bindView(View rootView) {
        int id = R.id.btnCancel;
        Button cancelButton = ViewBindings.findChildViewById(rootView, id);
        if (cancelButton != null) {
            id = R.id.btnNext;
            Button nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton != null) {
                id = R.id.edtName;
                EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
                if (nameEditText != null) {
                    id = R.id.panelTitleBar;
                    ZMIOSStyleTitlebarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
                    if (titleBar != null) {
                        id = R.id.txtTitle;
                        ZMDynTextSizeTextView titleText = ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            return new AddContactGroupBinding((LinearLayout)rootView, cancelButton, nextButton, nameEditText, titleBar, titleText);
                        }
                    }
                }
            }
        }

        // This is reached only when a lookup returned null. For example, if btnNext is missing, id
        // still equals R.id.btnNext, and that resource name is put in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
