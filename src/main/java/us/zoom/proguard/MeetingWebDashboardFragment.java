/*
 * Dialog fragment hosting a web dashboard whose WebView is managed by a MeetingWebWbUIProxy.
 * onCreateView inflates the layout and builds the proxy. It then wires the close and refresh
 * buttons, observes the activity-scoped WebWbViewModel and forwards action requests to the proxy,
 * turns off gesture finishing, creates and initializes the WebView, and attaches the root view to
 * the proxy. Page-start, page-finish and render-process-gone callbacks are forwarded to the proxy
 * while it exists, and onDestroyView releases it.
 */
package us.zoom.proguard;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.belrozo.videobox.webwb.viewmodel.WebWbViewModel;
import com.belrozo.videobox.webwb.web.MeetingWebWbWebView;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class MeetingWebDashboardFragment extends ZMDialogFragment implements WebViewCallbacks {
    private static final String TAG = "MeetingWebDashboardFragment";

    private FrameLayout webViewContainer;
    private MeetingWebWbUIProxy webWbPresenter;

    /**
     * Used as the tag for both show and dismissDashboard, so dismissal looks up the instance that
     * show added.
     */
    private static final String CLASS_NAME = MeetingWebDashboardFragment.class.getName();

    /**
     * Passed to initWebView and matched in the observer; only view-model pairs carrying this code
     * reach onActionRequest.
     */
    private static final int REQUEST_ACTION = 1;

    protected LiveDataBinder viewState = new LiveDataBinder();

    /**
     * Only a ZMActivity host has this switch; other activities are left unchanged.
     */
    private void disableGestureFinish() {
        FragmentActivity activity = getActivity();
        if (activity instanceof ZMActivity) {
            ((ZMActivity) activity).disableFinishActivityByGesture(true);
        }
    }

    private void observeWebWbViewModel() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The provider is scoped to the activity, so every user of this activity's provider gets
        // the same WebWbViewModel instance.
        ViewModelProvider viewModelProvider = new ViewModelProvider(activity,
                new ViewModelProvider.NewInstanceFactory());
        WebWbViewModel webWbViewModel = viewModelProvider.get(WebWbViewModel.class);
        LiveData<Pair<Integer, String>> webWbLiveData = webWbViewModel.getWebWbLiveData();
        webWbLiveData.observe(this, new Observer<Pair<Integer, String>>() {
            @Override
            public void onChanged(Pair<Integer, String> pair) {
                if (pair == null) {
                    return;
                }
                // pair.first is unboxed here, so pairs must carry a non-null request code.
                int request = pair.first;
                String data = pair.second;
                if (request == REQUEST_ACTION) {
                    if (webWbPresenter != null) {
                        webWbPresenter.onActionRequest(data);
                    }
                }
            }
        });
    }

    /**
     * Needs webViewContainer and webWbPresenter from onCreateView; if either is missing, or
     * createWebView returns null, no WebView is initialized.
     */
    private void attachWebView() {
        if (getActivity() == null) {
            return;
        }
        if (webWbPresenter != null && webViewContainer != null) {
            MeetingWebWbWebView webView = webWbPresenter.createWebView(webViewContainer);
            if (webView == null) {
                return;
            }
            webWbPresenter.initWebView(webView, REQUEST_ACTION);
        }
    }

    public static boolean dismissDashboard(FragmentManager manager) {
        return ZMDialogFragment.dismiss(manager, CLASS_NAME);
    }

    /**
     * shouldShow decides with CLASS_NAME and an empty Bundle; showNow adds the fragment
     * synchronously.
     */
    public static void show(FragmentManager fragmentManager) {
        Bundle args = new Bundle();
        if (shouldShow(fragmentManager, CLASS_NAME, args)) {
            MeetingWebDashboardFragment fragment = new MeetingWebDashboardFragment();
            fragment.setArguments(args);
            fragment.showNow(fragmentManager, CLASS_NAME);
        }
    }

    private void initView(View view) {
        if (view == null) {
            return;
        }
        View closeBtn = view.findViewById(R.id.btnClose);
        if (closeBtn != null) {
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
        View refreshBtn = view.findViewById(R.id.ibRefresh);
        if (refreshBtn != null) {
            refreshBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (webWbPresenter != null) {
                        webWbPresenter.reload();
                    }
                }
            });
        }
    }

    @Override
    public void onPageStarted2(WebView view, String url, Bitmap favicon) {
        ZMLog.d(TAG, "onPageStarted() called with: view = [" + view + "], url = [" + url + "]");
        if (webWbPresenter != null) {
            webWbPresenter.onPageStarted(getView());
        }
    }

    @Override
    public boolean onRenderProcessGone(WebView view, @Nullable RenderProcessGoneDetail detail) {
        if (webWbPresenter != null) {
            return webWbPresenter.onRenderProcessGone(view, detail);
        }
        // With no proxy, the interface's default handling applies.
        return WebViewCallbacks.super.onRenderProcessGone(view, detail);
    }

    @Override
    public void onPageFinished2(WebView view, String url) {
        ZMLog.d(TAG, "onPageFinished() called with: view = [" + view + "], url = [" + url + "]");
        if (webWbPresenter != null) {
            webWbPresenter.onPageFinished(getView());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(1, R.style.ZMDialog_NoTitle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_fragment_meetingwb_main,
                container, false);

        webViewContainer = view.findViewById(R.id.container_webview);
        // The proxy is built with this fragment as its builder config, so it must exist before
        // attachWebView and attachView use it.
        webWbPresenter = new MeetingWebWbUIProxy.MeetingWebWbUIProxyBuilder()
                .setWbType(1)
                .setBuilderConfig(this)
                .build();
        // Buttons and the observer are set up before the WebView is created, and the proxy gets
        // the root view only after the WebView is initialized.
        initView(view);
        observeWebWbViewModel();
        disableGestureFinish();
        attachWebView();
        if (webWbPresenter != null) {
            webWbPresenter.attachView(view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // Release runs after the view is torn down; the proxy field is not cleared.
        super.onDestroyView();
        if (webWbPresenter != null) {
            webWbPresenter.release();
        }
    }
}
