/*
 * Binds the views of the whiteboard shape menu layout: six ShapeIconView buttons and five
 * separator views under a LinearLayout root. inflate builds the layout and passes it to bind. bind
 * looks up each child by id and returns a binding holding all eleven, or throws naming the first
 * id it could not find.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.annotate.popup.icon.ShapeIconView;

import us.zoom.videomeetings.R;

public final class ShapeMenuBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot; bind casts the given view to LinearLayout to fill
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeIconView changeShapeIcon;

  @NonNull
  public final ShapeIconView colorIcon;

  @NonNull
  public final ShapeIconView lockIcon;

  @NonNull
  public final ShapeIconView moreIcon;

  @NonNull
  public final ShapeIconView shapeOutlineIcon;

  @NonNull
  public final ShapeIconView textFormatIcon;

  /**
   * The separators are bound from the ids shape_menu_seperate1 to shape_menu_seperate5, in that
   * order.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator4;

  @NonNull
  public final View separator5;

  /**
   * Private, so instances come only from bind, after every child view has been found.
   */
  private ShapeMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeIconView changeShapeIcon, @NonNull ShapeIconView colorIcon,
      @NonNull ShapeIconView lockIcon, @NonNull ShapeIconView moreIcon,
      @NonNull ShapeIconView shapeOutlineIcon, @NonNull ShapeIconView textFormatIcon,
      @NonNull View separator1, @NonNull View separator2, @NonNull View separator3,
      @NonNull View separator4, @NonNull View separator5) {
    this.rootView = rootView;
    this.changeShapeIcon = changeShapeIcon;
    this.colorIcon = colorIcon;
    this.lockIcon = lockIcon;
    this.moreIcon = moreIcon;
    this.shapeOutlineIcon = shapeOutlineIcon;
    this.textFormatIcon = textFormatIcon;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.separator5 = separator5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout parameters and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attaching is done next by addView when
    // asked. attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.zm_whiteboard_shape_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeMenuBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id so the error can name it.
    int id;
    // Lookups run in a fixed order. Each failure breaks out of this block with id still holding
    // the view that failed, so only the first missing view is reported.
    missingId: {
      // findChildViewById yields null when no child of the root has this id, which ends the block.
      id = R.id.ivChangeShape;
      ShapeIconView changeShapeIcon = ViewBindings.findChildViewById(rootView, id);
      if (changeShapeIcon == null) {
        break missingId;
      }

      id = R.id.ivColor;
      ShapeIconView colorIcon = ViewBindings.findChildViewById(rootView, id);
      if (colorIcon == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ShapeIconView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ShapeIconView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.ivShapeOutline;
      ShapeIconView shapeOutlineIcon = ViewBindings.findChildViewById(rootView, id);
      if (shapeOutlineIcon == null) {
        break missingId;
      }

      id = R.id.ivTextFormat;
      ShapeIconView textFormatIcon = ViewBindings.findChildViewById(rootView, id);
      if (textFormatIcon == null) {
        break missingId;
      }

      // The five separators are looked up the same way, after the six icons.
      id = R.id.shape_menu_seperate1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.shape_menu_seperate2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.shape_menu_seperate3;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.shape_menu_seperate4;
      View separator4 = ViewBindings.findChildViewById(rootView, id);
      if (separator4 == null) {
        break missingId;
      }

      id = R.id.shape_menu_seperate5;
      View separator5 = ViewBindings.findChildViewById(rootView, id);
      if (separator5 == null) {
        break missingId;
      }

      // Reached only when all eleven views were found. The root must itself be a LinearLayout, or
      // this cast throws ClassCastException.
      return new ShapeMenuBinding((LinearLayout) rootView, changeShapeIcon, colorIcon, lockIcon,
          moreIcon, shapeOutlineIcon, textFormatIcon, separator1, separator2, separator3,
          separator4, separator5);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException rather than a null binding, so callers never
    // receive a partly bound menu.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
