package us.zoom.proguard;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * The URL prompt of the share sheet's "share URL": the URL entered is shared as a web view
 * through the meeting screen's share model; cancelling shares nothing.
 */
public class ShareUrlDialog2 extends ShareUrlDialog {
    static final String TAG = ShareUrlDialog2.class.getName();

    public ShareUrlDialog2() {
        setCancelable(true);
    }

    public static void show(FragmentManager fragmentManager) {
        if (ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
            new ShareUrlDialog2().show(fragmentManager, TAG);
        }
    }

    @Override
    protected void onCancelShare() {
    }

    @Override
    protected void onShareUrl(String url) {
        FragmentActivity activity = getActivity();
        ShareConfPipModel shareModel = activity == null ? null
                : (ShareConfPipModel) ConfViewModelMgr.getInstance().getViewModel(activity, ZmShareConfModel.class.getName());
        if (shareModel != null) {
            shareModel.startWebViewShare(url);
        }
    }
}
