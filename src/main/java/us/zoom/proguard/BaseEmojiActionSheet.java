/*
 * Passes the action sheet's hooks on to abstract methods for subclasses: the ready context goes to
 * onAttachContext and event handling goes to matches, with the more-actions layout and no extra
 * view setup.
 */
package us.zoom.proguard;

import android.content.Context;

import us.zoom.videomeetings.R;

/**
 * The meeting's more-actions sheet with its emoji reaction row, on the reaction sheet: events
 * and the context reach subclasses under the sheet's own names.
 */
public abstract class BaseEmojiActionSheet extends ActionSheetPresenter {
    public abstract boolean matches(Object o);

    protected abstract void onAttachContext(Context context);

    public abstract void onMoreEmojiClick();

    @Override
    protected void onContextReady(Context context) {
        onAttachContext(context);
    }

    @Override
    public boolean handleEvent(Object event) {
        // An event is handled exactly when matches accepts it.
        return matches(event);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.zm_more_action_sheet;
    }
}
