/*
 * Binds the views of the zm_dashboard layout to typed fields so callers can use them without
 * repeated id lookups. Both inflate overloads create the layout and pass its root to bind. bind
 * looks up each required child by id in a fixed order and builds the binding only when every
 * lookup succeeds. If a child is missing, bind throws a NullPointerException that names the first
 * id it could not find. getRoot returns the outer LinearLayout that was inflated or passed in.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class DashboardBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts the view it is given to LinearLayout, so binding a view of
     * another type fails with a ClassCastException, but only after all seven children have been
     * found.
     */
    private final LinearLayout rootView;
    public final Button btnClose;
    public final FrameLayout flDashboardContent;
    public final LinearLayout llCreate;
    public final RadioButton rbTemplate;
    public final RadioButton rbWhiteboard;
    public final RadioGroup rgTitle;
    public final TextView txtTitle;

    private DashboardBinding(
            LinearLayout rootView,
            Button btnClose,
            FrameLayout flDashboardContent,
            LinearLayout llCreate,
            RadioButton rbTemplate,
            RadioButton rbWhiteboard,
            RadioGroup rgTitle,
            TextView txtTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.flDashboardContent = flDashboardContent;
        this.llCreate = llCreate;
        this.rbTemplate = rbTemplate;
        this.rbWhiteboard = rbWhiteboard;
        this.rgTitle = rgTitle;
        this.txtTitle = txtTitle;
    }

    public static DashboardBinding inflate(LayoutInflater layoutInflater) {
        // Uses a null parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    public static DashboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attaching, and the view is added by hand below.
        // Passing the parent still lets the inflater build matching layout params. If
        // attachToParent is true, the parent must be non-null or addView throws.
        View view = inflater.inflate(R.layout.zm_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DashboardBinding bind(View view) {
        // id is reassigned before each lookup. When a lookup returns null and control drops out of
        // the nested ifs, id still holds the missing view's id, and the exception message uses it.
        int id = R.id.btnClose;
        Button btnClose = ViewBindings.findChildViewById(view, id);
        if (btnClose != null) {
            id = R.id.flDashboardContent;
            FrameLayout flDashboardContent = ViewBindings.findChildViewById(view, id);
            if (flDashboardContent != null) {
                id = R.id.llCreate;
                LinearLayout llCreate = ViewBindings.findChildViewById(view, id);
                if (llCreate != null) {
                    id = R.id.rbTemplate;
                    RadioButton rbTemplate = ViewBindings.findChildViewById(view, id);
                    if (rbTemplate != null) {
                        id = R.id.rbWhiteboard;
                        RadioButton rbWhiteboard = ViewBindings.findChildViewById(view, id);
                        if (rbWhiteboard != null) {
                            id = R.id.rgTitle;
                            RadioGroup rgTitle = ViewBindings.findChildViewById(view, id);
                            if (rgTitle != null) {
                                id = R.id.txtTitle;
                                TextView txtTitle = ViewBindings.findChildViewById(view, id);
                                if (txtTitle != null) {
                                    // Reached only when all seven lookups returned non-null views,
                                    // so every public field of the binding is non-null.
                                    return new DashboardBinding((LinearLayout) view, btnClose, flDashboardContent, llCreate, rbTemplate, rbWhiteboard, rgTitle, txtTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name. For example, if
        // llCreate is absent, the lookups for btnClose and flDashboardContent succeed first and
        // the message ends with the llCreate resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
