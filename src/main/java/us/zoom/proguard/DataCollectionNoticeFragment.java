/*
 * Shows a notice web page in a hosted fragment with a loading bar, and its right-hand control
 * starts signup with the birth date it was given. show puts the birth date into the arguments and
 * launches the fragment through SimpleActivity. onCreateView wires the views and web clients and
 * reads the birth date back, and onResume then loads the page. The WebViewClient shows and hides
 * the bar at page start and finish, while the WebChromeClient feeds it the progress in between.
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
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.SignupActivity;
import com.belrozo.videobox.SimpleActivity;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class DataCollectionNoticeFragment extends ZMDialogFragment implements View.OnClickListener {
    private static final String DATA_NOTICE_URL = "https://vendor.example/docs/ko-ko/data-collection-notice.html?onlycontent=1";
    private static final String BIRTH_KEY = "birth";

    private ProgressBar progressBar;
    private WebView webView = null;
    private View btnBack;
    private View viewRight;
    private String birthDate;

    /**
     * A null fragment returns without launching anything; requestCode lets the caller's fragment
     * receive the result when this screen finishes.
     */
    public static void show(Fragment fragment, String birth, int requestCode) {
        if (fragment == null) return;
        Bundle bundle = BundleUtils.createSingleBundle(BIRTH_KEY, birth);
        SimpleActivity.show(fragment, DataCollectionNoticeFragment.class.getName(), bundle, requestCode, 3, 0);
    }

    private void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    private void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
    }

    private void updateProgress(WebView view, int newProgress) {
        // Only values strictly between 0 and 100 are drawn, and 0, 100 or anything outside that
        // range resets the bar to 0. For example, 45 shows 45 but 100 shows 0, and onPageFinished
        // then hides the bar anyway.
        if(newProgress < 100 && newProgress > 0) {
            progressBar.setProgress(newProgress);
        } else {
            progressBar.setProgress(0);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnBack) {
            finishFragment(true);

        } else if (id == R.id.viewRight) {
            FragmentActivity activity = getActivity();
            if (activity instanceof ZMActivity) {
                // birthDate is null here if the fragment had no arguments, and a host that is not
                // a ZMActivity starts nothing.
                SignupActivity.startSignup((ZMActivity) activity, birthDate, false);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_sign_up_webpage_fragment, null);

        webView = view.findViewById(R.id.webviewPage);
        btnBack = view.findViewById(R.id.btnBack);
        viewRight = view.findViewById(R.id.viewRight);
        progressBar = view.findViewById(R.id.webLoadingProgress);

        btnBack.setOnClickListener(this);
        viewRight.setOnClickListener(this);
        progressBar.setVisibility(View.GONE);

        // Web settings are applied only at runtime, not when the layout is rendered in an editor
        // preview.
        if (!view.isInEditMode()) {
            WebSettings webSettings = WebSettingsHelper.configure(webView.getSettings());

            webSettings.setJavaScriptEnabled(true);
            webSettings.setSupportZoom(true);
            webSettings.setLoadsImagesAutomatically(true);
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

        // With no arguments bundle, birthDate keeps its previous value, which is null on first
        // creation.
        Bundle args = getArguments();
        if (args != null) {
            birthDate = StringUtils.safeString(args.getString(BIRTH_KEY));
        }

        return view;
    }

    /**
     * The URL is loaded on the first resume after the view is created, so returning to this
     * screen keeps the page as the user left it.
     */
    @Override
    public void onResume() {
        super.onResume();

        // getUrl stays null until something is loaded, so a newly created WebView gets the page
        // while one that is only resumed keeps its current page.
        if (webView != null && webView.getUrl() == null) {
            webView.loadUrl(DATA_NOTICE_URL);
        }
    }
}
