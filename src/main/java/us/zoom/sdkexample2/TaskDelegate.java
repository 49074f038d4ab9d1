/*
 * Callback interface through which an implementer receives a single string result.
 */
package us.zoom.sdkexample2;

public interface TaskDelegate {
  void TaskCompletionResult(String result);
}
