/*
 * View binding for the SIP call screen, whose root is a LinearLayout containing a title bar, tab
 * panels for all, missed and voicemail calls, two call list views and status views. inflate
 * creates the tree unattached and passes it to bind. bind looks up every required child in a fixed
 * order, and the first missing one stops it with a NullPointerException that names that view's
 * resource. The constructor only stores the views bind found.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.sip.PhoneCallsListview;

import us.zoom.uicommon.widget.view.ZMAlertView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

/**
 * ViewBinding for {@code zm_sip_call.xml}.
 */
public final class SipCallBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; the other fields are views found inside it.
   */
  @NonNull
  private final LinearLayout mRoot;

  @NonNull
  public final View allIndicator;

  @NonNull
  public final TextView btnListEdit;

  @NonNull
  public final TextView bubble;

  @NonNull
  public final ImageView dot;

  @NonNull
  public final ImageView email;

  @NonNull
  public final ImageView ivKeyboard;

  @NonNull
  public final RelativeLayout layoutFilter;

  /**
   * The all-calls and missed-calls lists are separate views, each with its own field and id.
   */
  @NonNull
  public final PhoneCallsListview listviewAllCalls;

  @NonNull
  public final PhoneCallsListview listviewMissedCalls;

  @NonNull
  public final View missedIndicator;

  @NonNull
  public final FrameLayout panelListViews;

  @NonNull
  public final RelativeLayout panelTabAll;

  @NonNull
  public final RelativeLayout panelTabMissed;

  @NonNull
  public final RelativeLayout panelTabVoiceMailPlus;

  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  @NonNull
  public final LinearLayout panelTitleCenter;

  @NonNull
  public final LinearLayout panelTitleRight;

  @NonNull
  public final TextView txtAll;

  @NonNull
  public final ZMAlertView txtConflict;

  @NonNull
  public final TextView txtEmptyView;

  @NonNull
  public final TextView txtMissed;

  /**
   * Private, so a binding exists only after bind has found every view.
   */
  private SipCallBinding(@NonNull LinearLayout rootView, @NonNull View allIndicator,
      @NonNull TextView btnListEdit, @NonNull TextView bubble, @NonNull ImageView dot,
      @NonNull ImageView email, @NonNull ImageView ivKeyboard,
      @NonNull RelativeLayout layoutFilter, @NonNull PhoneCallsListview listviewAllCalls,
      @NonNull PhoneCallsListview listviewMissedCalls, @NonNull View missedIndicator,
      @NonNull FrameLayout panelListViews, @NonNull RelativeLayout panelTabAll,
      @NonNull RelativeLayout panelTabMissed, @NonNull RelativeLayout panelTabVoiceMailPlus,
      @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull LinearLayout panelTitleCenter,
      @NonNull LinearLayout panelTitleRight, @NonNull TextView txtAll,
      @NonNull ZMAlertView txtConflict, @NonNull TextView txtEmptyView,
      @NonNull TextView txtMissed) {
    this.mRoot = rootView;
    this.allIndicator = allIndicator;
    this.btnListEdit = btnListEdit;
    this.bubble = bubble;
    this.dot = dot;
    this.email = email;
    this.ivKeyboard = ivKeyboard;
    this.layoutFilter = layoutFilter;
    this.listviewAllCalls = listviewAllCalls;
    this.listviewMissedCalls = listviewMissedCalls;
    this.missedIndicator = missedIndicator;
    this.panelListViews = panelListViews;
    this.panelTabAll = panelTabAll;
    this.panelTabMissed = panelTabMissed;
    this.panelTabVoiceMailPlus = panelTabVoiceMailPlus;
    this.panelTitleBar = panelTitleBar;
    this.panelTitleCenter = panelTitleCenter;
    this.panelTitleRight = panelTitleRight;
    this.txtAll = txtAll;
    this.txtConflict = txtConflict;
    this.txtEmptyView = txtEmptyView;
    this.txtMissed = txtMissed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return mRoot;
  }

  @NonNull
  public static SipCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SipCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off returns the screen root instead of the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.zm_sip_call, parent, false);
    if (attachToParent) {
      // Fails when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every child is required; lookups run in alphabetical order of id, and each overwrites id
   * before searching so a failure reports the right name.
   */
  @NonNull
  public static SipCallBinding bind(@NonNull View rootView) {
    int id = R.id.allIndicator;
    // Any failed lookup breaks out of this block, skips construction and falls through to the
    // throw.
    missingId:
    {
      // findChildViewById searches below the root only, so a view carrying the root's own id would
      // not be found here.
      View allIndicator = ViewBindings.findChildViewById(rootView, id);
      if (allIndicator == null) {
        break missingId;
      }

      id = R.id.btnListEdit;
      TextView btnListEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnListEdit == null) {
        break missingId;
      }

      id = R.id.bubble;
      TextView bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.dot;
      ImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.email;
      ImageView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.ivKeyboard;
      ImageView ivKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboard == null) {
        break missingId;
      }

      // The resource id is layout_filter while the field is layoutFilter; the error message shows
      // the resource name.
      id = R.id.layout_filter;
      RelativeLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.listviewAllCalls;
      PhoneCallsListview listviewAllCalls = ViewBindings.findChildViewById(rootView, id);
      if (listviewAllCalls == null) {
        break missingId;
      }

      id = R.id.listviewMissedCalls;
      PhoneCallsListview listviewMissedCalls = ViewBindings.findChildViewById(rootView, id);
      if (listviewMissedCalls == null) {
        break missingId;
      }

      id = R.id.missedIndicator;
      View missedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (missedIndicator == null) {
        break missingId;
      }

      id = R.id.panelListViews;
      FrameLayout panelListViews = ViewBindings.findChildViewById(rootView, id);
      if (panelListViews == null) {
        break missingId;
      }

      id = R.id.panelTabAll;
      RelativeLayout panelTabAll = ViewBindings.findChildViewById(rootView, id);
      if (panelTabAll == null) {
        break missingId;
      }

      id = R.id.panelTabMissed;
      RelativeLayout panelTabMissed = ViewBindings.findChildViewById(rootView, id);
      if (panelTabMissed == null) {
        break missingId;
      }

      id = R.id.panelTabVoiceMailPlus;
      RelativeLayout panelTabVoiceMailPlus = ViewBindings.findChildViewById(rootView, id);
      if (panelTabVoiceMailPlus == null) {
        break missingId;
      }

      // Custom title bar class; the lookup returns it typed as the field's class.
      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.panelTitleCenter;
      LinearLayout panelTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleCenter == null) {
        break missingId;
      }

      id = R.id.panelTitleRight;
      LinearLayout panelTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleRight == null) {
        break missingId;
      }

      id = R.id.txtAll;
      TextView txtAll = ViewBindings.findChildViewById(rootView, id);
      if (txtAll == null) {
        break missingId;
      }

      // Custom alert view class, looked up like the plain views.
      id = R.id.txtConflict;
      ZMAlertView txtConflict = ViewBindings.findChildViewById(rootView, id);
      if (txtConflict == null) {
        break missingId;
      }

      id = R.id.txtEmptyView;
      TextView txtEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyView == null) {
        break missingId;
      }

      // Last lookup; once it passes, every field has a non-null view.
      id = R.id.txtMissed;
      TextView txtMissed = ViewBindings.findChildViewById(rootView, id);
      if (txtMissed == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new SipCallBinding((LinearLayout) rootView, allIndicator, btnListEdit, bubble, dot,
          email, ivKeyboard, layoutFilter, listviewAllCalls, listviewMissedCalls, missedIndicator,
          panelListViews, panelTabAll, panelTabMissed, panelTabVoiceMailPlus, panelTitleBar,
          panelTitleCenter, panelTitleRight, txtAll, txtConflict, txtEmptyView, txtMissed);
    }
    // Example: if txtConflict is missing, id holds R.id.txtConflict and the message ends with that
    // resource's name.
    int localId = id;
    String name= rootView.getResources().getResourceName(localId);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
