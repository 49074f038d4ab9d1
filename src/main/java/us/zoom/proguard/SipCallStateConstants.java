/*
 * Integer codes for SIP call states. Each value is distinct, but the values don't follow call
 * order (for example RINGING is 15, HANGUP 23 and ON_HOLD 33), so compare against the named
 * constants rather than testing numeric ranges.
 */
package us.zoom.proguard;

public interface SipCallStateConstants {

    /**
     * Zero is also the default of an unset int field, so an unassigned state reads as STATE_NONE.
     */
    public static final int STATE_NONE = 0;

    public static final int STATE_RINGING = 15;

    public static final int STATE_CONNECTED = 20;

    public static final int STATE_ON_HOLD = 33;

    public static final int STATE_HANGUP = 23;

    public static final int STATE_TRANSFER = 26;

    public static final int STATE_MUTED = 27;

    public static final int STATE_DTMF = 28;

    public static final int STATE_RECORDING = 29;

    public static final int STATE_CONFERENCE = 30;

    public static final int STATE_PARKED = 31;

    public static final int STATE_FAILED = 34;

    public static final int STATE_INITIAL = 5;

    public static final int STATE_DIALING = 21;

    public static final int STATE_ANSWERED = 22;

    public static final int STATE_DECLINED = 24;

    public static final int STATE_MISSED = 25;

    public static final int STATE_BUSY = 32;

}
