package com.belrozo.videobox.confapp.meeting.immersive;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Immersive view state: the layout templates on offer and the users placed in the scene.
 */
public class ZmImmersiveMgr {
    /**
     * Created once when the class loads and shared by every caller of getInstance.
     */
    private static final ZmImmersiveMgr instance = new ZmImmersiveMgr();
    private final DataMgr dataMgr = new DataMgr();
    /**
     * getInSceneUserSet hands out this same set, so callers add and remove ids on it directly, and
     * its emptiness decides shouldEraseMyVideoBackground.
     */
    private final HashSet<Long> inSceneUserSet = new HashSet<>();

    public static ZmImmersiveMgr getInstance() {
        return instance;
    }

    public DataMgr getDataMgr() {
        return dataMgr;
    }

    /** Ids of the users the immersive scene shows. */
    public HashSet<Long> getInSceneUserSet() {
        return inSceneUserSet;
    }

    /** My video sits in a scene (the set is filled only while immersive runs): its background is erased. */
    public boolean shouldEraseMyVideoBackground() {
        return !inSceneUserSet.isEmpty();
    }

    /** The gallery stays locked while immersive runs without a template to switch to. */
    public boolean shouldLockImmersiveGalleryView() {
        // Locks exactly when the template list is empty, so adding one template to the list
        // unlocks the gallery.
        return dataMgr.getCustomLayout().getTemplates().isEmpty();
    }

    /** The scene fills the room the toolbar leaves; it is laid out again with the conf UI. */
    public void onToolbarVisibilityChanged() {
    }

    public static class DataMgr {
        private final CustomLayout customLayout = new CustomLayout();

        public CustomLayout getCustomLayout() {
            return customLayout;
        }
    }

    public static class CustomLayout {
        /**
         * getTemplates returns this live list rather than a copy; shouldLockImmersiveGalleryView
         * reads its size.
         */
        private final List<String> templates = new ArrayList<>();

        public List<String> getTemplates() {
            return templates;
        }
    }
}
