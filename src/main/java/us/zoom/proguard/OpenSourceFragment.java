/*
 * Dialog fragment that shows a web page in a WebView, with the address supplied by the common app
 * for the current language code and, when the intune vendor is configured, an intune variant.
 * onCreateView wires the back and close buttons to dismissal, restyles the title bar on tablets,
 * enables JavaScript, zoom and automatic image loading, and attaches clients that drive the
 * progress bar from page start, progress and finish events. onResume loads the URL only while the
 * WebView has none, so returning to the fragment keeps the page already shown. open launches the
 * fragment through SimpleActivity from a parent fragment.
 */
package us.zoom.proguard;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.ptapp.ZmPTApp;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public class OpenSourceFragment extends ZMDialogFragment implements View.OnClickListener {
    private static final String TAG = "OpenSourceFragment";
    private WebView webView;
    private View backButton;

    private ProgressBar progressBar;

    private String resolveOpenSourceUrl() {
        // The second argument is the empty string unless the vendor is configured as intune, in
        // which case it is "intune".
        return ZmPTApp.getInstance().getCommonApp().getOpenSourceUrl(IMUtils.getLanguageCode(), !VendorUtil.isConfiguredVendor("intune") ? "" : "intune");
    }

    private void closeFragment() {
        dismiss();
    }

    private void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    private void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        // Each page start resets the bar to 0, so progress from the previous page does not carry
        // over.
        progressBar.setProgress(0);
    }

    // Progress outside (0, 100) resets the bar to 0
    private void updateProgress(WebView view, int newProgress) {
        // For example, 45 displays as 45, while 100 displays as 0; hiding the bar is left to
        // onPageFinished.
        progressBar.setProgress(newProgress < 100 && newProgress > 0 ? newProgress : 0);
    }

    public static void open(Fragment parentFragment) {
        // A null parent is ignored and nothing is shown.
        if (parentFragment == null) {
            return;
        }

        Bundle args = new Bundle();
        SimpleActivity.show(parentFragment, OpenSourceFragment.class.getName(), args,
            0, 3, 0);
    }

    @Override
    public void dismiss() {
        // Dismissal goes through finishFragment(true), and closeFragment ends here as well, so the
        // back and close buttons share this path.
        finishFragment(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back and close run the same handler; on tablets the close button is made visible and the
        // back button is hidden.
        if (id == R.id.btnBack || id == R.id.btnClose) {
            closeFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a container, so the root gets no layout params from a parent.
        View view = inflater.inflate(R.layout.zm_open_source, null);
        webView = (WebView) view.findViewById(R.id.webviewPage);
        backButton = view.findViewById(R.id.btnBack);
        progressBar = (ProgressBar) view.findViewById(R.id.webLoadingProgress);
        backButton.setOnClickListener(this);
        // The bar starts hidden and appears only once onPageStarted fires for a load.
        progressBar.setVisibility(View.GONE);
        view.findViewById(R.id.btnClose).setOnClickListener(this);

        if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            view.findViewById(R.id.panelTitleBar).setBackgroundColor(getResources().getColor(R.color.zm_white));
            ((TextView)view.findViewById(R.id.txtTitle)).setTextColor(getResources().getColor(R.color.zm_v2_txt_primary));
            view.findViewById(R.id.btnClose).setVisibility(View.VISIBLE);
            backButton.setVisibility(View.GONE);
        }

        // isInEditMode is true only in a layout editor preview, where configuring WebView settings
        // is skipped.
        if (!view.isInEditMode()) {
            WebSettings settings = WebSettingsHelper.configure(webView.getSettings());
            settings.setJavaScriptEnabled(true);
            settings.setSupportZoom(true);
            settings.setLoadsImagesAutomatically(true);

        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideProgress();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showProgress();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                updateProgress(view, newProgress);
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The URL is loaded on the first resume after the view is created, not on later resumes.
        if (webView != null && webView.getUrl() == null) {
            String url = resolveOpenSourceUrl();
            // An empty or null URL leaves the WebView blank; because getUrl then stays null, the
            // lookup runs again on the next resume.
            if (!StringUtils.isEmptyOrNull(url)) {
                ZMLog.d(TAG, StringConcat.concat("open source: ", url));
                webView.loadUrl(url);
            }
        }
    }

}
