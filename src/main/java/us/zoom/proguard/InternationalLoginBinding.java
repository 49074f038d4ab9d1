/*
 * Holds typed references to the views of the international login layout: three third-party login
 * rows and an SSO row with their labels, an actions panel and an other-method text view. Callers
 * either inflate the layout through one of the inflate overloads, which end in bind, or pass an
 * already inflated root to bind directly. bind looks up each child by id in a fixed order and
 * builds the binding only when every one is found, so a constructed binding never holds a null
 * field. Otherwise it throws, naming the first id it could not find.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class InternationalLoginBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout btnLoginApple;

    @NonNull
    public final LinearLayout btnLoginFacebook;

    @NonNull
    public final LinearLayout btnLoginGoogle;

    @NonNull
    public final LinearLayout linkSSOLogin;

    @NonNull
    public final LinearLayout panelActions;

    @NonNull
    public final TextView panelLoginOtherMethod;

    @NonNull
    public final TextView appleLabel;

    @NonNull
    public final TextView facebookLabel;

    @NonNull
    public final TextView googleLabel;

    @NonNull
    public final TextView ssoLabel;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private InternationalLoginBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnLoginApple, @NonNull LinearLayout btnLoginFacebook, @NonNull LinearLayout btnLoginGoogle, @NonNull LinearLayout linkSSOLogin, @NonNull LinearLayout panelActions, @NonNull TextView panelLoginOtherMethod, @NonNull TextView appleLabel, @NonNull TextView facebookLabel, @NonNull TextView googleLabel, @NonNull TextView ssoLabel) {
        this.rootView = rootView;
        this.btnLoginApple = btnLoginApple;
        this.btnLoginFacebook = btnLoginFacebook;
        this.btnLoginGoogle = btnLoginGoogle;
        this.linkSSOLogin = linkSSOLogin;
        this.panelActions = panelActions;
        this.panelLoginOtherMethod = panelLoginOtherMethod;
        this.appleLabel = appleLabel;
        this.facebookLabel = facebookLabel;
        this.googleLabel = googleLabel;
        this.ssoLabel = ssoLabel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static InternationalLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InternationalLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Passes false to the inflater even when attachToRoot is true. Here parent only supplies
        // layout params for the root, and attaching is done by hand on the next lines, so bind
        // still receives the layout's own root view rather than the parent.
        View root = inflater.inflate(R.layout.zm_layout_international_login, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InternationalLoginBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so when a lookup returns null the code
        // falls through to the throw with that id. For example, if btnLoginGoogle is absent, id is
        // R.id.btnLoginGoogle and the later lookups are never tried.
        int id = R.id.btnLoginApple;
        LinearLayout btnLoginApple = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (btnLoginApple != null) {
            id = R.id.btnLoginFacebook;
            LinearLayout btnLoginFacebook = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnLoginFacebook != null) {
                id = R.id.btnLoginGoogle;
                LinearLayout btnLoginGoogle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (btnLoginGoogle != null) {
                    id = R.id.linkSSOLogin;
                    LinearLayout linkSSOLogin = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (linkSSOLogin != null) {
                        id = R.id.panelActions;
                        LinearLayout panelActions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (panelActions != null) {
                            id = R.id.panelLoginOtherMethod;
                            TextView panelLoginOtherMethod = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (panelLoginOtherMethod != null) {
                                id = R.id.zm_thirdparty_apple_label;
                                TextView appleLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (appleLabel != null) {
                                    id = R.id.zm_thirdparty_facebook_label;
                                    TextView facebookLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (facebookLabel != null) {
                                        id = R.id.zm_thirdparty_google_label;
                                        TextView googleLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (googleLabel != null) {
                                            id = R.id.zm_thirdparty_sso_label;
                                            TextView ssoLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (ssoLabel != null) {
                                                // Reached only when all ten children were found; the
                                                // cast throws ClassCastException if the given root
                                                // is not a RelativeLayout.
                                                return new InternationalLoginBinding((RelativeLayout) rootView, btnLoginApple, btnLoginFacebook, btnLoginGoogle, linkSSOLogin, panelActions, panelLoginOtherMethod, appleLabel, facebookLabel, googleLabel, ssoLabel);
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
        // Turns the numeric id into its resource name, so the exception message gives the view's
        // name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
