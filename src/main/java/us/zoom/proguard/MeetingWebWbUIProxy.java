/*
 * Ties one whiteboard web view to the native whiteboard manager for a single whiteboard type. The
 * builder supplies the type and two callback objects. createWebView builds or reuses the view, and
 * initWebView stores it, asks native code for the URL and instance id, sends extra load headers
 * and routes JS messages back to native. The page callbacks show or hide the flLoading indicator
 * and report each load's outcome to native. The shared urlLoading flag stops a failure report from
 * being followed by a success report for the same load. Render crashes and load-fail events
 * destroy the view and clear the field.
 */
package us.zoom.proguard;

import android.net.http.SslError;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.webwb.jni.MeetingWebWbEventSink;
import com.belrozo.videobox.webwb.jni.MeetingWebWbJniMgr;
import com.belrozo.videobox.webwb.view.MeetingWebWbContainerLayout;
import com.belrozo.videobox.webwb.web.MeetingWebWbWebView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.safeweb.core.ZmSafeWebView;
import us.zoom.videomeetings.R;

public final class MeetingWebWbUIProxy {
    private static final String TAG = "MeetingWebWbUIProxy";
    private static final String NATIVE_IN_MEETING_KEY = "is-native-inmeeting";
    private static final String WEB_VIEW_INSTANCE_ID_KEY = "web-view-instance-id";
    private static final String DEVICE_NAME_KEY = "deviceName";
    private MeetingWebWbWebView webView;
    /**
     * Set when a failure has been reported for the current load. onPageStarted and onPageFinished
     * clear it.
     */
    private boolean urlLoading = false;
    private final WebViewCallbacks builderConfig;
    private final WebCanvasListener builderListener;
    /**
     * Selects which native handle MeetingWebWbEventSink returns. A handle of 0 is treated in
     * initWebView as no handle.
     */
    private final int wbType;

    public MeetingWebWbUIProxy(@NonNull MeetingWebWbUIProxyBuilder meetingWebWbUIProxyBuilder) {
        this.builderConfig = meetingWebWbUIProxyBuilder.builderConfig;
        this.builderListener = meetingWebWbUIProxyBuilder.builderListener;
        this.wbType = meetingWebWbUIProxyBuilder.wbType;
    }

    private long getNativeHandle() {
        return MeetingWebWbEventSink.getInstance().getNativeHandle(this.wbType);
    }

    private void onRecvJsMessage(String jsMessage) {
        MeetingWebWbJniMgr jniMgr = MeetingWebWbManager.getInstance().getJniMgr();
        if (jniMgr != null) {
            jniMgr.onRecvJSMessage(getNativeHandle(), jsMessage);
        }
    }

    /**
     * Only messages whose JSON "type" is "inMeetingMessage" reach native code, as the full raw
     * string. A missing type yields "" and the message is dropped. Unparseable JSON is reported
     * through ErrorReporter instead of being thrown.
     */
    private void handleJsMessage(String jsMessage) {
        try {
            if (StringUtils.isEmptyOrNull(jsMessage)) {
                return;
            }
            String optString = new JSONObject(jsMessage).optString("type");
            if (StringUtils.isSameString(optString, "inMeetingMessage")) {
                onRecvJsMessage(jsMessage);
            }
        } catch (JSONException e) {
            ErrorReporter.reportRuntimeException(new RuntimeException(e));
        }
    }

    /**
     * An existing view is blanked with about:blank and returned, and the frame is left untouched.
     * A new view is returned without being stored, so initWebView must be called to set
     * this.webView. Inflation failure shows a toast and returns null.
     */
    public MeetingWebWbWebView createWebView(@NonNull FrameLayout frameLayout) {
        MeetingWebWbWebView meetingWebWbWebView = this.webView;
        if (meetingWebWbWebView != null) {
            meetingWebWbWebView.loadUrl("about:blank");
            return this.webView;
        }
        MeetingWebWbContainerLayout meetingWebWbContainerLayout;
        try {
            meetingWebWbContainerLayout = (MeetingWebWbContainerLayout) LayoutInflater.from(frameLayout.getContext()).inflate(R.layout.zm_meetingwb_container_layout, null);
        } catch (Exception e) {
            ZMToast.showToast(R.string.zm_alert_unknown_error);
            return null;
        }
        MeetingWebWbWebView webView = meetingWebWbContainerLayout.getWebView();
        if (webView == null) {
            return null;
        }
        frameLayout.removeAllViews();
        // Replaces any previous content and fills the parent.
        frameLayout.addView(meetingWebWbContainerLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return webView;
    }

    /**
     * An SSL error counts as a failed load of that URL.
     */
    public void onReceivedSslError(SslError sslError) {
        if (sslError != null) {
            onUrlLoadFinish(sslError.getUrl());
        }
    }

    public void onPageStarted(View view) {
        View findViewById = view != null ? view.findViewById(R.id.flLoading) : null;
        if (findViewById != null) {
            findViewById.setVisibility(View.VISIBLE);
        }
        // Clears any earlier failure so it cannot suppress the success report for the new page.
        this.urlLoading = false;
    }

    public void onLoadError(WebResourceRequest webResourceRequest) {
        // Errors in subframes or subresources are ignored; only main-frame failures are reported.
        if (webResourceRequest == null || !webResourceRequest.isForMainFrame()) {
            return;
        }
        onUrlLoadFinish(webResourceRequest.getUrl().toString());
    }

    /**
     * Removes every child of the web view's parent, not only the web view. The view is destroyed
     * only when that parent is a ViewGroup. The failure dialog is shown even when no view existed.
     */
    public void handleWebWbEvent(FragmentActivity activity, String docId) {
        ZMLog.e(TAG, "processLoadFailEvent, docId=%s", docId);
        MeetingWebWbWebView meetingWebWbWebView = this.webView;
        if (meetingWebWbWebView != null) {
            ViewParent parent = meetingWebWbWebView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeAllViews();
                this.webView.destroy();
                this.webView = null;
                ZMLog.e(TAG, "processLoadFailEvent, remove webview", new Object[0]);
            }
        }
        if (activity != null) {
            OpenWhiteboardFailDialog.show(activity, docId);
        }
    }

    /**
     * The view must be non-null. Without a JNI manager or with handle 0, url and instanceId stay
     * null and are passed on as they are.
     */
    public void initWebView(MeetingWebWbWebView meetingWebWbWebView, int mode) {
        this.webView = meetingWebWbWebView;
        meetingWebWbWebView.getBuilderParams().setWebViewCallbacks(this.builderConfig);
        meetingWebWbWebView.getBuilderParams().setWebCanvasListener(this.builderListener);
        meetingWebWbWebView.getBuilderParams().getOptions().setEnabled(true);
        MeetingWebWbJniMgr jniMgr = MeetingWebWbManager.getInstance().getJniMgr();
        String instanceId = null;
        String url = null;
        if (jniMgr != null) {
            long nativeHandle = getNativeHandle();
            if (nativeHandle != 0) {
                url = jniMgr.getUrl(nativeHandle);
                instanceId = jniMgr.getInstanceId(nativeHandle);
            }
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(NATIVE_IN_MEETING_KEY, "true");
        if (instanceId != null) {
            hashMap.put(WEB_VIEW_INSTANCE_ID_KEY, instanceId);
        }
        // Extra load headers: the in-meeting flag, the instance id when known, and "Pad" or
        // "Mobile".
        hashMap.put(DEVICE_NAME_KEY, DeviceUtils.isTablet() ? "Pad" : "Mobile");
        meetingWebWbWebView.setJsCallback(new WebWbJsCallback() {
            @Override
            public void onJsMessage(String message) {
                MeetingWebWbUIProxy.this.handleJsMessage(message);
            }
        });
        ZMLog.i(TAG, "mMeetWebWbType=%s url=%s instanceId=%s", Integer.valueOf(this.wbType), url, instanceId);
        // The original URL and language cookie are set before the load begins.
        meetingWebWbWebView.setOriginalUrl(url);
        meetingWebWbWebView.setCookie(url, WebMeetingUtils.getLanguageCookie());
        meetingWebWbWebView.loadUrl(url, hashMap);
    }

    /**
     * Returns true only when the crashed view has a ViewGroup parent. That path clears the parent,
     * destroys the stored view (which may differ from the crashed one), dismisses the dashboard
     * and shows a toast. Returning false leaves the crash unhandled by this method.
     */
    public boolean onDashboardRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        ViewParent parent = webView.getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            viewGroup.removeAllViews();
            MeetingWebWbWebView meetingWebWbWebView = this.webView;
            if (meetingWebWbWebView != null) {
                meetingWebWbWebView.destroy();
                this.webView = null;
            }
            ZMLog.e(TAG, "onDashboardRenderProcessGone so close wb", new Object[0]);
            FragmentActivity activity = ZmUiUtils.getFragmentActivity(viewGroup);
            if (activity != null) {
                MeetingWebDashboardFragment.dismissDashboard(activity.getSupportFragmentManager());
            }
            ZMToast.showToast(R.string.zm_alert_unknown_error);
            return true;
        }
        return false;
    }

    /**
     * Uses safeDestroy, whereas the error paths call destroy.
     */
    public void release() {
        ZmSafeWebView zmSafeWebView = this.webView;
        if (zmSafeWebView != null) {
            zmSafeWebView.safeDestroy();
            this.webView = null;
        }
    }

    /**
     * Hides the loader, then reports success only when no failure was reported since the page
     * started. The URL must also be non-empty and not about:blank. So the blank page loaded by a
     * reused view is never reported.
     */
    public void onPageFinished(View view) {
        View findViewById = view != null ? view.findViewById(R.id.flLoading) : null;
        if (findViewById != null) {
            findViewById.setVisibility(View.GONE);
        }
        MeetingWebWbWebView meetingWebWbWebView = this.webView;
        boolean hasValidUrl = meetingWebWbWebView != null && !StringUtils.isEmptyOrNull(meetingWebWbWebView.getUrl()) && !StringUtils.isSameString("about:blank", this.webView.getUrl());
        if (!this.urlLoading && hasValidUrl) {
            MeetingWebWbJniMgr jniMgr = MeetingWebWbManager.getInstance().getJniMgr();
            if (jniMgr != null) {
                jniMgr.onUrlLoadFinish(getNativeHandle(), this.webView.getUrl(), true);
            }
        }
        this.urlLoading = false;
    }

    /**
     * A render-process crash counts as a failed load. It returns true only when a JNI manager
     * exists.
     */
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        return onUrlLoadFinish(webView.getUrl());
    }

    public void reload() {
        MeetingWebWbWebView meetingWebWbWebView = this.webView;
        if (meetingWebWbWebView != null) {
            meetingWebWbWebView.reload();
        }
    }

    /**
     * Injects the host script before showing the loader; without a stored view only the loader is
     * shown.
     */
    public void attachView(View view) {
        MeetingWebWbWebView meetingWebWbWebView = this.webView;
        if (meetingWebWbWebView != null) {
            WhiteboardJsHelper.injectHostScript(meetingWebWbWebView, false);
        }
        View findViewById = view != null ? view.findViewById(R.id.flLoading) : null;
        if (findViewById != null) {
            findViewById.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passes arg to the page through WhiteboardJsHelper.evaluateCallback. It does nothing without
     * a stored view.
     */
    public void onActionRequest(String arg) {
        MeetingWebWbWebView meetingWebWbWebView = this.webView;
        if (meetingWebWbWebView != null) {
            WhiteboardJsHelper.evaluateCallback(meetingWebWbWebView, arg);
        }
    }

    /**
     * Sets urlLoading before reporting, so the next onPageFinished skips its success report.
     * Always reports success=false. The return value says whether a JNI manager received it.
     */
    public boolean onUrlLoadFinish(String url) {
        this.urlLoading = true;
        MeetingWebWbJniMgr jniMgr = MeetingWebWbManager.getInstance().getJniMgr();
        if (jniMgr != null) {
            jniMgr.onUrlLoadFinish(getNativeHandle(), url, false);
            return true;
        }
        return false;
    }

    /**
     * wbType defaults to 0 and both callbacks to null when their setters are not called.
     */
    public static class MeetingWebWbUIProxyBuilder {
        private int wbType;
        private WebViewCallbacks builderConfig = null;
        private WebCanvasListener builderListener = null;

        public MeetingWebWbUIProxyBuilder setWbType(int wbType) {
            this.wbType = wbType;
            return this;
        }

        public MeetingWebWbUIProxyBuilder setBuilderConfig(WebViewCallbacks webViewCallbacks) {
            this.builderConfig = webViewCallbacks;
            return this;
        }

        public MeetingWebWbUIProxyBuilder setBuilderListener(WebCanvasListener webCanvasListener) {
            this.builderListener = webCanvasListener;
            return this;
        }

        public MeetingWebWbUIProxy build() {
            return new MeetingWebWbUIProxy(this);
        }
    }
}
