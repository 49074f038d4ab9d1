/*
 * Contract for a host that holds an EditText and its list of rich-text tool items, and forwards
 * activity results.
 */
package us.zoom.proguard;

import android.content.Intent;
import android.widget.EditText;

import java.util.List;

public interface ToolbarHost {
    EditText getEditText();
    void setEditText(EditText editText);
    List<RichTextMenuItem> getToolItems();
    void addToolItem(RichTextMenuItem toolItem);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
