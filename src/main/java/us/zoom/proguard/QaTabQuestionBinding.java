/*
 * Binds the zm_qa_tab_question layout to a typed holder with its alert view, empty-message panel,
 * two texts and RecyclerView. inflate inflates the root and optionally attaches it, then calls
 * bind. bind looks up all five children by id in a fixed order and throws, naming the first one
 * that is absent.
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
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMAlertView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class QaTabQuestionBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from the view with id hint, not from an id named alertView.
   */
  @NonNull
  public final ZMAlertView alertView;

  @NonNull
  public final LinearLayout panelNoItemMsg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ZMCommonTextView txtMsg;

  @NonNull
  public final ZMCommonTextView txtMsg2;

  /**
   * Private, so instances come only from bind, which returns only after every lookup has found its
   * view.
   */
  private QaTabQuestionBinding(@NonNull RelativeLayout rootView, @NonNull ZMAlertView alertView,
      @NonNull LinearLayout panelNoItemMsg, @NonNull RecyclerView recyclerView,
      @NonNull ZMCommonTextView txtMsg, @NonNull ZMCommonTextView txtMsg2) {
    this.rootView = rootView;
    this.alertView = alertView;
    this.panelNoItemMsg = panelNoItemMsg;
    this.recyclerView = recyclerView;
    this.txtMsg = txtMsg;
    this.txtMsg2 = txtMsg2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QaTabQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaTabQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root afterwards when asked; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.zm_qa_tab_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaTabQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so on a break id names the view just missed. Lookups
    // stop at the first miss: a missing recyclerView is reported even if txtMsg is also absent.
    missingId: {
      id = R.id.hint;
      ZMAlertView alertView = ViewBindings.findChildViewById(rootView, id);
      if (alertView == null) {
        break missingId;
      }

      id = R.id.panelNoItemMsg;
      LinearLayout panelNoItemMsg = ViewBindings.findChildViewById(rootView, id);
      if (panelNoItemMsg == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtMsg;
      ZMCommonTextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txtMsg2;
      ZMCommonTextView txtMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg2 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's top element has to be one.
      return new QaTabQuestionBinding((RelativeLayout) rootView, alertView, panelNoItemMsg,
          recyclerView, txtMsg, txtMsg2);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
