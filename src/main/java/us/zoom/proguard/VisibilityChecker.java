/*
 * Contract with a single query, isChecked, implemented by the checkers that
 * VisibilityCheckerRegistry stores.
 */
package us.zoom.proguard;

/**
 * Anything that can report whether it is checked.
 */
public interface VisibilityChecker {
	boolean isChecked();
}
