/*
 * Binds the whiteboard toolbar layout's children to typed fields. inflateInto inflates
 * zm_whiteboard_toolbar directly into the given parent and then calls bind on that parent, so the
 * parent becomes the binding's root; bind can also be called on an already inflated view. bind
 * looks up each required child by id in a fixed order and then either builds the binding through
 * the private constructor or throws a NullPointerException naming the first missing id.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.belrozo.annotate.popup.icon.ShapeIconView;

import java.util.Objects;

import us.zoom.videomeetings.R;

public final class WhiteboardToolbarBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ImageButton colorDisableBtn;

  @NonNull
  public final ShapeIconView colorsBtn;

  @NonNull
  public final FrameLayout colorsGroup;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final ImageView divider2;

  @NonNull
  public final ShapeIconView eraserBtn;

  /**
   * Bound from the view whose id is R.id.freenhandBtn.
   */
  @NonNull
  public final ShapeIconView freehandBtn;

  @NonNull
  public final ShapeIconView insertImageBtn;

  @NonNull
  public final ShapeIconView lineBtn;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final ShapeIconView pagesBtn;

  @NonNull
  public final ShapeIconView redoBtn;

  @NonNull
  public final ShapeIconView selectBtn;

  @NonNull
  public final ShapeIconView shapeBtn;

  @NonNull
  public final ShapeIconView stickyNoteBtn;

  @NonNull
  public final ShapeIconView textBtn;

  @NonNull
  public final ShapeIconView undoBtn;

  /**
   * Only stores references; every null check happens in bind, which is the only caller here.
   */
  private WhiteboardToolbarBinding(@NonNull View rootView, @NonNull ImageButton colorDisableBtn,
      @NonNull ShapeIconView colorsBtn, @NonNull FrameLayout colorsGroup,
      @NonNull ImageView divider, @NonNull ImageView divider2, @NonNull ShapeIconView eraserBtn,
      @NonNull ShapeIconView freehandBtn, @NonNull ShapeIconView insertImageBtn,
      @NonNull ShapeIconView lineBtn, @NonNull LinearLayout llBtns,
      @NonNull ShapeIconView pagesBtn, @NonNull ShapeIconView redoBtn,
      @NonNull ShapeIconView selectBtn, @NonNull ShapeIconView shapeBtn,
      @NonNull ShapeIconView stickyNoteBtn, @NonNull ShapeIconView textBtn,
      @NonNull ShapeIconView undoBtn) {
    this.rootView = rootView;
    this.colorDisableBtn = colorDisableBtn;
    this.colorsBtn = colorsBtn;
    this.colorsGroup = colorsGroup;
    this.divider = divider;
    this.divider2 = divider2;
    this.eraserBtn = eraserBtn;
    this.freehandBtn = freehandBtn;
    this.insertImageBtn = insertImageBtn;
    this.lineBtn = lineBtn;
    this.llBtns = llBtns;
    this.pagesBtn = pagesBtn;
    this.redoBtn = redoBtn;
    this.selectBtn = selectBtn;
    this.shapeBtn = shapeBtn;
    this.stickyNoteBtn = stickyNoteBtn;
    this.textBtn = textBtn;
    this.undoBtn = undoBtn;
  }

  /**
   * Inflating with a non-null root attaches the toolbar to parent, and bind then searches parent,
   * so getRoot returns parent rather than the toolbar's own top view.
   */
  @NonNull
  public static WhiteboardToolbarBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with the message "parent", before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.zm_whiteboard_toolbar, parent);
    return WhiteboardToolbarBinding.bind(parent);
  }

  /**
   * Checks all seventeen children in field order and stops at the first null. None of them is
   * optional, so a layout missing any one of them cannot be bound.
   */
  @NonNull
  public static WhiteboardToolbarBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Breaking out of this labeled block skips the constructor call and leaves id holding the
    // lookup that failed, which the code after the block turns into an exception.
    missingId: {
      id = R.id.colorDisableBtn;
      ImageButton colorDisableBtn = ViewBindings.findChildViewById(rootView, id);
      if (colorDisableBtn == null) {
        break missingId;
      }

      id = R.id.colorsBtn;
      ShapeIconView colorsBtn = ViewBindings.findChildViewById(rootView, id);
      if (colorsBtn == null) {
        break missingId;
      }

      id = R.id.colorsGroup;
      FrameLayout colorsGroup = ViewBindings.findChildViewById(rootView, id);
      if (colorsGroup == null) {
        break missingId;
      }

      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      ImageView divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.eraserBtn;
      ShapeIconView eraserBtn = ViewBindings.findChildViewById(rootView, id);
      if (eraserBtn == null) {
        break missingId;
      }

      id = R.id.freenhandBtn;
      ShapeIconView freehandBtn = ViewBindings.findChildViewById(rootView, id);
      if (freehandBtn == null) {
        break missingId;
      }

      id = R.id.insertImageBtn;
      ShapeIconView insertImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (insertImageBtn == null) {
        break missingId;
      }

      id = R.id.lineBtn;
      ShapeIconView lineBtn = ViewBindings.findChildViewById(rootView, id);
      if (lineBtn == null) {
        break missingId;
      }

      id = R.id.llBtns;
      LinearLayout llBtns = ViewBindings.findChildViewById(rootView, id);
      if (llBtns == null) {
        break missingId;
      }

      id = R.id.pagesBtn;
      ShapeIconView pagesBtn = ViewBindings.findChildViewById(rootView, id);
      if (pagesBtn == null) {
        break missingId;
      }

      id = R.id.redoBtn;
      ShapeIconView redoBtn = ViewBindings.findChildViewById(rootView, id);
      if (redoBtn == null) {
        break missingId;
      }

      id = R.id.selectBtn;
      ShapeIconView selectBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectBtn == null) {
        break missingId;
      }

      id = R.id.shapeBtn;
      ShapeIconView shapeBtn = ViewBindings.findChildViewById(rootView, id);
      if (shapeBtn == null) {
        break missingId;
      }

      id = R.id.stickyNoteBtn;
      ShapeIconView stickyNoteBtn = ViewBindings.findChildViewById(rootView, id);
      if (stickyNoteBtn == null) {
        break missingId;
      }

      id = R.id.textBtn;
      ShapeIconView textBtn = ViewBindings.findChildViewById(rootView, id);
      if (textBtn == null) {
        break missingId;
      }

      id = R.id.undoBtn;
      ShapeIconView undoBtn = ViewBindings.findChildViewById(rootView, id);
      if (undoBtn == null) {
        break missingId;
      }

      return new WhiteboardToolbarBinding(rootView, colorDisableBtn, colorsBtn, colorsGroup,
          divider, divider2, eraserBtn, freehandBtn, insertImageBtn, lineBtn, llBtns, pagesBtn,
          redoBtn, selectBtn, shapeBtn, stickyNoteBtn, textBtn, undoBtn);
    }
    // Example: if every view up to divider is found but divider2 is not, id is R.id.divider2 and
    // the message ends with that id's full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view that was passed to bind, which after inflateInto is the parent container.
    return rootView;
  }

  /**
   * Assigned first in the constructor; it is the view that bind searched, not necessarily the
   * toolbar layout's top view.
   */
  @NonNull
  private final View rootView;
}
