/*
 * Declares what callers use on a conference instance: manager and user getters, user counts, and
 * command hooks. ZmBaseConfInst implements it by forwarding each call to native code together with
 * its instance type. There, getters that return wrapper objects give null when the native handle
 * is zero, and the other calls return the native result as is.
 */
package com.belrozo.videobox.conference.jni.confinst;

import com.belrozo.videobox.confapp.AudioSessionMgr;
import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.CmmConfStatus;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.CmmUserList;
import com.belrozo.videobox.confapp.ProductionStudioMgr;
import com.belrozo.videobox.confapp.RecordMgr;
import com.belrozo.videobox.confapp.ShareSessionMgr;
import com.belrozo.videobox.confapp.VideoSessionMgr;
import us.zoom.proguard.BaseUserList;

public interface IConfInst {
    boolean canUnmuteMyself();
    AudioSessionMgr getAudioObj();
    int getClientUserCountWithFlags(byte[] bytes);
    int getClientWithoutOnHoldUserCount(boolean enable);
    CmmConfContext getConfContext();
    BaseUserList getConfInstSession(int confInstSessionType);
    CmmConfStatus getConfStatusObj();
    int getConfinstType();
    CmmUser getMyself();
    ProductionStudioMgr getPSObj();
    RecordMgr getRecordMgr();
    ShareSessionMgr getShareObj();
    String getTalkingUserName();
    CmmUser getUserById(long userId);
    CmmUser getUserByIdBeFilteredByEnterNewBO(long userID);
    int getUserCount(boolean enable);
    CmmUserList getUserList();
    VideoSessionMgr getVideoObj();
    int getVideoUserCount();
    boolean handleConfCmd(int value);
    boolean handleUserCmd(int cmd);
    /**
     * Overload that also passes a long id alongside the int; it maps to its own native overload.
     */
    boolean handleUserCmd(int value, long id);
    boolean isShareDisabledByExternalLimit();
    boolean noOneIsSendingVideo();
    void notifyConfLeaveReason(String text, boolean enable);
}
