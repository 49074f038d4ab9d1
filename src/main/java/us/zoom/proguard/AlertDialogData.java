/*
 * Pairs a custom alert dialog builder with its ZmAlertDialogType in an immutable holder. Both
 * fields are set once in the constructor and only read back afterwards, and toString prints both
 * values.
 */
package us.zoom.proguard;

import com.belrozo.videobox.conference.model.message.ZmAlertDialogType;

public class AlertDialogData {
    private final CustomAlertDialog.Builder mBuilder;
    private final ZmAlertDialogType mType;

    public AlertDialogData(CustomAlertDialog.Builder builder, ZmAlertDialogType type) {
        mBuilder = builder;
        mType = type;
    }

    public CustomAlertDialog.Builder getBuilder() {
        return mBuilder;
    }

    public ZmAlertDialogType getType() {
        return mType;
    }

    @Override
    public String toString() {
        return "ZmAlertDialogData{" +
        "mBuilder=" + mBuilder +
        ", mType=" + mType +
        '}';
    }
}
