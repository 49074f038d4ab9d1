/*
 * Callback that takes a dialog action code, a result code and a Bundle; the constants give one
 * success code and several negative failure codes.
 */
package us.zoom.proguard;

import android.os.Bundle;

public interface DialogActionHandler {
    static final int RESULT_OK = 1;
    static final int RESULT_ERROR = -1;
    static final int RESULT_ERROR_NETWORK = -2;
    static final int RESULT_ERROR_CANCEL = -3;
    static final int RESULT_ERROR_UNKNOWN = -100;

    void performDialogAction(int what, int result, Bundle data);
}
