/*
 * show adds a dialog only when ZMDialogFragment.shouldShow allows it for TAG. onShareUrl looks up
 * the activity's share view model by ZmShareConfModel's class name and starts a web-view share
 * with the URL.
 */
package us.zoom.proguard;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * The URL prompt of the share sheet's "share URL": the URL entered is shared as a web view
 * through the meeting screen's share model; cancelling shares nothing.
 */
public class WebViewShareUrlDialog extends ShareUrlDialog {
    static final String TAG = WebViewShareUrlDialog.class.getName();

    public WebViewShareUrlDialog() {
        // Set in the constructor, so both the back key and outside touches can dismiss the prompt.
        setCancelable(true);
    }

    public static void show(FragmentManager fragmentManager) {
        if (ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
            new WebViewShareUrlDialog().show(fragmentManager, TAG);
        }
    }

    @Override
    protected void onCancelShare() {
    }

    @Override
    protected void onShareUrl(String url) {
        FragmentActivity activity = getActivity();
        // With no activity or no share model, the URL is dropped without any message.
        ShareConfPipModel shareModel = activity == null ? null
                : (ShareConfPipModel) ConfViewModelMgr.getInstance().getViewModel(activity, ZmShareConfModel.class.getName());
        if (shareModel != null) {
            shareModel.startWebViewShare(url);
        }
    }
}
