/*
 * Binds the pin history screen. inflate expands the pin history layout, and bind locates eleven
 * child views by id and wraps them, together with the RelativeLayout root, in a binding whose
 * public final fields give direct access. The lookups run in a fixed order, and the first id that
 * cannot be found is reported in a NullPointerException, so a partly built binding is never
 * returned. No state is shared beyond the views themselves, and each call to bind returns a new
 * binding.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class PinHistoryBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button viewHistoryButton;

  @NonNull
  public final TextView emptyDescription;

  @NonNull
  public final ProgressBar emptyProgressBar;

  @NonNull
  public final FrameLayout leftButton;

  @NonNull
  public final ZMIOSStyleTitlebarLayout titleBar;

  /**
   * Typed as ZMDynTextSizeTextView, so the view under R.id.txtTitle in this tree must be of that
   * class. A view of another class there makes the assignment in bind fail with
   * ClassCastException.
   */
  @NonNull
  public final ZMDynTextSizeTextView titleText;

  @NonNull
  public final LinearLayout rightView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ImageButton backButton;

  private PinHistoryBinding(@NonNull RelativeLayout rootView, @NonNull Button closeButton,
      @NonNull Button viewHistoryButton, @NonNull TextView emptyDescription,
      @NonNull ProgressBar emptyProgressBar, @NonNull FrameLayout leftButton,
      @NonNull ZMIOSStyleTitlebarLayout titleBar, @NonNull ZMDynTextSizeTextView titleText,
      @NonNull LinearLayout rightView, @NonNull LinearLayout emptyView, @NonNull ListView listView,
      @NonNull ImageButton backButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.viewHistoryButton = viewHistoryButton;
    this.emptyDescription = emptyDescription;
    this.emptyProgressBar = emptyProgressBar;
    this.leftButton = leftButton;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.rightView = rightView;
    this.emptyView = emptyView;
    this.listView = listView;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, which leaves the root detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here. With attachToParent true it must be non-null,
    // and the root is added before bind runs, so a missing child throws after the root is already
    // attached.
    View root = inflater.inflate(R.layout.zm_fragment_pin_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinHistoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id unchanged. If only zm_pin_history_title_back_btn is
    // absent, all ten earlier lookups succeed and id ends as that last id.
    missingId: {
      id = R.id.btnClose;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btn_view_history;
      Button viewHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryButton == null) {
        break missingId;
      }

      id = R.id.empty_description;
      TextView emptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyDescription == null) {
        break missingId;
      }

      id = R.id.empty_progressBar;
      ProgressBar emptyProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (emptyProgressBar == null) {
        break missingId;
      }

      id = R.id.leftButton;
      FrameLayout leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMDynTextSizeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewRight;
      LinearLayout rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.zm_fragment_pin_history_emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.zm_fragment_pin_history_listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.zm_pin_history_title_back_btn;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. A root of any other class throws ClassCastException
      // here, even when every child was found.
      return new PinHistoryBinding((RelativeLayout) rootView, closeButton, viewHistoryButton,
          emptyDescription, emptyProgressBar, leftButton, titleBar, titleText, rightView, emptyView,
          listView, backButton);
    }
    // getResourceName gives the package:type/entry form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
