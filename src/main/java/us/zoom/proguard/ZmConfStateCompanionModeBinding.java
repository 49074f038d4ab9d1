/*
 * Gives typed access to the companion mode layout. Both inflate overloads build it detached,
 * attach it by hand when asked, and end in bind. bind casts the root to FrameLayout and looks up
 * the single required child. A binding therefore exists only when the root has that type and the
 * topic text view is present.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

/**
 * Binding for zm_conf_state_companion_mode. The root FrameLayout also serves as container.
 */
public final class ZmConfStateCompanionModeBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ZMCommonTextView topicText;

  private ZmConfStateCompanionModeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull ZMCommonTextView topicText) {
    this.rootView = rootView;
    this.container = container;
    this.topicText = topicText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmConfStateCompanionModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmConfStateCompanionModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the returned view is the layout's root and not the
    // parent.
    View root = inflater.inflate(R.layout.zm_conf_state_companion_mode, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after the attach, so a failed lookup throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ZmConfStateCompanionModeBinding bind(@NonNull View rootView) {
    int id;
    // If the root is not a FrameLayout, the cast at the start of this block throws
    // ClassCastException before any lookup.
    missingId: {
      // Container is the root itself, not a child lookup, so it can never be missing. Only
      // txtTopic can trigger the throw.
      FrameLayout container = (FrameLayout) rootView;

      // The field is topicText, but the layout id is txtTopic.
      id = R.id.txtTopic;
      ZMCommonTextView topicText = ViewBindings.findChildViewById(rootView, id);
      if (topicText == null) {
        break missingId;
      }

      return new ZmConfStateCompanionModeBinding((FrameLayout) rootView, container, topicText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing txtTopic fails immediately and names the absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
