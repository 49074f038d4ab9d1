/*
 * Base for web-login handlers that receive meeting events. Subclasses supply the lifecycle and
 * network callbacks, while this shared code reports alerts through the listener's title and reacts
 * to one web-login result. The activity is fetched from the MeetingUiDelegate singleton on every
 * call, so each helper rechecks it for null. Alerts and the login reset have no effect until
 * setListener has been called.
 */
package us.zoom.proguard;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.ptapp.ZmPTApp;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

abstract class BaseWebLoginHandler implements MeetingEventListener {
    /**
     * Receives title, visibility and checked-state calls. It stays null until setListener is
     * called, and each use checks it first.
     */
    protected OptionListener listener;

    protected ZMActivity getActivity() {
        return MeetingUiDelegate.getInstance().getActivity();
    }

    public abstract void onCreate(Bundle savedInstanceState);

    public void setListener(OptionListener listener) {
        this.listener = listener;
    }

    public abstract void onResume();

    public abstract void onRestoreState(Bundle savedInstanceState);

    public abstract void onPause();

    public abstract void onNetworkStateChanged(int netWorkDownSpeed);

    /**
     * The alert replaces the listener's title rather than opening a dialog. It is silently skipped
     * when there is no activity or no listener.
     */
    protected void showNetworkDisconnectedAlert() {
        Context context = getActivity();
        if (context == null) {
            return;
        }
        if(listener != null) {
            listener.onTitleChanged(
                    context.getResources().getString(R.string.zm_alert_network_disconnected)
            );
        }
    }

    /**
     * stringId must be a valid string resource, because Resources.getString throws
     * NotFoundException otherwise.
     */
    protected void showAlert(int stringId) {
        Context context = getActivity();
        if (context == null) {
            return;
        }

        if(listener != null) {
            listener.onTitleChanged(
                    context.getResources().getString(stringId)
            );
        }
    }

    @Override
    public boolean onWebLogin(long wRet) {
        // 2011 is the only result handled here: close the SSO login, log out and show the login dialog
        if (wRet == 2011L) {
            // The reset runs only when a listener exists and reports isChecked(). Otherwise the
            // result is still consumed and true is returned.
            if (this.listener != null && this.listener.isChecked()) {
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    // Returning true here still marks the result as handled, even though nothing
                    // was closed, logged out or shown.
                    return true;
                }
                Fragment fragment = activity.getSupportFragmentManager()
                            .findFragmentByTag(SsoLoginFragment.class.getName());
                if (fragment != null) {
                    // A fragment under that tag that is not an SsoLoginFragment is reported
                    // instead of cast, and the logout still continues.
                    if (fragment instanceof SsoLoginFragment) {
                        ((SsoLoginFragment)fragment).onCloseClick();
                    } else {
                        ErrorReporter.reportRuntimeException(
                                new ClassCastException("onWebLogin: " + fragment)
                        );
                    }
                }
                ZmPTApp.getInstance().getLoginApp().setRencentJid("");
                ZmPTApp.getInstance().getLoginApp().logout(0);
                if (this.listener != null) {
                    this.listener.onVisibilityChanged(false);
                }
                LoginDialogFragment dialog = LoginDialogFragment.newInstance(2);
                dialog.show(activity.getSupportFragmentManager(), LoginDialogFragment.class.getName());
            }
            return true;
        }
        // Returning false tells the caller that this handler did not handle the result.
        return false;
    }
}
