/*
 * Public class that declares no fields, constructors or methods.
 */
package us.zoom.proguard;

public class PlaceholderStub {
}
