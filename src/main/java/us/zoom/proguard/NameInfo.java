/*
 * A plain holder of three public, mutable strings named first, second and third, with no behavior.
 */
package us.zoom.proguard;

public class NameInfo {

    public String first;

    public String second;

    public String third;
}
