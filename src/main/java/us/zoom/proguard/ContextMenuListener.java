package us.zoom.proguard;

import android.view.View;

/**
 * 上下文菜单的点击监听回调
 */
public interface ContextMenuListener {

    /**
     * 菜单点击事件
     */
    void onContextMenuClick(View view, int pos);

}
