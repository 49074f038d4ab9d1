/*
 * Bottom-sheet dialog that shows a bundled privacy page in a WebView, with agree and disagree
 * buttons. onCreate sets the layout, binds the buttons and the WebView, then loads the page, so
 * loadPrivacyPage depends on bindViews having set webView. Agreeing stores a boolean preference
 * that the static isPrivacyAgreed reads. Either button notifies the optional Callback and then
 * dismisses the dialog.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.videomeetings.R;

public class PrivacyDeclareDialog extends Dialog implements View.OnClickListener {
    /**
     * Preference key under which the agreement is saved.
     */
    private static final String PRIVACY_DECLARE_AGREE_KEY = "privacy_declare_agree_key";
    private Callback callback;
    private WebView webView;

    public interface Callback {
        void onAgree();

        void onDisagree();
    }

    public PrivacyDeclareDialog(Context context) {
        super(context, R.style.SheetDialog);
    }

    /**
     * Static, so it can be checked without creating the dialog; returns false until the agree
     * button has been pressed once.
     */
    public static boolean isPrivacyAgreed() {
        return PreferenceUtil.readBooleanValue("zoom_phone", PRIVACY_DECLARE_AGREE_KEY, false);
    }

    public void setCallback(Callback callback2) {
        this.callback = callback2;
    }

    /**
     * Needs setContentView to have run first, as onCreate ensures; otherwise findViewById returns
     * null and setOnClickListener throws.
     */
    protected void bindViews() {
        findViewById(R.id.btnAgree).setOnClickListener(this);
        findViewById(R.id.btnDisagree).setOnClickListener(this);
        this.webView = (WebView) findViewById(R.id.webiewPage);
        configureWebView(this.webView);
    }

    /**
     * Only a trimmed, lower-case "zh" picks the Chinese page; every other non-empty language, "en"
     * included, gets the English page. Example: " ZH" becomes "zh", sets c to 0 and loads the zh
     * page; "fr" leaves c at 65535 and loads the en page. An empty or null language loads nothing.
     */
    protected void loadPrivacyPage() {
        String privacyUrl;
        String language = RegionUtils.getCurrentLocale().getLanguage();
        if (StringUtils.isEmptyOrNull(language)) {
            privacyUrl = null;
        } else {
            String lowerCase = language.trim().toLowerCase();
            char c = 65535;
            int hashCode = lowerCase.hashCode();
            if (hashCode != 3241) {
                if (hashCode == 3886 && lowerCase.equals("zh")) {
                    c = 0;
                }
            } else if (lowerCase.equals("en")) {
                c = 1;
            }
            if (c != 0) {
                privacyUrl = "file:///android_asset/privacy_declare/en/index.html";
            } else {
                privacyUrl = "file:///android_asset/privacy_declare/zh/index.html";
            }
        }
        WebView webView2 = this.webView;
        // Nothing loads when the WebView was not found or no URL was chosen.
        if (webView2 != null && privacyUrl != null) {
            webView2.loadUrl(privacyUrl);
        }
    }

    /**
     * Installing a plain WebViewClient makes links open inside this WebView instead of being
     * handed to another app.
     */
    private void configureWebView(WebView webView2) {
        if (webView2 != null) {
            WebSettings settings = WebSettingsHelper.configure(webView2.getSettings());
            settings.setAllowContentAccess(false);
            settings.setSupportZoom(true);
            settings.setLoadsImagesAutomatically(true);
            webView2.setWebViewClient(new WebViewClient());
        }
    }

    /**
     * Ignores the call when no Activity can be found for this dialog or that Activity is
     * finishing, so the dialog is left as it is.
     */
    @Override
    public void dismiss() {
        Activity activityFromContext = UiUtils.getActivityFromContext(this);
        if (activityFromContext != null && !activityFromContext.isFinishing()) {
            super.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        // Agreement is saved before the callback runs, so a callback that checks isPrivacyAgreed
        // sees true.
        if (view.getId() == R.id.btnAgree) {
            PreferenceUtil.saveBooleanValue("zoom_phone", PRIVACY_DECLARE_AGREE_KEY, true);
            Callback callback2 = this.callback;
            if (callback2 != null) {
                callback2.onAgree();
            }
        } else if (view.getId() == R.id.btnDisagree) {
            Callback callback3 = this.callback;
            if (callback3 != null) {
                callback3.onDisagree();
            }
        } else {
            // Clicks from any other view return without dismissing.
            return;
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.zm_dialog_privacy_declare);
        bindViews();
        loadPrivacyPage();
        // Taps outside the sheet do not close it.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            // Anchors the sheet to the bottom of the screen.
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.ZMBaseBottomDialogAnimation);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The window is sized to the full display in pixels, with a 0.6 dim behind it.
            attributes.width = getContext().getResources().getDisplayMetrics().widthPixels;
            attributes.height = getContext().getResources().getDisplayMetrics().heightPixels;
            attributes.dimAmount = 0.6f;
            window.setAttributes(attributes);
        }
    }
}
