/*
 * Declares callbacks for activity results and permission results, plus optional no-op hooks for
 * the prepare, cancel and finish stages.
 */
package us.zoom.proguard;

import android.content.Intent;

public interface ActivityCallbacks {

        default void onPrepare() {  }

        default void onCancel() {  }

        default void onFinish() {  }

        boolean onActivityResult(int requestCode, int resultCode, Intent data);

        boolean handleRequestPermissionResult(int requestCode, String permission, int grantResult);

}
