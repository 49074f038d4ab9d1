/*
 * Hosts a web-based canvas inside a FrameLayout and connects it to an activity-scoped
 * WebWbViewModel. The constructor inflates the layout and builds the UI proxy for canvas type 2,
 * with this view as both config and listener. It then subscribes to the view model, creates the
 * web view through the proxy and attaches the inflated view. WebView callbacks are forwarded to
 * the proxy, while image picking and saving of exported files are handled here. Each of those is
 * gated on a storage permission whose result comes back through onRequestPermissionsResult.
 */
package us.zoom.proguard;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Pair;
import android.view.View;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.belrozo.videobox.webwb.viewmodel.WebWbViewModel;
import com.belrozo.videobox.webwb.web.MeetingWebWbWebView;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class MeetingWebCanvasView extends FrameLayout implements WebViewCallbacks, WebCanvasListener {
    public static final String TAG = "MeetingWebCanvasFragment";
    /**
     * Canvas type passed to the proxy builder and to initWebView, and the only type whose download
     * results are acted on.
     */
    private static final int CANVAS_TYPE = 2;


    public static final int REQUEST_PICK_FILE = 100022;
    /**
     * Request code for the read-storage request made before opening the picker; the write-storage
     * request for saving uses the literal 1031 instead.
     */
    public static final int REQUEST_STORAGE_PERMISSION = 31011;
    private final MeetingWebWbUIProxy webController;
    private final FrameLayout webViewContainer;
    /**
     * Pending callback from the WebView's file chooser. It is cleared after one delivery, so the
     * WebView gets at most one result per request.
     */
    private ValueCallback<Uri[]> fileCallback;
    private WebWbViewModel viewModel;
    private Intent fileChooserIntent;
    /**
     * Posts save results to the main thread; its queue is emptied on detach, so no toast runs for
     * a detached view.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Handle returned by addObserver on the download result; removal on detach goes through this
     * handle rather than the raw observer.
     */
    private LiveDataObserver<Pair<Integer, String>> viewModelSubscription;
    private Observer<Pair<String, byte[]>> exportFileObserver;
    private Observer<WebWbEvent> webWbEventObserver;


    /**
     * observeViewModel and initWebView both return early when getActivity returns null. In that
     * case the view ends up with no view model subscriptions and no web view.
     */
    public MeetingWebCanvasView(Context context) {
        super(context);
        View view = inflate(context, R.layout.zm_fragment_meetingwb_main, this);
        this.webViewContainer = findViewById(R.id.container_webview);
        webController = new MeetingWebWbUIProxy.MeetingWebWbUIProxyBuilder()
                .setBuilderConfig(this)
                .setBuilderListener(this)
                .setWbType(CANVAS_TYPE)
                .build();
        hideTitleBar(view);
        observeViewModel();
        disableGestureFinish();
        initWebView();
        if (webController != null) {
            webController.attachView(view);
        }

    }

    /**
     * Turns off gesture-based finishing of the host activity when it is a ZMActivity; other
     * activity types are left unchanged.
     */
    private void disableGestureFinish() {
        FragmentActivity activity = getActivity();
        if (activity instanceof ZMActivity) {
            ((ZMActivity) activity).disableFinishActivityByGesture(true);
        }
    }


    private void hideTitleBar(View view) {
        if (view == null) {
            return;
        }
        View titleBar = view.findViewById(R.id.clTitle);
        if (titleBar != null) {
            titleBar.setVisibility(View.GONE);
        }
    }

    /**
     * Saves at once when write-storage permission is held. Otherwise it stores the data in
     * MeetingWebSaveHelper and asks for the permission with code 1031, and
     * onRequestPermissionsResult later picks the stored data up. Nothing happens unless the host
     * is a ZMActivity.
     */
    private void saveExportedFile(String fileName, byte[] byteData) {
        FragmentActivity activity = getActivity();
        if (activity instanceof ZMActivity) {
            if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                startSave(new MeetingWebSaveHelper.SaveInfo(fileName, byteData));
            } else {
                // keep the file until the storage permission result arrives
                MeetingWebSaveHelper.setPendingSaveInfo(new MeetingWebSaveHelper.SaveInfo(fileName, byteData));
                ((ZMActivity) activity).zm_requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1031);
            }
        }
    }

    /**
     * The toast is posted through mainHandler, so it runs on the main thread whichever thread
     * reports the result, and it is dropped if the view detaches first.
     */
    private void startSave(MeetingWebSaveHelper.SaveInfo saveInfo) {
        MeetingWebSaveHelper.saveExportFile(getContext(), saveInfo, new MeetingWebSaveHelper.SaveCallback() {
            @Override
            public void onResult(boolean success) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ZMToast.showToast(success ? R.string.zm_mm_msg_saved_to_album : R.string.zm_mm_msg_saved_to_album_failed_102727);
                    }
                });
            }
        });
    }

    /**
     * Gets the view model from the activity's store, so every caller in that activity shares one
     * instance. Download results are observed with addObserver and no lifecycle owner, while the
     * export-file and event observers are bound to the activity's lifecycle. All three are also
     * removed explicitly in onDetachedFromWindow.
     */
    private void observeViewModel() {
        FragmentActivity owner = getActivity();
        if (owner == null) {
            return;
        }
        viewModel = new ViewModelProvider(owner, new ViewModelProvider.NewInstanceFactory()).get(WebWbViewModel.class);
        Observer<Pair<Integer, String>> zmWrapperDownLoadObserver = new Observer<Pair<Integer, String>>() {
            @Override
            public void onChanged(Pair<Integer, String> integerStringPair) {
                if (integerStringPair == null) {
                    return;
                }
                int type = integerStringPair.first;
                String filePath = integerStringPair.second;
                // A pair (2, path) reaches onActionRequest, while (1, path) or a pair with a null
                // path is ignored.
                if (type == CANVAS_TYPE && webController != null && filePath != null) {
                    webController.onActionRequest(filePath);
                }
            }
        };
        viewModelSubscription = viewModel.getDownloadResult().addObserver(zmWrapperDownLoadObserver);

        viewModel.getExportFile().observe(owner, exportFileObserver = new Observer<Pair<String, byte[]>>() {
            @Override
            public void onChanged(Pair<String, byte[]> pair) {
                // A null pair is reported and skipped, and a pair with a null name or null data is
                // skipped silently.
                if (pair == null) {
                    ErrorReporter.reportNullPointer("getExportFile");
                    return;
                }
                String fileName = pair.first;
                byte[] byteData = pair.second;
                if (fileName != null && byteData != null) {
                    saveExportedFile(fileName, byteData);
                }
            }
        });
        viewModel.getWebWbEvent().observe(owner, webWbEventObserver = new Observer<WebWbEvent>() {
            @Override
            public void onChanged(WebWbEvent webWbEvent) {
                // Only events of type 6 are handled here, by passing their data and the current
                // activity to the proxy; every other type is ignored.
                switch (webWbEvent.getType()) {
                    case 6: {
                        if (webController != null) {
                            webController.handleWebWbEvent(getActivity(), webWbEvent.getData());
                        }
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        });
    }

    /**
     * The picker's result must reach handleActivityResult through the host, because a View does
     * not receive activity results itself.
     */
    private void launchFilePicker() {
        ActivityStarter.startActivityForResultSafely(getActivity(), fileChooserIntent, REQUEST_PICK_FILE);
    }

    /**
     * Both request codes are handled the same way on denial. The first denied permission delivers
     * null to any pending chooser callback, and PermissionDeniedDialog opens when
     * shouldShowRequestPermissionRationale is false. The method then returns without checking the
     * remaining permissions.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    deliverFileChooserResult(null);
                    FragmentActivity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                        PermissionDeniedDialog.showDialog(activity.getSupportFragmentManager(), permissions[i]);
                    }
                    return;
                }
            }
            // Once every permission is granted, the picker opens only if a chooser request is
            // still pending and its intent was built.
            if (this.fileCallback != null && this.fileChooserIntent != null) {
                launchFilePicker();
            }
        } else if (requestCode == 1031) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    deliverFileChooserResult(null);
                    FragmentActivity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                        PermissionDeniedDialog.showDialog(activity.getSupportFragmentManager(), permissions[i]);
                    }
                    return;
                }
            }
            // Saves whatever saveExportedFile stored while waiting for write permission, if
            // anything.
            MeetingWebSaveHelper.SaveInfo saveInfo = MeetingWebSaveHelper.getPendingSaveInfo();
            if (saveInfo != null) {
                startSave(saveInfo);
            }
        }
    }

    private FragmentActivity getActivity() {
        return ZmUiUtils.getFragmentActivity(this);
    }

    /**
     * Uses the first accept type containing "image/" to build a gallery pick intent, and with no
     * such type the callback gets null at once. For example, {"application/pdf", "image/png"}
     * produces the intent, while {"text/plain"} does not. The full accept list is still passed as
     * EXTRA_MIME_TYPES. If the host is not a ZMActivity, the callback stays stored but neither the
     * picker nor a permission request starts.
     */
    @Override
    public void onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        fileCallback = filePathCallback;
        fileChooserIntent = null;
        String[] acceptTypes = fileChooserParams.getAcceptTypes();
        for (String type : acceptTypes) {
            if (type.contains("image/")) {
                fileChooserIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                break;
            }
        }
        if (fileChooserIntent == null) {
            deliverFileChooserResult(null);
            ZMLog.i(TAG, "handleFileChooser error!");
            return;
        }
        fileChooserIntent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        fileChooserIntent.putExtra(Intent.EXTRA_MIME_TYPES, acceptTypes);

        FragmentActivity activity = getActivity();
        if (!(activity instanceof ZMActivity)) {
            return;
        }
        if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            launchFilePicker();
        } else {
            ((ZMActivity) activity).zm_requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        if (webController != null) {
            webController.onReceivedSslError(sslError);
        }
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        if (webController != null) {
            webController.onLoadError(webResourceRequest);
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        if (webController != null) {
            webController.onLoadError(request);
        }
    }

    @Override
    public void onPageStarted2(WebView view, String url, Bitmap favicon) {
        if (webController != null) {
            webController.onPageStarted(this);
        }
    }

    /**
     * The callback is nulled after use, so later calls do nothing until onShowFileChooser stores a
     * new one.
     */
    @Override
    public void deliverFileChooserResult(Uri[] uris) {
        if (fileCallback != null) {
            fileCallback.onReceiveValue(uris);
            fileCallback = null;
        }
    }

    /**
     * Returns true only for REQUEST_PICK_FILE, where a missing activity, intent or data URI
     * delivers null. Any other request code also delivers null to a pending callback and returns
     * false.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == REQUEST_PICK_FILE) {
            if (getActivity() == null || data == null) {
                deliverFileChooserResult(null);
            } else {
                Uri uri = data.getData();
                deliverFileChooserResult(uri != null ? new Uri[]{uri} : null);
            }
            return true;
        }
        deliverFileChooserResult(null);
        return false;
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        if (webController != null) {
            return webController.onRenderProcessGone(view, detail);
        }
        return WebViewCallbacks.super.onRenderProcessGone(view, detail);
    }

    @Override
    public void onPageFinished2(WebView view, String url) {
        if (webController != null) {
            webController.onPageFinished(this);
        }
    }

    /**
     * Public, but also run from the constructor. It does nothing without an activity, a proxy or a
     * container, or when the proxy creates no web view. Only a created web view triggers
     * WebMeetingUtils.onCanvasCreate.
     */
    public void initWebView() {
        if (getActivity() == null) {
            return;
        }
        if (webController == null || webViewContainer == null) {
            return;
        }
        MeetingWebWbWebView meetingWebWbWebView = webController.createWebView(webViewContainer);
        if (null == meetingWebWbWebView) {
            return;
        }
        webController.initWebView(meetingWebWbWebView, CANVAS_TYPE);
        WebMeetingUtils.onCanvasCreate(getActivity());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        MeetingWebWbUtils.setCanvasShown(true);
        CloudDocumentHelper.refreshShareIcon();
    }

    /**
     * Undoes the shown flag set in onAttachedToWindow and releases the proxy. Each observer
     * removal needs both the view model and that observer, which stay null when observeViewModel
     * found no activity. The web view and subscriptions are set up only in the constructor, so
     * attaching this view again does not restore them.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        MeetingWebWbUtils.setCanvasShown(false);
        CloudDocumentHelper.refreshShareIcon();
        WebMeetingUtils.onCanvasDestroy(getActivity());
        mainHandler.removeCallbacksAndMessages(null);
        if (webController != null) {
            webController.release();
        }
        if (viewModel != null && viewModelSubscription != null) {
            viewModel.getDownloadResult().removeObserver(viewModelSubscription);
        }
        if (viewModel != null && exportFileObserver != null) {
            viewModel.getExportFile().removeObserver(exportFileObserver);
        }
        if (viewModel != null && webWbEventObserver != null) {
            viewModel.getWebWbEvent().removeObserver(webWbEventObserver);
        }
    }


}
