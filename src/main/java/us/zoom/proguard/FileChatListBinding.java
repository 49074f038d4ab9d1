/*
 * Holds typed references to the fragment_content_file_chat_list layout: a LinearLayout root with a
 * RecyclerView, an ImageView and a TextView. inflate creates the tree and passes it to bind, which
 * checks the three child ids in order and throws a NullPointerException naming the first one not
 * found.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class FileChatListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final TextView titleText;

  private FileChatListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView fileList,
      @NonNull ImageView cancelButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.fileList = fileList;
    this.cancelButton = cancelButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the root view is returned; when attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_content_file_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if the list and the cancel image are found but the title text is missing, id is left
   * at the title id and the exception reports that name.
   */
  @NonNull
  public static FileChatListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below, naming its id.
    int id;
    missingId: {
      id = R.id.content_file_list_view;
      RecyclerView fileList = ViewBindings.findChildViewById(rootView, id);
      if (fileList == null) {
        break missingId;
      }

      id = R.id.zm_file_chat_list_title_cancel_btn;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.zm_file_chat_list_title_name;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException.
      return new FileChatListBinding((LinearLayout) rootView, fileList, cancelButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
