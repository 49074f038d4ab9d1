/*
 * Shows a terms-of-service page in a WebView with a back button and a progress bar. onCreateView
 * sets up the view and the web clients, and onResume loads the URL once. The clients drive the
 * progress bar: a page start shows it at 0, progress updates move it, and a page finish hides it.
 * Closing through the back button or through dismiss finishes the fragment.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belrozo.videobox.SimpleActivity;

import us.zoom.videomeetings.R;

public class TermsOfServiceFragment extends ZMDialogFragment implements View.OnClickListener {
    private WebView webView;
    private View backButton;
    private ProgressBar progressBar;

    private void closeFragment() {
        dismiss();
    }

    private void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    private void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
    }

    private void updateProgress(WebView view, int progress) {
        // Only values strictly between 0 and 100 are shown: 45 sets the bar to 45, while 0 or 100
        // resets it to 0.
        if (progress < 100 && progress > 0) {
            progressBar.setProgress(progress);
        } else {
            progressBar.setProgress(0);
        }
    }

    public static void show(@Nullable Fragment fragment) {
        // Does nothing for a null fragment; otherwise opens this fragment through SimpleActivity
        // with an empty argument bundle.
        if (fragment == null) {
            return;
        }
        Bundle args = new Bundle();
        SimpleActivity.show(fragment, TermsOfServiceFragment.class.getName(), args, 0, 3, 0);
    }

    @Override
    public void dismiss() {
        // Routed through finishFragment, so the back button and outside dismiss calls take the
        // same path.
        finishFragment(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnBack) {
            closeFragment();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the fields set below are used by the loading helpers and by
        // onResume.
        View view = inflater.inflate(R.layout.zm_terms_of_service, null);
        webView = view.findViewById(R.id.webviewPage);
        backButton = view.findViewById(R.id.btnBack);
        progressBar = view.findViewById(R.id.webLoadingProgress);
        backButton.setOnClickListener(this);
        // The bar stays hidden until the first page starts loading.
        progressBar.setVisibility(View.GONE);
        // In edit mode, where layout tools render the view, the settings are skipped. Otherwise
        // JavaScript, zoom support and automatic image loading are turned on.
        if (!view.isInEditMode()) {
            WebSettings settings = WebSettingsHelper.configure(webView.getSettings());
            settings.setJavaScriptEnabled(true);
            settings.setSupportZoom(true);
            settings.setLoadsImagesAutomatically(true);
        }

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoading();
            }
        });

        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                updateProgress(view, newProgress);
            }
        });

        return  view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The URL is loaded on the first resume after the view is created, not on later resumes;
        // webView is null only if the view was never created.
        if (webView != null && webView.getUrl() == null) {
            String url = AnalyticsHelper.getTermsOfServiceUrl();
            webView.loadUrl(url);
        }
    }
}
