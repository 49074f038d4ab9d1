/*
 * Binds the zm_pmi_modify_id layout, whose LinearLayout root holds a title bar, apply, back and
 * close buttons, a left-button container, a conference-number edit field, and instruction, message
 * and title text views. inflate creates the layout and passes it to bind. bind looks up the nine
 * required children one after another and builds the binding only when all are found. The first
 * missing child makes it throw a NullPointerException naming that id. getRoot returns the root
 * LinearLayout.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ConfNumberEditText;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class PmiModifyIdBinding implements ViewBinding {
    /**
     * Set from the view given to bind, cast to LinearLayout.
     */
    private final LinearLayout rootView;
    public final Button btnApply;
    public final ImageButton btnBack;
    public final Button btnClose;
    public final ConfNumberEditText edtConfNumber;
    public final FrameLayout leftButton;
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    public final TextView txtInstructions;
    public final TextView txtMessage;
    public final ZMDynTextSizeTextView txtTitle;

    /**
     * The two Button parameters are told apart only by position: the first becomes btnApply and
     * the third becomes btnClose. Swapping them at the call site would compile but bind the wrong
     * views.
     */
    private PmiModifyIdBinding(
            LinearLayout linearLayout,
            Button button,
            ImageButton imageButton,
            Button button2,
            ConfNumberEditText confNumberEditText,
            FrameLayout frameLayout,
            ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout,
            TextView textView,
            TextView textView2,
            ZMDynTextSizeTextView zMDynTextSizeTextView) {
        this.rootView = linearLayout;
        this.btnApply = button;
        this.btnBack = imageButton;
        this.btnClose = button2;
        this.edtConfNumber = confNumberEditText;
        this.leftButton = frameLayout;
        this.panelTitleBar = zMIOSStyleTitlebarLayout;
        this.txtInstructions = textView;
        this.txtMessage = textView2;
        this.txtTitle = zMDynTextSizeTextView;
    }

    public static PmiModifyIdBinding inflate(LayoutInflater layoutInflater) {
        // Equivalent to inflating with no parent and no attach, so the returned root is detached.
        return inflate(layoutInflater, null, false);
    }

    public static PmiModifyIdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and adds the view afterward, so bind always receives
        // the layout's own root rather than the parent.
        View view = inflater.inflate(R.layout.zm_pmi_modify_id, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static PmiModifyIdBinding bind(View view) {
        // The order of lookups decides which id the exception names. For example, if both
        // txtMessage and txtTitle are missing, only txtMessage is reported, because the chain
        // stops at the first failure.
        int id = R.id.btnApply;
        Button btnApply = ViewBindings.findChildViewById(view, id);
        if (btnApply != null) {
            id = R.id.btnBack;
            ImageButton btnBack = ViewBindings.findChildViewById(view, id);
            if (btnBack != null) {
                id = R.id.btnClose;
                Button btnClose = ViewBindings.findChildViewById(view, id);
                if (btnClose != null) {
                    id = R.id.edtConfNumber;
                    ConfNumberEditText edtConfNumber = ViewBindings.findChildViewById(view, id);
                    if (edtConfNumber != null) {
                        id = R.id.leftButton;
                        FrameLayout leftButton = ViewBindings.findChildViewById(view, id);
                        if (leftButton != null) {
                            id = R.id.panelTitleBar;
                            ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(view, id);
                            if (panelTitleBar != null) {
                                id = R.id.txtInstructions;
                                TextView txtInstructions = ViewBindings.findChildViewById(view, id);
                                if (txtInstructions != null) {
                                    id = R.id.txtMessage;
                                    TextView txtMessage = ViewBindings.findChildViewById(view, id);
                                    if (txtMessage != null) {
                                        id = R.id.txtTitle;
                                        ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(view, id);
                                        if (txtTitle != null) {
                                            // Runs only after all nine lookups succeed, so every
                                            // public field is non-null. The root cast needs the
                                            // view to be a LinearLayout.
                                            return new PmiModifyIdBinding((LinearLayout) view, btnApply, btnBack, btnClose, edtConfNumber, leftButton, panelTitleBar, txtInstructions, txtMessage, txtTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Builds the message from the resource name of id, which still holds the last id tried,
        // the one whose lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
