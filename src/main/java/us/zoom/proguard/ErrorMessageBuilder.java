package us.zoom.proguard;

/**
 * Utility functions to build error messages.
 */
public final class ErrorMessageBuilder {

  /**
   * Appends an exception to an error message and converts to a string.
   */
  public static String appendException(String message, Exception e) {
    // Uses the exception's toString, so the result holds its class name and message with no
    // separator.
    return message + e;
  }

}
