/*
 * Declares one boolean check, isValid, for implementing types to answer.
 */
package us.zoom.proguard;

public interface Validatable {
    boolean isValid();
}
