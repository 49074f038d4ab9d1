package us.zoom.proguard;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * One icon of the rich-text toolbar: it shows its icon, holds the action that formats the text,
 * and follows the selection of the toolbar's edit text.
 */
public interface RichTextMenuItem {
    /**
     * Makes the item's view in the given context for the toolbar to show.
     */
    View attach(Context context);

    void setHost(ToolbarHost toolbarHost);

    ToolbarHost getToolbarHost();

    /** The action this item formats the text with, made on first use. */
    RichTextAction<?> getRichTextAction();

    /** The selection moved: the item shows whether its style covers it. */
    void onSelectionChanged(int selStart, int selEnd);

    /**
     * Passes on the result of an activity the item started, with its request code.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
