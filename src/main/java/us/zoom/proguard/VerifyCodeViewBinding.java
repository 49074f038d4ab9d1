/*
 * Binds the zm_verify_code_view layout, returning its FrameLayout root with the send-code button
 * and sending text looked up by ID. inflate builds the tree and hands it to bind, which throws
 * with the missing view's resource name when either child is absent.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class VerifyCodeViewBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final Button sendCodeButton;

    public final TextView sendingText;

    private VerifyCodeViewBinding(FrameLayout rootView,
                                Button sendCodeButton,
                                TextView sendingText) {
        this.rootView = rootView;
        this.sendCodeButton = sendCodeButton;
        this.sendingText = sendingText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static VerifyCodeViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params during inflation; the root is added to it separately
     * when attachToParent is true, which needs a non-null parent.
     */
    public static VerifyCodeViewBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_verify_code_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Leaves the labeled block at the first missing child, with id naming that child for the
     * message below; the root must be a FrameLayout for the cast.
     */
    public static VerifyCodeViewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnSendCode;
            Button sendCodeButton = ViewBindings.findChildViewById(rootView, id);
            if (sendCodeButton == null) {
                break missingId;
            }

            id = R.id.txtSending;
            TextView sendingText = ViewBindings.findChildViewById(rootView, id);
            if (sendingText == null) {
                break missingId;
            }

            return new VerifyCodeViewBinding((FrameLayout) rootView, sendCodeButton, sendingText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
