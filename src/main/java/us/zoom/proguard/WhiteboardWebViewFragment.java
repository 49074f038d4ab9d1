/*
 * Hosts the whiteboard web app in a WebView and connects it to native room pairing, token and
 * browser features. A JavaScript bridge registered in onViewCreated delivers page events:
 * dashboard or canvas loaded, document info, token requests, open-on-room requests and open-link
 * requests. The fragment answers by posting messages through WhiteboardMessageSender. When
 * launched with the common-token argument, it turns token refreshing on when the view is created
 * and off when it is destroyed, loads the dashboard or pushes a token as token-state callbacks
 * arrive, and asks for a new token on resume if the current one is invalid. Pairing changes
 * reported by ZmZRMgr are queued through the event task manager, which resends device info and
 * refreshes the pair panel.
 */
package us.zoom.proguard;

import android.Manifest;
import android.app.UiModeManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.ptapp.PTUI;
import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.ptapp.ZmZRMgr;
import com.belrozo.videobox.view.panel.ZmPairRoomPanel;
import com.belrozo.videobox.whiteboardjs.WhiteboardSendMsgInfo;
import com.belrozo.videobox.whiteboardjs.WhiteboardSendMsgStrInfo;
import com.belrozo.videobox.whiteboardjs.WhiteboardTheme;
import com.belrozo.videobox.whiteboardjs.ZRDeviceInfo;

import java.util.List;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.thirdparty.dialog.NoBrowserDialog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class WhiteboardWebViewFragment extends WebViewFragment
        implements
        ZmPairRoomPanel.PairRoomPanelListener,
        PTUI.IPTUIListener,
        PTUI.IWhiteboardListener {
    private static final String TAG = "ZmWhiteboardWebViewFragment";
    /**
     * Request code that handlePermissionResult matches to recognise the microphone permission
     * result.
     */
    private static final int REQUEST_CODE_RECORD_AUDIO = 1001;
    public static final int DEFAULT_FLAG = 0;
    //path that loads client page
    private static final String CLIENT_PATH = "client";
    //target when open link is browser
    private static final String BROWSER_TARGET = "browser";
    //message key for open link enabled
    private static final String OPEN_LINK_ENABLED_KEY = "openLinkEnabled";
    //message key for whiteboard token
    private static final String WB_TOKEN_KEY = "wbToken";
    /**
     * Set from the page through onSendDocInfo; onOpenOnZR acts only while it is 0.
     */
    private long role;
    private String docName;
    private String docId;
    private ZmPairRoomPanel pairRoomPanel;
    /**
     * Starts from canPair and the web button flag in onCreateView. updateZrDeviceInfo overwrites
     * it with the inverse of isPZR whenever a paired room exists, and the value is sent to the
     * page each time.
     */
    private boolean zrPairingAllowed = false;
    /**
     * Read from the launch arguments. It controls the loading overlay, turning token refresh on
     * and off, cookie injection and the token re-request on resume.
     */
    private boolean isCommonHandleToken = false;
    /**
     * Filled only when isCommonHandleToken is true; otherwise stays null and loadDashboard skips
     * cookie setup.
     */
    private List<String> cookies;
    private FrameLayout loadingLayout;
    /**
     * Set only after a dashboard URL has been loaded. onResume treats a non-empty value as proof
     * that a dashboard was shown.
     */
    private String dashboardUrl;

    public static final String COMMON_HANDLE_TOKEN_ARG = "whiteboard_is_common_handle_token";

    /**
     * Gets the dashboard URL from the common app and appends client parameters. An empty result at
     * either step aborts without loading anything.
     */
    private void loadDashboard() {
        String wbUrl = ZmPTApp.getInstance().getCommonApp().getWhiteBoardDashboardUrl();
        if (StringUtils.isEmpty(wbUrl)) {
            return;
        }
        wbUrl = WebViewHelper.appendClientParams(wbUrl);
        if (StringUtils.isEmpty(wbUrl)) {
            return;
        }

        if (!CollectionUtils.isEmpty(cookies)) {
            // Clears existing cookies for the URL before setting the launch cookies, so the page
            // receives only the cookies that were passed in.
            clearCookiesForUrl(wbUrl);
            for (String cookie : cookies) {
                setCookie(wbUrl, cookie);
            }
        }

        loadUrl(wbUrl);

        dashboardUrl = wbUrl;
    }

    private boolean isWhiteboardClientPage() {
        if (webView == null) {
            return false;
        }

        String url = webView.getUrl();
        // Matches any URL that contains /wb/client/ followed by at least one letter, digit,
        // underscore or hyphen. For example, a path ending in /wb/client/Ab_1-x?y=2 matches, and
        // one ending in /wb/dashboard does not.
        return !StringUtils.isEmpty(url) && url.matches(".*\\/wb\\/" + CLIENT_PATH + "\\/[a-zA-Z0-9_-]+.*");
    }

    private void sendOpenLinkEnabled() {
        WhiteboardSendMsgInfo whiteboardSendMsgInfo = new WhiteboardSendMsgInfo(OPEN_LINK_ENABLED_KEY, true);
        WhiteboardMessageSender.send(webView, whiteboardSendMsgInfo);
    }

    /**
     * With a valid token, sends it unless it is empty. Otherwise it asks for a refresh, and the
     * new token arrives later through onNotifyWBTokenStateChanged with STATE_SECOND, which calls
     * this method again.
     */
    private void sendWhiteboardToken() {
        if (ZmPTApp.getInstance().getCommonApp().isWhiteboardTokenValid()) {
            String token = ZmPTApp.getInstance().getCommonApp().getWhiteboardToken();
            if (StringUtils.isEmpty(token)) {
                return;
            }
            WhiteboardSendMsgStrInfo wbTokenSendMsgInfo = new WhiteboardSendMsgStrInfo(WB_TOKEN_KEY, token);
            WhiteboardMessageSender.send(webView, wbTokenSendMsgInfo);
        } else {
            ZmPTApp.getInstance().getCommonApp().refreshWhiteboardToken(true);
        }
    }

    private void sendDarkMode() {
        if (getContext() == null) {
            return;
        }
        Object systemservice = getContext().getSystemService(Context.UI_MODE_SERVICE);
        if (systemservice instanceof UiModeManager) {
            // MODE_NIGHT_YES maps to "true"; every other night mode, including automatic, maps to
            // "false".
            Boolean isInDarkMode =
                    ((UiModeManager) systemservice).getNightMode() == UiModeManager.MODE_NIGHT_YES;
            WhiteboardTheme darkMode = new WhiteboardTheme("darkmode", isInDarkMode.toString());
            WhiteboardMessageSender.send(webView, darkMode);
        }
    }

    /**
     * Queues the refresh on the event task manager instead of running it directly, and does
     * nothing if no manager is available. The action runs only when handed a
     * WhiteboardWebViewFragment, and then works on this instance's own state.
     */
    private void refreshZrState() {
        EventTaskManager eventTaskManager = getEventTaskManager();
        if (eventTaskManager == null) return;

        eventTaskManager.push(new EventAction("onPairZRChange") {
            @Override
            public void run(@NonNull IUIElement listener) {
                if (!(listener instanceof WhiteboardWebViewFragment)) return;
                updateZrDeviceInfo();
                if (pairRoomPanel != null) pairRoomPanel.refresh();
            }
        });
    }

    private void openLinkInBrowser(String url) {
        if (StringUtils.isEmpty(url)) {
            return;
        }

        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // NEW_TASK and BROWSABLE make the link open in a separate task and only in an app that
        // accepts browsable links.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        try {
            ActivityStarter.startActivityIfPossible(activity, intent);
        } catch (ActivityNotFoundException e) {
            int type;
            // The dialog type is 2 when a market app can be opened and 1 otherwise.
            if (ZmIntentUtils.canOpenMarket(activity)) {
                type = 2;
            } else {
                type = 1;
            }

            NoBrowserDialog.showDialog(activity.getSupportFragmentManager(), NoBrowserDialog.class.getName(), type);
        } catch (Exception e) {
            // Any other launch failure is only logged and the user sees nothing.
            ZMLog.d(TAG, "openLinkInBrowser: Exception :"+ e);
        }
    }

    /**
     * With no paired room, empty ID and name are sent and zrPairingAllowed keeps its previous
     * value.
     */
    private void updateZrDeviceInfo() {
        String zrId = "";
        String zrName = "";
        ZmZRMgr.PairedRoomInfo info = ZmZRMgr.getInstance().getPairedZRInfo();
        if (info != null) {
            zrId = info.getRoomJid();
            zrName = info.getName();
            zrPairingAllowed = !info.isPZR();
        }
        ZMLog.d(TAG, "updateZRDeviceInfo: zrId " + " " + zrId + ", zrName " + zrName + ", pare code ");
        ZRDeviceInfo msg = new ZRDeviceInfo(zrId, zrName, zrPairingAllowed);
        WhiteboardMessageSender.send(webView, msg);

        // Runs after the device info has been sent to the page.
        ZmZRMgr.getInstance().checkPairedWhiteBoardInfo();
    }

    /**
     * Ignores the contents of grantResults and checks the permission again directly. If granted,
     * it retries detectZoomRoom; if denied, it shows PermissionDialog, but only when the context
     * is a ZMActivity.
     */
    private void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissions == null || grantResults == null) return;

        switch (requestCode) {
            case REQUEST_CODE_RECORD_AUDIO: {
                if (checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                        == PackageManager.PERMISSION_GRANTED) {
                    detectZoomRoom();
                } else {
                    Context ctx = getContext();
                    if (ctx instanceof ZMActivity) {
                        FragmentManager fm = ((ZMActivity) ctx).getSupportFragmentManager();
                        PermissionDialog.show(fm, null);
                    }
                }

            }
        }
    }


    public static void start(Fragment fragment, Bundle bundle) {
        if (fragment == null) {
            return;
        }
        SimpleActivity.show(fragment,
                WhiteboardWebViewFragment.class.getName(), bundle, 0);
    }

    /**
     * On Android M and later without RECORD_AUDIO, it requests the permission and stops; the
     * result comes back through onRequestPermissionsResult and handlePermissionResult, which call
     * this method again. If a room is already paired, detection is skipped.
     */
    @Override
    public void detectZoomRoom() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                zm_requestPermissions(new String[]{
                                Manifest.permission.RECORD_AUDIO},
                        REQUEST_CODE_RECORD_AUDIO);
                return;
            }
        }
        if (ZmZRMgr.getInstance().hasPairedZRInfo()) {
            return;
        }
        ZmZRMgr.getInstance().detectZoomRoomForZRC("", "");
    }

    /**
     * Before the WebView exists the call is ignored completely, and the URL is not stored either.
     */
    public void setWebUrl(String webUrl) {
        if (webView != null) {
            url = webUrl;
            loadInitialUrl();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.zm_whiteboard_webview;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        Bundle extras = getArguments();
        // Arguments are read only when the key is present; cookies are read only in common-token
        // mode.
        if (extras != null && extras.containsKey(COMMON_HANDLE_TOKEN_ARG)) {
            isCommonHandleToken = extras.getBoolean(COMMON_HANDLE_TOKEN_ARG);
            if (isCommonHandleToken) {
                cookies = extras.getStringArrayList("cookies");
            }
        }

        setupWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideProgress();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (view != null) {
                    // The injection script is run at the start of every page load, including
                    // navigations inside the WebView.
                    view.evaluateJavascript(WhiteboardScriptUtil.getInjectionScript(), null);
                }
                ZMLog.d(TAG, "onPageStarted() called with: view = [" + view + "], url = [" + url + "], favicon = [" + favicon + "]");
                showProgress();
            }
        });

        PTUI.getInstance().addPTUIListener(this);
        PTUI.getInstance().addWhiteboardListener(this);
        ZmZRMgr.getInstance().addZRDetectListener(zrDetectListener);
        // Initial value only; updateZrDeviceInfo may replace it later.
        zrPairingAllowed = ZmZRMgr.getInstance().canPair()
                && ZmZRMgr.isWebAllowToShowPairZRButton();
        return view;
    }

    @Override
    public void onDataNetworkStatusChanged(boolean noData) {

    }

    @Override
    public void onDestroyView() {
        // Mirrors onViewCreated, which turns refreshing on only in common-token mode.
        if (isCommonHandleToken) {
            ZmPTApp.getInstance().getCommonApp().turnWhiteboardTokenRefreshmentOnOff(false);
        }
        // Listeners are removed here to balance the additions in onCreateView.
        PTUI.getInstance().removePTUIListener(this);
        PTUI.getInstance().removeWhiteboardListener(this);
        ZmZRMgr.getInstance().removeZRDetectListener(zrDetectListener);
        super.onDestroyView();
    }

    @Override
    public void onNotifyWBTokenStateChanged(int state) {
        ZMLog.d(TAG, StringHelper.concat("onNotifyWBTokenStateChanged: state:", state));
        // Any token state ends the loading overlay that onViewCreated shows in common-token mode.
        if (loadingLayout != null && loadingLayout.getVisibility() == View.VISIBLE) {
            loadingLayout.setVisibility(View.GONE);
        }

        // STATE_FIRST loads the dashboard and STATE_SECOND sends the token; any other state only
        // hides the overlay.
        if (state == ZmStateCodes.STATE_FIRST) {
            loadDashboard();
        } else if (state == ZmStateCodes.STATE_SECOND) {
            sendWhiteboardToken();
        }
    }

    @Override
    public void onPTAppCustomEvent(int event, long result) {

    }

    @Override
    public void onPTAppEvent(int eventId, long result) {
        // Only event ID 1 is handled, by forwarding it to ZmZRMgr.onLogout; all other events are
        // ignored.
        if (eventId == 1) {
            ZmZRMgr.getInstance().onLogout();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        final int requestCodeTmp = requestCode;
        final String[] permissionsTmp = permissions;
        final int[] grantResultsTmp = grantResults;
        // Copies the arguments into final locals and defers handling to an action queued on the
        // event task manager, which calls handlePermissionResult on a WhiteboardWebViewFragment.
        getNonNullEventTaskManagerOrThrowException().push(new EventAction() {
            @Override
            public void run(IUIElement iUIElement) {
                if (iUIElement instanceof WhiteboardWebViewFragment) {
                    ((WhiteboardWebViewFragment) iUIElement).handlePermissionResult(
                            requestCodeTmp,
                            permissionsTmp,
                            grantResultsTmp);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks again only in common-token mode, only after a dashboard has loaded, and only while
        // the token is invalid. The new token is then delivered through
        // onNotifyWBTokenStateChanged.
        if (isCommonHandleToken && !StringUtils.isEmpty(dashboardUrl)
                && !ZmPTApp.getInstance().getCommonApp().isWhiteboardTokenValid()) {
            ZmPTApp.getInstance().getCommonApp().refreshWhiteboardToken(true);
        }
        // Re-syncs pairing state with the page every time the fragment resumes.
        refreshZrState();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.pairRoomPanel = view.findViewById(R.id.panelPairRoom);
        if (pairRoomPanel != null) {
            pairRoomPanel.setListener(this);
        }

        this.loadingLayout = view.findViewById(R.id.flLoading);

        // In common-token mode the overlay stays visible until the first token state callback, and
        // refreshing is turned on here to produce that callback.
        if (isCommonHandleToken) {
            if (loadingLayout != null) {
                loadingLayout.setVisibility(View.VISIBLE);
            }
            ZmPTApp.getInstance().getCommonApp().turnWhiteboardTokenRefreshmentOnOff(true);
        }

        if (webView != null){
            // Every page-to-native callback enters through this bridge, under the name that
            // WhiteboardScriptUtil provides.
            webView.addJavascriptInterface(WhiteboardScriptUtil.wrapBridge(new WhiteboardHostImpl(new WhiteboardListener() {
                @Override
                public void onWebCanvasLoaded() {
                    ZMLog.d(TAG, "onWebCanvasLoaded: ");
                    sendOpenLinkEnabled();
                }

                @Override
                public void onOpenOnZR(String uid, String zrJid) {
                    ZMLog.d(TAG, "openOnZR() called with: docId = [" + uid + "], zrId = [" + zrJid + "]");
                    // Ignored when the document ID is empty or role is not 0.
                    if (StringUtils.isEmpty(uid)) {
                        return;
                    }
                    if (role != 0L) {
                        return;
                    }
                    // Without a room ID, the document is saved as pending paired info with no room
                    // and detection starts; with a room ID, the opening is prepared through the
                    // manager.
                    if (StringUtils.isEmpty(zrJid)) {
                        ZmZRMgr.getInstance().setPairedWhiteBoardInfo(uid, null, false);
                        detectZoomRoom();
                        return;
                    }
                    ZmZRMgr.getInstance().beforeOpenWhiteBoardOnZR(uid);
                }

                @Override
                public void onSendDocInfo(String docId, String docName, long role) {
                    ZMLog.d(TAG, "sendDocInfo() called with: docId = [" + docId + "], docName = [" + docName + "], role = [" + role + "]");
                    // The outer fields are named explicitly because the parameters shadow them;
                    // unpairZr and onOpenOnZR read these values later.
                    WhiteboardWebViewFragment.this.docId = docId;
                    WhiteboardWebViewFragment.this.docName = docName;
                    WhiteboardWebViewFragment.this.role = role;
                }

                @Override
                public void onDashboardLoaded() {
                    ZMLog.d(TAG, "onDashboardLoaded: ");
                    // On dashboard load, the page receives the theme, then the pairing state, then
                    // the open-link flag.
                    sendDarkMode();
                    updateZrDeviceInfo();
                    sendOpenLinkEnabled();
                }

                @Override
                public void onOpenBrowser(String target, String url) {
                    // Only the browser target is handled; any other target is ignored.
                    if (StringUtils.isEqual(target, BROWSER_TARGET)) {
                        openLinkInBrowser(url);
                    }
                }

                @Override
                public void onRequestToken() {
                   sendWhiteboardToken();
                }
            })), WhiteboardScriptUtil.getBridgeName());
        }
    }
    
    @Override
    public void unpairZr() {
        ZMLog.d(TAG, "onClickUnPairZR: ");
        if (webView == null) {
            return;
        }
        // Does nothing when there is no WebView or no fragment manager of type 2. Otherwise it
        // passes the document name, the document ID and whether the client page is showing.
        FragmentManager fm = getFragmentManagerByType(2);
        if (fm == null) {
            return;
        }
        MeetingNotifier.showUnpairConfirm(fm, docName, docId, isWhiteboardClientPage());
    }

    /**
     * All three ZmZRMgr events go through refreshZrState, so device info and the pair panel are
     * updated in the same way whatever the cause.
     */
    private final ZmZRMgr.SimpleZRMgrListener zrDetectListener = new ZmZRMgr.SimpleZRMgrListener() {

        @Override
        public void onDetectZoomRoomStateChange() {
            refreshZrState();
        }

        @Override
        public void onMyDeviceListUpdate() {
            refreshZrState();
        }

        @Override
        public void onPairedZRInfoCleared() {
            refreshZrState();
        }
    };
}
