/*
 * Gives typed access to the three image buttons of a whiteboard page item. inflate builds the item
 * layout, and bind finds the check, delete and show views by id, throwing with the resource name
 * of the first one missing.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrozo.annotate.annoMultiPage.RectangleItemLayout;

import us.zoom.videomeetings.R;

public final class MultiPagesWhiteboardItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RectangleItemLayout rootView;

  @NonNull
  public final ImageView checkButton;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageView showButton;

  private MultiPagesWhiteboardItemBinding(@NonNull RectangleItemLayout rootView,
      @NonNull ImageView checkButton, @NonNull ImageView deleteButton,
      @NonNull ImageView showButton) {
    this.rootView = rootView;
    this.checkButton = checkButton;
    this.deleteButton = deleteButton;
    this.showButton = showButton;
  }

  @Override
  @NonNull
  public RectangleItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiPagesWhiteboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiPagesWhiteboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root itself when asked; attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.zm_multi_pages_for_whiteboard_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiPagesWhiteboardItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing view; the check button
    // is looked for first, then delete, then show.
    missingId: {
      id = R.id.btn_check_whiteboard;
      ImageView checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.btn_del_whiteboard;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.show_whiteboard;
      ImageView showButton = ViewBindings.findChildViewById(rootView, id);
      if (showButton == null) {
        break missingId;
      }

      // The root view must be a RectangleItemLayout, or the cast fails.
      return new MultiPagesWhiteboardItemBinding((RectangleItemLayout) rootView, checkButton,
          deleteButton, showButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
