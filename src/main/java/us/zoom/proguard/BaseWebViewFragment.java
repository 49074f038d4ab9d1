/*
 * Shows a web page in a fragment hosted through SimpleActivity. onCreateView reads the url and
 * title from the arguments, finds the views, applies WebSettingsHelper and then
 * configureWebSettings, and installs a client pair; onResume then loads the url while the WebView
 * has none. The WebChromeClient feeds updateProgress, and the default WebViewClient shows the bar
 * when a page starts and hides it when one finishes. The back button, closeFragment and dismiss
 * all lead to finishFragment(true).
 */
package us.zoom.proguard;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.SimpleActivity;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.videomeetings.R;

/**
 * Full-screen page showing a WebView whose url and title come from the ARG_URL and ARG_TITLE
 * arguments; subclasses may replace the layout, settings, client and progress handling.
 */
public class BaseWebViewFragment extends ZMDialogFragment implements View.OnClickListener {

    /**
     * Read once in onCreateView into url; nothing else reads the arguments for it.
     */
    public static final String ARG_URL = "url";

    public static final String ARG_TITLE = "title";

    /**
     * Found in onCreateView and null before it, which is why loadUrl and loadInitialUrl check it.
     */
    protected WebView webView;
    protected ProgressBar progressBar;

    private Button btnBack;

    private ZMDynTextSizeTextView titleView;

    private String title;

    /**
     * Also visible to subclasses; loadInitialUrl loads nothing when it is null or empty.
     */
    protected String url;

    /**
     * Start the BaseWebViewFragment with bundle paramters
     */
    public static void start(Fragment fragment, Bundle args) {
        // A null fragment is ignored, so nothing is shown and no error is raised.
        if (fragment == null) {
            return;
        }
        SimpleActivity.show(fragment, BaseWebViewFragment.class.getName(), args, 0);
    }

    /**
     * Start the BaseWebViewFragment with bundle paramters
     */
    public static void start(ZMActivity activity, Bundle args) {
        // Unlike the Fragment overload, this one does not check for null; both pass request code
        // 0.
        SimpleActivity.show(activity, BaseWebViewFragment.class.getName(), args, 0);
    }

    /**
     * Loads the url passed in the arguments
     */
    protected void loadInitialUrl() {
        // Skips loading until the view exists and a non-empty url was supplied; an absent url
        // leaves the page blank.
        if (webView == null || TextUtils.isEmpty(this.url)) {
            return;
        }
        webView.loadUrl(this.url);
    }

    /**
     * Goes through dismiss, which this class turns into finishFragment(true).
     */
    protected void closeFragment() {
        dismiss();
    }

    /**
     * progressBar is found in onCreateView, so these progress methods assume the view already
     * exists.
     */
    protected void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    protected void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        // Resetting to 0 keeps the bar from briefly showing the previous page's final value when a
        // new page starts.
        progressBar.setProgress(0);
    }

    /**
     * Uses the same guards as loadInitialUrl, but for a url given by the caller; the stored url is
     * not changed.
     */
    protected void loadUrl(String url) {
        if (webView == null || TextUtils.isEmpty(url)) {
            return;
        }
        webView.loadUrl(url);
    }

    /**
     * Override to customize WebSettings
     *
     * @param settings
     */
    protected void configureWebSettings(WebSettings settings) {
        // These defaults run after the shared helper; an override that skips super loses both.
        settings.setSupportZoom(true);
        settings.setLoadsImagesAutomatically(true);
    }

    /**
     * Passing null installs a default client that shows the bar on page start and hides it on
     * finish; a custom client gets none of this unless it calls showProgress and hideProgress
     * itself.
     */
    protected void setupWebViewClient(WebViewClient client) {
        // onCreateView always calls this with null, so a subclass supplies its own client by
        // overriding this method.
        if (client == null) {
            this.webView.setWebViewClient(new WebViewClient() {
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
        } else {
            this.webView.setWebViewClient(client);
        }
    }

    @Override
    public void dismiss() {
        // The back button and closeFragment both end up here, so closing always finishes the
        // hosting fragment rather than dismissing a dialog.
        finishFragment(true);
    }

    /**
     * Any replacement layout needs the webviewPage, txtTitle, btnBack and webLoadingProgress ids,
     * since onCreateView uses them without null checks.
     */
    protected int getLayoutResId() {
        return R.layout.zm_webview;
    }

    protected void updateProgress(int progress) {
        // Values at or beyond the ends reset the bar to 0, e.g. 100 gives 0 and 45 gives 45, so a
        // finished load leaves no full bar behind.
        if (progress >= 100 || progress <= 0) {
            // cleared when page loaded
            progressBar.setProgress(0);
        } else {
            progressBar.setProgress(progress);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Other ids are ignored; only the back button is registered.
        if (id == R.id.btnBack) {
            closeFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with no parent, so root layout params from the XML are not applied against a
        // container.
        View contentView = inflater.inflate(getLayoutResId(), null);
        this.webView = (WebView) contentView.findViewById(R.id.webviewPage);
        this.titleView = (ZMDynTextSizeTextView) contentView.findViewById(R.id.txtTitle);
        this.btnBack = (Button) contentView.findViewById(R.id.btnBack);
        this.progressBar = (ProgressBar) contentView.findViewById(R.id.webLoadingProgress);
        // Arguments must be set; a fragment started without a Bundle fails here with a
        // NullPointerException.
        Bundle args = getArguments();
        this.url = args.getString(ARG_URL);
        this.title = args.getString(ARG_TITLE);
        // A missing title gives the title view empty text.
        this.titleView.setText(this.title);

        btnBack.setOnClickListener(this);
        // Stays hidden until a page start calls showProgress through the default client.
        this.progressBar.setVisibility(View.GONE);

        // Settings are configured only at runtime, keeping the layout preview from touching
        // WebView settings.
        if (!contentView.isInEditMode()) {
            WebSettings originalSettings = webView.getSettings();
            WebSettings newSettings = WebSettingsHelper.configure(originalSettings);
            // Subclass settings are applied after the shared helper, so configureWebSettings can
            // override its choices.
            configureWebSettings(newSettings);
        }

        setupWebViewClient(null);
        // Forwards each progress value to updateProgress; this works alongside either
        // WebViewClient.
        this.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                updateProgress(progress);
            }
        });

        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The url is requested on the first resume after the view is created, not on later
        // resumes.
        if (webView != null && webView.getUrl() == null) {
            loadInitialUrl();
        }
    }

}
