/*
 * Binds the views of the reminder list item layout to typed fields. inflate builds the layout and
 * hands its root to bind. bind looks up each required child by id in a fixed order and, at the
 * first one it cannot find, throws a NullPointerException naming that id's resource; when all are
 * found it builds the binding. The root ConstraintLayout is returned by getRoot and also fills
 * rootLayout.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import us.zoom.videomeetings.R;

public final class ReminderListItemBinding implements ViewBinding {
  /**
   * Same object as rootLayout, because bind passes the root view for both.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final MaterialButton cancelReminderButton;

  @NonNull public final MaterialButton doneReminderButton;

  @NonNull public final MaterialButton editReminderButton;

  @NonNull public final FlexboxLayout flexboxLayout;

  @NonNull public final FrameLayout frameLayout;

  @NonNull public final View highlightBackgroundView;

  @NonNull public final MaterialCardView indicatorLineView;

  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final TextView reminderNoteTextView;

  @NonNull public final TextView reminderTitleTextView;

  /**
   * Private, so instances come only from bind, which has already checked every looked-up view for
   * null.
   */
  private ReminderListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelReminderButton, @NonNull MaterialButton doneReminderButton,
      @NonNull MaterialButton editReminderButton, @NonNull FlexboxLayout flexboxLayout,
      @NonNull FrameLayout frameLayout, @NonNull View highlightBackgroundView,
      @NonNull MaterialCardView indicatorLineView, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView reminderNoteTextView, @NonNull TextView reminderTitleTextView) {
    this.rootView = rootView;
    this.cancelReminderButton = cancelReminderButton;
    this.doneReminderButton = doneReminderButton;
    this.editReminderButton = editReminderButton;
    this.flexboxLayout = flexboxLayout;
    this.frameLayout = frameLayout;
    this.highlightBackgroundView = highlightBackgroundView;
    this.indicatorLineView = indicatorLineView;
    this.rootLayout = rootLayout;
    this.reminderNoteTextView = reminderNoteTextView;
    this.reminderTitleTextView = reminderTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReminderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach, so no parent is available to build layout
    // params for the item root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReminderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the call returns the item's own root instead of the
    // parent, and bind needs that root; the parent still supplies layout params, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.zm_mm_reminders_list_item, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminderListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that was
    // not found; reaching the return inside means every view was found.
    missingId: {
      id = R.id.cancelReminderButton;
      MaterialButton cancelReminderButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelReminderButton == null) {
        break missingId;
      }

      id = R.id.doneReminderButton;
      MaterialButton doneReminderButton = ViewBindings.findChildViewById(rootView, id);
      if (doneReminderButton == null) {
        break missingId;
      }

      id = R.id.editReminderButton;
      MaterialButton editReminderButton = ViewBindings.findChildViewById(rootView, id);
      if (editReminderButton == null) {
        break missingId;
      }

      id = R.id.flexboxLayout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.highlightBackgroundView;
      View highlightBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (highlightBackgroundView == null) {
        break missingId;
      }

      id = R.id.indicatorLineView;
      MaterialCardView indicatorLineView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLineView == null) {
        break missingId;
      }

      // rootLayout is the root view itself, cast rather than looked up by id, so the root of the
      // layout must be a ConstraintLayout or this cast throws ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.reminderNoteTextView;
      TextView reminderNoteTextView = ViewBindings.findChildViewById(rootView, id);
      if (reminderNoteTextView == null) {
        break missingId;
      }

      id = R.id.reminderTitleTextView;
      TextView reminderTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (reminderTitleTextView == null) {
        break missingId;
      }

      return new ReminderListItemBinding((ConstraintLayout) rootView, cancelReminderButton,
          doneReminderButton, editReminderButton, flexboxLayout, frameLayout, highlightBackgroundView,
          indicatorLineView, rootLayout, reminderNoteTextView, reminderTitleTextView);
    }
    // Converts the failed id into its full resource name for the message; for example, if
    // doneReminderButton is absent, id still holds R.id.doneReminderButton and its name goes into
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
