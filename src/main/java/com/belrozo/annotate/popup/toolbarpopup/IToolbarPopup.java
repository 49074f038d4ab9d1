package com.belrozo.annotate.popup.toolbarpopup;

/** Marks a popup opened from the whiteboard's toolbar, so the toolbar's popups can be closed alone. */
public interface IToolbarPopup {
}
