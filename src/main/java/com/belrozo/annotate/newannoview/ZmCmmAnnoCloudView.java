/*
 * Shows the cloud document annotation UI while this view is attached to a window, and tears it
 * down again on detach. On attach it marks the cloud document as showing. It then builds an
 * AnnoViewMgr from the two child views and asks CloudDocumentUtils to show the document across the
 * full display. If that fails, it stops annotation and closes the UI instead. Subclasses supply
 * the video mute and restore steps. The two steps are linked through the muted-by-cloud-document
 * flag in SharePreviewSettings, which detach reads and clears before restoring.
 */
package com.belrozo.annotate.newannoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentActivity;

import com.belrozo.annotate.AnnoContentView;
import com.belrozo.annotate.AnnoInputView;
import com.belrozo.annotate.AnnoViewMgr;
import com.belrozo.videobox.confapp.CmmCloudDocumentMgr;
import com.belrozo.videobox.confapp.ZmCloudDocMgr;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.CloudDocumentHelper;
import us.zoom.proguard.CloudDocumentUtils;
import us.zoom.proguard.SharePreviewSettings;
import us.zoom.proguard.ZmUiUtils;
import us.zoom.videomeetings.R;

public abstract class ZmCmmAnnoCloudView extends ZmBaseAnnoCloudView {
    private static final String TAG = "ZmCmmAnnoCloudView";

    public ZmCmmAnnoCloudView(Context context) {
        super(context);
    }

    public ZmCmmAnnoCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZmCmmAnnoCloudView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called on attach only when showing succeeded and a whiteboard is being presented.
     */
    protected abstract void checkVideoState();

    /**
     * Called on detach only when the muted-by-cloud-document flag was set; the flag is already
     * cleared by then.
     */
    protected abstract void restoreVideoState();

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ZMLog.d(TAG, "showCloudDocumentUI");
        // Set before the null-context check, so the flag is true even on the early return; detach
        // clears it again.
        SharePreviewSettings.getInstance().setCloudDocumentShowing(true);
        Context context = getContext();
        if (context == null) {
            return;
        }
        AnnoInputView annoInputView = findViewById(R.id.annoInputView);
        AnnoContentView annoContentView = findViewById(R.id.annoContentView);
        mAnnoViewMgr = new AnnoViewMgr(annoInputView, annoContentView);
        // The UI is placed at origin 0,0 with the display's width and height. On success the
        // viewport is restored and the method returns, skipping the teardown below.
        if (CloudDocumentUtils.showCloudDocumentUI(mAnnoViewMgr, mViewModel, mAnnoListener, 0, 0,
                ZmUiUtils.getDisplayWidth(context), ZmUiUtils.getDisplayHeight(context))) {
            if (CloudDocumentUtils.isPresentingWhiteboard()) {
                checkVideoState();
            }
            CloudDocumentUtils.restoreViewPort();
            return;
        }
        // Failure path: stop annotation first, then the whiteboard, then close the UI.
        mAnnoViewMgr.onAnnoStop();
        CloudDocumentUtils.stopCloudWhiteboard(false);
        CloudDocumentHelper.closeCloudDocumentUI();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SharePreviewSettings.getInstance().setCloudDocumentShowing(false);
        // Clearing the flag before restoring means a second detach finds it false and does not
        // restore video again.
        if (SharePreviewSettings.getInstance().isVideoMutedByCloudDocument()) {
            SharePreviewSettings.getInstance().setVideoMutedByCloudDocument(false);
            restoreVideoState();
        }
        CloudDocumentUtils.hideCloudDocumentUI();
        // Open dialogs are dismissed only when a FragmentActivity can be found for this view.
        FragmentActivity activity = ZmUiUtils.getFragmentActivity(this);
        if (activity != null) {
            CloudDocumentUtils.dismissAllDialogs(activity);
        }
    }

    @Override
    protected void updateDisplayWindowSize(int width, int height) {
        // With no document manager the new size is dropped; the window origin is always 0,0.
        CmmCloudDocumentMgr documentMgr = ZmCloudDocMgr.getInstance().getCloudDocumentMgr();
        if (documentMgr != null){
            documentMgr.setDisplayWnd(0, 0, width, height);
        }
    }
}
