/*
 * Shows the community standards web page in a WebView, with a progress bar, as a full screen
 * hosted by SimpleActivity. onCreateView wires the back button and two web clients that drive the
 * bar, and onResume starts the load. A page start shows the bar at zero, progress callbacks move
 * it, and a page finish hides it. dismiss, and therefore the back button, closes the screen
 * through finishFragment.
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

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.SimpleActivity;

import us.zoom.videomeetings.R;

public class CommunityStandardsFragment extends ZMDialogFragment implements View.OnClickListener {
    private WebView webView;
    private ProgressBar progressBar;
    private View closeButton;

    private void onBackClicked() {
        dismiss();
    }

    private void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    private void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
    }

    private void updateProgress(WebView view, int newProgress) {
        // Only values strictly between 0 and 100 are shown; 0 and 100 reset the bar. For example,
        // 45 sets the bar to 45 and 100 sets it back to 0, just before onPageFinished hides it.
        if(newProgress < 100 && newProgress > 0){
            progressBar.setProgress(newProgress);
        }else {
            progressBar.setProgress(0);
        }
    }

    /**
     * A null parent is ignored silently. Otherwise the fragment is opened by class name with an
     * empty argument bundle.
     */
    public static void show(Fragment parent) {
        if (parent == null) {
            return;
        }
        Bundle data = new Bundle();
        String name = CommunityStandardsFragment.class.getName();
        SimpleActivity.show(parent,name,data,0,3,0);
    }

    @Override
    public void dismiss() {
        finishFragment(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnBack) {
            onBackClicked();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a container, so container layout params are not applied to the root
        // view.
        View view = inflater.inflate(R.layout.zm_community_standards, null);
        webView = view.findViewById(R.id.webviewPage);
        closeButton = view.findViewById(R.id.btnBack);
        progressBar = view.findViewById(R.id.webLoadingProgress);
        closeButton.setOnClickListener(this);
        // The bar stays hidden until the first page start calls showLoading.
        progressBar.setVisibility(View.GONE);
        // The web settings are configured only at runtime, not in layout editor previews.
        if(!view.isInEditMode()){
            WebSettings settings = webView.getSettings();
            // The following calls go to the settings object that configure returns.
            settings = WebSettingsHelper.configure(settings);
            settings.setJavaScriptEnabled(true);
            settings.setSupportZoom(true);
            settings.setLoadsImagesAutomatically(true);
        }
        // The page-start callback resets the bar to zero and shows it, and the page-finish
        // callback hides it.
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
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page is loaded on the first resume after the view is created, not on later ones;
        // webView is null until onCreateView has run.
        if (webView != null && webView.getUrl() == null) {
            webView.loadUrl(AnalyticsHelper.getCommunityStandardsUrl());
        }
    }
}
