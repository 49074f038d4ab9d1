/*
 * Shows a toolbar popup offering whiteboard export as PDF or PNG and reports a chosen option to an
 * optional listener. The constructor wires this popup as the click handler of both option rows.
 * Each click goes through onClick: a PDF click only notifies the listener, while a PNG click first
 * starts the export through the shared annotation manager. The popup closes only after one of
 * these two options has been handled.
 */
package com.belrozo.annotate.popup.topbar;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.belrozo.annotate.ZmAnnotationInstance;
import com.belrozo.annotate.ZmAnnotationMgr;
import com.belrozo.annotate.popup.BaseToolbarPopup;

import us.zoom.videomeetings.R;

public class ZmWhiteboardExportPopup extends BaseToolbarPopup implements View.OnClickListener {

    /**
     * Stays null until setListener is called, so every notification checks it first.
     */
    @Nullable
    private OnExportListener mListener;

    public interface OnExportListener {

        void onExportClick();
    }

    public ZmWhiteboardExportPopup(Context context) {
        super(context);

        View contentView = getContentView();
        // Without a content view no row is wired, so no click can reach onClick.
        if (contentView == null) {
            return;
        }

        View tvExportPDF = contentView.findViewById(R.id.tvExportPDF);
        if (tvExportPDF != null) {
            tvExportPDF.setOnClickListener(this);
        }

        View tvExportPNG = contentView.findViewById(R.id.tvExportPNG);
        if (tvExportPNG != null) {
            tvExportPNG.setOnClickListener(this);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.zm_whiteboard_popup_export;
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }

        // The PDF row starts no export here; the listener is left to act on it.
        if (v.getId() == R.id.tvExportPDF) {
            if (mListener != null) {
                mListener.onExportClick();
            }
        } else if (v.getId() == R.id.tvExportPNG) {
            ZmAnnotationInstance annoMgr = ZmAnnotationMgr.getInstance();
            // Returning here skips both the listener and dismiss, so the popup stays open.
            if (annoMgr == null) {
                return;
            }

            // 1 selects the PNG export
            annoMgr.getAnnoUIControllerMgr().export(1);
            if (mListener != null) {
                mListener.onExportClick();
            }
        } else {
            // Clicks from any other view leave the popup open.
            return;
        }

        dismiss();
    }

    public void setListener(OnExportListener listener) {
        mListener = listener;
    }
}
