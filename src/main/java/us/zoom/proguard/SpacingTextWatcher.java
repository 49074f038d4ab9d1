/*
 * Keeps a TextView's text grouped by separator spaces as the user types, and keeps the cursor from
 * resting just after a separator. beforeTextChanged records whether the pending edit is a deletion
 * or a mid-text insertion and where it started. afterTextChanged then reformats through
 * SpacingHelper and corrects the cursor using that record.
 */
package us.zoom.proguard;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.TextView;

public class SpacingTextWatcher implements TextWatcher {
   private boolean replaceAll = false;
   private boolean deleting = false;
   private boolean inserting = false;
   private int previousLength = 0;
   private TextView textView;
   private int groupSize = 0;

   public SpacingTextWatcher(TextView tv) {
      this.textView = tv;
   }

   public SpacingTextWatcher(TextView tv, int groupSize) {
      this(tv);
      this.groupSize = groupSize;
   }

   public void afterTextChanged(Editable s) {
      // Detaching first keeps the reformatting edits from calling this watcher again; it is
      // reattached after the cursor is set.
      this.textView.removeTextChangedListener(this);
      int originalPos = Selection.getSelectionEnd(s);
      Editable disp = this.textView.getEditableText();
      // Re-applies the group separators, which may move the cursor
      SpacingHelper.applySpacing(disp, this.groupSize);
      int position = Selection.getSelectionEnd(disp);
      if (position > 0 && position <= disp.length()) {
         // Keep the cursor from landing right after a separator space
         if (this.deleting && disp.charAt(position - 1) == ' ') {
            --originalPos;
            if (s.charAt(originalPos) != ' ') {
               --position;
            }
         }

         if (this.inserting && this.previousLength < position && disp.charAt(position - 1) == ' ') {
            --position;
         }
      }

      Selection.setSelection(disp, position);
      this.textView.addTextChangedListener(this);
   }

   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      this.replaceAll = s.length() == start && count == 0;
      // Example: deleting one character gives count 1 and after 0, so deleting is true. Typing one
      // character at index 3 of a nine-character text gives start 3 and count 0, so inserting is
      // true and previousLength is 3.
      this.deleting = count > 0 && after == 0;
      this.inserting = s.length() > start && count == 0;
      this.previousLength = start;
   }

   public void onTextChanged(CharSequence s, int start, int before, int count) {
   }
}
