package us.zoom.sdk;

import android.content.Context;

/**
 * An item the app adds to the share menu: its title and icon, and what a tap on it does.
 */
public interface ICustomShareOptionItem {
    String getTitle();

    /**
     * An Android resource id, not a bitmap.
     */
    int getIconResId();

    OnClickListener getAction();

    interface OnClickListener {
        void onClick(Context context, ICustomShareOptionItem item);
    }
}
