/*
 * Declares what an annotation overlay controller exposes: setting its visible, enabled, locked and
 * drawing states, sizing it, supplying page data and a blend canvas, reacting to share-content and
 * permission results, and shutting it down.
 */
package us.zoom.proguard;

import android.graphics.Canvas;

import com.belrozo.videobox.share.model.ShareContentViewType;

public interface AnnotateViewController {
    void closeAnnotateView();

    boolean handleRequestPermissionResult(int requestCode, String permission, int result);

    boolean isAnnoDataChanged();

    boolean isAnnotating();

    void onAnnotateShutDown();

    void onAnnotateViewSizeChanged();

    void onShareContentChanged(boolean changed, ShareContentViewType shareContentViewType, long id);

    void setAnnotateDrawing(boolean drawing);

    void setAnnotateEnabled(boolean enabled);

    void setAnnotateLocked(boolean locked);

    void setAnnotateVisible(boolean visible);

    void setBlendCanvas(Canvas canvas);

    void setDataSource(PageChangedEvent pageChangedEvent);

    void setViewSize(int width, int height);

    void unregisterAnnotateListener();
}
