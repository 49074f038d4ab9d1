/*
 * Supplies the row views for a recycler adapter whose binding and rendering sit in
 * ZmBaseRenderScrollRecyclerAdapter. Each row is a full-width user video view set up for the
 * GalleryVideo renderer type.
 */
package com.belrozo.videobox.confapp.meeting.scene.uservideo;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.confapp.meeting.scene.ZmBaseRenderScrollRecyclerAdapter;
import com.belrozo.videobox.conference.ui.view.render.ZmUserVideoView;
import com.belrozo.videobox.view.video.VideoRenderer;

/** A gallery's rows: a gallery-size video view per user. */
public class ZmGalleryRecyclerAdapter extends ZmBaseRenderScrollRecyclerAdapter {
    @Override
    protected ZmUserVideoView createRenderView(ViewGroup parent) {
        ZmUserVideoView view = new ZmUserVideoView(parent.getContext());
        // The params are RecyclerView.LayoutParams because the view becomes a RecyclerView item.
        // The row fills the width and its height follows the content.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.init(parent.getContext(), VideoRenderer.Type.GalleryVideo, true, true);
        return view;
    }
}
