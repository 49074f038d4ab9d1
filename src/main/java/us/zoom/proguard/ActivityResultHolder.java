/*
 * Immutable holder for one activity result: result code, request code and returned Intent, set
 * once in the constructor and read through getters.
 */
package us.zoom.proguard;

import android.content.Intent;

public class ActivityResultHolder {
    private Intent data;
    private int requestCode;
    private int resultCode;

    /**
     * Takes resultCode before requestCode.
     */
    public ActivityResultHolder(int resultCode, int requestCode, Intent intent) {
        this.resultCode = resultCode;
        this.requestCode = requestCode;
        this.data = intent;
    }

    public Intent getData() {
        return this.data;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public int getRequestCode() {
        return this.requestCode;
    }
}
