package us.zoom.proguard;

import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

/**
 * Menu item keyed by one of the action ids below. That id also selects its default icon through
 * toIconResId.
 */
public class ActionItem extends MenuItem2 {
    public static final int ASK_ALL_UNMUTE = 21;
    public static final int INVITE_ADDR_BOOK = 85;
    public static final int INVITE_BY_PHONE = 87;
    public static final int INVITE_COPY_LINK = 84;
    public static final int INVITE_ROOM_SYSTEM = 88;
    public static final int INVITE_TYPE_ZPA = 96;
    public static final int INVITE_ZOOM_PHONE = 89;
    public static final int INVITE_ZOOM_ROOMS = 86;
    public static final int MORE_BACK_STAGE = 62;
    public static final int MORE_BACK_STAGE_2 = 63;
    public static final int MORE_CHAT = 40;
    public static final int MORE_CLAIM_HOST_ROLE = 44;
    public static final int MORE_CONNECT_TO_DEVICES = 108;
    public static final int MORE_CUSTOM_LIVE_STREAM = 94;
    public static final int MORE_DISABLE_LIVE_TRANSCRIPT = 47;
    public static final int MORE_DISABLE_LIVE_TRANSCRIPT_2 = 92;
    public static final int MORE_DISABLE_ORIGINAL_SOUND = 56;
    public static final int MORE_DISCONNECT_AUDIO = 38;
    public static final int MORE_ENABLE_LIVE_TRANSCRIPT = 46;
    public static final int MORE_ENABLE_LIVE_TRANSCRIPT_2 = 59;
    public static final int MORE_ENABLE_LIVE_TRANSCRIPT_3 = 91;
    public static final int MORE_ENABLE_ORIGINAL_SOUND = 42;
    public static final int MORE_END_ALL_BO = 37;
    public static final int MORE_FOCUS_MODE = 57;
    public static final int MORE_LANGUAGE_INTERPRETATION = 41;
    public static final int MORE_LIVE_STREAM_FACEBOOK = 53;
    public static final int MORE_LIVE_STREAM_OPTIONS = 51;
    public static final int MORE_LIVE_STREAM_WORKPLACE = 54;
    public static final int MORE_LIVE_STREAM_YOUTOBE = 52;
    public static final int MORE_LOWER_HANDS = 34;
    public static final int MORE_LOGIN_AS_HOST = 43;
    public static final int MORE_MEETING_SETTINGS = 49;
    public static final int MORE_MEET_WITH_VIDEO = 109;
    public static final int MORE_MINIMIZE_MEETING = 61;
    public static final int MORE_POLLING = 60;
    public static final int MORE_QA = 66;
    public static final int MORE_RAISE_HANDS = 33;
    public static final int MORE_REACTIONS = 64;
    public static final int MORE_REACTIONS_2 = 65;
    public static final int MORE_SECURITY = 39;
    public static final int MORE_SRAT_RECORD = 35;
    public static final int MORE_STOP_FOCUS_MODE = 58;
    public static final int MORE_VB = 50;
    public static final int MORE_VIEW_FULL_TRANSCRIPT = 48;
    public static final int NONE = 0;
    public static final int RESERVED_10 = 10;
    public static final int RESERVED_100 = 100;
    public static final int RESERVED_101 = 101;
    public static final int RESERVED_102 = 102;
    public static final int RESERVED_103 = 103;
    public static final int RESERVED_104 = 104;
    public static final int RESERVED_105 = 105;
    public static final int RESERVED_107 = 107;
    public static final int RESERVED_110 = 110;
    public static final int RESERVED_22 = 22;
    public static final int RESERVED_23 = 23;
    public static final int RESERVED_24 = 24;
    public static final int RESERVED_25 = 25;
    public static final int RESERVED_26 = 26;
    public static final int RESERVED_36 = 36;
    public static final int RESERVED_45 = 45;
    public static final int RESERVED_55 = 55;
    public static final int RESERVED_80 = 80;
    public static final int RESERVED_81 = 81;
    public static final int RESERVED_82 = 82;
    public static final int RESERVED_83 = 83;
    public static final int RESERVED_90 = 90;
    public static final int RESERVED_93 = 93;
    public static final int RESERVED_95 = 95;
    public static final int RESERVED_97 = 97;
    public static final int SCAN_QR = 106;
    public static final int SHARE_BOOKMARK = 7;
    public static final int SHARE_BOX = 3;
    public static final int SHARE_CAMERA = 9;
    public static final int SHARE_DOCUMENT = 5;
    public static final int SHARE_GOOGLE_DRIVE = 2;
    public static final int SHARE_ONEDRIVE = 1;
    public static final int SHARE_PHOTO = 4;
    public static final int SHARE_SCREEN = 8;
    public static final int SHARE_SHAREPOINT = 98;
    public static final int SHARE_WEB_URL = 6;
    public static final int SHARE_WHITEBOARD = 99;
    /**
     * extras is keyed by int and may hold values of mixed types; see putExtra and getExtra.
     */
    public MenuItemInfo2 actionData;
    public SparseArray<Object> extras = new SparseArray<>();
    public ResolveInfo resolveInfo = null;

    /**
     * resolveInfo is set only by this constructor, which is used for items backed by a resolved
     * intent target. It stays null otherwise.
     */
    public ActionItem(ResolveInfo resolveInfo2, String text, Drawable icon, int id, int checkType) {
        super(id, text, true, icon, (Object) null, checkType);
        this.resolveInfo = resolveInfo2;
    }

    public ActionItem(String text, int id, int checkType) {
        this(text, id, true, (Object) null, checkType);
    }

    public ActionItem(String text, int id, Object data, int checkType) {
        this(text, id, true, data, checkType);
    }

    public ActionItem(String text, int id, boolean enable, int checkType) {
        super(id, text, enable, checkType);
    }

    public ActionItem(String text, int id, boolean enable, int checkType, Object data) {
        super(id, text, enable, checkType, data);
    }

    /**
     * Constructors that take no explicit icon derive one from the id. Ids with no mapping get 0.
     */
    public ActionItem(String text, int id, boolean enable, Object data, int checkType) {
        super(id, text, enable, toIconResId(id), data, checkType);
    }

    /**
     * Maps an action id to its menu icon or action resource. An id with no mapping returns 0,
     * which callers should treat as "no icon".
     */
    public static int toIconResId(int actionId) {
        int i;
        // These six ids are not in the nested switches below. Changing one of them requires
        // editing this chain, not the switch.
        if (actionId != 21) {
            if (actionId != 96) {
                if (actionId != 106) {
                    if (actionId != 98) {
                        if (actionId != 99) {
                            if (actionId == 108) {
                                return MenuItem2.ICON_MORE_CONNECT_TO_DEVICES;
                            }
                            if (actionId == 109) {
                                return MenuItem2.ICON_MEET_WITH_VIDEO;
                            }
                            // Cases that break out of this switch fall back to the whiteboard icon
                            whiteboard:
                            switch (actionId) {
                                case 1:
                                    return MenuItem2.ICON_SHARE_ONEDRIVE;
                                case 2:
                                    return MenuItem2.ICON_SHARE_GOOGLE_DRIVE;
                                case 3:
                                    return MenuItem2.ICON_SHARE_BOX;
                                case 4:
                                    return MenuItem2.ICON_SHARE_PHOTO;
                                case 5:
                                    return MenuItem2.ICON_SHARE_DOCMENT;
                                case 6:
                                    return MenuItem2.ICON_SHARE_WEB_URL;
                                case 7:
                                    return MenuItem2.ICON_SHARE_BOOKMARK;
                                case 8:
                                    return MenuItem2.ICON_SHARE_SCREEN;
                                case 9:
                                    return MenuItem2.ICON_SHARE_CAMERA;
                                // Id 10 breaks out to the whiteboard icon, the same result as
                                // SHARE_WHITEBOARD (99).
                                case 10:
                                    break;
                                default:
                                    switch (actionId) {
                                        case 33:
                                            return MenuItem2.ICON_MORE_RAISE_HANDS;
                                        case 34:
                                            return MenuItem2.ICON_MORE_LOWER_HANDS;
                                        case 35:
                                            return MenuItem2.ICON_MORE_SRAT_RECORD;
                                        default:
                                            switch (actionId) {
                                                case 37:
                                                    return MenuItem2.ICON_MORE_END_ALL_BO;
                                                case 38:
                                                    return MenuItem2.ICON_MORE_DISCONNECT_AUDIO;
                                                case 39:
                                                    return MenuItem2.ICON_MORE_SECURITY;
                                                case 40:
                                                    return MenuItem2.ICON_MORE_CHAT;
                                                case 41:
                                                    return MenuItem2.ICON_MORE_LANGUAGE_INTERPRETATION;
                                                case 42:
                                                    return MenuItem2.ICON_MORE_ENABLE_ORIGINAL_SOUND;
                                                case 43:
                                                    return MenuItem2.ICON_MORE_LOGIN_AS_HOST;
                                                case 44:
                                                    return MenuItem2.ICON_MORE_CLAIM_HOST_ROLE;
                                                default:
                                                    switch (actionId) {
                                                        case 46:
                                                        // 59 is a second enable live transcript id and
                                                        // shares the icon of 46; 91 below does the same.
                                                        case 59:
                                                            return MenuItem2.ICON_MORE_ENABLE_LIVE_TRANSCRIPT;
                                                        case 47:
                                                            return MenuItem2.ICON_MORE_DISABLE_LIVE_TRANSCRIPT;
                                                        case 48:
                                                            return MenuItem2.ICON_MORE_VIEW_FULL_TRANSCRIPT;
                                                        case 49:
                                                            return MenuItem2.ICON_MORE_MEETING_SETTINGS;
                                                        case 50:
                                                            return MenuItem2.ICON_MORE_VB;
                                                        case 51:
                                                            return MenuItem2.ACTION_MORE_LIVE_STREAM_OPTIONS;
                                                        case 52:
                                                            return MenuItem2.ACTION_MORE_LIVE_STREAM_YOUTOBE;
                                                        case 53:
                                                            return MenuItem2.ACTION_MORE_LIVE_STREAM_FACEBOOK;
                                                        case 54:
                                                            return MenuItem2.ACTION_MORE_LIVE_STREAM_WORKPLACE;
                                                        // Id 55 breaks out of this inner switch to the
                                                        // return after it, so it gets the custom live stream
                                                        // resource, the same as 94.
                                                        case 55:
                                                            break;
                                                        case 56:
                                                            return MenuItem2.ICON_MORE_DISABLE_ORIGINAL_SOUND;
                                                        case 57:
                                                            return MenuItem2.ICON_MORE_FOCUS_MODE;
                                                        case 58:
                                                            return MenuItem2.ICON_MORE_STOP_FOCUS_MODE;
                                                        case 60:
                                                            return MenuItem2.ACTION_MORE_POLLING;
                                                        case 61:
                                                            return MenuItem2.ICON_MORE_MINIMIZE_MEETING;
                                                        case 62:
                                                        // Each pair of ids here shares one resource.
                                                        case 63:
                                                            return MenuItem2.ACTION_MORE_BACK_STAGE;
                                                        case 64:
                                                        case 65:
                                                            return MenuItem2.ICON_MORE_REACTIONS;
                                                        case 66:
                                                            return MenuItem2.ACTION_MORE_QA;
                                                        default:
                                                            switch (actionId) {
                                                                case 84:
                                                                    return MenuItem2.ACTION_PLIST_INVITE_TYPE_COPY_LINK;
                                                                case 85:
                                                                    return MenuItem2.ACTION_PLIST_INVITE_TYPE_ADDR_BOOK;
                                                                case 86:
                                                                    return MenuItem2.ACTION_PLIST_INVITE_TYPE_ZOOM_ROOMS;
                                                                case 87:
                                                                    return MenuItem2.ACTION_PLIST_INVITE_TYPE_BY_PHONE;
                                                                case 88:
                                                                    return MenuItem2.ACTION_PLIST_INVITE_TYPE_ROOM_SYSTEM;
                                                                case 89:
                                                                    return MenuItem2.ACTION_PLIST_INVITE_TYPE_ZOOM_PHONE;
                                                                default:
                                                                    switch (actionId) {
                                                                        case 91:
                                                                            return MenuItem2.ICON_MORE_ENABLE_LIVE_TRANSCRIPT;
                                                                        case 92:
                                                                            return MenuItem2.ICON_MORE_DISABLE_LIVE_TRANSCRIPT;
                                                                        // The labeled break skips the custom live stream
                                                                        // return and lands on the whiteboard icon.
                                                                        case 93:
                                                                            break whiteboard;
                                                                        case 94:
                                                                            return MenuItem2.ACTION_MORE_CUSTOM_LIVE_STREAM;
                                                                        // Unlisted ids, including NONE and most RESERVED_
                                                                        // values, map to 0.
                                                                        default:
                                                                            return 0;
                                                                    }
                                                            }
                                                    }
                                                    return MenuItem2.ACTION_MORE_CUSTOM_LIVE_STREAM;
                                            }
                                    }
                            }
                        }
                        i = MenuItem2.ICON_SHARE_WHITEBOARD;
                    } else {
                        i = MenuItem2.ICON_SHARE_SHAREPOINT;
                    }
                } else {
                    i = MenuItem2.ICON_SCAN_QR;
                }
            } else {
                i = MenuItem2.ACTION_PLIST_INVITE_TYPE_ZPA;
            }
        } else {
            i = MenuItem2.ICON_PLIST_ASK_ALL_UNMUTE;
        }
        return i;
    }

    /**
     * Storing a key again replaces the earlier value.
     */
    public <T> void putExtra(int key, T data) {
        this.extras.put(key, data);
    }

    /**
     * The cast is unchecked. A wrong T fails with ClassCastException at the caller's assignment,
     * not here. A missing key returns null.
     */
    public <T> T getExtra(int key) {
        return (T) this.extras.get(key);
    }
}
