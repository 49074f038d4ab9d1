/*
 * Fronts a set of native BO operations with a process-wide singleton. Public methods check their
 * string and handle arguments in Java and call the matching native method only when the checks
 * pass. When a check fails they return a fixed fallback: false, null, 0, "" or an error constant.
 * A handle of 0 means "no object" throughout, and each operation takes its handle from the caller
 * rather than from the one initialize stores. Events travel the other way through the protected
 * on* methods, which turn raw ints into enum values where needed and fan the result out to every
 * registered BOListener.
 */
package us.zoom.internal;

import android.text.TextUtils;

import java.util.List;

import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IListener;
import us.zoom.internal.jni.bean.BOConfigData;
import us.zoom.sdk.BOControllerError;
import us.zoom.sdk.BOStatus;
import us.zoom.sdk.IBOAttendeeEvent;
import us.zoom.sdk.MobileRTCSDKError;

/**
 * Singleton: the constructor is private, so getInstance is the only way to obtain the object that
 * holds the listener list and the native handle.
 */
public class BOController {
    private static final String TAG = "BOController";
    /**
     * Built lazily on the first getInstance call and never cleared afterwards.
     */
    private static BOController instance;
    /**
     * A gap of 2000 ms, the same value createGroupBO enforces between two calls that reach native
     * code.
     */
    static final int SDK_BO_GROUP_COMMAND_INTERVAL = 2000;
    /**
     * Same bound createGroupBO applies to the size of its user list, 1 to 50 entries.
     */
    private static final int SDK_MAX_BOROOM_COUNT = 50;
    /**
     * Same length cap createBO applies to a name and createGroupBO applies to each list entry.
     */
    private static final int SDK_MAX_BOROOM_NAME_LENGTH = 32;
    /**
     * Guards initialize so nativeInit runs once per initialize/unInit cycle.
     */
    private boolean isInit = false;
    private ListenerList mListenerList = new ListenerList();
    /**
     * Holds what nativeInit returned; it is -1 until initialize runs, and unInit hands it back to
     * native code.
     */
    private long nativeHander = -1L;
    /**
     * Wall-clock milliseconds of the last createGroupBO call that reached native code; starting at
     * 0 means the first call always clears the 2000 ms check.
     */
    long createGroupBOStart = 0L;

    /**
     * Synchronized so two threads racing on first use cannot each build their own instance.
     */
    public static synchronized BOController getInstance() {
        if (instance == null) {
            instance = new BOController();
        }

        return instance;
    }

    private BOController() {
    }

    /**
     * Native bridge. Most public wrappers below reject a handle of 0 and empty strings before any
     * of these are reached.
     */
    private native long nativeInit();

    private native void nativeUnInit(long handle);

    private native boolean isBOEnabledImpl();

    private native String createBOImpl(String boName, long handle);

    private native boolean removeBOImpl(String boId, long handle);

    private native boolean updateBONameImpl(String boId, String newName, long handle);

    private native List<String> getBOMeetingIDListImpl(long handle);

    private native String getBOMeetingIdImpl(long handle);

    private native String getBOMeetingNameImpl(long handle);

    private native List<String> getBOMeetingUserListImpl(long handle);

    private native long getBOMeetingByIDImpl(String boId, long handle);

    private native String getBOUserNameImpl(String userId, long handle);

    private native void addBOMeetingUserImpl(String userId, long handle);

    private native void deleteBOMeetingUserImpl(String userId, long handle);

    private native void setBOMeetingNameImpl(String name, long handle);

    private native int getBOStatusImpl();

    private native String getBONameImpl(long handle);

    private native boolean startBOImpl(long handle);

    private native boolean stopBOImpl(long handle);

    private native boolean canStartBOImpl(long handle);

    private native boolean leaveBOImpl(long handle);

    private native boolean leaveBOByIDImpl(long handle);

    private native int getBOUserStatusImpl(String userId, long handle);

    private native boolean isInBOMeetingImpl();

    private native boolean joinBOByIdImpl(String boId, long handle);

    private native boolean joinBOImpl(long handle);

    private native String getCurrentBoNameImpl(long handle);

    public native boolean isHostInThisBOImpl(long handle);

    private native boolean returnToMainSessionImpl();

    /**
     * A handle of 0 gives false without entering native code; the same zero-check-then-delegate
     * shape repeats in most wrappers below.
     */
    public boolean isHostInThisBO(long handle) {
        return handle == 0L ? false : this.isHostInThisBOImpl(handle);
    }

    /**
     * Takes no handle or string, so there is nothing to check and the call always reaches native
     * code.
     */
    public boolean returnToMainSession() {
        return this.returnToMainSessionImpl();
    }

    public native boolean inviteBOUserReturnToMainSessionImpl(long handle, String userId);

    /**
     * Both checks must pass: a null or empty userId, or a 0 handle, gives false. TextUtils.isEmpty
     * treats null and "" alike.
     */
    public boolean inviteBOUserReturnToMainSession(long handle, String userId) {
        return !TextUtils.isEmpty(userId) && handle != 0L ? this.inviteBOUserReturnToMainSessionImpl(handle, userId) : false;
    }

    public boolean isBOEnabled() {
        return this.isBOEnabledImpl();
    }

    public boolean isInBOMeeting() {
        return this.isInBOMeetingImpl();
    }

    /**
     * Like isBOEnabled and isInBOMeeting, this has no argument to check and is a plain
     * pass-through.
     */
    public boolean isBOStarted() {
        return this.isBOStartedImpl();
    }

    private native boolean isBOStartedImpl();

    public native boolean isCanReturnMainSessionImpl(long handle);

    /**
     * A handle of 0 gives false, so callers cannot tell "no handle" from a native "cannot return".
     */
    public boolean isCanReturnMainSession(long handle) {
        return handle == 0L ? false : this.isCanReturnMainSessionImpl(handle);
    }

    private native List<String> getUnassginedUserListImpl(long handle);

    private native boolean assignUserToBOImpl(String userID, String boID, long handle);

    private native boolean switchAssignedUserToRunningBOImpl(String userID, String boID, long handle);

    private native boolean assignNewUserToRunningBOImpl(String userID, String boID, long handle);

    private native boolean removeUserFromBOImpl(String userID, String boID, long handle);

    public native boolean broadcastMessageImpl(long handle, String message);

    private native boolean setBOOptionImpl(BOConfigData data, long hanlde);

    private native BOConfigData getBOOptionImpl(long hanlde);

    private native int createGroupBOImpl(String[] userlist, long handle);

    /**
     * A null data or a 0 handle gives false, and nothing is sent to native code.
     */
    public boolean setBOOption(BOConfigData data, long hanlde) {
        return data != null && hanlde != 0L ? this.setBOOptionImpl(data, hanlde) : false;
    }

    /**
     * Returns null on a 0 handle, so callers must null-check the config before reading its fields.
     */
    public BOConfigData getBOOption(long hanlde) {
        return hanlde == 0L ? null : this.getBOOptionImpl(hanlde);
    }

    /**
     * startBO, stopBO, canStartBO, leaveBO and leaveBOByID all share the same rule: a 0 handle
     * gives false.
     */
    public boolean startBO(long handle) {
        return handle == 0L ? false : this.startBOImpl(handle);
    }

    public boolean stopBO(long handle) {
        return handle == 0L ? false : this.stopBOImpl(handle);
    }

    public boolean canStartBO(long handle) {
        return handle == 0L ? false : this.canStartBOImpl(handle);
    }

    public boolean leaveBO(long handle) {
        return handle == 0L ? false : this.leaveBOImpl(handle);
    }

    public boolean leaveBOByID(long handle) {
        return handle == 0L ? false : this.leaveBOByIDImpl(handle);
    }

    /**
     * The fallback is 0 for an empty id or a 0 handle, which callers cannot tell apart from a
     * native status of 0.
     */
    public int getBOUserStatus(String userId, long handle) {
        return TextUtils.isEmpty(userId) || handle == 0L ? 0 : this.getBOUserStatusImpl(userId, handle);
    }

    /**
     * Unlike getBOName, this passes the handle straight through with no zero check;
     * getBOMeetingName does the same.
     */
    public String getBOMeetingId(long handle) {
        return this.getBOMeetingIdImpl(handle);
    }

    /**
     * Returns null for a 0 handle; compare getCurrentBoName, which returns "" in the same case.
     */
    public String getBOName(long handle) {
        return handle == 0L ? null : this.getBONameImpl(handle);
    }

    public String getBOMeetingName(long handle) {
        return this.getBOMeetingNameImpl(handle);
    }

    /**
     * Void method: invalid input is dropped with no signal to the caller. addBOMeetingUser and
     * deleteBOMeetingUser behave alike.
     */
    public void setBOMeetingName(String strMeetingName, long handle) {
        if (!TextUtils.isEmpty(strMeetingName) && handle != 0L) {
            this.setBOMeetingNameImpl(strMeetingName, handle);
        }

    }

    public void addBOMeetingUser(String userId, long handle) {
        if (!TextUtils.isEmpty(userId) && handle != 0L) {
            this.addBOMeetingUserImpl(userId, handle);
        }

    }

    public void deleteBOMeetingUser(String userId, long handle) {
        if (!TextUtils.isEmpty(userId) && handle != 0L) {
            this.deleteBOMeetingUserImpl(userId, handle);
        }

    }

    /**
     * Returns null, not an empty list, on a 0 handle; getBOMeetingIDList and getUnassginedUserList
     * follow the same rule.
     */
    public List<String> getBOMeetingUserList(long handle) {
        return handle == 0L ? null : this.getBOMeetingUserListImpl(handle);
    }

    /**
     * Returns 0L on bad input. That is the same value the other methods treat as "no handle", so
     * passing the result on makes them return their fallbacks.
     */
    public long getBOMeetingByID(String meetingID, long handle) {
        return !TextUtils.isEmpty(meetingID) && handle != 0L ? this.getBOMeetingByIDImpl(meetingID, handle) : 0L;
    }

    /**
     * Returns the raw native int with no mapping; only onBOStatusChanged turns status ints into
     * BOStatus values.
     */
    public int getBOStatus() {
        return this.getBOStatusImpl();
    }

    public List<String> getBOMeetingIDList(long handle) {
        return handle == 0L ? null : this.getBOMeetingIDListImpl(handle);
    }

    /**
     * Returns null for an empty id or a 0 handle, before any native lookup.
     */
    public String getBOUserName(String userId, long handle) {
        return TextUtils.isEmpty(userId) || handle == 0L ? null : this.getBOUserNameImpl(userId, handle);
    }

    /**
     * Returns whatever string createBOImpl yields. It returns null instead when the name is null
     * or empty, longer than 32 characters, or the handle is 0.
     */
    public String createBO(String strBOName, long handle) {
        if (!TextUtils.isEmpty(strBOName) && handle != 0L) {
            // Example: a 33-character name returns null without a native call, while a name of
            // exactly 32 characters passes.
            if (strBOName.length() > 32) {
                return null;
            } else {
                String errorCode = this.createBOImpl(strBOName, handle);
                return errorCode;
            }
        } else {
            return null;
        }
    }

    /**
     * Returns false when either the id is empty or the handle is 0.
     */
    public boolean removeBO(String boId, long handle) {
        return TextUtils.isEmpty(boId) || handle == 0L ? false : this.removeBOImpl(boId, handle);
    }

    /**
     * All three arguments must be present; an empty new name is rejected here, not by native code.
     */
    public boolean updateBOName(String boId, String boName, long handle) {
        return !TextUtils.isEmpty(boId) && !TextUtils.isEmpty(boName) && handle != 0L ? this.updateBONameImpl(boId, boName, handle) : false;
    }

    /**
     * Checks run in a fixed order and the first failure decides the error: handle, then null list,
     * then size, then each entry, then call frequency.
     */
    public MobileRTCSDKError createGroupBO(List<String> list, long handle) {
        // A zero handle reports SDKERR_SERVICE_FAILED rather than an invalid-parameter error.
        if (handle == 0L) {
            return MobileRTCSDKError.SDKERR_SERVICE_FAILED;
        } else if (list == null) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        } else {
            int listsize = list.size();
            // Accepts 1 to 50 entries. An empty list or one with 51 entries falls to
            // SDKERR_WRONG_USEAGE below.
            if (listsize != 0 && listsize <= 50) {
                String[] userlist = new String[listsize];

                // Copies entries into the array the native call needs. One bad entry aborts before
                // anything is sent; for example, ["a", "", "b"] fails at index 1.
                for(int i = 0; i < listsize; ++i) {
                    String col = list.get(i);
                    // Each entry must be non-empty and at most 32 characters, the same cap as a
                    // name in createBO.
                    if (TextUtils.isEmpty(col) || col.length() > 32) {
                        return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
                    }

                    userlist[i] = col;
                }

                // Checked only after validation, so a rejected list never touches the rate limit.
                // Example: with the last native call at 10000 ms, a call at 11500 gives 1500 <
                // 2000 and returns SDKERR_TOO_FREQUENT_CALL. A call at 12000 gives 2000, which is
                // not below the limit, so it goes through.
                if (System.currentTimeMillis() - this.createGroupBOStart < 2000L) {
                    return MobileRTCSDKError.SDKERR_TOO_FREQUENT_CALL;
                } else {
                    // The list has passed every check by now, so the native side sees only
                    // non-empty entries of 32 characters or fewer.
                    int result = this.createGroupBOImpl(userlist, handle);
                    // Stamped after the native call returns, so the 2000 ms window starts when the
                    // call ends. Only calls that reach native code refresh it.
                    this.createGroupBOStart = System.currentTimeMillis();
                    // Any result outside 0 to count-1, such as -1, maps to SDKERR_OTHER_ERROR
                    // instead of indexing past the array.
                    int errorCount = MobileRTCSDKError.values().length;
                    // the native result is an ordinal of MobileRTCSDKError
                    return result >= 0 && result < errorCount ? MobileRTCSDKError.values()[result] : MobileRTCSDKError.SDKERR_OTHER_ERROR;
                }
            } else {
                // Reached for an empty list or one with more than 50 entries.
                return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
            }
        }
    }

    /**
     * Returns false when any of the user id, BO id or handle is missing; the same checks guard
     * removeUserFromBO and the two running-BO assignment methods.
     */
    public boolean assignUserToBO(String userID, String boID, long handle) {
        return TextUtils.isEmpty(boID) || TextUtils.isEmpty(userID) || handle == 0L ? false : this.assignUserToBOImpl(userID, boID, handle);
    }

    public boolean removeUserFromBO(String userID, String boID, long handle) {
        return !TextUtils.isEmpty(boID) && !TextUtils.isEmpty(userID) && handle != 0L ? this.removeUserFromBOImpl(userID, boID, handle) : false;
    }

    /**
     * No-op BOListener so a subclass overrides only the callbacks it needs. Every method added to
     * BOListener needs a matching empty body here, or the class stops compiling.
     */
    public static class BOListenerAdapter implements BOListener {
        public BOListenerAdapter() {
        }

        @Override
        public void onBOCreateSuccess(String strBOID) {
        }

        @Override
        public void onBOInfoUpdated(String strBOID) {
        }

        @Override
        public void onHasAdminRightsNotification2(long handle) {
        }

        @Override
        public void onHasAttendeeRightsNotification2(long handle) {
        }

        @Override
        public void onHasCreatorRightsNotification2(long handle) {
        }

        @Override
        public void onHasDataHelperRightsNotification2(long handle) {
        }

        @Override
        public void onHasAssistantRightsNotification2(long handle) {
        }

        @Override
        public void onLostAdminRightsNotification() {
        }

        @Override
        public void onLostAttendeeRightsNotification() {
        }

        @Override
        public void onLostCreatorRightsNotification() {
        }

        @Override
        public void onLostDataHelperRightsNotification() {
        }

        @Override
        public void onLostAssistantRightsNotification() {
        }

        @Override
        public void onBOMeetingAdded2(String strBOMeetingID) {
        }

        @Override
        public void onBOMeetingRemoved2(String strBOMeetingID) {
        }

        @Override
        public void onBORunTimeLefted2(int leftTimer, boolean inBO) {
        }

        @Override
        public void onBOStatusChanged(BOStatus status) {
        }

        @Override
        public void onBOStopCountDown(int seconds) {
        }

        @Override
        public void onHelpRequestReceived(String strUserID) {
        }

        @Override
        public void onHelpRequestHandleResultReceived(IBOAttendeeEvent.ATTENDEE_REQUEST_FOR_HELP_RESULT result) {
        }

        @Override
        public void onBOSwitchRequestReceived(String strUserID, String strBOID) {
        }

        @Override
        public void onStartBOError(BOControllerError error) {
        }

        @Override
        public void onNewBroadcastMessageReceived(String strMessage) {
        }

        @Override
        public void onUnAssignedUserUpdated() {
        }

        @Override
        public void onHostJoinedThisBOMeeting() {
        }

        @Override
        public void onHostLeaveThisBOMeeting() {
        }

        @Override
        public void onReturnToMainSession2(String userId) {
        }
    }

    /**
     * Callbacks reached through the protected on* methods. The ones ending in 2 are fed by
     * dispatchers whose names lack the suffix; for example, onBOMeetingAdded calls
     * onBOMeetingAdded2.
     */
    public interface BOListener extends IListener {
        void onBOCreateSuccess(String strBOID);

        void onBOInfoUpdated(String strBOID);

        void onBOMeetingAdded2(String strBOMeetingID);

        void onBOMeetingRemoved2(String strBOMeetingID);

        void onBORunTimeLefted2(int leftTimer, boolean inBO);

        void onHasAdminRightsNotification2(long handle);

        void onHasAssistantRightsNotification2(long handle);

        void onHasAttendeeRightsNotification2(long handle);

        void onHasCreatorRightsNotification2(long handle);

        void onHasDataHelperRightsNotification2(long handle);

        void onBOStatusChanged(BOStatus status);

        void onBOStopCountDown(int seconds);

        void onBOSwitchRequestReceived(String strUserID, String strBOID);

        void onHelpRequestHandleResultReceived(IBOAttendeeEvent.ATTENDEE_REQUEST_FOR_HELP_RESULT result);

        void onHelpRequestReceived(String strUserID);

        void onHostJoinedThisBOMeeting();

        void onHostLeaveThisBOMeeting();

        void onLostAdminRightsNotification();

        void onLostAssistantRightsNotification();

        void onLostAttendeeRightsNotification();

        void onLostCreatorRightsNotification();

        void onLostDataHelperRightsNotification();

        void onNewBroadcastMessageReceived(String strMessage);

        void onReturnToMainSession2(String userId);

        void onStartBOError(BOControllerError error);

        void onUnAssignedUserUpdated();
    }

    /**
     * Listeners are stored as IListener, and the dispatchers cast each one back to BOListener, so
     * only BOListener instances should be registered.
     */
    public void addListener(BOListener mMeetingServiceListener) {
        this.mListenerList.add(mMeetingServiceListener);
    }

    public void removeListener(BOListener mMeetingServiceListener) {
        this.mListenerList.remove(mMeetingServiceListener);
    }

    /**
     * Each dispatcher fetches the current listeners with getAll and calls them in array order. The
     * try wraps the whole loop, so a Throwable from one listener ends delivery to the ones after
     * it.
     */
    protected void onHasCreatorRightsNotification(long handle) {
        try {
            IListener[] e = this.mListenerList.getAll();
            IListener[] listeners = e;
            int count = e.length;

            for(int i = 0; i < count; ++i) {
                IListener listener = listeners[i];
                ((BOListener)listener).onHasCreatorRightsNotification2(handle);
            }
        } catch (Throwable t) {
            // Hands the Throwable to the default uncaught-exception handler on the current thread
            // and then returns normally, so the exception never reaches whoever invoked the
            // dispatcher.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }

    }

    /**
     * Same shape as onHasCreatorRightsNotification; only the listener method and the forwarded
     * handle differ.
     */
    protected void onHasAdminRightsNotification(long handle) {
        try {
            IListener[] e = this.mListenerList.getAll();
            IListener[] listeners = e;
            int count = e.length;

            for(int i = 0; i < count; ++i) {
                IListener listener = listeners[i];
                ((BOListener)listener).onHasAdminRightsNotification2(handle);
            }
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }

    }

    protected void onHasAssistantRightsNotification(long handle) {
        try {
            IListener[] e = this.mListenerList.getAll();
            IListener[] listeners = e;
            int count = e.length;

            for(int i = 0; i < count; ++i) {
                IListener listener = listeners[i];
                ((BOListener)listener).onHasAssistantRightsNotification2(handle);
            }
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }

    }

    protected void onHasAttendeeRightsNotification(long handle) {
        try {
            IListener[] e = this.mListenerList.getAll();
            IListener[] listeners = e;
            int count = e.length;

            for(int i = 0; i < count; ++i) {
                IListener listener = listeners[i];
                ((BOListener)listener).onHasAttendeeRightsNotification2(handle);
            }
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }

    }

    protected void onHasDataHelperRightsNotification(long handle) {
        try {
            IListener[] e = this.mListenerList.getAll();
            IListener[] listeners = e;
            int count = e.length;

            for(int i = 0; i < count; ++i) {
                IListener listener = listeners[i];
                ((BOListener)listener).onHasDataHelperRightsNotification2(handle);
            }
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }

    }

    /**
     * The lost-rights dispatchers carry no handle, only the fact that the right is gone.
     */
    protected void onLostAdminRightsNotification() {
        try {
            IListener[] e = this.mListenerList.getAll();
            IListener[] listeners = e;
            int count = e.length;

            for(int i = 0; i < count; ++i) {
                IListener listener = listeners[i];
                ((BOListener)listener).onLostAdminRightsNotification();
            }
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }

    }

    protected void onLostAssistantRightsNotification() {
        try {
            IListener[] e = this.mListenerList.getAll();
            IListener[] listeners = e;
            int count = e.length;

            for(int i = 0; i < count; ++i) {
                IListener listener = listeners[i];
                ((BOListener)listener).onLostAssistantRightsNotification();
            }
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }

    }

    protected void onLostAttendeeRightsNotification() {
        try {
            IListener[] e = this.mListenerList.getAll();
            IListener[] listeners = e;
            int count = e.length;

            for(int i = 0; i < count; ++i) {
                IListener listener = listeners[i];
                ((BOListener)listener).onLostAttendeeRightsNotification();
            }
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }

    }

    protected void onLostCreatorRightsNotification() {
        try {
            IListener[] e = this.mListenerList.getAll();
            IListener[] listeners = e;
            int count = e.length;

            for(int i = 0; i < count; ++i) {
                IListener listener = listeners[i];
                ((BOListener)listener).onLostCreatorRightsNotification();
            }
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }

    }

    protected void onLostDataHelperRightsNotification() {
        try {
            IListener[] e = this.mListenerList.getAll();
            IListener[] listeners = e;
            int count = e.length;

            for(int i = 0; i < count; ++i) {
                IListener listener = listeners[i];
                ((BOListener)listener).onLostDataHelperRightsNotification();
            }
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }

    }

    /**
     * Forwards the id unchanged, including null, since no argument check is made on this side.
     */
    protected void onBOMeetingAdded(String boMeetingID) {
        try {
            IListener[] e = this.mListenerList.getAll();
            IListener[] listeners = e;
            int count = e.length;

            for(int i = 0; i < count; ++i) {
                IListener listener = listeners[i];
                ((BOListener)listener).onBOMeetingAdded2(boMeetingID);
            }
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }

    }

    protected void onBOMeetingRemoved(String boMeetingID) {
        try {
            IListener[] e = this.mListenerList.getAll();
            IListener[] listeners = e;
            int count = e.length;

            for(int i = 0; i < count; ++i) {
                IListener listener = listeners[i];
                ((BOListener)listener).onBOMeetingRemoved2(boMeetingID);
            }
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }

    }

    protected void onBOCreateSuccess(String boId) {
        try {
            IListener[] e = this.mListenerList.getAll();
            IListener[] listeners = e;
            int count = e.length;

            for(int i = 0; i < count; ++i) {
                IListener listener = listeners[i];
                ((BOListener)listener).onBOCreateSuccess(boId);
            }
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }

    }

    protected void onBOInfoUpdated(String boId) {
        try {
            IListener[] e = this.mListenerList.getAll();
            IListener[] listeners = e;
            int count = e.length;

            for(int i = 0; i < count; ++i) {
                IListener listener = listeners[i];
                ((BOListener)listener).onBOInfoUpdated(boId);
            }
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }

    }

    /**
     * Passes both values through untouched; leftTime becomes the listener's leftTimer.
     */
    protected void onBORunTimeLefted(int leftTime, boolean inBO) {
        try {
            IListener[] e = this.mListenerList.getAll();
            IListener[] listeners = e;
            int count = e.length;

            for(int i = 0; i < count; ++i) {
                IListener listener = listeners[i];
                ((BOListener)listener).onBORunTimeLefted2(leftTime, inBO);
            }
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }

    }

    /**
     * Forwards positionally: meetingID lands in the listener's strUserID parameter and boMeetingID
     * in strBOID.
     */
    protected void onBOSwitchRequestReceived(String meetingID, String boMeetingID) {
        try {
            IListener[] e = this.mListenerList.getAll();
            IListener[] listeners = e;
            int count = e.length;

            for(int i = 0; i < count; ++i) {
                IListener listener = listeners[i];
                ((BOListener)listener).onBOSwitchRequestReceived(meetingID, boMeetingID);
            }
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }

    }

    /**
     * meetingID arrives at the listener as its strUserID argument.
     */
    protected void onHelpRequestReceived(String meetingID) {
        try {
            IListener[] e = this.mListenerList.getAll();
            IListener[] listeners = e;
            int count = e.length;

            for(int i = 0; i < count; ++i) {
                IListener listener = listeners[i];
                ((BOListener)listener).onHelpRequestReceived(meetingID);
            }
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }

    }

    /**
     * Maps codes 0 to 3 onto ATTENDEE_REQUEST_FOR_HELP_RESULT before dispatch: 0 is IDLE, 1 BUSY,
     * 2 IGNORE and 3 HOST_ALREADY_IN_BO.
     */
    protected void onHelpRequestHandleResultReceived(int nResult) {
        IBOAttendeeEvent.ATTENDEE_REQUEST_FOR_HELP_RESULT e_result = null;
        switch (nResult) {
            case 0:
                e_result = IBOAttendeeEvent.ATTENDEE_REQUEST_FOR_HELP_RESULT.RESULT_IDLE;
                break;
            case 1:
                e_result = IBOAttendeeEvent.ATTENDEE_REQUEST_FOR_HELP_RESULT.RESULT_BUSY;
                break;
            case 2:
                e_result = IBOAttendeeEvent.ATTENDEE_REQUEST_FOR_HELP_RESULT.RESULT_IGNORE;
                break;
            case 3:
                e_result = IBOAttendeeEvent.ATTENDEE_REQUEST_FOR_HELP_RESULT.RESULT_HOST_ALREADY_IN_BO;
                break;
            // Unknown codes, such as 4 or -1, return before any listener runs, so no event is
            // delivered. This differs from onBOStatusChanged and onStartBOError, which still
            // notify.
            default:
                return;
        }

        try {
            IListener[] e = this.mListenerList.getAll();
            IListener[] listeners = e;
            int count = e.length;

            for(int i = 0; i < count; ++i) {
                IListener listener = listeners[i];
                ((BOListener)listener).onHelpRequestHandleResultReceived(e_result);
            }
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }

    }

    protected void onHostJoinedThisBOMeeting() {
        try {
            IListener[] e = this.mListenerList.getAll();
            IListener[] listeners = e;
            int count = e.length;

            for(int i = 0; i < count; ++i) {
                IListener listener = listeners[i];
                ((BOListener)listener).onHostJoinedThisBOMeeting();
            }
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }

    }

    protected void onHostLeaveThisBOMeeting() {
        try {
            IListener[] e = this.mListenerList.getAll();
            IListener[] listeners = e;
            int count = e.length;

            for(int i = 0; i < count; ++i) {
                IListener listener = listeners[i];
                ((BOListener)listener).onHostLeaveThisBOMeeting();
            }
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }

    }

    protected void onBOStopCountDown(int nSeconds) {
        try {
            IListener[] e = this.mListenerList.getAll();
            IListener[] listeners = e;
            int count = e.length;

            for(int i = 0; i < count; ++i) {
                IListener listener = listeners[i];
                ((BOListener)listener).onBOStopCountDown(nSeconds);
            }
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }

    }

    /**
     * The int from native code is translated to BOStatus inside the try, then sent to each
     * listener.
     */
    protected void onBOStatusChanged(int nStatus) {
        try {
            IListener[] e = this.mListenerList.getAll();
            // This is the only dispatcher that checks the array for null; if getAll returns null,
            // nothing is delivered and no exception is raised.
            if (e != null) {
                // Any code outside 1 to 4, including 0, is delivered as INVALID, so listeners
                // still hear about it. For example, nStatus 7 arrives as BOStatus.INVALID.
                BOStatus e_status = BOStatus.INVALID;
                switch (nStatus) {
                    case 1:
                        e_status = BOStatus.EDIT;
                        break;
                    case 2:
                        e_status = BOStatus.STARTED;
                        break;
                    case 3:
                        e_status = BOStatus.STOPPING;
                        break;
                    case 4:
                        e_status = BOStatus.ENDED;
                }

                IListener[] listeners = e;
                int count = e.length;

                for(int i = 0; i < count; ++i) {
                    IListener listener = listeners[i];
                    ((BOListener)listener).onBOStatusChanged(e_status);
                }
            }
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }

    }

    /**
     * Always notifies: codes 0 to 6 map to named errors, and anything else, such as 9, becomes
     * BOControllerError_UNKNOWN.
     */
    protected void onStartBOError(int error) {
        BOControllerError e_error = null;
        switch (error) {
            case 0:
                e_error = BOControllerError.BOControllerError_NULL_POINTER;
                break;
            case 1:
                e_error = BOControllerError.BOControllerError_WRONG_CURRENT_STATUS;
                break;
            case 2:
                e_error = BOControllerError.BOControllerError_TOKEN_NOT_READY;
                break;
            case 3:
                e_error = BOControllerError.BOControllerError_NO_PRIVILEGE;
                break;
            case 4:
                e_error = BOControllerError.BOControllerError_BO_LIST_IS_UPLOADING;
                break;
            case 5:
                e_error = BOControllerError.BOControllerError_UPLOAD_FAIL;
                break;
            case 6:
                e_error = BOControllerError.BOControllerError_NO_ONE_HAS_BEEN_ASSIGNED;
                break;
            default:
                e_error = BOControllerError.BOControllerError_UNKNOWN;
        }

        try {
            IListener[] e = this.mListenerList.getAll();
            IListener[] listeners = e;
            int count = e.length;

            for(int i = 0; i < count; ++i) {
                IListener listener = listeners[i];
                ((BOListener)listener).onStartBOError(e_error);
            }
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }

    }

    /**
     * The message text is forwarded as received, with no emptiness check, unlike broadcastMessage
     * on the sending side.
     */
    protected void onNewBroadcastMessageReceived(String textString) {
        try {
            IListener[] e = this.mListenerList.getAll();
            IListener[] listeners = e;
            int count = e.length;

            for(int i = 0; i < count; ++i) {
                IListener listener = listeners[i];
                ((BOListener)listener).onNewBroadcastMessageReceived(textString);
            }
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }

    }

    protected void onUnAssignedUserUpdated() {
        try {
            IListener[] e = this.mListenerList.getAll();
            IListener[] listeners = e;
            int count = e.length;

            for(int i = 0; i < count; ++i) {
                IListener listener = listeners[i];
                ((BOListener)listener).onUnAssignedUserUpdated();
            }
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }

    }

    /**
     * boID arrives at the listener as the userId argument of onReturnToMainSession2.
     */
    protected void onReturnToMainSession(String boID) {
        try {
            IListener[] e = this.mListenerList.getAll();
            IListener[] listeners = e;
            int count = e.length;

            for(int i = 0; i < count; ++i) {
                IListener listener = listeners[i];
                ((BOListener)listener).onReturnToMainSession2(boID);
            }
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }

    }

    /**
     * Returns "" on a 0 handle, whereas getBOName returns null in the same case.
     */
    public String getCurrentBoName(long handle) {
        return handle == 0L ? "" : this.getCurrentBoNameImpl(handle);
    }

    public native boolean requestForHelpImpl(long handle);

    /**
     * A handle of 0 gives false and no request is sent.
     */
    public boolean requestForHelp(long handle) {
        return handle == 0L ? false : this.requestForHelpImpl(handle);
    }

    /**
     * Requires both a non-empty BO id and a nonzero handle; otherwise it returns false without a
     * native call.
     */
    public boolean joinBOById(String boid, long handle) {
        return !TextUtils.isEmpty(boid) && handle != 0L ? this.joinBOByIdImpl(boid, handle) : false;
    }

    /**
     * An empty or null message is rejected here, so native code only sees non-empty text.
     */
    public boolean broadcastMessage(long handle, String message) {
        return !TextUtils.isEmpty(message) && handle != 0L ? this.broadcastMessageImpl(handle, message) : false;
    }

    public List<String> getUnassginedUserList(long handle) {
        return handle == 0L ? null : this.getUnassginedUserListImpl(handle);
    }

    public boolean assignNewUserToRunningBO(String userID, String boID, long handle) {
        return !TextUtils.isEmpty(boID) && !TextUtils.isEmpty(userID) && handle != 0L ? this.assignNewUserToRunningBOImpl(userID, boID, handle) : false;
    }

    public boolean switchAssignedUserToRunningBO(String userID, String boID, long handle) {
        return !TextUtils.isEmpty(boID) && !TextUtils.isEmpty(userID) && handle != 0L ? this.switchAssignedUserToRunningBOImpl(userID, boID, handle) : false;
    }

    private native boolean ignoreUserHelpRequestImpl(long handle, String strUserID);

    /**
     * Returns false for an empty user id or a 0 handle, before any native call.
     */
    public boolean ignoreUserHelpRequest(long handle, String strUserID) {
        return !TextUtils.isEmpty(strUserID) && handle != 0L ? this.ignoreUserHelpRequestImpl(handle, strUserID) : false;
    }

    public boolean joinBO(long handle) {
        return handle == 0L ? false : this.joinBOImpl(handle);
    }

    /**
     * Same guard as ignoreUserHelpRequest: the user id must be non-empty and the handle nonzero.
     */
    public boolean joinBOByUserRequest(long handle, String strUserId) {
        return !TextUtils.isEmpty(strUserId) && handle != 0L ? this.joinBOByUserRequestImpl(handle, strUserId) : false;
    }

    public native boolean joinBOByUserRequestImpl(long handle, String strUserID);

    /**
     * Returns false for bad input, which callers cannot tell apart from a native "not myself".
     */
    public boolean isBOUserMyself(long handle, String strUserId) {
        return !TextUtils.isEmpty(strUserId) && handle != 0L ? this.isBOUserMyselfImpl(handle, strUserId) : false;
    }

    private native boolean isBOUserMyselfImpl(long handle, String strUserID);

    /**
     * Passes the stored handle to native code and clears isInit, so a later initialize calls
     * nativeInit again and replaces nativeHander.
     */
    public void unInit() {
        this.nativeUnInit(this.nativeHander);
        this.isInit = false;
    }

    /**
     * While isInit is set, repeated calls leave the existing handle in place and skip nativeInit.
     */
    public void initialize() {
        if (!this.isInit) {
            this.nativeHander = this.nativeInit();
            this.isInit = true;
        }

    }
}
