/*
 * Shows one of three web pages (community standards, terms of service or grievance officer) in a
 * full-screen web view with a title, a back button and a loading bar. show() stores the chosen
 * mode in the fragment arguments and launches the dialog through SimpleActivity. onCreateView
 * builds the views and hooks WebView callbacks that show, update and hide the bar. onResume reads
 * the mode, sets the title and picks the URL. The back button and dismiss() both end in
 * finishFragment(true).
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

import us.zoom.videomeetings.R;

/**
 * This dialog shows community standards, terms of service or the grievance officer page.
 */
public class CommunityStandardsDialog extends ZMDialogFragment implements View.OnClickListener {
	
    /**
     * when this value is MODE_COMMUNITY, it will display community standards.
     */
    public static final int MODE_COMMUNITY = 1;
    /**
     * when this value is MODE_TERMS, it will display terms of service.
     */
    public static final int MODE_TERMS = 2;
    /**
     * when this value is MODE_GRIEVANCE, it will display Grievance Officer
     */
    public static final int MODE_GRIEVANCE = 3;
    
    /**
     * Argument key for the mode. onResume reads it with Bundle.getInt, which returns 0 when the
     * key is absent, so a missing mode matches no branch and nothing loads.
     */
    public static final String ARG_MODE = "mode";
    
    /**
     * These four views are assigned in onCreateView and stay null until then, which is why
     * onResume checks webView before using it.
     */
    private WebView webView;
    private TextView titleText;
    private View backButton;
    private ProgressBar progressBar;

    public CommunityStandardsDialog() {
    	super();
    }

    private void closeFragment() {
    	dismiss();
    }
    
    private void hideProgress() {
        this.progressBar.setVisibility(View.GONE);
    }

    private void showProgress() {
        this.progressBar.setVisibility(View.VISIBLE);
        this.progressBar.setProgress(0);
    }
    
    /**
     * Only values strictly between 0 and 100 are shown. Both 0 and 100 reset the bar to 0, so 45
     * shows 45 and 100 shows an empty bar rather than a full one.
     */
    private void updateProgress(WebView view, int progress) {
        if (progress<100 && progress>0) {
            this.progressBar.setProgress(progress);
        } else {
            this.progressBar.setProgress(0);
        }
    }
    
    /**
     * show this dialog.
     * @param mode {@link #MODE_COMMUNITY}, {@link #MODE_TERMS} or {@link #MODE_GRIEVANCE}
     */
    public static void show(Fragment fragment, int mode) {
    	// A null host is ignored and nothing is launched.
    	if (fragment == null) {
    		return;
    	}
    	
    	Bundle args = BundleHelper.createIntBundle(ARG_MODE, mode);
    	SimpleActivity.show(fragment, CommunityStandardsDialog.class.getName(), args, 0, 3, 0);
    }
    
    @Override
    public void dismiss() {
    	// Both the back button path through closeFragment and any outside dismiss() call finish
    	// the fragment this way.
    	finishFragment(true);
    }

	@Override
	public void onClick(View v) {
        int id = v.getId();
        // The back button is the only view registered with this listener.
        if (id == R.id.btnBack) {
            closeFragment();
        }
	}

    @Override
    public View onCreateView(LayoutInflater inflator, ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflator.inflate(R.layout.zm_community_standards, null);
        webView = (WebView) root.findViewById(R.id.webviewPage);
        titleText = (TextView) root.findViewById(R.id.txtTitle);
        backButton = root.findViewById(R.id.btnBack);
        progressBar = (ProgressBar) root.findViewById(R.id.webLoadingProgress);
        backButton.setOnClickListener(this);
        // The bar starts hidden and onPageStarted makes it visible.
        progressBar.setVisibility(View.GONE);

        // Web settings are skipped in the layout editor, where isInEditMode is true.
        if(!root.isInEditMode()){
            webView.getSettings().setAllowContentAccess(false);
            webView.getSettings().setAllowFileAccess(false);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setLoadsImagesAutomatically(true);
            // The helper returns the settings object, and content access, zoom and automatic
            // images are set again after it, so these values hold whatever the helper changed.
            WebSettings webSettings = WebSettingsHelper.configure(webView.getSettings());
            webSettings.setAllowContentAccess(false);
            webSettings.setSupportZoom(true);
            webSettings.setLoadsImagesAutomatically(true);
        }
        // Page start resets and shows the bar, page finish hides it; the chrome client below moves
        // it in between.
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

        return root;
    }

    /**
     * The URL is loaded on the first resume after the view is created, so leaving the dialog and
     * returning keeps the scroll position and any navigation made inside the page.
     */
    @Override
    public void onResume() {
    	super.onResume();

        if (webView == null) {
            return;
        }
    	
    	Bundle args = getArguments();
    	if (args == null) {
    		return;
    	}
    	
        int mode = args.getInt(ARG_MODE);
        String url;
        if (MODE_COMMUNITY == mode) {
            url = AnalyticsHelper.getCommunityStandardsUrl();
            this.titleText.setText(R.string.zm_msg_community_standards_278166);
        } else if (MODE_TERMS == mode) {
            url = AnalyticsHelper.getTermsOfServiceUrl();
            this.titleText.setText(R.string.zm_msg_terms_service_137212);
        } else if(MODE_GRIEVANCE == mode){
            url = AnalyticsHelper.getGrievanceOfficerUrl();
            this.titleText.setText(R.string.zm_lbl_zoom_setting_grievance_officer_292145);
        }
        else {
            // An unknown mode leaves the layout's own title text and an empty URL, so the check
            // below loads nothing.
            url = "";
        }
        // getUrl() is null until the WebView has loaded something, so later resumes do not reload
        // the page.
        if (!StringUtils.isEmptyOrNull(url) && webView.getUrl() == null) {
            webView.loadUrl(url);
        }
    }

}
