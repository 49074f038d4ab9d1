/*
 * Provides a process-wide singleton through getInstance that holds a list of face makeup items and
 * returns that same list object to callers. shouldApplyOnRender logs and always returns false.
 * reset calls releaseResources and then clearState.
 */
package us.zoom.proguard;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.feature.videoeffects.ConfFaceMakeupItem;

/**
 * 影棚相关逻辑管理器
 */
public class StudioEffectManager {
    private static final StudioEffectManager INSTANCE = new StudioEffectManager();
    private static final String TAG = "ZmStudioEffectMgr";
    // 美颜列表
    private List<ConfFaceMakeupItem> effectItems = new ArrayList<>();

    public static StudioEffectManager getInstance(){
        return INSTANCE;
    }

    public boolean shouldApplyOnRender(){
        boolean result = false;
        ZMLog.i(TAG, "applySEOnRender");
        return result;
    }

    public List<ConfFaceMakeupItem> getEffectItems() {
        return effectItems;
    }

    public void reset(){
        releaseResources();
        clearState();
    }

    private void clearState() {
    }

    public void releaseResources() {
    }
}
