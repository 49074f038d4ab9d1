/*
 * Binding for the multiple-choice poll item layout, a ConstraintLayout with a check icon, a
 * correct icon, two barriers and the content text. inflate builds the layout, and bind confirms
 * that all five children exist before keeping typed references to them and to the root.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class PollingMultipleChoiceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ImageView correctIcon;

  /**
   * A Barrier is a ConstraintLayout helper. Binding it makes its id required just like the visible
   * children, so removing either barrier from the layout makes bind throw.
   */
  @NonNull
  public final Barrier leftBarrier;

  @NonNull
  public final Barrier rightBarrier;

  @NonNull
  public final ZMCommonTextView contentText;

  private PollingMultipleChoiceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkIcon, @NonNull ImageView correctIcon, @NonNull Barrier leftBarrier,
      @NonNull Barrier rightBarrier, @NonNull ZMCommonTextView contentText) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.correctIcon = correctIcon;
    this.leftBarrier = leftBarrier;
    this.rightBarrier = rightBarrier;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PollingMultipleChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PollingMultipleChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same pattern as the other bindings: parent supplies layout params, and the detached root is
    // what gets bound.
    View root = inflater.inflate(R.layout.zm_polling_list_item_multiple_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PollingMultipleChoiceItemBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order imgCheck, imgCorrect, leftBarrier, rightBarrier, txtContent,
    // and id records the last one tried. If only rightBarrier is missing, the first three succeed
    // and the exception names rightBarrier.
    missingId: {
      id = R.id.imgCheck;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.imgCorrect;
      ImageView correctIcon = ViewBindings.findChildViewById(rootView, id);
      if (correctIcon == null) {
        break missingId;
      }

      id = R.id.leftBarrier;
      Barrier leftBarrier = ViewBindings.findChildViewById(rootView, id);
      if (leftBarrier == null) {
        break missingId;
      }

      id = R.id.rightBarrier;
      Barrier rightBarrier = ViewBindings.findChildViewById(rootView, id);
      if (rightBarrier == null) {
        break missingId;
      }

      id = R.id.txtContent;
      // The generic lookup takes its type from the variable, so a view of another class under
      // txtContent fails with ClassCastException rather than returning null.
      ZMCommonTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws.
      return new PollingMultipleChoiceItemBinding((ConstraintLayout) rootView, checkIcon,
          correctIcon, leftBarrier, rightBarrier, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
