/*
 * Every show variant builds its intent through newIntent, adds its own extras and starts it
 * through start. onCreate passes the whole extras bundle to InternationalLoginFragment as its
 * arguments, and only on first creation. The fragment is found again by its tag for the
 * accessibility toggle and the domain refresh.
 */
package com.belrozo.videobox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belrozo.videobox.ptapp.AutoLogoffChecker;

import us.zoom.proguard.AuthResult;
import us.zoom.proguard.InternationalLoginFragment;
import us.zoom.uicommon.activity.ZMActivity;

/**
 * The sign-in screen: hosts the login view (InternationalLoginFragment), over which the SSO screen
 * may open. Started after a sign-out, an automatic log-off (with its reason), with a name to
 * prefill, or for a join link's authentication.
 */
public class LoginActivity extends ZMActivity {
    /**
     * These keys are read by the fragment, which gets all of the intent's extras as its arguments.
     */
    public static final String ARG_RETURN_TO_EXISTING = "returnToExisting";
    public static final String ARG_AUTO_LOGOFF_TYPE = "autoLogoffType";
    public static final String ARG_AUTO_LOGOFF_ERROR = "autoLogoffError";
    public static final String ARG_PREFILL_NAME = "prefillName";
    public static final String ARG_AUTH_TOKEN = "authToken";
    public static final String ARG_AUTH_AS_TOKEN = "authAsToken";
    public static final String ARG_SHOW_SIGN_OUT = "showSignOut";
    private static final String TAG_LOGIN = "LoginView";

    public static boolean show(Context context, boolean returnToExisting) {
        return start(context, newIntent(context, returnToExisting));
    }

    public static boolean show(Context context, boolean returnToExisting, boolean showSignOut) {
        Intent intent = newIntent(context, returnToExisting);
        intent.putExtra(ARG_SHOW_SIGN_OUT, showSignOut);
        return start(context, intent);
    }

    public static boolean show(Context context, boolean returnToExisting, @Nullable AutoLogoffChecker.AutoLogoffInfo info) {
        Intent intent = newIntent(context, returnToExisting);
        // With a null info no log-off extras are added, so the fragment sees no log-off reason.
        if (info != null) {
            intent.putExtra(ARG_AUTO_LOGOFF_TYPE, info.type);
            intent.putExtra(ARG_AUTO_LOGOFF_ERROR, info.errorCode);
        }
        return start(context, intent);
    }

    public static boolean showWithPrefillName(Context context, boolean returnToExisting, @Nullable String name) {
        Intent intent = newIntent(context, returnToExisting);
        intent.putExtra(ARG_PREFILL_NAME, name);
        return start(context, intent);
    }

    public static boolean showForAuthUI(Activity activity, AuthResult authResult) {
        // returnToExisting is false, so no reorder flag is added for the authentication screen.
        Intent intent = newIntent(activity, false);
        intent.putExtra(ARG_AUTH_TOKEN, authResult.getToken());
        intent.putExtra(ARG_AUTH_AS_TOKEN, authResult.getAsToken());
        return start(activity, intent);
    }

    private static Intent newIntent(Context context, boolean returnToExisting) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(ARG_RETURN_TO_EXISTING, returnToExisting);
        // REORDER_TO_FRONT brings an instance of this screen that is already in the task to the
        // front, rather than stacking another.
        if (returnToExisting) {
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
        // Starting an activity from a context that is not an activity, such as a service or the
        // application, requires NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    private static boolean start(Context context, Intent intent) {
        if (context == null) {
            return false;
        }
        // true only means the intent was handed to startActivity.
        context.startActivity(intent);
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment under its tag; adding it again
        // would give a second login view.
        if (savedInstanceState == null) {
            InternationalLoginFragment fragment = new InternationalLoginFragment();
            // For intents built by newIntent the extras always hold at least
            // ARG_RETURN_TO_EXISTING, so the bundle is not empty.
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, TAG_LOGIN).commit();
        }
    }

    /** Hides the login view from accessibility while another screen covers it. */
    public void setAxForLoginView(boolean important) {
        View view = getLoginView();
        if (view != null) {
            // NO_HIDE_DESCENDANTS takes the view and its whole subtree out of accessibility; AUTO
            // hands the decision back to the system.
            view.setImportantForAccessibility(important ? View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
                    : View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
    }

    /** Shows the login view again after the sign-in domain changed. */
    public void refreshDomain() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_LOGIN);
        if (fragment != null) {
            // commitNow runs each step at once. Detaching destroys the fragment's view and
            // attaching creates it again, so the login view is rebuilt; the order matters, because
            // attaching an attached fragment changes nothing.
            getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
            getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        }
    }

    @Nullable
    private View getLoginView() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_LOGIN);
        // null until the fragment exists and has created its view.
        return fragment == null ? null : fragment.getView();
    }
}
