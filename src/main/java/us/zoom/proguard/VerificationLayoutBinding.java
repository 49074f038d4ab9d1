/*
 * Binds the nine required children of the zm_verification_layout layout into typed final fields
 * around a LinearLayout root. They include the back button, title bar, text views, warning layout
 * and ZmVerifySmsCodeView. inflate builds the tree and passes its root to bind. bind looks each
 * child up by ID in a fixed order and, at the first absent one, throws a NullPointerException
 * naming it. Built bindings are immutable and tied to the one tree they wrap.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.login.view.ZmVerifySmsCodeView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

/**
 * Only bind creates instances; the private constructor just stores the views it is handed.
 */
public final class VerificationLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final ZMCommonTextView descText;
    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    @NonNull
    public final ZMCommonTextView resend;
    @NonNull
    public final TextView txtTitle;
    @NonNull
    public final ZMCommonTextView countdown;
    @NonNull
    public final TextView emailTextView;
    @NonNull
    public final LinearLayout invalidWarnLayout;
    @NonNull
    public final ZmVerifySmsCodeView verifyCode;

    private VerificationLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
            @NonNull ZMCommonTextView descText, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
            @NonNull ZMCommonTextView resend, @NonNull TextView txtTitle,
            @NonNull ZMCommonTextView countdown, @NonNull TextView emailTextView,
            @NonNull LinearLayout invalidWarnLayout, @NonNull ZmVerifySmsCodeView verifyCode) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.descText = descText;
        this.panelTitleBar = panelTitleBar;
        this.resend = resend;
        this.txtTitle = txtTitle;
        this.countdown = countdown;
        this.emailTextView = emailTextView;
        this.invalidWarnLayout = invalidWarnLayout;
        this.verifyCode = verifyCode;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VerificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is detached and gets no layout params from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VerificationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root even when a parent is given,
        // while still using the parent for layout params; attaching then happens by hand.
        View root = inflater.inflate(R.layout.zm_verification_layout, parent, false);
        // A true attachToParent with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VerificationLayoutBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so it names the failing view when the block exits.
        int id;
        missingId:
        {
            // Order matters for reporting: with several views absent, the exception names only the
            // first one in this sequence, such as btnBack before descText.
            id = R.id.btnBack;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack != null) {
                id = R.id.descText;
                ZMCommonTextView descText = ViewBindings.findChildViewById(rootView, id);
                if (descText != null) {
                    id = R.id.panelTitleBar;
                    ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
                    if (panelTitleBar != null) {
                        id = R.id.resend;
                        ZMCommonTextView resend = ViewBindings.findChildViewById(rootView, id);
                        if (resend != null) {
                            id = R.id.txtTitle;
                            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
                            if (txtTitle != null) {
                                id = R.id.zm_signup_verification_countdown;
                                ZMCommonTextView countdown = ViewBindings.findChildViewById(rootView, id);
                                if (countdown != null) {
                                    id = R.id.zm_signup_verification_email_textview;
                                    TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
                                    if (emailTextView != null) {
                                        id = R.id.zm_signup_verification_invalidwarn_layout;
                                        LinearLayout invalidWarnLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (invalidWarnLayout != null) {
                                            id = R.id.zm_signup_verification_verifyCode;
                                            ZmVerifySmsCodeView verifyCode = ViewBindings.findChildViewById(rootView, id);
                                            if (verifyCode != null) {
                                                // Reached only after all nine lookups succeed; a
                                                // root that is not a LinearLayout makes the cast
                                                // throw ClassCastException.
                                                return new VerificationLayoutBinding((LinearLayout) rootView, btnBack,
                                                        descText, panelTitleBar, resend, txtTitle, countdown, emailTextView,
                                                        invalidWarnLayout, verifyCode);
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
        // The resource name replaces the bare integer so the message points at the layout ID; for
        // example, a missing zm_signup_verification_verifyCode lookup reports that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
