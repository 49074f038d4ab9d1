/*
 * Binds the views of the zm_dynamic_rc_float_panel layout, whose root is a
 * ZMMoveableViewParentLayout. inflate builds the layout and passes its root to bind, which looks
 * up eight required children in a fixed order, including the ConstraintLayout helpers Flow and
 * Group. bind builds the binding only when all of them are present. The first missing child stops
 * the lookups and raises a NullPointerException carrying that view's resource name.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMMoveableViewParentLayout;
import us.zoom.videomeetings.R;

public final class DynamicRcFloatPanelBinding implements ViewBinding {
  @NonNull
  private final ZMMoveableViewParentLayout rootView;

  @NonNull
  public final ConstraintLayout dynamicRcfloat;

  @NonNull
  public final Flow flow;

  @NonNull
  public final Group rcContentSpan;

  @NonNull
  public final ImageView rcControl;

  @NonNull
  public final FrameLayout rcEditOrQa;

  @NonNull
  public final EditText rcHiddenEdit;

  @NonNull
  public final ImageView rcKeyboard;

  @NonNull
  public final ImageView rcQuestion;

  private DynamicRcFloatPanelBinding(@NonNull ZMMoveableViewParentLayout rootView,
      @NonNull ConstraintLayout dynamicRcfloat, @NonNull Flow flow,
      @NonNull Group rcContentSpan, @NonNull ImageView rcControl,
      @NonNull FrameLayout rcEditOrQa, @NonNull EditText rcHiddenEdit,
      @NonNull ImageView rcKeyboard, @NonNull ImageView rcQuestion) {
    this.rootView = rootView;
    this.dynamicRcfloat = dynamicRcfloat;
    this.flow = flow;
    this.rcContentSpan = rcContentSpan;
    this.rcControl = rcControl;
    this.rcEditOrQa = rcEditOrQa;
    this.rcHiddenEdit = rcHiddenEdit;
    this.rcKeyboard = rcKeyboard;
    this.rcQuestion = rcQuestion;
  }

  @Override
  @NonNull
  public ZMMoveableViewParentLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicRcFloatPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicRcFloatPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params.
    // Attaching is then done here with addView, so attachToParent true requires a parent.
    View root = inflater.inflate(R.layout.zm_dynamic_rc_float_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicRcFloatPanelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this labeled block on null, leaving id set to the missing view.
    // Reaching the end of the block means all eight views exist.
    missingId: {
      id = R.id.dynamicRcfloat;
      ConstraintLayout dynamicRcfloat = ViewBindings.findChildViewById(rootView, id);
      if (dynamicRcfloat == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.rc_content_span;
      // Flow and Group are ConstraintLayout helpers, but they are still views with ids, so they
      // are looked up the same way.
      Group rcContentSpan = ViewBindings.findChildViewById(rootView, id);
      if (rcContentSpan == null) {
        break missingId;
      }

      id = R.id.rc_control;
      ImageView rcControl = ViewBindings.findChildViewById(rootView, id);
      if (rcControl == null) {
        break missingId;
      }

      id = R.id.rc_edit_or_qa;
      FrameLayout rcEditOrQa = ViewBindings.findChildViewById(rootView, id);
      if (rcEditOrQa == null) {
        break missingId;
      }

      id = R.id.rc_hidden_edit;
      EditText rcHiddenEdit = ViewBindings.findChildViewById(rootView, id);
      if (rcHiddenEdit == null) {
        break missingId;
      }

      id = R.id.rc_keyboard;
      ImageView rcKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (rcKeyboard == null) {
        break missingId;
      }

      id = R.id.rc_question;
      ImageView rcQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rcQuestion == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ZMMoveableViewParentLayout.
      return new DynamicRcFloatPanelBinding((ZMMoveableViewParentLayout) rootView,
          dynamicRcfloat, flow, rcContentSpan, rcControl, rcEditOrQa, rcHiddenEdit,
          rcKeyboard, rcQuestion);
    }
    // For example, if rc_keyboard is absent after the first six lookups succeed, id is
    // R.id.rc_keyboard and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
