package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.conference.model.ZmDialogFragmentType;

/**
 * A request to show one of the meeting's dialogs, with the data it needs (for example a
 * reminder's text).
 */
public class DialogRequest {
    @NonNull
    private final ZmDialogFragmentType type;
    @Nullable
    private final Object data;

    /**
     * type must not be null. data may be null when the dialog needs nothing.
     */
    public DialogRequest(@NonNull ZmDialogFragmentType type, @Nullable Object data) {
        this.type = type;
        this.data = data;
    }

    @NonNull
    public ZmDialogFragmentType getType() {
        return type;
    }

    @Nullable
    public Object getData() {
        return data;
    }

    @NonNull
    @Override
    public String toString() {
        // A missing data value prints as "null".
        return "DialogRequest{type=" + type + ", data=" + data + '}';
    }
}
