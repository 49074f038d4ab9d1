/*
 * Binds the slash command popup layout to typed fields. inflate builds the view tree from
 * zm_mm_slash_command_popup and passes its root to bind. bind looks up the progress LinearLayout
 * and the slash command ListView by id and wraps them together with the root. A missing view ends
 * the binding with an exception naming its resource id.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class SlashCommandPopupBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout progress;

  public final ListView slashCommandListView;

  private SlashCommandPopupBinding(LinearLayout rootView, LinearLayout progress,
      ListView slashCommandListView) {
    this.rootView = rootView;
    this.progress = progress;
    this.slashCommandListView = slashCommandListView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SlashCommandPopupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SlashCommandPopupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout parameters. When attachToParent
    // is true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.zm_mm_slash_command_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SlashCommandPopupBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id, which the code after the block turns into the error message.
    missingId: {
      id = R.id.progress;
      LinearLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.slash_command_listView;
      ListView slashCommandListView = ViewBindings.findChildViewById(rootView, id);
      if (slashCommandListView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of any other type throws
      // ClassCastException.
      return new SlashCommandPopupBinding((LinearLayout) rootView, progress, slashCommandListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
