package com.belrozo.annotate.popup;

import android.widget.PopupWindow;

import com.belrozo.annotate.popup.toolbarpopup.IToolbarPopup;

import java.util.ArrayList;
import java.util.List;

/** Keeps the whiteboard's popups that were shown, so they can be closed together. */
public class CloudDocPopManager {
    private static final CloudDocPopManager sInstance = new CloudDocPopManager();
    private final List<PopupWindow> mPopups = new ArrayList<>();

    public static CloudDocPopManager getInstance() {
        return sInstance;
    }

    /** Called for every popup shown; one popup is kept once. */
    public void addPopup(PopupWindow popup) {
        // Duplicates are skipped, since show() calls this every time a popup is shown or moved.
        if (!mPopups.contains(popup)) {
            mPopups.add(popup);
        }
    }

    public void dismissAndRemoveAllPopup() {
        // Iterates a copy so the list cannot change under the loop while popups close.
        for (PopupWindow popup : new ArrayList<>(mPopups)) {
            popup.dismiss();
        }
        mPopups.clear();
    }

    /** Closes only the popups opened from the toolbar ({@link IToolbarPopup}). */
    public void dismissAndRemoveToolbarPopup() {
        // A copy is needed because matching popups are removed from mPopups inside the loop.
        for (PopupWindow popup : new ArrayList<>(mPopups)) {
            if (popup instanceof IToolbarPopup) {
                popup.dismiss();
                mPopups.remove(popup);
            }
        }
    }
}
