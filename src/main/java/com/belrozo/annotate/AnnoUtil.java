/*
 * Static entry points into native code: permission queries, color conversions, accessibility
 * announcements, tool reset, and access to the current data, session, UI controller and view
 * managers. The four manager getters fetch a raw handle and wrap it in a new Java object on every
 * call, returning null when the handle is 0. Callers must therefore null-check the result and must
 * not compare wrappers by identity. The other methods forward their arguments and return values
 * unchanged.
 */
package com.belrozo.annotate;

import android.content.Context;
import android.view.View;
import com.belrozo.videobox.conference.jni.annotation.AnnotationSession;

public class AnnoUtil {
    private static native void announceForAccessibilityCompatImpl(View highLightBtn, String text);
    private static native boolean canAddPageImpl();
    private static native boolean canEditShareLinkSettingImpl();
    private static native boolean canModifyContentImpl();
    private static native int colorARGBToRGBAImpl(int colorRGBA);
    private static native int colorRGBAToARGBImpl(int value);
    private static native long getAnnoDataMgrImpl();
    private static native long getAnnoSessionImpl();
    private static native long getAnnoUIControllerMgrImpl();
    private static native long getAnnoViewMgrImpl();
    private static native com.belrozo.annotate.viewmodel.ZmAnnoViewModel getViewModelImpl();
    private static native boolean isPresenterImpl();
    private static native boolean isSharingWhiteboardImpl();
    private static native boolean isTabletImpl(Context context);
    private static native void resetToolImpl();

    /**
     * A compile-time constant false. javac inlines it into callers, so changing it requires those
     * callers to be recompiled, and code guarded by it is dropped.
     */
    public static final boolean isCDCRichText = false;

    public static void announceForAccessibilityCompat(View highLightBtn, String text) {
        announceForAccessibilityCompatImpl(highLightBtn, text);
    }

    public static boolean canAddPage() {
        return canAddPageImpl();
    }

    public static boolean canEditShareLinkSetting() {
        return canEditShareLinkSettingImpl();
    }

    public static boolean canModifyContent() {
        return canModifyContentImpl();
    }

    public static int colorARGBToRGBA(int colorRGBA) {
        return colorARGBToRGBAImpl(colorRGBA);
    }

    public static int colorRGBAToARGB(int value) {
        return colorRGBAToARGBImpl(value);
    }

    /**
     * Zero means no data manager is available. Any other value is wrapped, and two calls give two
     * distinct wrappers over the same handle.
     */
    public static AnnoDataMgr getAnnoDataMgr() {
        long handle = getAnnoDataMgrImpl();
        return handle == 0 ? null : new AnnoDataMgr(handle);
    }

    public static AnnotationSession getAnnoSession() {
        long handle = getAnnoSessionImpl();
        return handle == 0 ? null : new AnnotationSession(handle);
    }

    public static AnnoUIControllerMgr getAnnoUIControllerMgr() {
        long handle = getAnnoUIControllerMgrImpl();
        return handle == 0 ? null : new AnnoUIControllerMgr(handle);
    }

    public static AnnoViewMgr getAnnoViewMgr() {
        long handle = getAnnoViewMgrImpl();
        return handle == 0 ? null : new AnnoViewMgr(handle);
    }

    /**
     * Unlike the handle getters, this returns the view model object straight from native code,
     * with no zero check in Java.
     */
    public static com.belrozo.annotate.viewmodel.ZmAnnoViewModel getViewModel() {
        return getViewModelImpl();
    }

    public static boolean isPresenter() {
        return isPresenterImpl();
    }

    public static boolean isSharingWhiteboard() {
        return isSharingWhiteboardImpl();
    }

    public static boolean isTablet(Context context) {
        return isTabletImpl(context);
    }

    public static void resetTool() {
        resetToolImpl();
    }
}
