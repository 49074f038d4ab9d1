package com.belrozo.videobox.view;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import us.zoom.proguard.PListActionLoader;
import us.zoom.proguard.SelectableOption;

/**
 * An action of a participant's menu in the participant list (chat, mute, spotlight, make host,
 * rename, remove, ...). Items sort by their action, which gives the menu's order.
 */
public class PListActionItem extends SelectableOption {
    /** The participant actions, in menu order. */
    public interface PListAction {
        /**
         * compareTo orders items by these numbers, so an action's number is its place in the menu;
         * two items with the same number compare as equal.
         */
        int ITEM_CHAT = 1;
        int ITEM_MUTE = 2;
        int ITEM_ASK_TO_START_VIDEO = 3;
        int ITEM_STOP_VIDEO = 4;
        int ITEM_SELECT_AUDIO = 5;
        int ITEM_SELECT_VIDEO = 6;
        int ITEM_SEPARATE_AUDIO = 7;
        int ITEM_STOP_AUDIO_SHARE = 8;
        int ITEM_RAISE_HAND = 9;
        int ITEM_LOWER_HAND = 10;
        int ITEM_SPOTLIGHT_VIDEO = 11;
        int ITEM_UNSPOTLIGHT_VIDEO = 12;
        int ITEM_ALLOW_MULTI_PIN = 13;
        int ITEM_FECC_REQUEST_CTRL = 14;
        int ITEM_FECC_GIVE_UP_CTRL = 15;
        int ITEM_MAKE_HOST = 16;
        int ITEM_ASSIGN_COHOST = 17;
        int ITEM_WITHDRAW_COHOST = 18;
        int ITEM_ASSIGN_CC_TYPER = 19;
        int ITEM_WITHDRAW_CC_TYPER = 20;
        int ITEM_ALLOW_RECORD = 21;
        int ITEM_REMOVE_LOCAL_STREAM_PRIVILEGE = 22;
        int ITEM_CHANGE_NAME = 23;
        int ITEM_CHANGE_PANELIST_APPEARANCE = 24;
        int ITEM_SHARE_MY_PRONOUNS = 25;
        int ITEM_UNSHARE_MY_PRONOUNS = 26;
        int ITEM_DISPLAY_VERIFIED_INFORMATION = 27;
        int ITEM_MOVE_TO_MAIN_STAGE = 28;
        int ITEM_MOVE_TO_BACKSTAGE = 29;
        int ITEM_DOWNGRADE_TO_ATTENDEE = 30;
        int ITEM_ENTER_SILENT_MODE = 31;
        int ITEM_LEAVE_SILENT_MODE = 32;
        int ITEM_EXPEL = 33;
    }

    public PListActionItem(int action, String label, int textColor) {
        super(action, label, textColor, 0);
        // Icons are off for every item, so only the label and its text colour show.
        setShowIcon(false);
    }

    /** Runs the action on the user, as the video menu does; true closes the menu. */
    @Override
    public boolean canApply(DialogFragment containerForFM, int confInstType, long userId, long rawUserId) {
        return PListActionLoader.shouldLoadActions(this, containerForFM, confInstType, userId, rawUserId);
    }

    @Override
    public int compareTo(@NonNull Object other) {
        // other must be a PListActionItem, or the cast throws ClassCastException. Integer.compare
        // is used rather than subtraction, which cannot overflow.
        return Integer.compare(getAction(), ((PListActionItem) other).getAction());
    }
}
