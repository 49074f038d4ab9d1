/*
 * Bridges interpretation features to native code through one lazily created shared instance:
 * interpreters, their languages, listening and active languages, and the major audio switch. Most
 * methods forward directly and return the native status code. Many take a caller-owned list or
 * array that the native side fills, so callers read results from that container after the call.
 * Most of these container wrappers refuse null with status 3 and an error log before reaching
 * native code. Two getters hide the out-parameter by allocating a one-element array and mapping
 * failure to a fixed value.
 */
package us.zoom.internal.jni.helper;

import java.util.ArrayList;

import us.zoom.core.helper.ZMLog;
import us.zoom.internal.jni.bean.InterpretationLanguageDetailNative;
import us.zoom.internal.jni.bean.InterpreterInfoNative;
import us.zoom.internal.jni.bean.WebInterpreterInfoNative;
import us.zoom.proguard.BridgeErrorCodeHelper;
import us.zoom.proguard.StringHelper;

public class ZoomMeetingSDKInterpretationHelper {
    private static volatile ZoomMeetingSDKInterpretationHelper instance = null;
    private static final String TAG = "ZoomMeetingSDKInterpretationHelper";

    /**
     * Same double-checked locking as the other helpers: the volatile field plus a second null
     * check under the class lock ensure only one instance is created.
     */
    public static ZoomMeetingSDKInterpretationHelper getInstance() {
        if (instance == null) {
            synchronized(ZoomMeetingSDKInterpretationHelper.class) {
                if (instance == null) {
                    instance = new ZoomMeetingSDKInterpretationHelper();
                }
            }
        }

        return instance;
    }

    private native boolean canUserBeInterpreterImpl(long userId);

    private native int getAllLanguageListImpl(ArrayList<InterpretationLanguageDetailNative> languageList);

    private native int[] getAvailableInterpreteLansListImpl(boolean isFull);

    private native InterpretationLanguageDetailNative getInterpreteLanDetailByIntIDImpl(int languageId);

    private native int[] getInterpreterAvailableListenLanListImpl();

    private native int getInterpreterActiveLanImpl(int[] groupIds);

    private native int getInterpreterLansImpl(int[] groupIds);

    private native int getInterpreterListImpl(ArrayList<InterpreterInfoNative> interpreterList);

    private native int getInterpreterListenLanImpl(int[] result);

    private native int getParticipantActiveLanImpl(int[] groupIds);

    private native int getWebInterpreterListImpl(ArrayList<WebInterpreterInfoNative> webInterpreterList);

    private native int isInterpretationEnabledImpl(boolean[] enableResult);

    private native int isInterpretationStartedImpl(boolean[] isStarted);

    private native int isInterpreterImpl(boolean[] result);

    private native int isMajorAudioTurnOffImpl(boolean[] result);

    private native int setInterpreterActiveLanImpl(int languageId, boolean isActive);

    private native int setInterpreterListenLanImpl(int languageId);

    private native int setParticipantActiveLanImpl(int languageId);

    private native int startInterpretationImpl(ArrayList<InterpreterInfoNative> interpreterList);

    private native int stopInterpretationImpl();

    private native int turnOnOrTurnOffMajorAudioImpl(boolean enable);

    private native int updateInterpreterListImpl(ArrayList<InterpreterInfoNative> interpreterList);

    public int setInterpreterActiveLan(int languageId, boolean isActive) {
        return this.setInterpreterActiveLanImpl(languageId, isActive);
    }

    /**
     * languageList is filled by native code, so the caller passes a list and reads it after a
     * success status. A null list is refused with 3 and never reaches native code.
     */
    public int getAllLanguageList(ArrayList<InterpretationLanguageDetailNative> languageList) {
        if (languageList == null) {
            ZMLog.e("ZoomMeetingSDKInterpretationHelper", "getAllLanguageList fail for null");
            return 3;
        } else {
            return this.getAllLanguageListImpl(languageList);
        }
    }

    /**
     * Only null is checked here; the array's length is passed through as given.
     */
    public int getInterpreterActiveLan(int[] groupIds) {
        if (groupIds == null) {
            ZMLog.e("ZoomMeetingSDKInterpretationHelper", "getInterpreterLans fail for null");
            return 3;
        } else {
            return this.getInterpreterActiveLanImpl(groupIds);
        }
    }

    public int isInterpretationEnabled(boolean[] enableResult) {
        if (enableResult == null) {
            ZMLog.e("ZoomMeetingSDKInterpretationHelper", "isInterpretationEnabled fail for null");
            return 3;
        } else {
            return this.isInterpretationEnabledImpl(enableResult);
        }
    }

    public InterpretationLanguageDetailNative getInterpreteLanDetailByIntID(int languageId) {
        return this.getInterpreteLanDetailByIntIDImpl(languageId);
    }

    public boolean canUserBeInterpreter(long userId) {
        return this.canUserBeInterpreterImpl(userId);
    }

    public int[] getAvailableInterpreteLansList(boolean isFull) {
        return this.getAvailableInterpreteLansListImpl(isFull);
    }

    /**
     * Shorthand for setInterpreterActiveLan(languageId, true). There is no matching disable
     * shorthand, so turning a language off goes through setInterpreterActiveLan with false.
     */
    public int enableInterpreterActiveLan(int languageId) {
        return this.setInterpreterActiveLanImpl(languageId, true);
    }

    public int getInterpreterList(ArrayList<InterpreterInfoNative> interpreterList) {
        if (interpreterList == null) {
            ZMLog.e("ZoomMeetingSDKInterpretationHelper", "getInterpreterList fail for null");
            return 3;
        } else {
            return this.getInterpreterListImpl(interpreterList);
        }
    }

    public int turnOnOrTurnOffMajorAudio(boolean enable) {
        return this.turnOnOrTurnOffMajorAudioImpl(enable);
    }

    public int getInterpreterLans(int[] groupIds) {
        if (groupIds == null) {
            ZMLog.e("ZoomMeetingSDKInterpretationHelper", "getInterpreterLans fail for null");
            return 3;
        } else {
            return this.getInterpreterLansImpl(groupIds);
        }
    }

    public int isInterpretationStarted(boolean[] isStarted) {
        if (isStarted == null) {
            ZMLog.e("ZoomMeetingSDKInterpretationHelper", "isInterpretationStarted fail for null");
            return 3;
        } else {
            return this.isInterpretationStartedImpl(isStarted);
        }
    }

    public int[] getInterpreterAvailableListenLanList() {
        return this.getInterpreterAvailableListenLanListImpl();
    }

    /**
     * Returns the listen language id from result[0], or -1 when BridgeErrorCodeHelper.isSuccess
     * rejects the status, which is also logged.
     */
    public int getInterpreterListenLan() {
        int[] result = new int[1];
        int ret = this.getInterpreterListenLanImpl(result);
        if (!BridgeErrorCodeHelper.isSuccess(ret)) {
            ZMLog.e("ZoomMeetingSDKInterpretationHelper", StringHelper.concat("getInterpreterListenLan fail for: ", ret));
            return -1;
        } else {
            return result[0];
        }
    }

    public int setInterpreterListenLan(int languageId) {
        return this.setInterpreterListenLanImpl(languageId);
    }

    /**
     * The native side fills webInterpreterList, and its status is returned unchanged.
     */
    public int getWebInterpreterList(ArrayList<WebInterpreterInfoNative> webInterpreterList) {
        return this.getWebInterpreterListImpl(webInterpreterList);
    }

    public int getParticipantActiveLan(int[] groupIds) {
        if (groupIds == null) {
            ZMLog.e("ZoomMeetingSDKInterpretationHelper", "getParticipantActiveLan fail for null");
            return 3;
        } else {
            return this.getParticipantActiveLanImpl(groupIds);
        }
    }

    public int isInterpreter(boolean[] result) {
        if (result == null) {
            ZMLog.e("ZoomMeetingSDKInterpretationHelper", "isInterpreter fail for null");
            return 3;
        } else {
            return this.isInterpreterImpl(result);
        }
    }

    public int setParticipantActiveLan(int languageId) {
        return this.setParticipantActiveLanImpl(languageId);
    }

    /**
     * Takes the same list type as updateInterpreterList. A null list is refused with 3, and the
     * native start is never called.
     */
    public int startInterpretation(ArrayList<InterpreterInfoNative> interpreterList) {
        if (interpreterList == null) {
            ZMLog.e("ZoomMeetingSDKInterpretationHelper", "startInterpretation fail for null");
            return 3;
        } else {
            return this.startInterpretationImpl(interpreterList);
        }
    }

    /**
     * Folds the status and the flag into one boolean. A success status with result[0] true gives
     * true, while any failed status is logged and gives false, the same value as a successful
     * false reading.
     */
    public boolean isMajorAudioTurnOff() {
        boolean[] result = new boolean[1];
        int val = this.isMajorAudioTurnOffImpl(result);
        if (!BridgeErrorCodeHelper.isSuccess(val)) {
            ZMLog.e("ZoomMeetingSDKInterpretationHelper", StringHelper.concat("isMajorAudioTurnOff error: ", val));
            return false;
        } else {
            return result[0];
        }
    }

    public int stopInterpretation() {
        return this.stopInterpretationImpl();
    }

    /**
     * Same null guard as startInterpretation, applied before the native update.
     */
    public int updateInterpreterList(ArrayList<InterpreterInfoNative> interpreterList) {
        if (interpreterList == null) {
            ZMLog.e("ZoomMeetingSDKInterpretationHelper", "updateInterpreterList fail for null");
            return 3;
        } else {
            return this.updateInterpreterListImpl(interpreterList);
        }
    }
}
