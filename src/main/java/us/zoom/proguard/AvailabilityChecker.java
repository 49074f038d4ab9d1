/*
 * Reports through isAvailable whether something can currently be used.
 */
package us.zoom.proguard;

public interface AvailabilityChecker {
   boolean isAvailable();
}
