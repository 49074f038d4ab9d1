/*
 * Holds string constants only: six action names sharing one dotted prefix, and six short keys. As
 * static final compile-time constants, their values are copied into the code that uses them, so a
 * change needs those callers rebuilt. Senders and receivers must use exactly the same strings.
 */
package us.zoom.proguard;

public class KubiConstants {

  public static final String ACTION_DEVICE_FOUND =
        "us.zoom.videomeetings.KubiContract.ACTION_KUBI_DEVICE_FOUND";
   public static final String ACTION_MANAGER_FAILED =
        "us.zoom.videomeetings.KubiContract.ACTION_KUBI_MANAGER_FAILED";
   public static final String ACTION_CONNECTION_STATUS =
        "us.zoom.videomeetings.KubiContract.ACTION_KUBI_CONNECTION_STATUS";
   public static final String ACTION_SCAN_COMPLETE =
        "us.zoom.videomeetings.KubiContract.ACTION_KUBI_SCAN_COMPLETE";
   public static final String ACTION_MANAGER_STATUS_CHANGED =
        "us.zoom.videomeetings.KubiContract.ACTION_KUBI_MANAGER_STATUS_CHANGED";
   public static final String ACTION_START_SERVICE_NO_AUTO_CONNECT =
        "us.zoom.videomeetings.KubiContract.ACTION_START_KUBI_SERVICE_NO_AUTO_CONNECT";
   /**
    * Short keys used alongside the action names above; each one is unique within this class.
    */
   public static final String EXTRA_DEVICE = "device";
   public static final String EXTRA_DEVICES = "devices";
   public static final String EXTRA_CONNECTED = "connected";
   public static final String EXTRA_REASON = "reason";
   public static final String EXTRA_OLD_STATUS = "oldStatus";
   public static final String EXTRA_NEW_STATUS = "newStatus";
}
