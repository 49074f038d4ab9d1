/*
 * View binding for the zm_addrbook_verify_number layout, holding its title bar, number text, code
 * field, and back, close, next and resend buttons. bind resolves eleven required children by ID in
 * a fixed order. Both inflate overloads inflate the layout detached, optionally add it to the
 * parent, and then call bind, so a layout missing any of these IDs fails as soon as it is
 * inflated.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmAddrbookVerifyNumberBinding implements ViewBinding {
    public final ImageButton backButton;
    public final Button closeButton;
    public final EditText codeEdit;
    public final FrameLayout leftButton;
    public final TextView numberText;
    public final ScrollView optionsPanel;
    public final Button resendButton;
    /**
     * The field is typed as a plain View because bind does not cast this child, so a view of any
     * type with this ID is accepted.
     */
    public final View rightView;
    public final Button nextButton;
    public final ZMIOSStyleTitlebarLayout titleBar;
    public final ZMDynTextSizeTextView titleText;
    /**
     * This is the root of the inflated layout, returned by getRoot; bind casts the view passed in
     * to LinearLayout.
     */
    private final LinearLayout rootView;

    /**
     * The constructor's argument order differs from the field order: the three Buttons arrive as
     * close, next and resend, the order in which bind finds them.
     */
    private ZmAddrbookVerifyNumberBinding(LinearLayout linearLayout, ImageButton imageButton, Button button, Button button2, Button button3, EditText editText, FrameLayout frameLayout, ScrollView scrollView, ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout, TextView textView, ZMDynTextSizeTextView zMDynTextSizeTextView, View view) {
        this.rootView = linearLayout;
        this.backButton = imageButton;
        this.closeButton = button;
        this.nextButton = button2;
        this.resendButton = button3;
        this.codeEdit = editText;
        this.leftButton = frameLayout;
        this.optionsPanel = scrollView;
        this.titleBar = zMIOSStyleTitlebarLayout;
        this.numberText = textView;
        this.titleText = zMDynTextSizeTextView;
        this.rightView = view;
    }

    public static ZmAddrbookVerifyNumberBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmAddrbookVerifyNumberBinding bind(View view) {
        // i always holds the ID of the current lookup, so when a check fails the exception below
        // names exactly the missing child.
        int i = R.id.btnBack;
        // ViewBindings.findChildViewById searches the descendants of the view, so these IDs may
        // sit at any depth under the root.
        ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(view, i);
        if (backButton != null) {
            i = R.id.btnClose;
            Button closeButton = (Button) ViewBindings.findChildViewById(view, i);
            if (closeButton != null) {
                i = R.id.btnNext;
                Button nextButton = (Button) ViewBindings.findChildViewById(view, i);
                if (nextButton != null) {
                    i = R.id.btnResend;
                    Button resendButton = (Button) ViewBindings.findChildViewById(view, i);
                    if (resendButton != null) {
                        i = R.id.edtCode;
                        EditText codeEdit = (EditText) ViewBindings.findChildViewById(view, i);
                        if (codeEdit != null) {
                            i = R.id.leftButton;
                            FrameLayout leftButton = (FrameLayout) ViewBindings.findChildViewById(view, i);
                            if (leftButton != null) {
                                i = R.id.panelOptions;
                                ScrollView optionsPanel = (ScrollView) ViewBindings.findChildViewById(view, i);
                                if (optionsPanel != null) {
                                    i = R.id.panelTitleBar;
                                    ZMIOSStyleTitlebarLayout titleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, i);
                                    if (titleBar != null) {
                                        i = R.id.txtNumber;
                                        TextView numberText = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (numberText != null) {
                                            i = R.id.txtTitle;
                                            ZMDynTextSizeTextView titleText = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, i);
                                            if (titleText != null) {
                                                i = R.id.viewRight;
                                                View rightView = ViewBindings.findChildViewById(view, i);
                                                if (rightView != null) {
                                                    // This is reached only when all eleven lookups
                                                    // succeed; the root is cast to LinearLayout here,
                                                    // which throws ClassCastException if the layout's
                                                    // root is another type.
                                                    return new ZmAddrbookVerifyNumberBinding((LinearLayout) view, backButton, closeButton, nextButton, resendButton, codeEdit, leftButton, optionsPanel, titleBar, numberText, titleText, rightView);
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
        // Any null lookup falls through the nested ifs to here, and getResourceName turns the ID
        // into its full package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ZmAddrbookVerifyNumberBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against the parent without attaching still gives the view the parent's layout
        // params before bind runs.
        View inflate = layoutInflater.inflate(R.layout.zm_addrbook_verify_number, viewGroup, false);
        // When attachToParent is true, the view is added to viewGroup, which then must not be
        // null; the single-argument overload never attaches.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // UiContracts.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
