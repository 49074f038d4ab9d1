/*
 * Callback for an option chosen by key and index, with or without its value.
 */
package us.zoom.proguard;

public interface OptionResultCallback {
  void onOptionResult(String fragmentKey, String optionKey, int index);
  void onOptionResult(String fragmentKey, String optionKey,
      String optionValue, int index);
}
