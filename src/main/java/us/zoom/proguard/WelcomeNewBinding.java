/*
 * View binding for the zm_welcome_new layout. bind resolves fourteen child views of mixed types,
 * plus the RelativeLayout root, by ID and exposes them as final fields. inflate builds the layout
 * and hands it to bind, which throws a NullPointerException naming the first required view it
 * cannot find.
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

import com.airbnb.lottie.LottieAnimationView;

import us.zoom.videomeetings.R;

public final class WelcomeNewBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot.
     */
    private final RelativeLayout rootView;

    /**
     * Five Buttons and one ImageButton follow. Each field's type must match the view class in the
     * layout, because bind casts each view and a mismatch throws ClassCastException.
     */
    public final Button btnJoinConf;

    public final Button btnLogin;

    public final Button btnReturnToConf;

    public final ImageButton btnSettings;

    public final Button btnSignup;

    public final Button loginInternational;

    /**
     * Containers bound from the panelActions, panelConnecting and panelJoinBack IDs. panelJoinBack
     * is a FrameLayout and the other two are RelativeLayouts.
     */
    public final RelativeLayout panelActions;

    public final RelativeLayout panelConnecting;

    public final FrameLayout panelJoinBack;

    public final RelativeLayout rlSettingIndex;

    public final LinearLayout vSignInUp;

    /**
     * A LottieAnimationView bound from R.id.zm_welcome_anim_zoom_logo. The snake_case IDs in this
     * block map to camelCase fields.
     */
    public final LottieAnimationView zmWelcomeAnimZoomLogo;

    public final LinearLayout zmWelcomeBottomLayout;

    public final AppCompatImageView zmWelcomeZoomLogo;

    /**
     * Private, so instances come only from bind, which passes only views it has checked for null.
     */
    private WelcomeNewBinding(RelativeLayout rootView, Button btnJoinConf, Button btnLogin,
            Button btnReturnToConf, ImageButton btnSettings, Button btnSignup,
            Button loginInternational, RelativeLayout panelActions, RelativeLayout panelConnecting,
            FrameLayout panelJoinBack, RelativeLayout rlSettingIndex, LinearLayout vSignInUp,
            LottieAnimationView zmWelcomeAnimZoomLogo, LinearLayout zmWelcomeBottomLayout,
            AppCompatImageView zmWelcomeZoomLogo) {
        this.rootView = rootView;
        this.btnJoinConf = btnJoinConf;
        this.btnLogin = btnLogin;
        this.btnReturnToConf = btnReturnToConf;
        this.btnSettings = btnSettings;
        this.btnSignup = btnSignup;
        this.loginInternational = loginInternational;
        this.panelActions = panelActions;
        this.panelConnecting = panelConnecting;
        this.panelJoinBack = panelJoinBack;
        this.rlSettingIndex = rlSettingIndex;
        this.vSignInUp = vSignInUp;
        this.zmWelcomeAnimZoomLogo = zmWelcomeAnimZoomLogo;
        this.zmWelcomeBottomLayout = zmWelcomeBottomLayout;
        this.zmWelcomeZoomLogo = zmWelcomeZoomLogo;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static WelcomeNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, supplies only layout parameters during inflation. The root is added
     * to it afterwards only when attachToParent is true.
     */
    public static WelcomeNewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_welcome_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the fourteen views in a fixed order, running each lookup only if the previous one
     * succeeded. id is reassigned before every lookup, so the first null result drops out of the
     * labelled block with id naming that view.
     */
    public static WelcomeNewBinding bind(View rootView) {
        int id;
        missingId: {
            // Lookup order matters only for the error: when several views are missing, the
            // earliest one in this sequence is reported.
            id = R.id.btnJoinConf;
            Button btnJoinConf = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnJoinConf != null) {
                id = R.id.btnLogin;
                Button btnLogin = (Button) ViewBindings.findChildViewById(rootView, id);
                if (btnLogin != null) {
                    id = R.id.btnReturnToConf;
                    Button btnReturnToConf = (Button) ViewBindings.findChildViewById(rootView, id);
                    if (btnReturnToConf != null) {
                        id = R.id.btnSettings;
                        ImageButton btnSettings = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                        if (btnSettings != null) {
                            id = R.id.btnSignup;
                            Button btnSignup = (Button) ViewBindings.findChildViewById(rootView, id);
                            if (btnSignup != null) {
                                id = R.id.loginInternational;
                                Button loginInternational = (Button) ViewBindings.findChildViewById(rootView, id);
                                if (loginInternational != null) {
                                    // The lookups now move from the buttons to the layout
                                    // containers.
                                    id = R.id.panelActions;
                                    RelativeLayout panelActions = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (panelActions != null) {
                                        id = R.id.panelConnecting;
                                        RelativeLayout panelConnecting = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (panelConnecting != null) {
                                            id = R.id.panelJoinBack;
                                            FrameLayout panelJoinBack = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (panelJoinBack != null) {
                                                id = R.id.rlSettingIndex;
                                                RelativeLayout rlSettingIndex = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (rlSettingIndex != null) {
                                                    id = R.id.vSignInUp;
                                                    LinearLayout vSignInUp = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (vSignInUp != null) {
                                                        // From here the resource IDs use snake_case, while
                                                        // the matching fields are camelCase.
                                                        id = R.id.zm_welcome_anim_zoom_logo;
                                                        LottieAnimationView zmWelcomeAnimZoomLogo = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                                                        if (zmWelcomeAnimZoomLogo != null) {
                                                            id = R.id.zm_welcome_bottom_layout;
                                                            LinearLayout zmWelcomeBottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (zmWelcomeBottomLayout != null) {
                                                                id = R.id.zm_welcome_zoom_logo;
                                                                AppCompatImageView zmWelcomeZoomLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                if (zmWelcomeZoomLogo != null) {
                                                                    // Reached only when all fourteen lookups succeed.
                                                                    // The root is cast to RelativeLayout, so any other
                                                                    // root type throws ClassCastException.
                                                                    return new WelcomeNewBinding((RelativeLayout) rootView, btnJoinConf, btnLogin, btnReturnToConf, btnSettings, btnSignup, loginInternational, panelActions, panelConnecting, panelJoinBack, rlSettingIndex, vSignInUp, zmWelcomeAnimZoomLogo, zmWelcomeBottomLayout, zmWelcomeZoomLogo);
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
            }
        }
        // Example: if btnLogin is absent, id still holds R.id.btnLogin and the exception message
        // ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
