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

    /**
     * Shows the scene at the given page position and hides the others.
     */
    public void setScenePosType(int posType) {
        // A posType outside 0..size-1 hides every scene.
        for (int i = 0; i < scenes.size(); i++) {
            scenes.get(i).setVisible(i == posType);
        }
        // One refresh after all visibilities are set.
        updateScene(true);
    }
}
