/*
 * Gives the feedback screen's code typed access to its fourteen child views plus the LinearLayout
 * root. inflate builds the view tree from the feedback layout and hands it to bind, which resolves
 * each child by id in a fixed order. Only when all of them are found is the binding constructed;
 * otherwise a NullPointerException names the first id that failed. The fields are final and set
 * once, so a binding mirrors the tree it was bound to and has to be rebuilt if that tree is
 * inflated again.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class FeedbackBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final EditText feedbackEditText;

  @NonNull
  public final FrameLayout leftButton;

  @NonNull
  public final ScrollView optionsPanel;

  @NonNull
  public final LinearLayout sendFeedbackPanel;

  @NonNull
  public final ZMIOSStyleTitlebarLayout titleBar;

  @NonNull
  public final TextView sendingText;

  @NonNull
  public final TextView sentFailedText;

  @NonNull
  public final TextView thanksText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView welcomeText;

  private FeedbackBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
      @NonNull Button closeButton, @NonNull Button rightButton, @NonNull Button sendButton,
      @NonNull EditText feedbackEditText, @NonNull FrameLayout leftButton,
      @NonNull ScrollView optionsPanel, @NonNull LinearLayout sendFeedbackPanel,
      @NonNull ZMIOSStyleTitlebarLayout titleBar, @NonNull TextView sendingText,
      @NonNull TextView sentFailedText, @NonNull TextView thanksText, @NonNull TextView titleText,
      @NonNull TextView welcomeText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.rightButton = rightButton;
    this.sendButton = sendButton;
    this.feedbackEditText = feedbackEditText;
    this.leftButton = leftButton;
    this.optionsPanel = optionsPanel;
    this.sendFeedbackPanel = sendFeedbackPanel;
    this.titleBar = titleBar;
    this.sendingText = sendingText;
    this.sentFailedText = sentFailedText;
    this.thanksText = thanksText;
    this.titleText = titleText;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only lends layout parameters. The manual addView below needs a
    // non-null parent when attachToParent is true, and it runs before bind checks the children.
    View root = inflater.inflate(R.layout.zm_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order below and stop at the first null. For example, if btnBack and
    // btnClose exist but btnRight does not, id holds R.id.btnRight on exit and the later ids are
    // never checked.
    missingId: {
      id = R.id.btnBack;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btnRight;
      Button rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.edtFeedback;
      EditText feedbackEditText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEditText == null) {
        break missingId;
      }

      id = R.id.leftButton;
      FrameLayout leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.panelOptions;
      ScrollView optionsPanel = ViewBindings.findChildViewById(rootView, id);
      if (optionsPanel == null) {
        break missingId;
      }

      id = R.id.panelSendFeedback;
      LinearLayout sendFeedbackPanel = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedbackPanel == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.txtSending;
      TextView sendingText = ViewBindings.findChildViewById(rootView, id);
      if (sendingText == null) {
        break missingId;
      }

      id = R.id.txtSentFailed;
      TextView sentFailedText = ViewBindings.findChildViewById(rootView, id);
      if (sentFailedText == null) {
        break missingId;
      }

      id = R.id.txtThanks;
      TextView thanksText = ViewBindings.findChildViewById(rootView, id);
      if (thanksText == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.txtWelcome;
      TextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded, so every view passed here is non-null,
      // as the field annotations require.
      return new FeedbackBinding((LinearLayout) rootView, backButton, closeButton, rightButton,
          sendButton, feedbackEditText, leftButton, optionsPanel, sendFeedbackPanel, titleBar,
          sendingText, sentFailedText, thanksText, titleText, welcomeText);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
