/*
 * Forwards annotation requests for a view, such as tool, color, line width, undo, redo and clear,
 * plus viewer permission and legal notice checks, to native methods through a lazily created
 * shared instance. Most methods pass a view handle as a long straight through and return the
 * native int status unchanged. Getters and checks that report a value pass an array to the native
 * call beside that status. Three of those, canDisableViewerAnnotation, canDoAnnotation and
 * isViewerAnnotationDisable, reject a null array in Java, log through ZMLog and return 3 without
 * reaching native code.
 */
package us.zoom.internal.jni.helper;

import com.belrozo.annotate.AnnoToolType;

import us.zoom.core.helper.ZMLog;

public class ZoomMeetingSDKAnnotationHelper {
  /**
   * Tag passed to ZMLog.e for the null-argument errors logged below.
   */
  private static final String TAG = "ZoomMeetingSDKAnnotationHelper";

  private static volatile ZoomMeetingSDKAnnotationHelper instance;

  /**
   * Same double-checked locking as the other helpers: the volatile field makes the built instance
   * visible to all threads, and the inner null check stops a second construction.
   */
  public static ZoomMeetingSDKAnnotationHelper getInstance() {
    if (instance == null) {
      synchronized (ZoomMeetingSDKAnnotationHelper.class) {
        if (instance == null) {
          instance = new ZoomMeetingSDKAnnotationHelper();
        }
      }
    }
    return instance;
  }

  private native boolean IsCMRRecordingOnAnnotationLegalNoticeAvailableImpl();

  private native boolean IsLocalRecordingOnAnnotationLegalNoticeAvailableImpl();

  private native int canClearImpl(long pView, int pType);

  private native int canDisableViewerAnnotationImpl(boolean[] pDisabed);

  private native int canDoAnnotationImpl(boolean[] canDo, long hView);

  private native int canSaveSnapshotImpl(long pView);

  private native int clearImpl(long pView, int pType);

  private native int closeAnnotationImpl(long hView);

  private native int disableViewerAnnotationImpl(boolean pDisabed);

  private native int getCurColorImpl(long pView, long[] pColor);

  private native int getCurLineWidthImpl(long pView, long[] pWidth);

  private native int getToolImpl(long pView, int[] pType);

  private native int isViewerAnnotationDisableImpl(boolean[] pisDisabed);

  private native int redoImpl(long pView);

  private native int setColorImpl(long pView, long pColor);

  private native int setLineWidthImpl(long pView, long width);

  private native int setToolImpl(long pView, int pType);

  private native int undoImpl(long pView);

  private native boolean isShareAnnotationLegalNoticeAvailableImpl();

  public int canSaveSnapshot(long pView) {
    return canSaveSnapshotImpl(pView);
  }

  public int canClear(long pView, int pType) {
    return canClearImpl(pView, pType);
  }

  public int setColor(long pView, long pColor) {
    return setColorImpl(pView, pColor);
  }

  /**
   * Only the enum's ordinal crosses to native code, so reordering or inserting AnnoToolType
   * constants changes which tool each value selects; a null tool throws NullPointerException here
   * before any native call.
   */
  public int setTool(long pView, AnnoToolType tool) {
    return setToolImpl(pView, tool.ordinal());
  }

  public int getTool(long pView, int[] pType) {
    return getToolImpl(pView, pType);
  }

  public int getCurColor(long pView, long[] pColor) {
    return getCurColorImpl(pView, pColor);
  }

  public int disableViewerAnnotation(boolean pDisabed) {
    return disableViewerAnnotationImpl(pDisabed);
  }

  /**
   * The guard runs before the native call, so native code never receives a null array here and the
   * caller gets 3 instead.
   */
  public int canDisableViewerAnnotation(boolean[] pDisabed) {
    if (pDisabed == null) {
      ZMLog.e(TAG, "canDisableViewerAnnotation fail for null");
      // error code returned for a null argument
      return 3;
    }
    return canDisableViewerAnnotationImpl(pDisabed);
  }

  public int canDoAnnotation(boolean[] canDo, long hView) {
    if (canDo == null) {
      ZMLog.e(TAG, "canDoAnnotation fail for null");
      // error code returned for a null argument
      return 3;
    }
    return canDoAnnotationImpl(canDo, hView);
  }

  public int closeAnnotation(long hView) {
    return closeAnnotationImpl(hView);
  }

  public int clear(long pView, int pType) {
    return clearImpl(pView, pType);
  }

  public int setLineWidth(long pView, long width) {
    return setLineWidthImpl(pView, width);
  }

  public int getCurLineWidth(long pView, long[] pWidth) {
    return getCurLineWidthImpl(pView, pWidth);
  }

  public int isViewerAnnotationDisable(boolean[] pisDisabed) {
    if (pisDisabed == null) {
      ZMLog.e(TAG, "isViewerAnnotationDisable fail for null");
      // error code returned for a null argument
      return 3;
    }
    return isViewerAnnotationDisableImpl(pisDisabed);
  }

  public boolean isCMRRecordingOnAnnotationLegalNoticeAvailable() {
    return IsCMRRecordingOnAnnotationLegalNoticeAvailableImpl();
  }

  public int redo(long pView) {
    return redoImpl(pView);
  }

  public boolean isLocalRecordingOnAnnotationLegalNoticeAvailable() {
    return IsLocalRecordingOnAnnotationLegalNoticeAvailableImpl();
  }

  public int undo(long pView) {
    return undoImpl(pView);
  }

  public boolean isShareAnnotationLegalNoticeAvailable() {
    return isShareAnnotationLegalNoticeAvailableImpl();
  }
}
