/*
 * The interface share content views use to report closing and repaint needs, each passing itself,
 * and save requests, which carry no argument.
 */
package us.zoom.proguard;

import com.belrozo.videobox.share.ShareBaseContentView;

/**
 * Told by a share content view when it closes, needs a repaint, or the user asks to save the
 * annotated picture.
 */
public interface ShareContentViewListener {
    void onCloseView(ShareBaseContentView view);

    void onRepaint(ShareBaseContentView view);

    void onSavePhoto();
}
