/*
 * Shows a web page loaded with an extra request header and can replace the web view's cookies from
 * the launch arguments. It also lets page script save Base64 data as a file. onViewCreated clears
 * the cookies and sets each one from the KEY_COOKIES list, then exposes this fragment to script as
 * the Android object. JSBridge4PTWB decodes the data and writes it into the public Downloads
 * directory under a random name. loadInitialUrl and configureWebSettings override
 * BaseWebViewFragment hooks and use its inherited webView and url.
 */
package us.zoom.proguard;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belrozo.videobox.SimpleActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.uicommon.activity.ZMActivity;

public class WebViewFragment extends BaseWebViewFragment {

    public static final String ACTION_SAVE_PDF = "savePDF";
    public static final String ACTION_SAVE_PNG = "savePNG";
    public static final String ACTION_SAVE_JPG = "saveJPG";

    /**
     * Argument key for a string list of cookies that replace the session cookies when the view is
     * created.
     */
    public static final String KEY_COOKIES = "cookies";

    /**
     * The header map goes only with the initial loadUrl request; its value comes from
     * getDigitalSignageZak on the module JNI.
     */
    private Map<String, String> createHeaders() {
        Map<String, String> map = new HashMap<>();
        map.put("zm_wb_client_zak", BusinessModuleManager.getInstance().getModuleJni().getDigitalSignageZak());
        return map;
    }

    private void clearCookies() {
        if (StringUtils.isEmptyOrNull(url)) {
            return;
        }
        clearCookiesForUrl(url);
    }

    private void addCookie(String cookie) {
        if (StringUtils.isEmptyOrNull(url)) {
            return;
        }
        setCookie(url, cookie);
    }

    public static void start(@NonNull Fragment fragment, Bundle args) {
        if (fragment == null) {
            return;
        }

        SimpleActivity.show(fragment, WebViewFragment.class.getName(), args, 0);
    }

    public static void start(ZMActivity activity, Bundle args) {
        SimpleActivity.show(activity, WebViewFragment.class.getName(), args, 0);
    }

    /**
     * An action other than the three constants leaves the suffix empty and returns without
     * writing. For savePNG, a 4-character Base64 payload without padding decodes to 3 bytes, which
     * are written to a new file named by a random UUID plus .png.
     */
    private void saveBase64File(String type, String base64) throws IOException {
        String suffix = "";
        if (TextUtils.equals(type, ACTION_SAVE_PDF)) {
            suffix = ".pdf";
        } else if (TextUtils.equals(type, ACTION_SAVE_PNG)) {
            suffix = ".png";
        } else if (TextUtils.equals(type, ACTION_SAVE_JPG)) {
            suffix = ".jpg";

        }

        if (StringUtils.isEmptyOrNull(suffix)) return;

        File parentDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

        File file = new File(parentDir + "/" + UUID.randomUUID() + suffix);
        // A malformed payload makes decode throw before any file is opened, so no empty file is
        // left behind.
        byte[] decodedBytes = Base64.decode(base64, Base64.DEFAULT);

        FileOutputStream fileOutputStream = new FileOutputStream(file, false);
        fileOutputStream.write(decodedBytes);
        fileOutputStream.flush();
        fileOutputStream.close();

    }

    @Override
    protected void loadInitialUrl() {
        if (webView == null || StringUtils.isEmptyOrNull(url)) {
            return;
        }
        webView.loadUrl(url, createHeaders());
    }

    /**
     * Reached from page script through the Android object registered in onViewCreated.
     */
    @JavascriptInterface
    public void JSBridge4PTWB(String type, String base64) throws IOException {
        saveBase64File(type, base64);
    }

    /**
     * The url only gates the call. When isAtLeastL is true, all session cookies are removed;
     * otherwise every cookie is.
     */
    public void clearCookiesForUrl(String url) {
        if (StringUtils.isEmptyOrNull(url)) {
            return;
        }

        CookieManager cookieManager = CookieManager.getInstance();
        if (ZmOsUtils.isAtLeastL()) {
            cookieManager.removeSessionCookies(null);
        } else {
            //noinspection deprecation
            cookieManager.removeAllCookie();
        }
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void configureWebSettings(WebSettings webSettings) {
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Appends a marker to the default user agent so loaded pages can tell they are running
        // inside this web view.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + ";MYAPP/ANDROID,ZOOM,Webview");
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @Nullable Bundle savedInstanceState) {
        // replace the cookies with the ones passed in the arguments
        Bundle bundle = getArguments();
        if (bundle != null) {
            List<String> cookies = bundle.getStringArrayList(KEY_COOKIES);
            // Cookies are cleared only when a non-empty list is passed, so persistent cookies
            // survive alongside the new ones.
            if (!CollectionUtils.isEmpty(cookies)) {
                clearCookies();
                for (String cookie : cookies) {
                    addCookie(cookie);
                }
            }
        }
        if(webView != null) {
            // Registered under the name Android, which page script uses to reach JSBridge4PTWB.
            webView.addJavascriptInterface(this, "Android");
        }
    }

    public void setCookie(String url, String cookie) {
        if (StringUtils.isEmptyOrNull(url)) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        cookieManager.setCookie(url, cookie);
        // After setting, the cookie is flushed to storage, or synced through CookieSyncManager on
        // older systems when a context exists.
        if (ZmOsUtils.isAtLeastL()) {
            cookieManager.flush();
        } else if (getContext() != null) {
            CookieSyncManager.createInstance(getContext()).sync();
        }
    }

}
