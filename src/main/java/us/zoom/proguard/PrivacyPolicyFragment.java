/*
 * Shows the privacy policy page in a WebView with a progress bar. show launches the fragment by
 * class name through SimpleActivity. onCreateView inflates the layout, wires the back and close
 * buttons, styles the title bar on tablets, configures the WebView and installs clients that drive
 * the progress bar. onResume then loads the URL from AnalyticsHelper. The page-start callback
 * shows the bar at 0, progress callbacks move it, and the page-finished callback hides it.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.videomeetings.R;

public class PrivacyPolicyFragment extends ZMDialogFragment implements View.OnClickListener {
    private WebView webView;
    private View backButton;
    private ProgressBar loadingProgress;

    private void closeSelf() {
        dismiss();
    }

    private void hideLoading() {
        loadingProgress.setVisibility(View.GONE);
    }

    private void showLoading() {
        loadingProgress.setVisibility(View.VISIBLE);
        loadingProgress.setProgress(0);
    }

    /**
     * A null parent returns without launching; the fragment is passed by class name with an empty
     * bundle rather than as an instance.
     */
    public static void show(Fragment parentFragment) {
        if (parentFragment == null)
            return;

        Bundle bundle = new Bundle();
        SimpleActivity.show(parentFragment, PrivacyPolicyFragment.class.getName(), bundle, 0, 3, 0);
    }

    private void setLoadingProgress(int percent) {
        // Only values strictly between 0 and 100 are shown as given, so 45 shows 45. 0, 100 and
        // anything outside that range reset the bar to 0, and the bar is hidden anyway once the
        // page finishes.
        if (percent < 100 && percent > 0) {
            loadingProgress.setProgress(percent);
        } else {
            loadingProgress.setProgress(0);
        }
    }

    @Override
    public void dismiss() {
        // Overridden so that closeSelf and any outside dismiss call both go through
        // finishFragment(true).
        finishFragment(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnBack || id == R.id.btnClose) {
            closeSelf();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root gets no layout parameters from the container
        // passed in.
        View view = inflater.inflate(R.layout.zm_privacy_policy, null);
        webView = view.findViewById(R.id.webviewPage);
        backButton = view.findViewById(R.id.btnBack);
        loadingProgress = view.findViewById(R.id.webLoadingProgress);
        backButton.setOnClickListener(this);
        loadingProgress.setVisibility(View.GONE);
        view.findViewById(R.id.btnClose).setOnClickListener(this);
        // On tablets the title bar turns white with primary-coloured title text, and the close
        // button replaces the back button; both buttons still end in closeSelf.
        if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            view.findViewById(R.id.panelTitleBar).setBackgroundColor(getResources().getColor(R.color.zm_white));
            ((TextView) view.findViewById(R.id.txtTitle)).setTextColor(getResources().getColor(R.color.zm_v2_txt_primary));
            view.findViewById(R.id.btnClose).setVisibility(View.VISIBLE);
            backButton.setVisibility(View.GONE);
        }

        // Skipped when the view reports edit mode. Otherwise the settings returned by
        // WebSettingsHelper.configure are adjusted to enable JavaScript, zoom and automatic image
        // loading.
        if (!view.isInEditMode()) {
            WebSettings webSettings = WebSettingsHelper.configure(webView.getSettings());
            webSettings.setJavaScriptEnabled(true);
            webSettings.setSupportZoom(true);
            webSettings.setLoadsImagesAutomatically(true);
        }

        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoading();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                setLoadingProgress(newProgress);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page is loaded on the first resume after the view is created, not on later resumes.
        if (webView != null && webView.getUrl() == null) {
            webView.loadUrl(AnalyticsHelper.getPrivacyPolicyUrl());
        }
    }
}
