/*
 * Binds the views of an inflated layout into one object: a RelativeLayout root plus an image, a
 * progress bar and two text views, each looked up by resource ID. The inflate overloads build the
 * view tree and then hand it to bind, which finds each required child and throws if any is
 * missing. All fields are final and set once in the private constructor.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class SipTransferResultBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView resultIcon;

  public final ProgressBar progress;

  public final TextView resultText;

  public final TextView timerText;

  private SipTransferResultBinding(RelativeLayout rootView,
      ImageView resultIcon, ProgressBar progress, TextView resultText,
      TextView timerText) {
    this.rootView = rootView;
    this.resultIcon = resultIcon;
    this.progress = progress;
    this.resultText = resultText;
    this.timerText = timerText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SipTransferResultBinding inflate(LayoutInflater inflater) {
    // Passes no parent, so the new tree is returned unattached.
    return inflate(inflater, null, false);
  }

  public static SipTransferResultBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root by hand afterwards, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.zm_sip_transfer_result_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SipTransferResultBinding bind(View rootView) {
    int id;
    // Each step stores the ID it is about to search for in id before the null check, so breaking
    // out leaves id naming the first missing view.
    missingId: {
      id = R.id.ivResult;
      ImageView resultIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (resultIcon == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView resultText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView timerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      // Assumes the root view is a RelativeLayout; any other root type fails this cast.
      return new SipTransferResultBinding((RelativeLayout) rootView, resultIcon, progress,
          resultText, timerText);
    }
    // Turns the numeric ID into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
