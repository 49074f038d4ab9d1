package us.zoom.proguard;

import android.content.Context;

/**
 * A BuddyItemBase that holds one SelectMenuOption. The listener may be replaced after construction,
 * and null is accepted.
 */
public class ListenerView extends BuddyItemBase {
    SelectMenuOption listener;

    public ListenerView(Context context, SelectMenuOption listener) {
        super(context);
        this.listener = listener;
    }

    public void setListener(SelectMenuOption listener) {
        this.listener = listener;
    }

    public SelectMenuOption getListener() {
        return this.listener;
    }
}
