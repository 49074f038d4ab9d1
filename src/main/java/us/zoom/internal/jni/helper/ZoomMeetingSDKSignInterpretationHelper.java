package us.zoom.internal.jni.helper;

import java.util.ArrayList;

import us.zoom.internal.jni.bean.ISignInterpretationLanguageInfoImpl;
import us.zoom.internal.jni.bean.ISignInterpreterImpl;

/**
 * pass sign interpretation related action and instruction to zoom meeting.
 *
 */
public class ZoomMeetingSDKSignInterpretationHelper {

    private static final String logTag = "ZoomMeetingSDKSignInterpretationHelper";

    private static volatile ZoomMeetingSDKSignInterpretationHelper instance = null;

    /**
     * Lazily created singleton with double-checked locking; volatile makes publication safe across
     * threads.
     */
    public static ZoomMeetingSDKSignInterpretationHelper getInstance() {
        if (instance == null) {
            synchronized (ZoomMeetingSDKSignInterpretationHelper.class) {
                if (instance == null) {
                    instance = new ZoomMeetingSDKSignInterpretationHelper();
                }
            }
        }
        return instance;
    }


    /**
     * Lists cross the JNI boundary as ArrayList; the native side reads the interpreter beans
     * directly.
     */
    private native int startSignInterpretationImpl(ArrayList<ISignInterpreterImpl> pInterpreter);

    private native int stopSignInterpretationImpl();

    /**
     * The returned list is built natively and may be null; callers should check before iterating.
     */
    private native ArrayList<ISignInterpreterImpl> getSignInterpreterListImpl();

    private native int updateSignInterpreterListImpl(ArrayList<ISignInterpreterImpl> pInterpreter);

    private native ArrayList<ISignInterpreterImpl> getWebSignInterpreterListImpl();

    private native ArrayList<ISignInterpretationLanguageInfoImpl> getAvailableSignLanguagesListImpl();

    private native ArrayList<ISignInterpretationLanguageInfoImpl> getAllSignLanguageListImpl();

    private native int getSignInterpretationStatusImpl();

    private native boolean isSignInterpretationEnabledImpl();

    private native boolean isSignInterpreterImpl();

    private native String getSignInterpreterAssignedLanguageIDImpl();

    private native boolean canUserBeSignInterpreterImpl(long userId);

    private native boolean isAllowSignLanguageInterpreterToTalkImpl(long userId);

    private native int requestSignLanguageInterpreterToTalkImpl(long userId,boolean bAllow);

    /**
     * This method is used to request/disable the sign language interpreter to talk.
     *
     * @param userId the specified sign language interpreter
     *
     * @param bAllow To indicate whether to allow speaking
     *
     * @return If the function succeeds, the return value is 0.
     */
    public int requestSignLanguageInterpreterToTalk(long userId,boolean bAllow)
    {
        // The same call covers both allowing and disallowing, chosen by bAllow.
        return requestSignLanguageInterpreterToTalkImpl(userId, bAllow);
    }

    /**
     * This method is used to start sign interpretation with the given sign interpreter(s).
     *
     * @param pInterpreter sign language interpreter objects
     *
     * @return If the function succeeds, the return value is 0.
     */
    public int startSignInterpretation(ArrayList<ISignInterpreterImpl> pInterpreter)
    {
        // A null or empty list is not checked here and goes straight to the native side.
        return startSignInterpretationImpl(pInterpreter);
    }


    public ArrayList<ISignInterpretationLanguageInfoImpl> getAllSignLanguageList()
    {
        return getAllSignLanguageListImpl();
    }

    public boolean canUserBeSignInterpreter(long userid)
    {
        return canUserBeSignInterpreterImpl(userid);
    }

    public int updateSignInterpreterList(ArrayList<ISignInterpreterImpl> pInterpreter)
    {
        return updateSignInterpreterListImpl(pInterpreter);
    }

    public ArrayList<ISignInterpretationLanguageInfoImpl> getAvailableSignLanguagesList()
    {
        return getAvailableSignLanguagesListImpl();
    }

    public boolean isAllowSignLanguageInterpreterToTalk(long userid)
    {
        return isAllowSignLanguageInterpreterToTalkImpl(userid);
    }

    public int getSignInterpretationStatus()
    {
        return getSignInterpretationStatusImpl();
    }

    public String getSignInterpreterAssignedLanguageID()
    {
        // The id string comes straight from native code and may be null or empty when no language
        // is assigned.
        return getSignInterpreterAssignedLanguageIDImpl();
    }

    /**
     * This method is used to get the sign interpreter list.
     *
     * @return the list of sign interpreters.
     */
    public ArrayList<ISignInterpreterImpl> getSignInterpreterList()
    {
        return getSignInterpreterListImpl();
    }


    public ArrayList<ISignInterpreterImpl> getWebSignInterpreterList()
    {
        return getWebSignInterpreterListImpl();
    }

    public boolean isSignInterpretationEnabled()
    {
        return isSignInterpretationEnabledImpl();
    }

    public boolean isSignInterpreter()
    {
        return isSignInterpreterImpl();
    }


    /**
     * This method is used to stop sign interpretation.
     *
     * @return IF the function succeeds, the return value is 0.
     */
    public int stopSignInterpretation()
    {
        return stopSignInterpretationImpl();
    }

}
