/*
 * Integer codes; interface fields are implicitly public static final constants.
 */
package us.zoom.proguard;

public interface ViewConstants {
    int defaultCode = 0;
    int codeFifty = 50;
    int codeFiftyOne = 51;
    int codeFiftyTwo = 52;
}
