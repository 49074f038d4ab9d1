/*
 * Lets callers add and remove ActivityLifecycleListener instances on a node.
 */
package us.zoom.proguard;

public interface ConfViewLifeCycleNode {

    void addListener(ActivityLifecycleListener listener);

    void removeListener(ActivityLifecycleListener listener);
}
