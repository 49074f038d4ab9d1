/*
 * Declares one method through which an implementer supplies an integer code.
 */
package us.zoom.proguard;

public interface CodeProvider {
    int getCode();
}
