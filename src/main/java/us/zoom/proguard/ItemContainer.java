/*
 * Declares a container of call records that can be added, removed, cleared and counted.
 */
package us.zoom.proguard;

public interface ItemContainer {

    void add(CallRecord callRecord);
    boolean remove(CallRecord callRecord);
    void clear();
    int size();

}
