/*
 * Callback contract for changes to an InnerMsgHandler's set of ZmConfInnerMsgType messages.
 * Separate methods report one added or removed type, or a whole set of types at once.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;

import com.belrozo.videobox.conference.model.message.ZmConfInnerMsgType;

import java.util.Set;

public interface ConfInnerMsgListener {
    void onMessageAdded(@NonNull InnerMsgHandler handler, @NonNull ZmConfInnerMsgType type);
    void onMessagesAdded(@NonNull InnerMsgHandler handler, @NonNull Set<ZmConfInnerMsgType> types);

    void onMessageRemoved(@NonNull InnerMsgHandler handler, @NonNull ZmConfInnerMsgType type);
    void onMessagesRemoved(@NonNull InnerMsgHandler handler, @NonNull Set<ZmConfInnerMsgType> types);
}
