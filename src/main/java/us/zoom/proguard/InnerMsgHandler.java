/*
 * Declares one generic callback that takes a typed inner message and returns a boolean result.
 */
package us.zoom.proguard;

public interface InnerMsgHandler {
    <T> boolean handleInnerMsg(ConfInnerMsg<T> msg);
}
