/*
 * Passes meeting chat operations, such as sending, deleting and looking up messages, reading chat
 * status, setting panelist and participant privileges and legal notice checks, to native code
 * through a lazily created shared instance. sendChatMsgTo and getChatStatus screen null inputs in
 * Java, logging and returning 3 before any native call. getChatMessage is the one method that
 * turns a native result into a Java object, and the rest return native results unchanged.
 */
package us.zoom.internal.jni.helper;

import com.belrozo.videobox.confapp.ConfChatMessage;

import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.internal.jni.bean.ZoomMeetingBridgeChatStatus;
import us.zoom.proguard.BridgeErrorCodeHelper;

public class ZoomMeetingSDKChatHelper {
  private static final String TAG = "ZoomMeetingSDKChatHelper";

  private static volatile ZoomMeetingSDKChatHelper instance;

  /**
   * Double-checked locking; the volatile field is needed so threads that read it outside the lock
   * see a fully constructed instance.
   */
  public static ZoomMeetingSDKChatHelper getInstance() {
    if (instance == null) {
      synchronized (ZoomMeetingSDKChatHelper.class) {
        if (instance == null) {
          instance = new ZoomMeetingSDKChatHelper();
        }
      }
    }
    return instance;
  }

  private native int deleteChatMessageImpl(String messageID);

  private native int getChatStatusImpl(ZoomMeetingBridgeChatStatus chatStatus);

  private native int getPanelistChatPrivilegeImpl();

  private native int getParticipantsChatPrivilegeImpl();

  private native boolean isArchiveOnMeetingChatLegalNoticeAvailableImpl();

  private native boolean isCMRRecordingOnMeetingChatLegalNoticeAvailableImpl();

  private native boolean isMeetingChatLegalNoticeAvailableImpl();

  private native boolean isLocalRecordingOnMeetingChatLegalNoticeAvailableImpl();

  private native int sendChatMsgToImpl(
      long toContact, ZoomMeetingBridgeChatStatus chatStatus, String content, int rightID);

  private native int setPanelistChatPrivilegeImpl(int privilege);

  private native int setParticipantsChatPriviledgeImpl(int privilege);

  private native boolean isChatMessageCanBeDeletedImpl(String messageID);

  private native int getChatMsgViaIDImpl(
      String messageID, long[] inbox_message_handler, boolean bPrivateChat);

  private native List<String> getAllChatMessageIDImpl();

  private native boolean isPrivateChatArchiveEnabledImpl();

  private native boolean isShareMeetingChatLegalNoticeAvailableImpl();

  private native boolean isSharingChatImpl();

  public int setPanelistChatPrivilege(int privilege) {
    return setPanelistChatPrivilegeImpl(privilege);
  }

  /**
   * The guard fails if either chatStatus or content is null; toContact and rightID are not checked
   * and pass through as given.
   */
  public int sendChatMsgTo(
      long toContact, ZoomMeetingBridgeChatStatus chatStatus, String content, int rightID) {
    if (chatStatus == null || content == null) {
      ZMLog.e(TAG, "sendChatMsgTo fail for null input");
      // error code returned for a null argument
      return 3;
    }
    return sendChatMsgToImpl(toContact, chatStatus, content, rightID);
  }

  public int deleteChatMessage(String messageID) {
    return deleteChatMessageImpl(messageID);
  }

  public int getChatStatus(ZoomMeetingBridgeChatStatus chatStatus) {
    if (chatStatus == null) {
      ZMLog.e(TAG, "getChatStatus fail for null input");
      // error code returned for a null argument
      return 3;
    }
    return getChatStatusImpl(chatStatus);
  }

  /**
   * Success needs both BridgeErrorCodeHelper.isSuccess on the returned code and a non-zero value
   * in the array slot; only then is that value wrapped in a new ConfChatMessage, otherwise null
   * comes back.
   */
  public ConfChatMessage getChatMessage(String msgid, boolean bPrivateChat) {
    // Java zero-fills the new array, so if the native call writes nothing the slot stays 0 and the
    // method returns null even when the code reports success.
    long[] ir = new long[1];
    int err = getChatMsgViaIDImpl(msgid, ir, bPrivateChat);
    if (ir[0] == 0 || !BridgeErrorCodeHelper.isSuccess(err)) {
      return null;
    }
    return new ConfChatMessage(ir[0]);
  }

  public List<String> getAllChatMessageID() {
    return getAllChatMessageIDImpl();
  }

  public int setParticipantsChatPrivilege(int privilege) {
    return setParticipantsChatPriviledgeImpl(privilege);
  }

  public boolean isChatMessageCanBeDeleted(String messageId) {
    return isChatMessageCanBeDeletedImpl(messageId);
  }

  public int getPanelistChatPrivilege() {
    return getPanelistChatPrivilegeImpl();
  }

  public int getParticipantsChatPrivilege() {
    return getParticipantsChatPrivilegeImpl();
  }

  public boolean isArchiveOnMeetingChatLegalNoticeAvailable() {
    return isArchiveOnMeetingChatLegalNoticeAvailableImpl();
  }

  public boolean isCMRRecordingOnMeetingChatLegalNoticeAvailable() {
    return isCMRRecordingOnMeetingChatLegalNoticeAvailableImpl();
  }

  public boolean isLocalRecordingOnMeetingChatLegalNoticeAvailable() {
    return isLocalRecordingOnMeetingChatLegalNoticeAvailableImpl();
  }

  public boolean isMeetingChatLegalNoticeAvailable() {
    return isMeetingChatLegalNoticeAvailableImpl();
  }

  public boolean isPrivateChatArchiveEnabled() {
    return isPrivateChatArchiveEnabledImpl();
  }

  public boolean isShareMeetingChatLegalNoticeAvailable() {
    return isShareMeetingChatLegalNoticeAvailableImpl();
  }

  public boolean isSharingChat() {
    return isSharingChatImpl();
  }

  private native boolean isChatReadyImpl();

  public boolean isChatReady() {
    return isChatReadyImpl();
  }
}
