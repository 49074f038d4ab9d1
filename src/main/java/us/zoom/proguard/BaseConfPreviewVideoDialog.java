/*
 * Base for conference preview-video dialogs: it sets up the preview view with a join-preview
 * renderer and reacts to two conference UI commands, the temporary virtual background download
 * status and settings-status changes. Each onCreateView registers a handler with ConfUiDispatcher
 * for the dialog session type, and onDestroyView removes it before the superclass tears the view
 * down. The handler reaches the dialog through a reference that can come back empty. It does not
 * call the dialog directly: it pushes a named action onto the dialog's event task manager, and
 * that action later calls onDownLoadTempVBStatus or onSettingStatusChanged on the target element.
 */
package us.zoom.proguard;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.view.video.VideoRenderer;

import java.util.HashSet;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;

public abstract class BaseConfPreviewVideoDialog extends BasePreviewVideoDialog {
  /**
   * The command types every instance registers for and later unregisters; the same static set is
   * passed to both dispatcher calls, so the two always match.
   */
  private static final HashSet<ZmConfUICmdType> commandSet = new HashSet<>();

  static {
    commandSet.add(ZmConfUICmdType.DOWNLOAD_TEMP_VB_STATUS);
    commandSet.add(ZmConfUICmdType.SETTING_STATUS_CHANGED);
  }

  private UiCommandHandler uiHandler;

  /**
   * An existing handler is retargeted rather than replaced, so after the view is recreated the
   * same handler object points at this instance again.
   */
  private void registerUiHandler() {
    if (uiHandler == null) {
      uiHandler = new UiCommandHandler(this);
    } else {
      uiHandler.setTarget(this);
    }
    ConfUiDispatcher.addConfUICommands(this, ZmUISessionType.Dialog, uiHandler, commandSet);
  }

  @Override
  protected void onPreviewStart() {
    // Without a preview view there is nothing to initialise, so the start is silently skipped.
    if (previewVideoView == null) {
      return;
    }
    previewVideoView.init(VideoBoxApplication.getNonNullInstance(), VideoRenderer.Type.JoinPreview);
  }

  @Override
  public void startPreview() {
    super.startPreview();
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    ZMLog.d(getLogTag(), "onConfigurationChanged() called with: newConfig = [" + newConfig + "]");
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    final View root = super.onCreateView(inflater, container, savedInstanceState);
    // Registration runs on every view creation and is paired with the removal in onDestroyView.
    registerUiHandler();
    return root;
  }

  @Override
  public void onDestroyView() {
    // The handler exists only if onCreateView ran, so a dialog whose view was never created skips
    // unregistering.
    if (uiHandler != null) {
      ConfUiDispatcher.removeConfUICommands(this, ZmUISessionType.Dialog, uiHandler, commandSet, true);
    }
    super.onDestroyView();
  }

  private static class UiCommandHandler extends UICallback<BaseConfPreviewVideoDialog> {
    private static final String TAG = "MyWeakConfUIExternalHandler in ZmBaseOldConfUIPreviewVideoDialog";

    public UiCommandHandler(BaseConfPreviewVideoDialog target) {
      super(target);
    }

    @Override
    public <T> boolean handleUICommand(@NonNull ConfUICmd<T> cmd) {
      ZMLog.d(TAG, "handleUICommand cmd=%s", cmd.toString());
      // Returning false tells the dispatcher the command was not handled, here because the dialog
      // can no longer be reached.
      if (mRef == null) {
        return false;
      }
      final BaseConfPreviewVideoDialog dialog = mRef.get();
      if (dialog == null) {
        return false;
      }

      final ZmConfUICmdType type = cmd.getTypeInfo().getType();
      final T data = cmd.getData();
      if (type == ZmConfUICmdType.DOWNLOAD_TEMP_VB_STATUS) {
        // Data of any other type falls through to the final return false, so the status is dropped
        // rather than cast.
        if (data instanceof Integer) {
          // The work is queued under a name instead of run now; when it runs, the target is
          // checked again and anything that is not this dialog type is reported instead of cast.
          dialog.getNonNullEventTaskManagerOrThrowException().push("sinkDownLoadTempVBStatus", new EventAction() {
            @Override
            public void run(@NonNull final IUIElement target) {
              if (target instanceof BaseConfPreviewVideoDialog) {
                ((BaseConfPreviewVideoDialog) target).onDownLoadTempVBStatus((Integer) data);
              } else {
                ErrorReporter.reportNullPointer("ZMPreviewVideoDialog DOWNLOAD_TEMP_VB_STATUS");
              }
            }
          });
          return true;
        }
      } else if (type == ZmConfUICmdType.SETTING_STATUS_CHANGED) {
        dialog.getNonNullEventTaskManagerOrThrowException().push("sinkSettingStatusChanged", new EventAction() {
          @Override
          public void run(@NonNull final IUIElement target) {
            if (target instanceof BaseConfPreviewVideoDialog) {
              ((BaseConfPreviewVideoDialog) target).onSettingStatusChanged();
            } else {
              ErrorReporter.reportNullPointer("ZMPreviewVideoDialog SETTING_STATUS_CHANGED");
            }
          }
        });
        return true;
      }
      // Reached for command types outside the two handled ones, or for a download status whose
      // data is not an Integer.
      return false;
    }
  }
}
