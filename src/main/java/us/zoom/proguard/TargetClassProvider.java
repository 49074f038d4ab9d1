/*
 * Single-method interface that returns a Class object chosen by each implementation.
 */
package us.zoom.proguard;

public interface TargetClassProvider {
    Class<?> getTargetClass();
}
