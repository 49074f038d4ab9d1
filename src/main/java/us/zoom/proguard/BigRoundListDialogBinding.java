/*
 * Binds the views of a list dialog layout to typed fields. inflate builds the view tree and hands
 * it to bind, which looks up each required child by id and throws with the id's resource name when
 * one is absent. Otherwise bind wraps the found views in a holder whose root is a LinearLayout.
 */
package us.zoom.proguard;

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

public final class BigRoundListDialogBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZMCommonTextView btnClose;

  /**
   * This is the same object as rootView: bind casts the root instead of looking up a child, so the
   * layout's root is itself the content container.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final ListView listview;

  @NonNull
  public final ZMCommonTextView tvSubtitle;

  @NonNull
  public final ZMCommonTextView tvTitle;

  private BigRoundListDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ZMCommonTextView btnClose, @NonNull LinearLayout content, @NonNull View line1,
      @NonNull View line2, @NonNull ListView listview, @NonNull ZMCommonTextView tvSubtitle,
      @NonNull ZMCommonTextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.content = content;
    this.line1 = line1;
    this.line2 = line2;
    this.listview = listview;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigRoundListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigRoundListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // attaching; attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.zm_big_round_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigRoundListDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // the first view not found, and the later views are never searched.
    missingId: {
      id = R.id.btn_close;
      ZMCommonTextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      LinearLayout content = (LinearLayout) rootView;

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      ZMCommonTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ZMCommonTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BigRoundListDialogBinding((LinearLayout) rootView, btnClose, content, line1, line2,
          listview, tvSubtitle, tvTitle);
    }
    // Turns the missing id into its resource name for the message; for example, a layout lacking
    // only the title view fails here after the five earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
