/*
 * Declares three int constants, 0, 1 and 2, available to any class that implements or references
 * this interface.
 */
package us.zoom.proguard;

public interface StatusCodes7 {

    int CODE_ZERO = 0;

    int CODE_ONE = 1;
    
    int CODE_TWO = 2;
}
