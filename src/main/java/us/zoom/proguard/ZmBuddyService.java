/*
 * Contract for buddy and session operations keyed by a session id string. Access checks, access
 * requests and fetches report their results later through a ResultCallback. State queries return a
 * ZoomBuddy or boxed Booleans directly, and the two send methods return a boolean for each
 * message.
 */
package us.zoom.proguard;

import com.belrozo.videobox.deeplink.DeepLinkSessionAccessStatus;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;

public interface ZmBuddyService {
  void checkSessionAccess(String sessionId, ResultCallback<DeepLinkSessionAccessStatus> callback);

  void fetchBuddyList(String sessionId, ResultCallback<DeepLinkChannelModel> callback);

  void fetchBuddyName(String sessionId, ResultCallback<String> callback);

  ZoomBuddy getBuddyByJid(String sessionId);

  /**
   * The state queries return boxed Boolean; unboxing a null result into a boolean throws
   * NullPointerException.
   */
  Boolean isBlocked(String sessionId);

  Boolean isBuddyOnline(String sessionId);

  Boolean isFavorite(String sessionId);

  Boolean isMuted(String sessionId);

  Boolean isSignedIn();

  Boolean isStarred(String sessionId);

  void removeBuddy(String sessionId);

  void requestBuddy(String sessionId);

  /**
   * The expiry is passed as a boxed Long, so null can be passed; requestSessionAccessDetail takes
   * sessionExpiresAtMs in the same position.
   */
  void requestSessionAccess(
          String sessionId,
          String sessionKey,
          Long expiresInMs,
          ResultCallback<Boolean> callback);

  void requestSessionAccessDetail(
          String sessionId,
          String sessionKey,
          Long sessionExpiresAtMs,
          ResultCallback<DeepLinkMessageModel> callback);

  /**
   * Takes fileSizeBytes where sendMessage takes editedTimestampMs, and starts with replyType where
   * sendMessage starts with messageType; the other parameters keep the same order.
   */
  boolean sendFileMessage(
          int replyType,
          String sessionId,
          String messageKey,
          String replyMessageKey,
          long fileSizeBytes,
          long localTimestampMs,
          long dueTimestampMs,
          String text);

  boolean sendMessage(
          int messageType,
          String sessionId,
          String messageKey,
          String replyMessageKey,
          long localTimestampMs,
          long dueTimestampMs,
          long editedTimestampMs,
          String text);
}
