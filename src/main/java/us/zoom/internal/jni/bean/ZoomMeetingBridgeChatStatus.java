/*
 * Declares no fields or methods; instances carry no state.
 */
package us.zoom.internal.jni.bean;

public class ZoomMeetingBridgeChatStatus {
}
