/*
 * Audio-type codes for AudioOptionAdapter, where VoIP uses 0.
 */
package us.zoom.proguard;

public interface AudioTypeConstants {
    int TELEPHONY = 1;
    int VOIP_AND_TELEPHONY = 2;
    int THIRD_PARTY = 3;

}
