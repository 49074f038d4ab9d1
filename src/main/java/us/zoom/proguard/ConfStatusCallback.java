/*
 * Declares the callbacks a conference status listener implements, each answering with a boolean:
 * native results, status changes, session changes and user events, plus an accessor for its
 * command handler.
 */
package us.zoom.proguard;

public interface ConfStatusCallback {
  <T> boolean onResultReceived(ZmConfNativeMsg<T> msg);

  boolean onStatusChanged(int moduleId, int status, long statusData, int type, boolean flag);

  boolean onSessionChanged(int moduleId, int status, long buddyNo, long sessionType, int mediaType);

  boolean onUserEventChanged(
      int type,
      boolean canShow,
      String reasonCodes,
      long propertyChangeFlags,
      String eventCodes,
      long removalReasonCode,
      String tipData,
      String tipTitle,
      long userID
  );

  ConfUICmdHandler getStatusHolder();
}
