/*
 * Toggles a strike span style on an EditText's selection when its button is clicked, then
 * announces the change for accessibility. The constructor wires the click listener. The listener
 * flips the inherited styleApplied flag, updates the button's checked state, applies the style to
 * the current selection, and reads the button's tag to build the spoken message.
 */
package us.zoom.proguard;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import us.zoom.videomeetings.R;
import us.zoom.videomeetings.richtext.ZMRichTextUtil;

public class RichTextStyleController extends RichTextAction<RichTextStrikeSpan> {
  public RichTextStyleController(Context context, EditText editText, ImageView button) {
    super(context);
    this.editText = editText;
    this.button = button;
    // With a null button, no listener is attached here.
    if (button != null)
      setListenerForButton(button); 
  }
  
  /**
   * Replaces the target field. The click listener reads editText at click time, so later clicks
   * act on the new field.
   */
  public void setEditText(EditText editText) {
    this.editText = editText;
  }
  
  @Override
  public RichTextStrikeSpan createCurrentSpan() {
    return new RichTextStrikeSpan();
  }
  
  @Override
  public ImageView getButton() {
    return this.button;
  }
  
  @Override
  public EditText getEditText() {
    return this.editText;
  }
  
  @Override
  public void setListenerForButton(ImageView imageView) {
    imageView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            RichTextStyleController.this.styleApplied = !RichTextStyleController.this.styleApplied;
            ZMRichTextUtil.updateCheckedState((RichTextAction)RichTextStyleController.this, RichTextStyleController.this.styleApplied);
            // The selection range is read at click time. Any exception from applyStyle is caught,
            // so the announcement below still runs.
            if (RichTextStyleController.this.editText != null)
              try {
                RichTextStyleController.this.applyStyle(RichTextStyleController.this.editText.getEditableText(), RichTextStyleController.this.editText.getSelectionStart(), RichTextStyleController.this.editText.getSelectionEnd());
              } catch (Exception exception) {} 
            if (RichTextStyleController.this.button == null)
              return; 
            CharSequence charSequence = (CharSequence)RichTextStyleController.this.button.getTag();
            if (charSequence == null)
              return; 
            Context context = RichTextStyleController.this.context;
            if (context != null) {
              // The tag text is inserted into the add or remove string, chosen by the flag's new
              // value.
              if (RichTextStyleController.this.styleApplied) {
                charSequence = context.getString(R.string.zm_richtext_menu_add_style_268214, new Object[] { charSequence });
              } else {
                charSequence = context.getString(R.string.zm_richtext_menu_remove_style_268214, new Object[] { charSequence });
              } 
              AccessibilityUtils.announceText(view, (String)charSequence);
            } 
          }
        });
  }
}
