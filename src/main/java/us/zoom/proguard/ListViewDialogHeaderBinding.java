/*
 * Binds the views of a header layout that pairs a list with a name text into typed fields. inflate
 * builds the view tree from the layout and passes it to bind, which looks up each required child
 * by id and throws if any is absent, so a returned binding always holds non-null views.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ListViewDialogHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView smallTitlesList;

  @NonNull
  public final ZMCommonTextView nameText;

  private ListViewDialogHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ListView smallTitlesList, @NonNull ZMCommonTextView nameText) {
    this.rootView = rootView;
    this.smallTitlesList = smallTitlesList;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewDialogHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewDialogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params, then adds the
    // view itself when asked; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.zm_listview_dialog_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewDialogHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first id not found;
    // reaching the return means both views exist.
    missingId: {
      id = R.id.headSmallTitles;
      ListView smallTitlesList = ViewBindings.findChildViewById(rootView, id);
      if (smallTitlesList == null) {
        break missingId;
      }

      id = R.id.txtName;
      ZMCommonTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a LinearLayout.
      return new ListViewDialogHeaderBinding((LinearLayout) rootView, smallTitlesList, nameText);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
