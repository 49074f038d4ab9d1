/*
 * A callback that receives a call record with its position, checked state and action type.
 */
package us.zoom.proguard;

public interface OnItemActionListener {
    void onItemAction(boolean checked, int position, CallRecord callRecord, int actionType);
}
