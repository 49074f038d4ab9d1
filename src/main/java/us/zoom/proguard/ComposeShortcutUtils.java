/*
 * Turns a compose shortcut key string into a numeric click type and passes it, with session
 * details, to a dispatcher. buildShortcutMessage compares sendItem against the keys of the fixed
 * and scrollable shortcut enums in turn. It packs the chosen type, the session id, the IM and E2E
 * flags and the buddy info into an OpsCheckRulesParam, marks the param as group when the shortcut
 * needs it, and returns the int result of ParamDispatcher.dispatchParam.
 */
package us.zoom.proguard;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.repository.bos.LocalFixedComposeShortcuts;
import com.belrozo.videobox.repository.bos.LocalScrollableComposeShortcuts;

public class ComposeShortcutUtils {

    /**
     * Values for the shortcut click type.
     **/
    public static final int TYPE_NONE = 0x0000;
    public static final int TYPE_DEFAULT = 0x0001;
    public static final int TYPE_ALTERNATE = 0x0001;
    public static final int TYPE_PHOTO = 0x0002;
    public static final int TYPE_CAMERA = 0x0003;
    public static final int TYPE_FOUR = 0x0004;
    public static final int TYPE_FIVE = 0x0005;
    public static final int TYPE_PHONE_CALL = 0x0006;
    public static final int TYPE_AUDIO_MEET = 0x0007;
    public static final int TYPE_VIDEO_MESSAGE = 0x0008;
    public static final int TYPE_FILE = 0x0009;
    public static final int TYPE_GIF = 0x000A;
    public static final int TYPE_ELEVEN = 0x000B;
    public static final int TYPE_SCREEN_SHARE = 0x000C;

    /**
     * Bit 16, value 65536, sits just above the sixteen bits that MASK_LOW_WORD (65535) keeps.
     */
    public static final int FLAG_HIGH_WORD = 0x0001_0000;
    public static final int MASK_LOW_WORD = 0xFFFF;
    public static final int FLAGS_COMBINED = 0x11111;

    /*
     * Maps the shortcut key to its click type and dispatches the resulting parameter.
     * */
    public static int buildShortcutMessage(String sendItem, boolean isIM, ZmBuddyMetaInfo buddyMetaInfo,
                                         String sessionId, boolean isE2ESession) {
        boolean isGroup = false;
        // Starts at TYPE_NONE, so a sendItem that matches no key is still dispatched, with type 0
        // and isGroup false.
        int type = 0x0000;

        // The keys are tested in this order and the first equal key wins.
        if (LocalFixedComposeShortcuts.CAMERA.getKey().equals(sendItem)) {
            type = TYPE_CAMERA;
        } else if (LocalFixedComposeShortcuts.PHOTO.getKey().equals(sendItem)) {
            type = TYPE_PHOTO;
        } else if (LocalFixedComposeShortcuts.FILE.getKey().equals(sendItem)) {
            type = TYPE_FILE;
        } else if (LocalFixedComposeShortcuts.GIF.getKey().equals(sendItem)) {
            type = TYPE_GIF;
        } else if (LocalFixedComposeShortcuts.AUDIO_MEET.getKey().equals(sendItem)) {
            type = TYPE_AUDIO_MEET;
        } else if (LocalFixedComposeShortcuts.PHONE_CALL.getKey().equals(sendItem)) {
            type = TYPE_PHONE_CALL;
        } else if (LocalScrollableComposeShortcuts.VIDEO_MESSAGE.getKey().equals(sendItem)) {
            type = TYPE_VIDEO_MESSAGE;
            isGroup = true;
        } else if(LocalScrollableComposeShortcuts.SCREEN_SHARE.getKey().equals(sendItem)) {
            type = TYPE_SCREEN_SHARE;
            isGroup = true;
        }

        OpsCheckRulesParam composeShortcutParam = new OpsCheckRulesParam(
                type,
                sessionId,
                isIM,
                isE2ESession,
                buddyMetaInfo
        );
        // The group flag is set separately from the constructor, after the type chain has decided
        // it.
        composeShortcutParam.setGroup(isGroup);

        // The caller receives the dispatcher's int result unchanged.
        return ParamDispatcher.dispatchParam(composeShortcutParam);
    }

}
