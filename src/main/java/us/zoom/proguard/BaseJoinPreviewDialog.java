/*
 * A preview-video dialog base that, once its view exists, subscribes to three groups of live data
 * and reacts to them. A join-confirm signal starts the preview. UI commands carry the
 * DOWNLOAD_TEMP_VB_STATUS value and setting changes, and conference data carries the local video
 * rotation. Join-confirm registrations go through confirmLiveDataRegistry, the other two through
 * liveDataBinder, and both are released in onDestroyView before the parent tears down. On tablets,
 * onStart resizes the dialog window to a centered, dimmed box; on phones the window is left
 * unchanged.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.Observer;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmJoinConfirmMLiveDataType;
import com.belrozo.videobox.view.video.VideoRenderer;

import java.util.HashMap;
import java.util.Objects;

import us.zoom.common.render.views.ZmAbsRenderView;

public abstract class BaseJoinPreviewDialog extends BasePreviewVideoDialog {

    /**
     * Holds only the join-confirm subscriptions made in initJoinConfirmLiveData; onDestroyView
     * releases it.
     */
    protected ConfLiveDataRegistry confirmLiveDataRegistry = new ConfLiveDataRegistry();

    /**
     * Holds the conference and UI command subscriptions made in initConfLiveData and
     * initConfUICmdLiveData; onDestroyView releases it.
     */
    protected LiveDataBinder liveDataBinder = new LiveDataBinder();

    private void initConfLiveData() {
        HashMap<ZmConfLiveDataType, Observer> map = new HashMap<>();
        map.put(
                ZmConfLiveDataType.MY_VIDEO_ROTATION_CHANGED,
                new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer rotation) {
                        // A null rotation throws NullPointerException here, unlike the UI command
                        // observers below, which report a null value and skip it.
                        Objects.requireNonNull(rotation, "MY_VIDEO_ROTATION_CHANGED");
                        BaseJoinPreviewDialog.this.onVideoRotationChanged(rotation);
                    }
                });
        // The observers are registered against the hosting activity's data, with the lifecycle
        // owner that ZmUiUtils returns for this dialog.
        liveDataBinder.addConfLiveDatas(getActivity(), ZmUiUtils.getViewLifecycleOwner(this), map);
    }

    private void initConfUICmdLiveData() {
        HashMap<ZmConfUICmdType, Observer> map = new HashMap<>();
        map.put(ZmConfUICmdType.DOWNLOAD_TEMP_VB_STATUS,
                new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer status) {
                        // Null statuses are reported and dropped, so onDownLoadTempVBStatus only
                        // receives a non-null value that can be safely unboxed.
                        if (status == null) {
                            ErrorReporter.reportNullPointer("DOWNLOAD_TEMP_VB_STATUS");
                            return;
                        }
                        BaseJoinPreviewDialog.this.onDownLoadTempVBStatus(status);
                    }
                });

        map.put(ZmConfUICmdType.SETTING_STATUS_CHANGED,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean success) {
                        if (success == null) {
                            ErrorReporter.reportNullPointer("SETTING_STATUS_CHANGED");
                            return;
                        }
                        // The Boolean is only checked for null; true and false both lead to the
                        // same callback.
                        BaseJoinPreviewDialog.this.onSettingStatusChanged();
                    }
                });

        liveDataBinder.addConfUICmdLiveDatas(getActivity(), ZmUiUtils.getViewLifecycleOwner(this), map);
    }

    private void initJoinConfirmLiveData() {
        HashMap<ZmJoinConfirmMLiveDataType, Observer> map = new HashMap<>();
        map.put(ZmJoinConfirmMLiveDataType.START_PREVIEW,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean success) {
                        // The Boolean payload is ignored, null included: every emission starts the
                        // preview.
                        BaseJoinPreviewDialog.this.startPreview();
                    }
                });

        confirmLiveDataRegistry.addJoinConfirmLiveDatas(getActivity(), ZmUiUtils.getViewLifecycleOwner(this), map);
    }

    /**
     * Only tablets are resized; a missing context, dialog or window makes this method return
     * without changing anything.
     */
    private void adjustDialogSize() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (!DeviceUtils.isTablet(context)) {
            return;
        }

        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }

        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        float widthRatio = 0.9f;
        double heightRatio = 0.9;
        // Height is derived from the width, not from the screen height: if getTabletWindowSize
        // returns 1000, the window becomes 1000 wide and (int) (1000 * 0.9) = 900 tall.
        int baseWidth = ZmUiUtils.getTabletWindowSize(context, widthRatio);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // A dim amount of 1.0 together with FLAG_DIM_BEHIND fully darkens what lies behind the
        // dialog.
        layoutParams.dimAmount = 1.0f;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.height = (int) (baseWidth * heightRatio);
        layoutParams.width = baseWidth;
        layoutParams.gravity = Gravity.CENTER;

        // Writing the attributes back is what applies the new size, dim and gravity to the window.
        window.setAttributes(layoutParams);
    }

    @Override
    protected void onPreviewStart() {
        // A local copy lets the null check and the init call use the same reference.
        ZmAbsRenderView view = previewVideoView;
        if (view == null) {
            return;
        }
        view.init(
                VideoBoxApplication.getNonNullInstance(),
                VideoRenderer.Type.JoinPreview, true);
    }

    @Override
    public void onDestroyView() {
        // Both holders are released before super.onDestroyView, so their observers are dropped
        // while the view still exists.
        confirmLiveDataRegistry.release();
        liveDataBinder.release();

        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Sizing follows super.onStart, so the dialog from the base class is in place; if it or
        // its window is still missing, adjustDialogSize changes nothing.
        adjustDialogSize();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // All three registrations run after super.onViewCreated, in this order: join-confirm, then
        // UI commands, then conference data.
        initJoinConfirmLiveData();
        initConfUICmdLiveData();
        initConfLiveData();
    }
}
