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

/**
 * View binding for the password edit layout; every field is non-null once bind returns.
 */
public final class PasswordEditBinding implements ViewBinding {
    public final ImageButton backButton;
    public final Button closeButton;
    public final EditText confirmPwdInput;
    public final FrameLayout leftButton;
    public final TextView messageText;
    public final EditText newPwdInput;
    public final EditText oldPwdInput;
    private final LinearLayout rootView;
    public final Button saveButton;
    public final ZMIOSStyleTitlebarLayout titleBar;
    public final ZMDynTextSizeTextView titleText;

    private PasswordEditBinding(LinearLayout root, ImageButton backButton2, Button closeButton2, Button saveButton2, EditText confirmPwdInput2, EditText newPwdInput2, EditText oldPwdInput2, FrameLayout leftButton2, ZMIOSStyleTitlebarLayout titleBar2, TextView messageText2, ZMDynTextSizeTextView titleText2) {
        this.rootView = root;
        this.backButton = backButton2;
        this.closeButton = closeButton2;
        this.saveButton = saveButton2;
        this.confirmPwdInput = confirmPwdInput2;
        this.newPwdInput = newPwdInput2;
        this.oldPwdInput = oldPwdInput2;
        this.leftButton = leftButton2;
        this.titleBar = titleBar2;
        this.messageText = messageText2;
        this.titleText = titleText2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static PasswordEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without attaching so that bind sees the root alone; it is added to
     * parent afterwards only when attachToParent is true, which then needs a non-null parent.
     */
    public static PasswordEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_password_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every required child in turn; i always holds the id last tried so the exception
     * names the first one missing.
     */
    public static PasswordEditBinding bind(View rootView2) {
        int i = R.id.btnBack;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView2, i);
        if (imageButton != null) {
            i = R.id.btnClose;
            Button button = (Button) ViewBindings.findChildViewById(rootView2, i);
            if (button != null) {
                i = R.id.btnSave;
                Button button2 = (Button) ViewBindings.findChildViewById(rootView2, i);
                if (button2 != null) {
                    i = R.id.edtConfirmPwd;
                    EditText editText = (EditText) ViewBindings.findChildViewById(rootView2, i);
                    if (editText != null) {
                        i = R.id.edtNewPwd;
                        EditText editText2 = (EditText) ViewBindings.findChildViewById(rootView2, i);
                        if (editText2 != null) {
                            i = R.id.edtOldPwd;
                            EditText editText3 = (EditText) ViewBindings.findChildViewById(rootView2, i);
                            if (editText3 != null) {
                                i = R.id.leftButton;
                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView2, i);
                                if (frameLayout != null) {
                                    i = R.id.panelTitleBar;
                                    ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(rootView2, i);
                                    if (zMIOSStyleTitlebarLayout != null) {
                                        i = R.id.txtMessage;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView2, i);
                                        if (textView != null) {
                                            i = R.id.txtTitle;
                                            ZMDynTextSizeTextView zMDynTextSizeTextView = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(rootView2, i);
                                            if (zMDynTextSizeTextView != null) {
                                                // The root is cast to LinearLayout, so the layout
                                                // root must be one.
                                                return new PasswordEditBinding((LinearLayout) rootView2, imageButton, button, button2, editText, editText2, editText3, frameLayout, zMIOSStyleTitlebarLayout, textView, zMDynTextSizeTextView);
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
        // Reached when any required child is missing; the message carries its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
