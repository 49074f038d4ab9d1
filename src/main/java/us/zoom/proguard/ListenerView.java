package us.zoom.proguard;

import android.content.Context;

/**
 * A BuddyItemBase that holds one SelectableItem3. The listener may be replaced after construction,
 * and null is accepted.
 */
public class ListenerView extends BuddyItemBase {
    SelectableItem3 listener;

    public ListenerView(Context context, SelectableItem3 listener) {
        super(context);
        this.listener = listener;
    }

    public void setListener(SelectableItem3 listener) {
        this.listener = listener;
    }

    public SelectableItem3 getListener() {
        return this.listener;
    }
}
