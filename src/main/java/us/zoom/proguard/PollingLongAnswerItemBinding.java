/*
 * View binding for the long-answer polling list item layout. inflate creates the layout and bind
 * looks up the available text, the divider and the long-answer field by id, throwing with the name
 * of the first missing id. The root must be a ConstraintLayout, because bind casts it.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class PollingLongAnswerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView available;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText longAnswer;

  private PollingLongAnswerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView available, @NonNull View divider, @NonNull EditText longAnswer) {
    this.rootView = rootView;
    this.available = available;
    this.divider = divider;
    this.longAnswer = longAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PollingLongAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PollingLongAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so the returned root is always the
    // item view; with attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.zm_polling_list_item_long_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PollingLongAnswerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    missingId: {
      id = R.id.available;
      TextView available = ViewBindings.findChildViewById(rootView, id);
      if (available == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.longAnswer;
      EditText longAnswer = ViewBindings.findChildViewById(rootView, id);
      if (longAnswer == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast throws ClassCastException if the
      // root is another view type.
      return new PollingLongAnswerItemBinding((ConstraintLayout) rootView, available, divider,
          longAnswer);
    }
    // The id left over from the block names the missing view in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
