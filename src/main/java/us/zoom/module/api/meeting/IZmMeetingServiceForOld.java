package us.zoom.module.api.meeting;

import android.content.Context;
import android.widget.ImageView;

/**
 * The meeting service as the older share and annotation screens reach it.
 */
public interface IZmMeetingServiceForOld {
    void setToolBtnVisible(Context context, int visibility, boolean hasPendingPosition, ImageView drawingButton);
    /**
     * Context-keyed counterpart of the view-model getter of the same name in IZmMeetingService.
     */
    int getConfToolbarHeight(Context context);
    int getTopBarHeight(Context context);
    /**
     * Hides the toolbar after the implementation's default delay.
     */
    void hideToolbarDefaultDelayed(Context context);
    void stopShare();
    void startShareWebview(String url);
}
