/*
 * Binds the views of an integrated phone settings layout into typed, non-null fields. inflate
 * builds the view tree from the layout and hands it to bind. bind looks up each of the eighteen
 * required children by id in a fixed order and throws naming the first one absent, so a returned
 * binding never has a missing field.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsLayout;
import us.zoom.videomeetings.R;

public final class SipPhoneSettingsBinding implements ViewBinding {
  /**
   * The layout's root, exposed through getRoot; bind casts the given view to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Bound from the id btnDiagnoistic rather than an id matching this field's name, so renaming
   * either side means updating the lookup in bind.
   */
  @NonNull
  public final LinearLayout diagnosticLayout;

  @NonNull
  public final ScrollView panelOptions;

  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  @NonNull
  public final ZMSettingsLayout settingLayout;

  @NonNull
  public final TextView txtAuthorizationName;

  @NonNull
  public final TextView txtDomain;

  @NonNull
  public final TextView txtLastRegistration;

  @NonNull
  public final TextView txtProxyServer;

  @NonNull
  public final TextView txtRegError;

  @NonNull
  public final TextView txtRegisterServer;

  @NonNull
  public final TextView txtRegistrationExpiry;

  @NonNull
  public final TextView txtSipPassword;

  @NonNull
  public final TextView txtSipUsername;

  @NonNull
  public final ZMDynTextSizeTextView txtTitle;

  @NonNull
  public final TextView txtTransportProtocol;

  @NonNull
  public final TextView txtUserIdentity;

  @NonNull
  public final TextView txtVoicemail;

  /**
   * Private so instances come only from bind, after every lookup has succeeded.
   */
  private SipPhoneSettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull LinearLayout diagnosticLayout, @NonNull ScrollView panelOptions,
      @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull ZMSettingsLayout settingLayout,
      @NonNull TextView txtAuthorizationName, @NonNull TextView txtDomain,
      @NonNull TextView txtLastRegistration, @NonNull TextView txtProxyServer,
      @NonNull TextView txtRegError, @NonNull TextView txtRegisterServer,
      @NonNull TextView txtRegistrationExpiry, @NonNull TextView txtSipPassword,
      @NonNull TextView txtSipUsername, @NonNull ZMDynTextSizeTextView txtTitle,
      @NonNull TextView txtTransportProtocol, @NonNull TextView txtUserIdentity,
      @NonNull TextView txtVoicemail) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.diagnosticLayout = diagnosticLayout;
    this.panelOptions = panelOptions;
    this.panelTitleBar = panelTitleBar;
    this.settingLayout = settingLayout;
    this.txtAuthorizationName = txtAuthorizationName;
    this.txtDomain = txtDomain;
    this.txtLastRegistration = txtLastRegistration;
    this.txtProxyServer = txtProxyServer;
    this.txtRegError = txtRegError;
    this.txtRegisterServer = txtRegisterServer;
    this.txtRegistrationExpiry = txtRegistrationExpiry;
    this.txtSipPassword = txtSipPassword;
    this.txtSipUsername = txtSipUsername;
    this.txtTitle = txtTitle;
    this.txtTransportProtocol = txtTransportProtocol;
    this.txtUserIdentity = txtUserIdentity;
    this.txtVoicemail = txtVoicemail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SipPhoneSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SipPhoneSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params, then adds the root when asked;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.zm_sip_intergreated_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SipPhoneSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before searching. Breaking out therefore leaves id holding the first
    // id that was not found, and the code after the block reports it.
    missingId: {
      // The lookup order decides which id is named when several views are missing; btnBack is
      // checked first.
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDiagnoistic;
      LinearLayout diagnosticLayout = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticLayout == null) {
        break missingId;
      }

      id = R.id.panelOptions;
      ScrollView panelOptions = ViewBindings.findChildViewById(rootView, id);
      if (panelOptions == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.settingLayout;
      ZMSettingsLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.txtAuthorizationName;
      TextView txtAuthorizationName = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthorizationName == null) {
        break missingId;
      }

      id = R.id.txtDomain;
      TextView txtDomain = ViewBindings.findChildViewById(rootView, id);
      if (txtDomain == null) {
        break missingId;
      }

      id = R.id.txtLastRegistration;
      TextView txtLastRegistration = ViewBindings.findChildViewById(rootView, id);
      if (txtLastRegistration == null) {
        break missingId;
      }

      id = R.id.txtProxyServer;
      TextView txtProxyServer = ViewBindings.findChildViewById(rootView, id);
      if (txtProxyServer == null) {
        break missingId;
      }

      id = R.id.txtRegError;
      TextView txtRegError = ViewBindings.findChildViewById(rootView, id);
      if (txtRegError == null) {
        break missingId;
      }

      id = R.id.txtRegisterServer;
      TextView txtRegisterServer = ViewBindings.findChildViewById(rootView, id);
      if (txtRegisterServer == null) {
        break missingId;
      }

      id = R.id.txtRegistrationExpiry;
      TextView txtRegistrationExpiry = ViewBindings.findChildViewById(rootView, id);
      if (txtRegistrationExpiry == null) {
        break missingId;
      }

      id = R.id.txtSipPassword;
      TextView txtSipPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtSipPassword == null) {
        break missingId;
      }

      id = R.id.txtSipUsername;
      TextView txtSipUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtSipUsername == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      // findChildViewById casts to the declared type, so a view with this id of another class
      // fails with ClassCastException rather than the missing-view exception.
      ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTransportProtocol;
      TextView txtTransportProtocol = ViewBindings.findChildViewById(rootView, id);
      if (txtTransportProtocol == null) {
        break missingId;
      }

      id = R.id.txtUserIdentity;
      TextView txtUserIdentity = ViewBindings.findChildViewById(rootView, id);
      if (txtUserIdentity == null) {
        break missingId;
      }

      id = R.id.txtVoicemail;
      TextView txtVoicemail = ViewBindings.findChildViewById(rootView, id);
      if (txtVoicemail == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new SipPhoneSettingsBinding((LinearLayout) rootView, btnBack, diagnosticLayout,
          panelOptions, panelTitleBar, settingLayout, txtAuthorizationName, txtDomain,
          txtLastRegistration, txtProxyServer, txtRegError, txtRegisterServer, txtRegistrationExpiry,
          txtSipPassword, txtSipUsername, txtTitle, txtTransportProtocol, txtUserIdentity,
          txtVoicemail);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
