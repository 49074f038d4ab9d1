/*
 * Binds the phone-matching recaptcha dialog layout into one object whose fields are its twelve
 * child views, plus a ConstraintLayout root. inflate creates the layout detached, optionally adds
 * it to a parent, and passes the root to bind. bind looks up each child by id in a fixed sequence
 * inside a labelled block. It either returns the binding or leaves the block and throws with the
 * name of the absent id. Once constructed, callers use the fields directly and no further lookup
 * happens.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMGifView;

import us.zoom.videomeetings.R;

/**
 * View binding for the recaptcha dialog layout; bind either returns a binding with all twelve
 * child views set or throws.
 */
public final class ZmPhoneMatchingRecaptchaDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final ImageButton audioButton;

  public final Button cancelButton;

  /**
   * Bound from R.id.captcha, a nested ConstraintLayout distinct from the root.
   */
  public final ConstraintLayout captchaLayout;

  public final TextView errorMessage;

  public final TextView hintText;

  public final EditText inputField;

  public final ProgressBar loadingBar;

  public final ZMGifView recaptchaView;

  public final ImageButton refreshButton;

  public final Button submitButton;

  public final TextView title;

  public final ConstraintLayout titleLayout;

  /**
   * Private; every argument comes from a non-null lookup in bind, so all public fields are
   * non-null on any instance.
   */
  private ZmPhoneMatchingRecaptchaDialogBinding(ConstraintLayout rootView,
      ImageButton audioButton, Button cancelButton,
      ConstraintLayout captchaLayout, TextView errorMessage,
      TextView hintText, EditText inputField, ProgressBar loadingBar,
      ZMGifView recaptchaView, ImageButton refreshButton,
      Button submitButton, TextView title,
      ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.audioButton = audioButton;
    this.cancelButton = cancelButton;
    this.captchaLayout = captchaLayout;
    this.errorMessage = errorMessage;
    this.hintText = hintText;
    this.inputField = inputField;
    this.loadingBar = loadingBar;
    this.recaptchaView = recaptchaView;
    this.refreshButton = refreshButton;
    this.submitButton = submitButton;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ZmPhoneMatchingRecaptchaDialogBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the dialog root comes back unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is accepted only when attachToParent is false.
   */
  public static ZmPhoneMatchingRecaptchaDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the dialog root itself; attaching,
    // if requested, happens on the next line.
    View root = inflater.inflate(R.layout.zm_phone_matching_recaptcha_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in a fixed order and reports the first missing ID, so a layout lacking several
   * views names only the earliest one.
   */
  public static ZmPhoneMatchingRecaptchaDialogBinding bind(View rootView) {
    // Declared outside the labelled block so that its last value survives the break and reaches
    // the error message.
    int id;
    // Leaving this block by break means a required view was absent; normal completion returns from
    // inside it.
    missingId: {
      // If audio, cancel and captcha are found but errorMsg is not, the break leaves id at
      // R.id.errorMsg and the remaining eight lookups are skipped.
      id = R.id.audio;
      // findChildViewById is generic, so its result is cast to the variable's type. A view of
      // another type under this id throws ClassCastException here instead of taking the
      // missing-view path.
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
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.input;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      // The ProgressBar and the gif view are both required, so a layout without either one cannot
      // be bound at all.
      id = R.id.loading;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.recaptcha;
      ZMGifView recaptchaView = ViewBindings.findChildViewById(rootView, id);
      if (recaptchaView == null) {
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

      // The TextView held as title comes from ID textView2, while ID title is the ConstraintLayout
      // below.
      id = R.id.textView2;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Casting assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ZmPhoneMatchingRecaptchaDialogBinding((ConstraintLayout) rootView, audioButton, cancelButton,
          captchaLayout, errorMessage, hintText, inputField, loadingBar, recaptchaView,
          refreshButton, submitButton, title, titleLayout);
    }
    // id still holds the ID whose lookup returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown here although nothing was dereferenced; it marks a layout
    // that lacks a required child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
