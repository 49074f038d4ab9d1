/*
 * Shows a non-cancelable dialog with a title and an HTML body taken from a CustomizeInfo, and
 * reports whether the user agreed or declined. show stores the CustomizeInfo in the arguments,
 * onCreateView reads it back and wires the views, and onResume loads the description into the
 * WebView. The agree and cancel buttons dispatch on CustomizeInfo.type to the meeting or login
 * handlers, then close the fragment. A WebViewClient and a WebChromeClient drive a progress bar
 * while the page loads.
 */
package us.zoom.proguard;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.confapp.CustomizeInfo;
import com.belrozo.videobox.ptapp.PTUI;
import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.ptapp.ZoomLogEventTracking;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class DisclaimerDialogFragment extends ZMDialogFragment implements View.OnClickListener {

    /**
     * Argument key that show writes and onCreateView reads. Both must use this constant.
     */
    public static final String KEY_CUSTOMIZE_INFO = "Listener";
    /**
     * Null when the arguments lack the key. In that case both button handlers return early, and
     * neither the title nor the body is changed.
     */
    protected CustomizeInfo customizeInfo;

    private TextView titleText;
    private WebView webView;
    private Button cancelButton;
    private Button agreeButton;
    private ProgressBar progressBar;

    private void onAgree() {
        if (customizeInfo == null) {
            return;
        }

        // Only types 1 and 2 act. Any other type falls through the switch, and the button just
        // closes the dialog.
        switch (customizeInfo.type) {
            // meeting disclaimer
            case 2:
                AnnotationSettingsTracker.trackEvent(49);
                ConfInstMgr.getInstance().getDefaultConfInst().agreeJoinMeetingDisclaimer(true);
                break;

            // login disclaimer
            case 1:
                ZoomLogEventTracking.eventTrackHandleAppDisclaimer(49);
                ZmPTApp.getInstance().getLoginApp().userAgreeLoginDisclaimer();
                // Only the agree path clears the pending login disclaimer flag; onDisagree leaves
                // it untouched.
                PTUI.getInstance().ClearLoginDisclaimerConfirmFlag();
                break;
        }
    }

    private void onDisagree() {
        if (customizeInfo == null) {
            return;
        }

        switch (customizeInfo.type) {
            // meeting disclaimer
            case 2:
                ConfInstMgr.getInstance().getDefaultConfInst().agreeJoinMeetingDisclaimer(false);
                // getActivity is read here, so onClick must call this handler before dismiss.
                FragmentActivity activity = getActivity();

                // The call is left only when the host is a ClosableMeetingActivity. Otherwise the
                // decline is only reported and the dialog closes.
                if (activity instanceof ClosableMeetingActivity) {
                    ConfInstMgr.getInstance().getDefaultConfInst().notifyConfLeaveReason(String.valueOf(1), true);
                    ZmMeetingHelper.leaveCall((ClosableMeetingActivity) activity);
                }
                break;

            // login disclaimer
            case 1:
                ZoomLogEventTracking.eventTrackHandleAppDisclaimer(47);
                ZmPTApp.getInstance().getLoginApp().userDisagreeLoginDisclaimer();
                break;
        }
    }

    // hide progress bar.
    private void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    // show progress bar.
    private void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        // Each new page load restarts the bar at 0.
        progressBar.setProgress( 0);
    }

    public static void showInSimpleActivity(Fragment from) {
        if (from == null) {
            return;
        }
        // The bundle is empty, so it carries no CustomizeInfo. Unless arguments are set some other
        // way, the button handlers then do nothing.
        Bundle bundle = new Bundle();
        SimpleActivity.show(from, DisclaimerDialogFragment.class.getName(), bundle, 0);
    }

    public static void show(ZMActivity from, CustomizeInfo customizeInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_CUSTOMIZE_INFO, customizeInfo);

        final FragmentManager manager = from.getSupportFragmentManager();
        // shouldShow receives the same tag and bundle. When it returns false, no new dialog is
        // created.
        if (!shouldShow(manager, DisclaimerDialogFragment.class.getName(), bundle)) {
            return;
        }

        DisclaimerDialogFragment dlg = new DisclaimerDialogFragment();
        dlg.setArguments(bundle);
        // Not cancelable, so back presses and outside touches do not close it. The agree and
        // cancel buttons are the ways out.
        dlg.setCancelable(false);
        // showNow commits the transaction at once, so the fragment is attached by the time show
        // returns.
        dlg.showNow(manager, DisclaimerDialogFragment.class.getName());
    }

    @Override
    public void dismiss() {
        finishFragment(true);
    }

    @Override
    public void onClick(View v) {
        // Each handler runs before dismiss, so it still has its activity. Clicks from any other id
        // are ignored.
        int id = v.getId();
        if (id == R.id.btnCancel) {
            onDisagree();
            dismiss();
        } else if (id == R.id.btnAgree) {
            onAgree();
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it is called in onCreate.
        setStyle(STYLE_NORMAL, R.style.ZMDialog_NoTitle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Arguments must be set before the view is created, because the bundle is used without a
        // null check. getSerializable returns null when the key is absent.
        customizeInfo = (CustomizeInfo) bundle.getSerializable(KEY_CUSTOMIZE_INFO);

        View contentView = inflater.inflate(R.layout.zm_privacy_disclaimer, null);

        webView = (WebView) contentView.findViewById(R.id.webviewPage);
        cancelButton = (Button) contentView.findViewById(R.id.btnCancel);
        agreeButton = (Button) contentView.findViewById(R.id.btnAgree);
        titleText = (TextView) contentView.findViewById(R.id.txtTitle);
        progressBar = (ProgressBar) contentView.findViewById(R.id.webLoadingProgress);

        cancelButton.setOnClickListener(this);
        agreeButton.setOnClickListener(this);
        progressBar.setVisibility(View.GONE);

        // WebView settings are configured only at run time, not in a layout-editor preview.
        if(!contentView.isInEditMode()) {
            WebSettings webSettings = WebSettingsHelper.configure(webView.getSettings());
            webSettings.setJavaScriptEnabled(true);//enable js
            webSettings.setSupportZoom(true);
            webSettings.setLoadsImagesAutomatically(true);
            webView.getSettings().setAllowFileAccess(false);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                hideProgress();
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                showProgress();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                super.onProgressChanged(webView, progress);
                setLoadProgress(progress);
            }
        });
        webView.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // A back press with web history steps back within the page and consumes the key.
                // Otherwise returning false passes the key on to the dialog.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });


        if (customizeInfo != null) {
            // A missing or empty title keeps the title text from the layout.
            if (!StringUtils.isEmptyOrNull(customizeInfo.getTitle()))
                titleText.setText(customizeInfo.getTitle());
        }

        return contentView;
    }


    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so returning to the dialog reloads the body and restarts the
        // progress bar. The HTML is loaded with a null base URL as text/html in utf-8.
        if (customizeInfo != null && webView != null) {
            if (!StringUtils.isEmptyOrNull(customizeInfo.getDescription())) {
                webView.loadDataWithBaseURL(null, customizeInfo.getDescription(), "text/html", "utf-8", null);
            }
        }
    }

    private void setLoadProgress(int progress){
        // Only values strictly between 0 and 100 are shown. For example, 45 sets the bar to 45,
        // while 100 sets it to 0, and onPageFinished then hides the bar.
        if (progress < 100 && progress > 0) {
            progressBar.setProgress( progress);
        } else {
            progressBar.setProgress(0);
        }
    }
}
