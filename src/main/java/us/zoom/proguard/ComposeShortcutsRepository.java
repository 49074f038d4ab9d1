/*
 * Contract for the compose-bar shortcuts of a chat session: flows of all, fixed and scrollable
 * shortcut items, enable switches, lookups by id or app, an observable state, an update call, and
 * helpers for buddy info, message items and phone-call checks. The static $default methods serve
 * calls that omit the trailing Boolean: they substitute null when bit 2 of the mask is set and
 * reject a non-null marker with UnsupportedOperationException.
 */
package us.zoom.proguard;

import android.content.Context;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.ZMsgProtos;
import com.belrozo.videobox.view.mm.MMMessageItem;

import java.util.List;

public interface ComposeShortcutsRepository {

    String getRequestId();
    
    kotlinx.coroutines.flow.Flow<List<ComposeShortcutItem>> getAllCustomizedComposeShortcuts(String sessionId, Boolean flag);

    kotlinx.coroutines.flow.Flow<List<ComposeShortcutItem>> getFixedCustomizedComposeShortcuts(String sessionId, Boolean flag);

    boolean isComposeShortcutsEnabled();

    boolean isShortcutsEnabled();

    kotlinx.coroutines.flow.Flow<List<ComposeShortcutItem>> getScrollableCustomizedComposeShortcuts(String sessionId, Boolean flag);

    String getShortcutNameById(String shortcutId);

    ZMsgProtos.OneChatAppShortcuts getOneChatAppShortcuts(String appId);

    kotlinx.coroutines.flow.Flow<kotlin.Result<Boolean>> observeShortcutsState();

    /**
     * The outcome comes back inside the flow as a kotlin.Result, so a failed update is delivered
     * as a flow item rather than thrown to the caller.
     */
    kotlinx.coroutines.flow.Flow<kotlin.Result<Boolean>> updateCustomizedComposeShortcuts(IMProtos.ChatAppsCustomizedComposeShortcuts chatAppsCustomizedComposeShortcuts, String sessionId);

    /**
     * Example: mask 2 with flag TRUE becomes getAllCustomizedComposeShortcuts(sessionId, null),
     * while mask 0 passes TRUE through; bit 1 is never checked, so sessionId always passes
     * unchanged.
     */
    static kotlinx.coroutines.flow.Flow getAllCustomizedComposeShortcuts$default(ComposeShortcutsRepository repository, String sessionId, Boolean flag, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAllCustomizedComposeShortcuts");
        }
        return repository.getAllCustomizedComposeShortcuts(sessionId, (mask & 2) != 0 ? null : flag);
    }

    String getDefaultShortcutId();

    /**
     * Same mask rule as above, delegating to the fixed shortcut list.
     */
    static kotlinx.coroutines.flow.Flow getFixedCustomizedComposeShortcuts$default(ComposeShortcutsRepository repository, String sessionId, Boolean flag, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFixedCustomizedComposeShortcuts");
        }
        return repository.getFixedCustomizedComposeShortcuts(sessionId, (mask & 2) != 0 ? null : flag);
    }

    ZmBuddyMetaInfo getBuddyMetaInfo(String buddyId, boolean refresh);

    /**
     * Same mask rule, delegating to the scrollable shortcut list.
     */
    static kotlinx.coroutines.flow.Flow getScrollableCustomizedComposeShortcuts$default(ComposeShortcutsRepository repository, String sessionId, Boolean flag, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getScrollableCustomizedComposeShortcuts");
        }
        return repository.getScrollableCustomizedComposeShortcuts(sessionId, (mask & 2) != 0 ? null : flag);
    }

    /**
     * Same mask rule for canMakePhoneCall; mask 2 gives the same call as the one-argument default
     * method below.
     */
    static boolean canMakePhoneCall$default(ComposeShortcutsRepository repository, String phoneNumber, Boolean flag, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: canMakePhoneCall");
        }
        return repository.canMakePhoneCall(phoneNumber, (mask & 2) != 0 ? null : flag);
    }

    boolean canMakePhoneCall(String phoneNumber, Boolean flag);

    /** canMakePhoneCall with the flag left out (null), as Kotlin callers call it. */
    default boolean canMakePhoneCall(String phoneNumber) {
        return canMakePhoneCall(phoneNumber, null);
    }

    MMMessageItem createMessageItem(String sessionId, String messageId, boolean isGroup, ZmBuddyMetaInfo zmBuddyMetaInfo, Context context);

    boolean hasCustomizedComposeShortcuts(String sessionId);
}
