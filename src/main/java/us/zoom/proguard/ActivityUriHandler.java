/*
 * Contract that takes an activity and a URI and returns a boolean result.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.net.Uri;

public interface ActivityUriHandler {
    boolean handleUri(Activity activity, Uri uri);
}
