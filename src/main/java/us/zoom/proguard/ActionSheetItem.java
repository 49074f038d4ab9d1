/*
 * An ActionItem whose icon is chosen from its action id by getDefaultIconResForAction, so callers
 * pass only a label and one of the ACTION_ constants. isDisable always returns false.
 */
package us.zoom.proguard;

import java.util.ArrayList;

public class ActionSheetItem extends ActionItem {

    public static final int ACTION_NONE = 0;
    public static final int ACTION_COPY = 1;
    public static final int ACTION_WITHOUT_ICON = 2;
    public static final int ACTION_STAR = 3;
    public static final int ACTION_UNSTAR = 4;
    public static final int ACTION_READ = 5;
    public static final int ACTION_UNREAD = 6;
    public static final int ACTION_MUTE = 7;
    public static final int ACTION_COPY_LINK = 8;

    public ActionSheetItem(String label, int actionId) {
        // Delegates with enable set to true.
        this(label, actionId, true);
    }

    public ActionSheetItem(String label, int actionId, int textColor) {
        super(actionId, label, textColor, getDefaultIconResForAction(actionId));
    }

    public ActionSheetItem(String label, int actionId, boolean enable) {
        super(actionId, label, enable, getDefaultIconResForAction(actionId));
    }

    public ActionSheetItem(String label, int actionId, ArrayList<IconItem> multiIcons) {
        super(actionId, label, getDefaultIconResForAction(actionId), multiIcons);
    }

    @Override
    public boolean isDisable() {
        return false;
    }

    /**
     * Only the seven listed actions have icons. ACTION_NONE, ACTION_WITHOUT_ICON and any other id
     * map to -1.
     */
    private static int getDefaultIconResForAction(int actionId) {
        switch (actionId) {
            case ACTION_COPY:
                return ICON_COPY;
            case ACTION_STAR:
                return ICON_STAR;
            case ACTION_UNSTAR:
                return ICON_UNSTAR;
            case ACTION_READ:
                return ICON_READ;
            case ACTION_UNREAD:
                return ICON_UNREAD;
            case ACTION_MUTE:
                return ICON_MUTE;
            case ACTION_COPY_LINK:
                return ICON_COPY_LINK;
            default:
                return -1;
        }
    }

}
