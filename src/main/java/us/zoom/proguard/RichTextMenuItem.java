package us.zoom.proguard;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * A button of the rich-text toolbar (ToolbarHost): its icon view, the action that styles the
 * host's edit text, and its state kept in step with the selection.
 */
public interface RichTextMenuItem {
    View attach(Context context);

    void setHost(ToolbarHost toolbarHost);

    ToolbarHost getToolbarHost();

    /** The item's action on the edit text, made on first use. */
    RichTextAction<?> getMenuHolder2();

    /** The selection moved: the item shows whether its style applies there. */
    void onSelectionChanged(int selStart, int selEnd);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
