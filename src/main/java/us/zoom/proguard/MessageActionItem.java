/*
 * Action entries for a message menu. Integer constants identify each action, and the constructors
 * forward label, action and icon settings to ActionItem. Where no icon resource is given,
 * getDefaultIconResForAction supplies one. Most constants step by three from 3 to 78, with a
 * separate group at 297 to 303 and a few off-step values such as 18, 19, 21 and 22. Several pairs
 * of actions share one icon.
 */
package us.zoom.proguard;

import java.util.ArrayList;

public class MessageActionItem extends ActionItem {

    public static final int EDIT = 24;
    public static final int SAVE_IMAGE = 27;
    public static final int SAVE_EMOJI = 30;
    public static final int UNREAD = 33;
    public static final int READ = 36;
    public static final int PIN = 39;
    public static final int UNPIN = 42;
    public static final int REMIND = 45;
    public static final int CANCEL_REMINDER = 48;
    public static final int BOOKMARK = 51;
    public static final int REMOVE_BOOKMARK = 54;

    public static final int ACTION_57 = 57;
    public static final int ACTION_60 = 60;
    public static final int ACTION_63 = 63;
    public static final int ACTION_66 = 66;
    public static final int ACTION_69 = 69;
    public static final int ACTION_72 = 72;
    public static final int ACTION_75 = 75;
    public static final int ACTION_78 = 78;

    public static final int ACTION_297 = 297;
    public static final int ACTION_300 = 300;
    public static final int ACTION_303 = 303;

    /**
     * Kept private and exposed through COPY_LINK, so callers only see the alias;
     * COPY_LINK_SECONDARY (12) resolves to the same icon.
     */
    private static final int COPY_LINK_PRIMARY = 3;
    public static final int ADD_COMMENTS = 6;
    public static final int SHARE = 9;
    public static final int COPY_LINK_SECONDARY = 12;

    public static final int COPY_LINK = COPY_LINK_PRIMARY;
    public static final int SHARE_ALT = 18;
    public static final int SAVE_IMAGE_ALT = 19;
    public static final int COPY = 21;
    public static final int QUOTE = 22;

    public MessageActionItem(String label, int action) {
        // Delegates to the boolean constructor with showIcon true, so the action's default icon is
        // looked up and shown.
        this(label, action, true);
    }

    public MessageActionItem(String label, int action, int showIcon) {
        super(action, label, showIcon);
    }

    public MessageActionItem(String label, int action, int showArrow, Object extra) {
        // No default-icon lookup happens here; the icon arguments are fixed as false and -1
        // whatever the action.
        super(action, label, false, -1, extra, showArrow);
    }

    public MessageActionItem(String label, int action, String iconSuffix, Object extra) {
        super(action, label, null, iconSuffix, extra, false);
        // ACTION_78 is the only action turned back on after super receives false, so every other
        // action built through this constructor keeps its icon off.
        if (action == ACTION_78) {
            this.setShowIcon(true);
        }
    }

    public MessageActionItem(String label, int action, ArrayList<IconItem> showIcon) {
        // The icon list goes to super together with the default icon resource for the action,
        // which is -1 for unlisted actions.
        super(action, label, getDefaultIconResForAction(action), showIcon);
    }

    public MessageActionItem(String label, int action, boolean showIcon) {
        super(action, label, showIcon, getDefaultIconResForAction(action));
    }

    /**
     * Takes the icon resource as given, skipping the default lookup, so it can set icons for
     * actions the switch does not cover.
     */
    public MessageActionItem(String label, int action, boolean showIcon, int iconResId) {
        super(action, label, showIcon, iconResId);
    }

    /**
     * Maps an action constant to its icon resource. For example, SHARE (9) and SHARE_ALT (18) both
     * give ICON_SHARE, and SAVE_IMAGE (27) and SAVE_IMAGE_ALT (19) both give ICON_SAVE_IMAGE. Any
     * action with no case, such as ACTION_57 or ACTION_78, falls to the default and gives -1.
     */
    private static int getDefaultIconResForAction(int action) {
        return switch (action) {
            case COPY_LINK_PRIMARY, COPY_LINK_SECONDARY -> ICON_COPY_LINK;
            case ADD_COMMENTS -> ICON_ADD_COMMENTS_MESSAGE;
            case SHARE, SHARE_ALT -> ICON_SHARE;
            case SAVE_IMAGE, SAVE_IMAGE_ALT -> ICON_SAVE_IMAGE;
            case COPY -> ICON_COPY;
            case QUOTE -> ICON_QUOTE;
            case EDIT -> ICON_EDIT;
            case SAVE_EMOJI -> ICON_SAVE_EMOJI;
            case UNREAD -> ICON_UNREAD;
            case READ -> ICON_READ;
            case PIN -> ICON_PIN;
            case UNPIN -> ICON_UNPIN;
            case REMIND -> ICON_REMIND;
            case CANCEL_REMINDER -> ICON_CANCEL_REMINDER;
            case BOOKMARK -> ICON_BOOKMARK;
            case REMOVE_BOOKMARK -> ICON_REMOVE_BOOKMARK;
            case ACTION_75 -> ICON_JOIN_MEETING;
            default -> -1;
        };
    }
}
