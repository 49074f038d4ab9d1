/*
 * View binding for the zm_password_edit layout. It inflates the layout or takes an already
 * inflated root, looks up the back, close and save buttons, the old, new and confirm password
 * fields, the left button frame, the title bar and the message and title texts, and keeps them in
 * public final fields. inflate feeds bind, and bind either builds the binding with every view
 * found or throws, naming the first missing ID. The root must be a LinearLayout.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class PasswordEditBinding implements ViewBinding {
    public final ImageButton backButton;
    public final Button closeButton;
    public final EditText confirmPwdInput;
    public final FrameLayout leftButton;
    public final TextView messageText;
    public final EditText newPwdInput;
    public final EditText oldPwdInput;
    /**
     * Private and reached through getRoot, which ViewBinding requires.
     */
    private final LinearLayout rootView;
    public final Button saveButton;
    public final ZMIOSStyleTitlebarLayout titleBar;
    public final ZMDynTextSizeTextView titleText;

    /**
     * Parameters come in bind's lookup order rather than field order. Callers pass them
     * positionally, so swapping two EditText arguments would wire the wrong fields without any
     * error.
     */
    private PasswordEditBinding(LinearLayout root, ImageButton backButton, Button closeButton, Button saveButton, EditText confirmPwdInput, EditText newPwdInput, EditText oldPwdInput, FrameLayout leftButton, ZMIOSStyleTitlebarLayout titleBar, TextView messageText, ZMDynTextSizeTextView titleText) {
        this.rootView = root;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.saveButton = saveButton;
        this.confirmPwdInput = confirmPwdInput;
        this.newPwdInput = newPwdInput;
        this.oldPwdInput = oldPwdInput;
        this.leftButton = leftButton;
        this.titleBar = titleBar;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static PasswordEditBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller adds the root to a hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    public static PasswordEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachment off even when attachToParent is true, then adds the root by
        // hand, so bind always receives the layout's root rather than the parent. The parent still
        // lends its layout parameters to the inflater.
        View root = inflater.inflate(R.layout.zm_password_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PasswordEditBinding bind(View rootView) {
        // i always holds the ID being looked up, so when a lookup returns null the nested ifs fall
        // through with i naming that view. For example, a missing btnSave leaves i at
        // R.id.btnSave, and the exception reports its resource name.
        int i = R.id.btnBack;
        ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, i);
        if (backButton != null) {
            i = R.id.btnClose;
            Button closeButton = (Button) ViewBindings.findChildViewById(rootView, i);
            if (closeButton != null) {
                i = R.id.btnSave;
                Button saveButton = (Button) ViewBindings.findChildViewById(rootView, i);
                if (saveButton != null) {
                    i = R.id.edtConfirmPwd;
                    EditText confirmPwdInput = (EditText) ViewBindings.findChildViewById(rootView, i);
                    if (confirmPwdInput != null) {
                        i = R.id.edtNewPwd;
                        EditText newPwdInput = (EditText) ViewBindings.findChildViewById(rootView, i);
                        if (newPwdInput != null) {
                            i = R.id.edtOldPwd;
                            EditText oldPwdInput = (EditText) ViewBindings.findChildViewById(rootView, i);
                            if (oldPwdInput != null) {
                                i = R.id.leftButton;
                                FrameLayout leftButton = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                                if (leftButton != null) {
                                    i = R.id.panelTitleBar;
                                    ZMIOSStyleTitlebarLayout titleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(rootView, i);
                                    if (titleBar != null) {
                                        i = R.id.txtMessage;
                                        TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, i);
                                        if (messageText != null) {
                                            i = R.id.txtTitle;
                                            ZMDynTextSizeTextView titleText = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(rootView, i);
                                            if (titleText != null) {
                                                // The cast requires the layout's root to be a
                                                // LinearLayout; another root type throws
                                                // ClassCastException here.
                                                return new PasswordEditBinding((LinearLayout) rootView, backButton, closeButton, saveButton, confirmPwdInput, newPwdInput, oldPwdInput, leftButton, titleBar, messageText, titleText);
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
        // Reached only after some lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
