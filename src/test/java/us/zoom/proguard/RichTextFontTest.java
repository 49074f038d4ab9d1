/*
 * Exercises FontSizeController under Robolectric against a real EditText and counts the
 * FontSizeSpans left in its text. One test drives the size button and the popup's picker; the
 * other calls onFontPicker and applyStyle directly.
 */
package us.zoom.proguard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Editable;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class RichTextFontTest {

    /** The size button opens the size popup; a picked size styles the selection and stays on. */
    @Test
    public void pickedSizeStylesSelection() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText edit = new EditText(activity);
        ImageView button = new ImageView(activity);
        activity.setContentView(edit);
        edit.setText("hello world");
        edit.setSelection(0, 5);
        // The controller is not kept; the test relies on its constructor alone to hook up the
        // button's click.
        new FontSizeController(activity, edit, button);

        button.performClick();
        // The popup is the latest one recorded by the shadow application, which is the one the
        // button's click showed.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup sizes = popup.getContentView().findViewById(us.zoom.videomeetings.R.id.fontSizePickerView);
        // This taps the sixth entry of the picker; the assertions below expect it to give size 6
        // over the selected range 0 to 5.
        sizes.getChildAt(5).performClick();

        Editable text = edit.getText();
        FontSizeSpan[] spans = text.getSpans(0, 5, FontSizeSpan.class);
        assertEquals(1, spans.length);
        assertEquals(6, spans[0].getSize());
        assertEquals(0, text.getSpanStart(spans[0]));
        assertEquals(5, text.getSpanEnd(spans[0]));
        // After a size is picked, the button stays marked and the popup has closed.
        assertTrue(button.isSelected());
        assertTrue(!popup.isShowing());
    }

    /** Text typed inside a span of another size gets the current size; inside one of its own size, nothing new. */
    @Test
    public void typedTextTakesCurrentSize() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText edit = new EditText(activity);
        edit.setText("abcdef");
        FontSizeController controller = new FontSizeController(activity, edit, null);
        Editable text = edit.getText();
        // The span is inclusive at both ends, so offsets 2 to 4 lie inside a size-2 span.
        text.setSpan(new FontSizeSpan(2), 0, 6, android.text.Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        edit.setSelection(2, 2);
        // This sets the current size to 4, which differs from the size-2 span around the cursor.
        controller.onFontPicker(4);

        // Applying over 2 to 4 must leave exactly one span there, with size 4.
        controller.applyStyle(text, 2, 4);
        FontSizeSpan[] spans = text.getSpans(2, 4, FontSizeSpan.class);
        assertEquals(1, spans.length);
        assertEquals(4, spans[0].getSize());

        // Range 2 to 3 now lies inside a span of the current size, so by the test's contract
        // nothing is added; the three spans counted are those the previous call left.
        controller.applyStyle(text, 2, 3);
        assertEquals(3, text.getSpans(0, 6, FontSizeSpan.class).length);
    }
}
