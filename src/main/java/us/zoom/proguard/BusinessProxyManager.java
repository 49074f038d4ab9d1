/*
 * Holds one static SceneProvider and hands out a view and two proxies from it. Each getter logs
 * the current provider and returns null until setChecker has supplied one. Callers need to call
 * setChecker first and must handle a null result from createFileView, getMeetingBusinessProxy and
 * getBusinessProxy.
 */
package us.zoom.proguard;

import android.content.Context;

import us.zoom.core.helper.ZMLog;

/**
* @brief 会议商业模块代理统一管理类
* 
*/
public class BusinessProxyManager {
    private static final String LOG_TAG = "ZmBusinessProxyMgr";
    
    /**
     * 代理提供者，由 setChecker 设置
     * */
    private static SceneProvider mChecker;

    /**
     * 创建文件视图
     * @param context 当前页面上下文
     * @return 视图对象，未设置代理提供者时返回 null
     * */
    public static final Object createFileView(Context context) {
        ZMLog.d(LOG_TAG, "createZoomFileView mChecker=" + mChecker);
        
        if (null != mChecker) {
            return mChecker.createView(context);
        }
        
        return null;
    }
    
    /**
     * 获取会议业务代理
     * @return 业务代理
     * */
    public static final MeetingBusinessProxy getMeetingBusinessProxy() {
        ZMLog.d(LOG_TAG, "getMeetingBusinessProxy mChecker=" + mChecker);
        
        if (null != mChecker) {
            return mChecker.getAdapter();
        }
        
        return null;
    }

    /**
     * 设置SceneProvider
     * @param checker 代理提供者
     * */
    public static void setChecker(SceneProvider checker) {
        // The field is static, so replacing the provider changes every later call from any caller.
        // Passing null makes all three getters return null again.
        mChecker = checker;
    }
    
    /**
     * 获取业务代理
     * @return 业务代理
     * */
    public static final BusinessProxy getBusinessProxy() {
        ZMLog.d(LOG_TAG, "getMeetingBusinessProxy mChecker=" + mChecker);
        
        if (null != mChecker) {
            return mChecker.getPresenter();
        }
        
        return null;
    }
}
