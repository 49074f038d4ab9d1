package us.zoom.proguard;

import android.os.Bundle;
import android.view.View;

import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ZmNativeUIMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the video scenes of the meeting page pager, the renderer they draw on and the page
 * indicator state.
 */
public abstract class BaseZmPageAdapter {
    private static final String KEY_ACTIVE_INDEX = "activeSceneIndex";

    protected final VideoBoxApplication vbApp;
    protected final int pageBuffer;
    protected final List<AbsVideoScene> scenes = new ArrayList<>();
    protected View containerView;
    protected GLVideoRenderer renderer;
    protected ConfActivity confActivity;
    protected boolean pageSwitching = false;
    protected boolean pageIndicatorVisible = false;
    protected boolean pageIndicatorAvailable = false;

    public BaseZmPageAdapter(VideoBoxApplication vbApp, int pageBuffer) {
        this.vbApp = vbApp;
        this.pageBuffer = pageBuffer;
    }

    public VideoBoxApplication getAppContext() {
        return vbApp;
    }

    public GLVideoRenderer getRenderer() {
        return renderer;
    }

    public ConfActivity getConfActivity() {
        return confActivity;
    }

    /**
     * The first visible scene, or null when none is shown.
     */
    public AbsVideoScene getActiveScene() {
        // The list order decides which scene wins when several are visible.
        for (AbsVideoScene scene : scenes) {
            if (scene.isVisible()) {
                return scene;
            }
        }
        return null;
    }

    /**
     * Number of users the gallery of the given conference instance shows.
     */
    public int getVideoUserCount(int confInstType) {
        // A null list from the engine counts as zero users.
        List<CmmUser> users = ZmNativeUIMgr.getInstance().getOrderedUsersForGalleryView(confInstType);
        return users == null ? 0 : users.size();
    }

    public Bundle getSceneState() {
        Bundle state = new Bundle();
        // indexOf(null) gives -1 when no scene is visible, unless the list holds a null entry.
        state.putInt(KEY_ACTIVE_INDEX, scenes.indexOf(getActiveScene()));
        return state;
    }

    public boolean isPageSwitching() {
        return pageSwitching;
    }

    public boolean isPageIndicatorVisible() {
        return pageIndicatorVisible;
    }

    public boolean isPageIndicatorAvailable() {
        return pageIndicatorAvailable;
    }

    /**
     * Lays the active scene out again; a scene switch also refreshes its avatars.
     */
    public void updateScene(boolean switched) {
        AbsVideoScene scene = getActiveScene();
        // Before any scene is visible there is nothing to lay out.
        if (scene == null) {
            return;
        }
        scene.refreshLayout();
        if (switched) {
            // Avatars are refreshed only on a switch; a plain relayout keeps them.
            scene.updateAvatars();
        }
    }
}
