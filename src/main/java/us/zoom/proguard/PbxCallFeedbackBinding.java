/*
 * Holds typed references to the twelve child views of the PBX call feedback layout: three text
 * views, two buttons, an edit text, a divider view, two linear layouts, two constraint groups and
 * a barrier. The two inflate overloads inflate the layout and hand the root to bind, which callers
 * may also call directly on an inflated view. bind looks each child up in a fixed order and
 * returns a binding only when all twelve are found, otherwise it throws.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class PbxCallFeedbackBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView askTitle;

  public final Button btnCancel;

  public final Button btnSubmit;

  public final View divider;

  public final AppCompatEditText edtFeedback;

  /**
   * A ConstraintLayout Group applies its visibility to all the views it references, so toggling
   * gpAsk or gpWhatWrong shows or hides a whole set of views at once.
   */
  public final Group gpAsk;

  public final Group gpWhatWrong;

  public final LinearLayout llGreat;

  public final LinearLayout llHadIssues;

  /**
   * A Barrier takes its position from the outermost of the views it references and is a layout
   * helper rather than a drawn view.
   */
  public final Barrier topBarBarrier;

  public final TextView tvReachedLimit;

  public final TextView whatWrongTitle;

  private PbxCallFeedbackBinding(ConstraintLayout rootView, TextView askTitle,
      Button btnCancel, Button btnSubmit, View divider,
      AppCompatEditText edtFeedback, Group gpAsk, Group gpWhatWrong,
      LinearLayout llGreat, LinearLayout llHadIssues,
      Barrier topBarBarrier, TextView tvReachedLimit,
      TextView whatWrongTitle) {
    this.rootView = rootView;
    this.askTitle = askTitle;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.divider = divider;
    this.edtFeedback = edtFeedback;
    this.gpAsk = gpAsk;
    this.gpWhatWrong = gpWhatWrong;
    this.llGreat = llGreat;
    this.llHadIssues = llHadIssues;
    this.topBarBarrier = topBarBarrier;
    this.tvReachedLimit = tvReachedLimit;
    this.whatWrongTitle = whatWrongTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PbxCallFeedbackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PbxCallFeedbackBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView call below rather than by inflate, which is always
    // passed false; a true value with a null parent throws.
    View root = inflater.inflate(R.layout.zm_fragment_pbx_call_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PbxCallFeedbackBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a view is missing the break leaves id
    // naming that view and the first absent one is reported.
    missingId: {
      id = R.id.askTitle;
      TextView askTitle = ViewBindings.findChildViewById(rootView, id);
      if (askTitle == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edtFeedback;
      AppCompatEditText edtFeedback = ViewBindings.findChildViewById(rootView, id);
      if (edtFeedback == null) {
        break missingId;
      }

      id = R.id.gpAsk;
      Group gpAsk = ViewBindings.findChildViewById(rootView, id);
      if (gpAsk == null) {
        break missingId;
      }

      id = R.id.gpWhatWrong;
      Group gpWhatWrong = ViewBindings.findChildViewById(rootView, id);
      if (gpWhatWrong == null) {
        break missingId;
      }

      id = R.id.llGreat;
      LinearLayout llGreat = ViewBindings.findChildViewById(rootView, id);
      if (llGreat == null) {
        break missingId;
      }

      id = R.id.llHadIssues;
      LinearLayout llHadIssues = ViewBindings.findChildViewById(rootView, id);
      if (llHadIssues == null) {
        break missingId;
      }

      id = R.id.topBarBarrier;
      Barrier topBarBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarBarrier == null) {
        break missingId;
      }

      id = R.id.tvReachedLimit;
      TextView tvReachedLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvReachedLimit == null) {
        break missingId;
      }

      id = R.id.whatWrongTitle;
      TextView whatWrongTitle = ViewBindings.findChildViewById(rootView, id);
      if (whatWrongTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new PbxCallFeedbackBinding((ConstraintLayout) rootView, askTitle, btnCancel, btnSubmit,
          divider, edtFeedback, gpAsk, gpWhatWrong, llGreat, llHadIssues, topBarBarrier,
          tvReachedLimit, whatWrongTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
