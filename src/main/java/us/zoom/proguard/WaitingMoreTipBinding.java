/*
 * Binds the zm_waiting_more_tip layout: a LinearLayout root holding two LinearLayout panels, an
 * image view and a text view, all exposed as final typed fields. Inflate builds the layout and
 * passes its root to bind, which looks up the four views in a fixed order and creates the binding
 * only if every one is found. The first missing view stops the lookup, and a NullPointerException
 * names its resource id. The private constructor is reached only from bind.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class WaitingMoreTipBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a LinearLayout, the class bind casts the root view to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnChatPanel;

  @NonNull
  public final LinearLayout btnReport;

  @NonNull
  public final AppCompatImageView chatIcon;

  @NonNull
  public final TextView txtChat;

  private WaitingMoreTipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnChatPanel,
      @NonNull LinearLayout btnReport, @NonNull AppCompatImageView chatIcon,
      @NonNull TextView txtChat) {
    this.rootView = rootView;
    this.btnChatPanel = btnChatPanel;
    this.btnReport = btnReport;
    this.chatIcon = chatIcon;
    this.txtChat = txtChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingMoreTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitingMoreTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself and still uses the parent's
    // layout params; the attaching is done separately so the caller always gets the root view.
    View root = inflater.inflate(R.layout.zm_waiting_more_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingMoreTipBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each null result breaks out of this labeled block and skips the return, leaving id on the
    // view that failed. For example, if btnChatPanel and btnReport are found but chatIcon is not,
    // the message names R.id.chatIcon, and txtChat is never looked up.
    missingId: {
      id = R.id.btnChatPanel;
      LinearLayout btnChatPanel = ViewBindings.findChildViewById(rootView, id);
      if (btnChatPanel == null) {
        break missingId;
      }

      id = R.id.btnReport;
      LinearLayout btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.chatIcon;
      AppCompatImageView chatIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatIcon == null) {
        break missingId;
      }

      id = R.id.txtChat;
      TextView txtChat = ViewBindings.findChildViewById(rootView, id);
      if (txtChat == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout; this runs only after all
      // four views were found.
      return new WaitingMoreTipBinding((LinearLayout) rootView, btnChatPanel, btnReport, chatIcon,
          txtChat);
    }
    // Reached only through a break; converts the failing numeric id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
