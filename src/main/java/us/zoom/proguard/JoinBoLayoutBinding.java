/*
 * Binds the views of the zm_join_newbo layout to typed fields so callers can use them without
 * looking each one up. The inflate overloads inflate the layout, optionally add it to a parent,
 * and then pass the root to bind. bind finds five required child views by ID and only builds the
 * binding when all of them exist. Otherwise it reports the resource name of the first missing ID
 * in a NullPointerException.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class JoinBoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button joinButton;

  @NonNull
  public final ZMIOSStyleTitlebarLayout titleBar;

  @NonNull
  public final ZMCommonTextView titleText;

  @NonNull
  public final RecyclerView joinBoList;

  /**
   * Only bind calls this, after all five lookups have succeeded, so every public field on an
   * instance refers to a view that was found.
   */
  private JoinBoLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button backButton,
      @NonNull Button joinButton, @NonNull ZMIOSStyleTitlebarLayout titleBar,
      @NonNull ZMCommonTextView titleText, @NonNull RecyclerView joinBoList) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.joinButton = joinButton;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.joinBoList = joinBoList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinBoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoinBoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false always returns the layout's own root, which bind needs;
    // attaching happens separately with addView so that a parent can still be used for layout
    // params.
    View root = inflater.inflate(R.layout.zm_join_newbo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinBoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so breaking out leaves id at the first view
    // not found. For example, if btnBack, btnJoinBO and panelTitleBar are found but txtTitle is
    // not, the message names txtTitle.
    missingId: {
      id = R.id.btnBack;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnJoinBO;
      Button joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMCommonTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.zmJoinBOlist;
      RecyclerView joinBoList = ViewBindings.findChildViewById(rootView, id);
      if (joinBoList == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; getRoot returns it with
      // that type.
      return new JoinBoLayoutBinding((LinearLayout) rootView, backButton, joinButton, titleBar,
          titleText, joinBoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
