/*
 * buildIntuneBundle stores a URL under the "url" key, and build reads that same key to return a
 * login action that opens the URL with an ACTION_VIEW intent. The type value appears only in log
 * messages.
 */
package us.zoom.thirdparty.login;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import us.zoom.core.helper.ZMLog;

/**
 * Makes the sign-in of a third-party provider. For Intune, an account not yet bound goes to the
 * provider's bind page in the browser.
 */
public class ThirdPartyLoginFactory {
    private static final String TAG = "ThirdPartyLoginFactory";
    private static final String KEY_URL = "url";

    public interface ThirdPartyLogin {
        void login(@NonNull Activity activity, int loginOption);
    }

    public static Bundle buildIntuneBundle(String bindUrl) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, bindUrl);
        return bundle;
    }

    public static ThirdPartyLogin build(LoginType type, Bundle params) {
        // The URL is read once, when the login is built, so later changes to params don't affect
        // it; a null bundle acts like a missing URL.
        String url = params == null ? null : params.getString(KEY_URL);
        return (activity, loginOption) -> {
            // With a null or empty URL, the action logs a warning and returns without starting
            // anything.
            if (url == null || url.isEmpty()) {
                ZMLog.w(TAG, "%s login without a url", type);
                return;
            }
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                ZMLog.w(TAG, e, "no browser for %s login", type);
            }
        };
    }
}
