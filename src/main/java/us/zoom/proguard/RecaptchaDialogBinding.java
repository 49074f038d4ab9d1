/*
 * Binds the zm_recaptcha_dialog layout, rooted at a NestedScrollView, to typed references for its
 * eleven child views. The children include audio, refresh, cancel and submit buttons, an input
 * field, a loading bar, a captcha image, error and subtitle texts, and two constraint layouts.
 * Both inflate overloads end in bind, which looks up the children one by one in a fixed order. The
 * first absent child stops binding with a NullPointerException naming its resource, so a returned
 * binding never carries a null view.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class RecaptchaDialogBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageButton audioButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ConstraintLayout captchaLayout;

  @NonNull
  public final ZMCommonTextView errorMessage;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ImageView captchaImage;

  @NonNull
  public final ImageButton refreshButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ZMCommonTextView subtitleText;

  @NonNull
  public final ConstraintLayout titleLayout;

  private RecaptchaDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageButton audioButton, @NonNull Button cancelButton,
      @NonNull ConstraintLayout captchaLayout, @NonNull ZMCommonTextView errorMessage,
      @NonNull EditText inputEdit, @NonNull ProgressBar loadingBar,
      @NonNull ImageView captchaImage, @NonNull ImageButton refreshButton,
      @NonNull Button submitButton, @NonNull ZMCommonTextView subtitleText,
      @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.audioButton = audioButton;
    this.cancelButton = cancelButton;
    this.captchaLayout = captchaLayout;
    this.errorMessage = errorMessage;
    this.inputEdit = inputEdit;
    this.loadingBar = loadingBar;
    this.captchaImage = captchaImage;
    this.refreshButton = refreshButton;
    this.submitButton = submitButton;
    this.subtitleText = subtitleText;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecaptchaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecaptchaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated view, not parent, is returned and bound; when
    // requested, it is added to parent afterwards.
    View root = inflater.inflate(R.layout.zm_recaptcha_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecaptchaDialogBinding bind(@NonNull View rootView) {
    // id always holds the ID just queried, which lets the code after the labeled block report the
    // missing view by resource name.
    int id;
    missingId: {
      // Most field names differ from their IDs: audio becomes audioButton, cancel becomes
      // cancelButton, captcha becomes captchaLayout, errorMsg becomes errorMessage, input becomes
      // inputEdit, loading becomes loadingBar, recaptcha becomes captchaImage, refresh becomes
      // refreshButton and submit becomes submitButton.
      id = R.id.audio;
      ImageButton audioButton = ViewBindings.findChildViewById(rootView, id);
      if (audioButton == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.captcha;
      ConstraintLayout captchaLayout = ViewBindings.findChildViewById(rootView, id);
      if (captchaLayout == null) {
        break missingId;
      }

      id = R.id.errorMsg;
      ZMCommonTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.input;
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.recaptcha;
      ImageView captchaImage = ViewBindings.findChildViewById(rootView, id);
      if (captchaImage == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // textView2 is bound as subtitleText, and title below is bound as titleLayout, a
      // ConstraintLayout rather than a text view.
      id = R.id.textView2;
      ZMCommonTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NestedScrollView.
      return new RecaptchaDialogBinding((NestedScrollView) rootView, audioButton, cancelButton,
          captchaLayout, errorMessage, inputEdit, loadingBar, captchaImage, refreshButton,
          submitButton, subtitleText, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
