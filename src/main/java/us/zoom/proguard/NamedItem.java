/*
 * Adds a getName accessor to the vq contract.
 */
package us.zoom.proguard;

public interface NamedItem extends vq {
    String getName();
}
