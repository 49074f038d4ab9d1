/*
 * Holds typed references to the views of a tab layout rooted in a RelativeLayout: an alert view, a
 * LinearLayout panel, a RecyclerView and two text views. The inflate overloads build the tree and
 * pass it to bind. bind looks up the five children in a fixed order and throws at the first one
 * that is missing. A returned binding therefore has every field non-null.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMAlertView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class QaTabFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZMAlertView alertView;

  @NonNull
  public final LinearLayout noItemPanel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ZMCommonTextView messageText;

  @NonNull
  public final ZMCommonTextView messageText2;

  /**
   * Private, so instances come only from bind after all five lookups have succeeded.
   */
  private QaTabFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ZMAlertView alertView,
      @NonNull LinearLayout noItemPanel, @NonNull RecyclerView recyclerView,
      @NonNull ZMCommonTextView messageText, @NonNull ZMCommonTextView messageText2) {
    this.rootView = rootView;
    this.alertView = alertView;
    this.noItemPanel = noItemPanel;
    this.recyclerView = recyclerView;
    this.messageText = messageText;
    this.messageText2 = messageText2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QaTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.zm_qa_tab_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaTabFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id holds the ID of the first missing
    // view, and later views are not looked up.
    missingId: {
      // Field names differ from the layout IDs (hint, panelNoItemMsg, txtMsg, txtMsg2), so match
      // views by these IDs, not by field names.
      id = R.id.hint;
      ZMAlertView alertView = ViewBindings.findChildViewById(rootView, id);
      if (alertView == null) {
        break missingId;
      }

      id = R.id.panelNoItemMsg;
      LinearLayout noItemPanel = ViewBindings.findChildViewById(rootView, id);
      if (noItemPanel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtMsg;
      ZMCommonTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.txtMsg2;
      ZMCommonTextView messageText2 = ViewBindings.findChildViewById(rootView, id);
      if (messageText2 == null) {
        break missingId;
      }

      // The cast requires the given root view to be a RelativeLayout.
      return new QaTabFragmentBinding((RelativeLayout) rootView, alertView, noItemPanel,
          recyclerView, messageText, messageText2);
    }
    // Turns the numeric ID into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
