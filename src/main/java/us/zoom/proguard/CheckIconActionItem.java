/*
 * Builds menu action items whose icon slot is always shown and holds a check drawable only when
 * the item is selected. The four-argument constructor adds an accessibility description under the
 * same condition.
 */
package us.zoom.proguard;

import us.zoom.videomeetings.R;

/**
 * The constructors below show a check icon only while the item is checked; the TYPE_ constants are
 * not read anywhere in this class.
 */
public class CheckIconActionItem extends ActionItem {
    public static final int TYPE_CHECK = 1;
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_RADIO = 2;
    public static final int TYPE_TOGGLE = 3;

    public CheckIconActionItem(String title, int action, boolean selected) {
        // The null third argument is passed to ActionItem as is. selected is both passed up and
        // used to choose the icon.
        super(action, title, null, selected);
        setShowIcon(true);
        // -1 means no icon resource, so an unchecked item keeps icon space but draws nothing.
        super.setIconRes(selected ? R.drawable.ic_zm_menu_icon_check : -1);
    }

    public CheckIconActionItem(String title, int action, boolean selected, String contentDescription) {
        this(title, action, selected);
        // The accessibility description is set only for a checked item, because an unchecked item
        // has no icon to describe.
        if (selected) {
            super.setIconContentDescription(contentDescription);
        } else {
            super.setIconContentDescription(null);
        }
    }
}
