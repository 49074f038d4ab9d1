/*
 * View binding for the zm_welcome_new_static layout, holding its RelativeLayout root and thirteen
 * child views: six buttons, four panels, two linear layouts and a logo image. inflate creates the
 * view detached, adds it to the parent only when asked, and passes it to bind. bind looks up the
 * children in a fixed order and builds the binding only when every one is found; otherwise it
 * throws with the first missing ID.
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
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

/**
 * Every public field is final and non-null, because bind calls the private constructor only after
 * all lookups succeed.
 */
public final class WelcomeNewStaticBinding implements ViewBinding {
    /**
     * Kept private; callers reach it through getRoot.
     */
    private final RelativeLayout rootView;
    public final Button joinConfButton;
    public final Button loginButton;
    public final Button returnToConfButton;
    /**
     * Looked up as an ImageButton, unlike the other five buttons.
     */
    public final ImageButton settingsButton;
    public final Button signupButton;
    public final Button loginInternationalButton;
    public final RelativeLayout actionsPanel;
    public final RelativeLayout connectingPanel;
    public final FrameLayout joinBackPanel;
    public final RelativeLayout settingIndexPanel;
    public final LinearLayout signInUpLayout;
    public final LinearLayout bottomLayout;
    public final AppCompatImageView zoomLogo;

    /**
     * Private, so each instance comes from bind with all thirteen views present.
     */
    private WelcomeNewStaticBinding(RelativeLayout rootView, Button joinConfButton, Button loginButton,
                                    Button returnToConfButton, ImageButton settingsButton, Button signupButton, Button loginInternationalButton,
                                    RelativeLayout actionsPanel, RelativeLayout connectingPanel, FrameLayout joinBackPanel,
                                    RelativeLayout settingIndexPanel, LinearLayout signInUpLayout, LinearLayout bottomLayout, AppCompatImageView zoomLogo) {
        this.rootView = rootView;
        this.joinConfButton = joinConfButton;
        this.loginButton = loginButton;
        this.returnToConfButton = returnToConfButton;
        this.settingsButton = settingsButton;
        this.signupButton = signupButton;
        this.loginInternationalButton = loginInternationalButton;
        this.actionsPanel = actionsPanel;
        this.connectingPanel = connectingPanel;
        this.joinBackPanel = joinBackPanel;
        this.settingIndexPanel = settingIndexPanel;
        this.signInUpLayout = signInUpLayout;
        this.bottomLayout = bottomLayout;
        this.zoomLogo = zoomLogo;
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout_ attributes are not applied.
     */
    public static WelcomeNewStaticBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WelcomeNewStaticBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false even when attaching, so the returned view is the layout
        // root and not the parent, as bind's lookups and RelativeLayout cast need.
        View root = inflater.inflate(R.layout.zm_welcome_new_static, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static WelcomeNewStaticBinding bind(View rootView) {
        // Reassigned before each lookup, so after a failed lookup it still holds the ID that was
        // not found.
        int id;
        // Lookups run in this order, and only the first missing view is reported. Example: if both
        // btnLogin and btnSignup are absent, the message names btnLogin's resource.
        id = R.id.btnJoinConf;
        Button joinConfButton = ViewBindings.findChildViewById(rootView, id);
        if (joinConfButton != null) {
            id = R.id.btnLogin;
            Button loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton != null) {
                id = R.id.btnReturnToConf;
                Button returnToConfButton = ViewBindings.findChildViewById(rootView, id);
                if (returnToConfButton != null) {
                    id = R.id.btnSettings;
                    ImageButton settingsButton = ViewBindings.findChildViewById(rootView, id);
                    if (settingsButton != null) {
                        id = R.id.btnSignup;
                        Button signupButton = ViewBindings.findChildViewById(rootView, id);
                        if (signupButton != null) {
                            id = R.id.loginInternational;
                            Button loginInternationalButton = ViewBindings.findChildViewById(rootView, id);
                            if (loginInternationalButton != null) {
                                id = R.id.panelActions;
                                RelativeLayout actionsPanel = ViewBindings.findChildViewById(rootView, id);
                                if (actionsPanel != null) {
                                    id = R.id.panelConnecting;
                                    RelativeLayout connectingPanel = ViewBindings.findChildViewById(rootView, id);
                                    if (connectingPanel != null) {
                                        id = R.id.panelJoinBack;
                                        FrameLayout joinBackPanel = ViewBindings.findChildViewById(rootView, id);
                                        if (joinBackPanel != null) {
                                            id = R.id.rlSettingIndex;
                                            RelativeLayout settingIndexPanel = ViewBindings.findChildViewById(rootView, id);
                                            if (settingIndexPanel != null) {
                                                id = R.id.vSignInUp;
                                                LinearLayout signInUpLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (signInUpLayout != null) {
                                                    id = R.id.zm_welcome_bottom_layout;
                                                    LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
                                                    if (bottomLayout != null) {
                                                        id = R.id.zm_welcome_zoom_logo;
                                                        AppCompatImageView zoomLogo = ViewBindings.findChildViewById(rootView, id);
                                                        if (zoomLogo != null) {
                                                            // The root cast requires the layout's top view to be
                                                            // a RelativeLayout.
                                                            return new WelcomeNewStaticBinding((RelativeLayout) rootView, joinConfButton,
                                                                    loginButton, returnToConfButton, settingsButton, signupButton, loginInternationalButton,
                                                                    actionsPanel, connectingPanel, joinBackPanel, settingIndexPanel, signInUpLayout, bottomLayout, zoomLogo);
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
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the ID into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the inflated layout root, typed as RelativeLayout.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
