package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrozo.annotate.popup.icon.ShapeIconView;

import us.zoom.videomeetings.R;

/**
 * Binds the five icon views of the whiteboard connector menu layout to typed fields. inflate
 * creates the layout and passes it to bind. bind resolves each icon by id in a fixed order and
 * throws naming the first missing one. The root must be a LinearLayout.
 */
public final class WhiteboardConnectorMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeIconView colorIcon;

  @NonNull
  public final ShapeIconView endPointIcon;

  @NonNull
  public final ShapeIconView moreIcon;

  @NonNull
  public final ShapeIconView propertyIcon;

  @NonNull
  public final ShapeIconView startPointIcon;

  private WhiteboardConnectorMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeIconView colorIcon, @NonNull ShapeIconView endPointIcon,
      @NonNull ShapeIconView moreIcon, @NonNull ShapeIconView propertyIcon,
      @NonNull ShapeIconView startPointIcon) {
    this.rootView = rootView;
    this.colorIcon = colorIcon;
    this.endPointIcon = endPointIcon;
    this.moreIcon = moreIcon;
    this.propertyIcon = propertyIcon;
    this.startPointIcon = startPointIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhiteboardConnectorMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhiteboardConnectorMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; attachToParent true adds the
    // view afterwards and so requires a non-null parent.
    View root = inflater.inflate(R.layout.zm_whiteboard_connector_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhiteboardConnectorMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so leaving this block keeps id at the id of the missing
    // view for the error below.
    missingId: {
      id = R.id.ivColor;
      ShapeIconView colorIcon = ViewBindings.findChildViewById(rootView, id);
      if (colorIcon == null) {
        break missingId;
      }

      id = R.id.ivEndPoint;
      ShapeIconView endPointIcon = ViewBindings.findChildViewById(rootView, id);
      if (endPointIcon == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ShapeIconView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.ivProperty;
      ShapeIconView propertyIcon = ViewBindings.findChildViewById(rootView, id);
      if (propertyIcon == null) {
        break missingId;
      }

      id = R.id.ivStartPoint;
      ShapeIconView startPointIcon = ViewBindings.findChildViewById(rootView, id);
      if (startPointIcon == null) {
        break missingId;
      }

      // Reached only when all five icons were found; the root cast throws if the layout root is
      // not a LinearLayout.
      return new WhiteboardConnectorMenuBinding((LinearLayout) rootView, colorIcon, endPointIcon,
          moreIcon, propertyIcon, startPointIcon);
    }
    // Converts the missing id into its resource name, e.g. a missing ivMore view reports its full
    // ivMore resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
