/*
 * Opens web pages in WebViewFragment or WhiteboardWebViewFragment by packing url, title and a
 * cookie string list into a Bundle. URLs can gain pagetype and is_zoom_client query parameters,
 * and cookie lists carry pagetype, is_zoom_client and _zm_lang for the domain from
 * AnalyticsHelper.getWebDomain. openWhiteboardUrl chooses between the whiteboard dashboard and
 * ZmIntentUtils.openLink; the other openers differ in target, in whether parameters and default
 * cookies are added, and in a token flag.
 */
package us.zoom.proguard;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import java.util.ArrayList;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class WebViewHelper {
    /**
     * Keeps the existing path and query and appends two parameters; when DeviceUtils.isTablet is
     * false, a url ending in ?a=1 comes back ending in ?a=1&pagetype=mobile&is_zoom_client=1. A
     * parameter already present is not replaced, so it can appear twice.
     */
    public static String appendClientParams(String url) {
        Uri.Builder ub = Uri.parse(url).buildUpon();
        // pagetype
        String pagetype = DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance()) ? "tablet"
            : "mobile";
        ub.appendQueryParameter("pagetype", pagetype);
        // is_zoom_client
        ub.appendQueryParameter("is_zoom_client", "1");
        return ub.build().toString();
    }

    /**
     * Returns three cookie strings in the order pagetype, is_zoom_client, _zm_lang, each shaped
     * name=value;domain=D;path=/ where D is AnalyticsHelper.getWebDomain.
     */
    private static ArrayList<String> buildCookies() {
        ArrayList<String> cookies = new ArrayList<>();
        StringBuilder cb = new StringBuilder();
        // pagetype
        cb.append("pagetype=");
        cb.append(DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance()) ? "tablet"
            : "mobile");
        cb.append(";");
        cb.append("domain=");
        cb.append(AnalyticsHelper.getWebDomain());
        cb.append(";");
        cb.append("path=/");
        cookies.add(cb.toString());
        // The builder is reused, so it must be cleared between cookies; without this each string
        // would carry the earlier cookies as a prefix.
        cb.setLength(0);
        // is_zoom_client
        cb.append("is_zoom_client=1;");
        cb.append("domain=");
        cb.append(AnalyticsHelper.getWebDomain());
        cb.append(";");
        cb.append("path=/");
        cookies.add(cb.toString());
        cb.setLength(0);
        // _zm_lang
        cb.append("_zm_lang=");
        cb.append(LocaleTagProvider.getDocumentLocaleTag());
        cb.append(";");
        cb.append("domain=");
        cb.append(AnalyticsHelper.getWebDomain());
        cb.append(";");
        cb.append("path=/");
        cookies.add(cb.toString());
        return cookies;
    }

    public static void openWhiteboardUrl(Context activity, String url) {
        // Returns without opening anything when the url or the dashboard url is null or empty, or
        // when no ZoomMessenger is available.
        if (StringUtils.isEmptyOrNull(url)) {
            return;
        }
        String whiteboardHomeUrl = ZmPTApp.getInstance().getCommonApp()
            .getWhiteBoardDashboardUrl();
        if (StringUtils.isEmptyOrNull(whiteboardHomeUrl)) {
            return;
        }
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return;
        }
        // Only a whiteboard link, with cloud whiteboard enabled and a ZMActivity context, goes
        // through the dashboard; the instanceof test also guards the cast below, and every other
        // link goes to ZmIntentUtils.openLink.
        if (zoomMessenger.isWhiteboardURL(url) && ZmPTApp.getInstance().getCommonApp()
            .isCloudWhiteboardEnabled() && activity instanceof ZMActivity) {
            Uri.Builder ub = Uri.parse(whiteboardHomeUrl).buildUpon();
            // The given link is carried as shareLink on the dashboard url, followed by the same
            // pagetype and is_zoom_client parameters that appendClientParams adds.
            ub.appendQueryParameter("shareLink", url);
            // pagetype
            String pagetype = DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance()) ? "tablet"
                : "mobile";
            ub.appendQueryParameter("pagetype", pagetype);
            // is_zoom_client
            ub.appendQueryParameter("is_zoom_client", "1");
            String whiteboardUrl = ub.build().toString();
            // These three cookies match what buildCookies returns.
            ArrayList<String> cookies = new ArrayList<>();
            StringBuilder cb = new StringBuilder();
            // pagetype
            cb.append("pagetype=");
            cb.append(DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance()) ? "tablet"
                : "mobile");
            cb.append(";");
            cb.append("domain=");
            cb.append(AnalyticsHelper.getWebDomain());
            cb.append(";");
            cb.append("path=/");
            cookies.add(cb.toString());
            cb.setLength(0);
            // is_zoom_client
            cb.append("is_zoom_client=1;");
            cb.append("domain=");
            cb.append(AnalyticsHelper.getWebDomain());
            cb.append(";");
            cb.append("path=/");
            cookies.add(cb.toString());
            cb.setLength(0);
            // _zm_lang
            cb.append("_zm_lang=");
            cb.append(LocaleTagProvider.getDocumentLocaleTag());
            cb.append(";");
            cb.append("domain=");
            cb.append(AnalyticsHelper.getWebDomain());
            cb.append(";");
            cb.append("path=/");
            cookies.add(cb.toString());
            openActivityWithCookies((ZMActivity)activity, whiteboardUrl,
                activity.getString(R.string.zm_mm_title_whiteboard_313617), cookies);
        } else {
            ZmIntentUtils.openLink(activity, url);
        }
    }

    public static void openUrl(Fragment fragment, String url, String title) {
        Bundle args = new Bundle();
        // Unlike the other openers, the url is extended by appendClientParams and the default
        // cookies are attached before WhiteboardWebViewFragment starts.
        args.putString("url", appendClientParams(url));
        args.putString("title", title);
        args.putStringArrayList("cookies", buildCookies());
        WhiteboardWebViewFragment.start(fragment, args);
    }

    public static void openFragmentWithCookies(Fragment fragment, String url, String title,
                                               ArrayList<String> cookies) {
        Bundle args = BundleUtils.createBundle("url", url,
            "title", title);
        // The caller's cookie list is stored as given and the url is left unchanged.
        args.putStringArrayList("cookies", cookies);
        WebViewFragment.start(fragment, args);
    }

    public static void openActivityWithCookies(ZMActivity activity, String url, String title,
                                               ArrayList<String> cookies) {
        Bundle args = BundleUtils.createBundle("url", url,
            "title", title);
        args.putStringArrayList("cookies", cookies);
        WebViewFragment.start(activity, args);
    }

    public static void openWhiteboardFragment(Fragment fragment, String url, String title) {
        Bundle args = BundleUtils.createBundle("url", url,
                "title", title);
        args.putStringArrayList("cookies", buildCookies());
        // The url is used as passed, without client parameters, while the default cookies and the
        // whiteboard_is_common_handle_token flag set to true are added.
        args.putBoolean("whiteboard_is_common_handle_token", true);
        WhiteboardWebViewFragment.start(fragment, args);
    }
}
