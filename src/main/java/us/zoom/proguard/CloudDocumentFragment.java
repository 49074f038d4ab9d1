/*
 * Shows a web canvas inside a meeting. onCreateView builds a MeetingWebWbUIProxy with this
 * fragment as both its config and its listener, then creates the WebView inside the container
 * frame. The WebView client and chrome callbacks below are passed on to that proxy. Three
 * view-model streams feed the screen: command strings go to the proxy, exported files are saved to
 * the album, and events are handed on. Picking images for the page and saving exports each wait on
 * a storage permission request, holding the pending callback and intent, or the pending save,
 * until the result arrives.
 */
package us.zoom.proguard;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.webwb.viewmodel.WebWbViewModel;
import com.belrozo.videobox.webwb.web.MeetingWebWbWebView;

import java.util.HashMap;

import us.zoom.core.helper.ZMLog;
import us.zoom.module.api.meeting.IZmMeetingService;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class CloudDocumentFragment extends BaseSceneFragment implements WebViewCallbacks, WebCanvasListener {
  /**
   * Checked in onActivityResult; a result with any other request code answers the page's chooser
   * with null.
   */
  public static final int FILE_CHOOSER_REQUEST_CODE = 100022;
  /**
   * Used for the read-storage request made before the picker; a fully granted result reopens the
   * picker from onRequestPermissionsResult.
   */
  public static final int STORAGE_PERMISSION_REQUEST_CODE = 31011;
  public static final String TAG = "MeetingWebCanvasFragment";
  private static final int WB_TYPE = 2;
  /**
   * Set by onShowFileChooser only when an image type is accepted, and kept so the picker can still
   * launch after the permission is granted.
   */
  private Intent fileChooserIntent;
  /**
   * Handle returned when the command observer is added. onDestroyView needs it to remove that
   * observer, because it is not tied to the view lifecycle.
   */
  private ForwardingObserver<Pair<Integer, String>> webWbLiveData;
  private MeetingWebWbUIProxy webViewController;
  private FrameLayout webViewContainer;
  private WebWbViewModel webWbViewModel;
  /**
   * Main-looper handler for save-result toasts; onDestroyView clears its queue so none run after
   * the view is gone.
   */
  private final Handler uiHandler = new Handler(Looper.getMainLooper());
  /**
   * The page's pending chooser callback; deliverFileChooserResult answers it once and then sets it
   * back to null.
   */
  private ValueCallback<Uri[]> filePathCallback = null;

  /**
   * Turns off finishing the host activity by gesture, but only when the host is a ZMActivity.
   */
  private void disableFinishActivityByGesture() {
    FragmentActivity activity = getActivity();
    if (activity instanceof ZMActivity) {
      ((ZMActivity) activity).disableFinishActivityByGesture(true);
    }
  }

  /**
   * Hides the clTitle header if the inflated layout has one; a null view or a missing header is
   * ignored.
   */
  private void hideTitleView(View view) {
    if (view == null) {
      return;
    }
    View findViewById = view.findViewById(R.id.clTitle);
    if (findViewById != null) {
      findViewById.setVisibility(View.GONE);
    }
  }

  /**
   * The view model is scoped to the activity, so the command, export and event streams are shared
   * at that level. With no activity the method returns early and leaves webWbViewModel null, which
   * onDestroyView checks for.
   */
  private void observeViewModel() {
    FragmentActivity activity = getActivity();
    if (activity == null) {
      return;
    }
    WebWbViewModel webWbViewModel = new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(WebWbViewModel.class);
    this.webWbViewModel = webWbViewModel;
    Observer<Pair<Integer, String>> cmdObserver = new Observer<Pair<Integer, String>>() {
      @Override
      public void onChanged(Pair<Integer, String> pair) {
        if (pair == null) {
          return;
        }
        // Only type 2 commands that carry a message reach the proxy, the same type the proxy is
        // built with in onCreateView; all other commands are dropped.
        int wbType = pair.first.intValue();
        String message = pair.second;
        if (wbType == 2 && CloudDocumentFragment.this.webViewController != null && message != null) {
          CloudDocumentFragment.this.webViewController.onActionRequest(message);
        }
      }
    };
    // Unlike the two observers below, this one is added without a lifecycle owner, so the returned
    // handle is stored for removal later.
    this.webWbLiveData = this.webWbViewModel.getWebWbCmdLiveData().addObserver(cmdObserver);
    this.webWbViewModel.getExportFileLiveData().observe(getViewLifecycleOwner(), new Observer<Pair<String, byte[]>>() {
      @Override
      public void onChanged(Pair<String, byte[]> pair) {
        if (pair == null) {
          ErrorReporter.reportNullPointer("getExportFile");
          return;
        }
        String fileName = pair.first;
        byte[] data = pair.second;
        // A file is saved only when both its name and its bytes are present.
        if (fileName != null && data != null) {
          CloudDocumentFragment.this.saveImage(fileName, data);
        }
      }
    });
    this.webWbViewModel.getWebWbEventLiveData().observe(getViewLifecycleOwner(), new Observer<WebWbEvent>() {
      @Override
      public void onChanged(WebWbEvent webWbEvent) {
        if (webWbEvent == null) {
          return;
        }
        // Only events of type 6 are forwarded, together with the current activity and the event
        // data.
        if (webWbEvent.getType() == 6 && CloudDocumentFragment.this.webViewController != null) {
          CloudDocumentFragment.this.webViewController.handleWebWbEvent(CloudDocumentFragment.this.getActivity(), webWbEvent.getData());
        }
      }
    });
  }

  /**
   * Saves at once if write storage is already granted. Otherwise it parks the save in
   * MeetingWebSaveHelper and requests the permission with code 1031, and the result handler then
   * picks up the parked save.
   */
  private void saveImage(String fileName, byte[] data) {
    MeetingWebSaveHelper.SaveInfo saveInfo = new MeetingWebSaveHelper.SaveInfo(fileName, data);
    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
      saveToAlbum(saveInfo);
      return;
    }
    MeetingWebSaveHelper.setPendingSaveInfo(saveInfo);
    zm_requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1031);
  }

  private void saveToAlbum(MeetingWebSaveHelper.SaveInfo saveInfo) {
    MeetingWebSaveHelper.saveExportFile(getContext(), saveInfo, new MeetingWebSaveHelper.SaveCallback() {
      @Override
      public void onResult(final boolean success) {
        // The save result can arrive off the main thread, so the toast is posted to the UI
        // handler; it names its text by id, as the fragment may be gone by then.
        uiHandler.post(new Runnable() {
          @Override
          public void run() {
            ZMToast.showToast(success ? R.string.zm_mm_msg_saved_to_album : R.string.zm_mm_msg_saved_to_album_failed_102727);
          }
        });
      }
    });
  }

  /**
   * Creates and initialises the WebView only when the activity, the proxy and the container all
   * exist. It runs from onCreateView and again each time the UI-changed command reports true. If
   * the proxy returns a null WebView, both initialisation and the onCanvasCreate notice are
   * skipped.
   */
  private void attachWebWb() {
    if (getActivity() != null && this.webViewController != null && this.webViewContainer != null) {
      MeetingWebWbWebView createWebView = this.webViewController.createWebView(this.webViewContainer);
      if (createWebView != null) {
        this.webViewController.initWebView(createWebView, 2);
        WebMeetingUtils.onCanvasCreate(getActivity());
      }
    }
  }

  /**
   * Both callers make sure fileChooserIntent is set first; the picked image comes back through
   * onActivityResult.
   */
  private void launchFilePicker() {
    ActivityStarter.startFragmentForResultSafely(this, this.fileChooserIntent, FILE_CHOOSER_REQUEST_CODE);
  }

  @Override
  public void onShowFileChooser(final ValueCallback<Uri[]> valueCallback, final WebChromeClient.FileChooserParams fileChooserParams) {
    // The callback is stored first so that every path below, including the early null answer, can
    // resolve it.
    this.filePathCallback = valueCallback;
    this.fileChooserIntent = null;
    String[] acceptTypes = fileChooserParams.getAcceptTypes();
    int length = acceptTypes.length;
    int i = 0;
    // Stops at the first accepted type that contains "image/". For {"application/pdf",
    // "image/png"} it stops at index 1 and builds a gallery pick intent. With no match, or an
    // empty array, the intent stays null.
    while (true) {
      if (i >= length) {
        break;
      } else if (acceptTypes[i].contains("image/")) {
        this.fileChooserIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        break;
      } else {
        i++;
      }
    }
    Intent intent = this.fileChooserIntent;
    // No image type was accepted, so the page gets null at once and no picker opens.
    if (intent == null) {
      deliverFileChooserResult(null);
      ZMLog.i(TAG, "handleFileChooser error!");
      return;
    }
    intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    // The full accepted list goes along as the MIME types extra, not just the entry that matched.
    this.fileChooserIntent.putExtra("android.intent.extra.MIME_TYPES", acceptTypes);
    // Without read storage, the request goes out and the picker opens later from
    // onRequestPermissionsResult, using the saved intent and callback.
    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
      launchFilePicker();
    } else {
      zm_requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION_REQUEST_CODE);
    }
  }

  @Override
  public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
    MeetingWebWbUIProxy meetingWebWbUIProxy = this.webViewController;
    if (meetingWebWbUIProxy != null) {
      meetingWebWbUIProxy.onReceivedSslError(sslError);
    }
  }

  /**
   * Resource errors and HTTP errors both pass only the failing request to the proxy's onLoadError.
   */
  @Override
  public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
    MeetingWebWbUIProxy meetingWebWbUIProxy = this.webViewController;
    if (meetingWebWbUIProxy != null) {
      meetingWebWbUIProxy.onLoadError(webResourceRequest);
    }
  }

  @Override
  public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
    MeetingWebWbUIProxy meetingWebWbUIProxy = this.webViewController;
    if (meetingWebWbUIProxy != null) {
      meetingWebWbUIProxy.onLoadError(webResourceRequest);
    }
  }

  /**
   * Page start and page finish hand the fragment's root view to the proxy, not the WebView or the
   * URL.
   */
  @Override
  public void onPageFinished2(WebView webView, String url) {
    MeetingWebWbUIProxy meetingWebWbUIProxy = this.webViewController;
    if (meetingWebWbUIProxy != null) {
      meetingWebWbUIProxy.onPageFinished(getView());
    }
  }

  @Override
  public void onPageStarted2(WebView webView, String url, Bitmap bitmap) {
    MeetingWebWbUIProxy meetingWebWbUIProxy = this.webViewController;
    if (meetingWebWbUIProxy != null) {
      meetingWebWbUIProxy.onPageStarted(getView());
    }
  }

  /**
   * Answers the pending callback once and clears it, so any later call finds nothing to answer and
   * does nothing.
   */
  @Override
  public void deliverFileChooserResult(Uri[] uris) {
    ValueCallback<Uri[]> valueCallback = this.filePathCallback;
    if (valueCallback != null) {
      valueCallback.onReceiveValue(uris);
      this.filePathCallback = null;
    }
  }

  /**
   * With a proxy, its answer decides whether the render crash counts as handled; without one, the
   * interface default applies.
   */
  @Override
  public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
    MeetingWebWbUIProxy meetingWebWbUIProxy = this.webViewController;
    if (meetingWebWbUIProxy != null) {
      return meetingWebWbUIProxy.onRenderProcessGone(webView, renderProcessGoneDetail);
    }
    return WebViewCallbacks.super.onRenderProcessGone(webView, renderProcessGoneDetail);
  }

  @Override
  protected String getFragmentTAG() {
    return "cloud_document_fragment";
  }

  @Override
  protected String getTAG() {
    return TAG;
  }

  /**
   * Registers a handler for the cloud-document UI command against the view lifecycle. A true value
   * attaches the WebView again; false or null does nothing.
   */
  @Override
  protected void initLiveData() {
    HashMap<ZmConfUICmdType, Observer> hashMap = new HashMap<>();
    hashMap.put(ZmConfUICmdType.CLOUD_DOCUMENT_UI_CHANGED, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean bool) {
        if (bool == null) {
          return;
        }
        ZMLog.d(CloudDocumentFragment.TAG, "onChanged: " + bool.booleanValue());
        if (bool.booleanValue()) {
          CloudDocumentFragment.this.attachWebWb();
        }
      }
    });
    this.mBaseAddOrRemoveConfLiveDataImpl.addConfUICmdLiveDatas(getActivity(), ZmUiUtils.getViewLifecycleOwner(this), hashMap);
  }

  /**
   * A different request code, a missing activity or a null data intent answers the page with null.
   * Otherwise the picked URI is wrapped in a one-element array, or null is sent if the intent
   * holds none.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode != FILE_CHOOSER_REQUEST_CODE || getActivity() == null || data == null) {
      deliverFileChooserResult(null);
      return;
    }
    Uri uri = data.getData();
    deliverFileChooserResult(uri != null ? new Uri[]{uri} : null);
  }

  /**
   * Order matters here: the container and the proxy must exist before observeViewModel and
   * attachWebWb, which skip their work when either is null. The proxy attaches to the root view
   * last.
   */
  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    View inflate = layoutInflater.inflate(R.layout.zm_fragment_meetingwb_main, viewGroup, false);
    this.webViewContainer = (FrameLayout) inflate.findViewById(R.id.container_webview);
    this.webViewController = new MeetingWebWbUIProxy.MeetingWebWbUIProxyBuilder().setBuilderConfig(this).setBuilderListener(this).setWbType(2).build();
    hideTitleView(inflate);
    observeViewModel();
    disableFinishActivityByGesture();
    attachWebWb();
    MeetingWebWbUIProxy meetingWebWbUIProxy = this.webViewController;
    if (meetingWebWbUIProxy != null) {
      meetingWebWbUIProxy.attachView(inflate);
    }
    return inflate;
  }

  /**
   * Reverses the setup. It clears the canvas-shown flag set in onViewCreated, drops queued toasts,
   * releases the proxy and removes the command observer by hand. The export and event observers
   * end along with the view lifecycle.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    MeetingWebWbUtils.setCanvasShown(false);
    WebMeetingUtils.onCanvasDestroy(getActivity());
    this.uiHandler.removeCallbacksAndMessages(null);
    MeetingWebWbUIProxy meetingWebWbUIProxy = this.webViewController;
    if (meetingWebWbUIProxy != null) {
      meetingWebWbUIProxy.release();
    }
    WebWbViewModel viewModel = this.webWbViewModel;
    if (viewModel != null && this.webWbLiveData != null) {
      viewModel.getWebWbCmdLiveData().removeObserver(this.webWbLiveData);
    }
  }

  @Override
  protected void registerUIs() {
  }

  /**
   * Both branches stop at the first denied permission and answer any pending chooser with null; a
   * PermissionDeniedDialog names the permission when the system no longer suggests a rationale.
   * Only when every permission is granted does the read branch reopen the picker, provided a
   * callback and an intent are still pending, or the write branch run the parked save.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    int index = 0;
    if (requestCode == STORAGE_PERMISSION_REQUEST_CODE) {
      int length = permissions.length;
      while (true) {
        if (index >= length) {
          break;
        } else if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
          deliverFileChooserResult(null);
          FragmentActivity activity = getActivity();
          if (activity != null && !androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[index])) {
            PermissionDeniedDialog.showDialog(activity.getSupportFragmentManager(), permissions[index]);
            return;
          }
          return;
        } else {
          index++;
        }
      }
      if (this.filePathCallback != null && this.fileChooserIntent != null) {
        launchFilePicker();
      }
    } else if (requestCode == 1031) {
      // write-storage permission requested for saving an exported image
      int length = permissions.length;
      while (true) {
        if (index >= length) {
          break;
        } else if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
          deliverFileChooserResult(null);
          FragmentActivity activity = getActivity();
          if (activity != null && !androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[index])) {
            PermissionDeniedDialog.showDialog(activity.getSupportFragmentManager(), permissions[index]);
            return;
          }
          return;
        } else {
          index++;
        }
      }
      MeetingWebSaveHelper.SaveInfo pendingSaveInfo = MeetingWebSaveHelper.getPendingSaveInfo();
      if (pendingSaveInfo != null) {
        saveToAlbum(pendingSaveInfo);
      }
    }
  }

  /**
   * Each resume tells the meeting service, if one is available, that the presenter's
   * cloud-document UI is showing, passing along the activity's main conference view model.
   */
  @Override
  public void onResume() {
    super.onResume();
    IZmMeetingService meetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
    if (meetingService != null) {
      meetingService.onPresenterCloudDocUIShowed(meetingService.getMainConfViewModel(getActivity()));
    }
  }

  /**
   * Sets the canvas-shown flag that onDestroyView clears.
   */
  @Override
  public void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);
    MeetingWebWbUtils.setCanvasShown(true);
  }

  @Override
  protected void unRegisterUIs() {
  }


}
