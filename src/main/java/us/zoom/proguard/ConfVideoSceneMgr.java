package us.zoom.proguard;

import com.belrozo.videobox.VideoBoxApplication;

/**
 * Scene pager of the normal meeting screen; it shows and hides the page indicator.
 */
public class ConfVideoSceneMgr extends BaseZmPageAdapter {

    public ConfVideoSceneMgr(VideoBoxApplication vbApp, int pageBuffer) {
        super(vbApp, pageBuffer);
    }

    public void showPageIndicator() {
        pageIndicatorVisible = true;
    }

    public void hidePageIndicator() {
        pageIndicatorVisible = false;
    }
}
