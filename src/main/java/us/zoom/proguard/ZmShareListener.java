/*
 * Callbacks reporting on a sharing operation, each with a non-null share token that identifies the
 * share. They cover start, stop, cancellation and errors, actions taken with or without success
 * and completion flags, key-value results, and the list of share targets.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;

import com.belrozo.videobox.view.mm.MMZoomShareAction;

import java.util.List;

public interface ZmShareListener {
  void onShareStarted(@NonNull String shareToken);

  void onShareStopped(@NonNull String shareToken);

  void onShareAction(@NonNull String shareToken, MMZoomShareAction action);

  /**
   * Carries the same action as onShareAction together with whether it succeeded and whether it
   * completed.
   */
  void onShareActionWithOptions(@NonNull String shareToken, MMZoomShareAction action, boolean isSuccess, boolean isCompleted);

  void onShareResult(@NonNull String shareToken, String key, String value);

  void onShareTargets(@NonNull String shareToken, List<String> shareTargets);

  void onShareCancelled(@NonNull String shareToken);

  void onShareError(@NonNull String shareToken);
}
