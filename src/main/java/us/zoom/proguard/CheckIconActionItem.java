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

    public CheckIconActionItem(String str, int i, boolean z) {
        super(i, str, null, z);
        setShowIcon(true);
        // -1 means no icon resource, so an unchecked item keeps icon space but draws nothing.
        super.setIconRes(z ? R.drawable.ic_zm_menu_icon_check : -1);
    }

    public CheckIconActionItem(String str, int i, boolean z, String str2) {
        this(str, i, z);
        // The accessibility description is set only for a checked item, because an unchecked item
        // has no icon to describe.
        if (z) {
            super.setIconContentDescription(str2);
        } else {
            super.setIconContentDescription(null);
        }
    }
}
