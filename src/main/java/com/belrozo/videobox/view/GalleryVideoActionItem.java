/*
 * A menu option whose action code picks one of two gallery actions, carried out when the option is
 * applied. Code 1 opens the reorder dialog for the meeting instance, and any other code clears the
 * saved user order.
 */
package com.belrozo.videobox.view;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.belrozo.videobox.confapp.ZmNativeUIMgr;

import java.util.LinkedList;

import us.zoom.proguard.ReorderGalleryDialogFragment;
import us.zoom.proguard.SelectableOption;

/** An entry of a gallery video's menu: reorder the gallery, or go back to its default order. */
public class GalleryVideoActionItem extends SelectableOption {
    public interface GalleryVideoAction {
        int ITEM_REORDER_GALLERY = 1;
        int ITEM_RESET_GALLERY_ORDER = 2;
    }

    public GalleryVideoActionItem(int action, String title, int textColor) {
        super(action, title, textColor, 0);
    }

    @Override
    public boolean canApply(DialogFragment containerForFM, int confInstType, long userId, long rawUserId) {
        if (getAction() == GalleryVideoAction.ITEM_REORDER_GALLERY) {
            ReorderGalleryDialogFragment.showInActivity(containerForFM.getActivity(), confInstType);
        } else {
            // Any action other than 1, not only 2, sets an empty order list for this meeting
            // instance.
            ZmNativeUIMgr.getInstance().setUserOrderList(confInstType, new LinkedList<>());
        }
        // Both branches return true.
        return true;
    }

    @Override
    public int compareTo(@NonNull Object other) {
        // Sorts by action code, so reorder (1) comes before reset (2); comparing with an object of
        // another type throws ClassCastException.
        return Integer.compare(getAction(), ((GalleryVideoActionItem) other).getAction());
    }
}
