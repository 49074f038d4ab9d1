/*
 * Presents a single-user share render view. It observes a share source change and a watermark
 * signal, and relays picker, refresh, dismiss and confirm callbacks to the render view or its
 * rendering unit. observeData registers both observers through liveDataHelper. The other callbacks
 * act only when getRenderView or getRenderingUnit returns non-null, and otherwise return quietly.
 * onEvent switches users, restarting the view only when the incoming source belongs to a different
 * user.
 */
package us.zoom.proguard;

import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;

import com.belrozo.videobox.confapp.meeting.scene.share.ZmUserShareRenderUnit;
import com.belrozo.videobox.confapp.meeting.scene.share.ZmUserShareView;

import java.util.List;

import us.zoom.common.meeting.render.views.ZmSingleUserSubscribingView;
import us.zoom.core.helper.ZMLog;

public class ShareViewPresenter<T extends ZmSingleUserSubscribingView> extends AbstractSingleRenderPresenter<T> implements ShareDataListener, ViewCallback {

    /**
     * tag is handed to the superclass; log lines read it back through getTag.
     */
    public ShareViewPresenter(String tag) {
        super(tag);
    }

    private void observeShareData(FragmentActivity activity, LifecycleOwner lifecycleOwner) {
        // A SparseArray maps command codes to observers. This one holds a single entry, registered
        // as a user command.
        SparseArray<Observer> requests = new SparseArray<>();
        requests.put(68, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(@Nullable ShareSourceInfo shareSourceInfo) {
                // A null source is reported and dropped rather than forwarded.
                if (shareSourceInfo == null) {
                    ErrorReporter.reportNullPointer("CMD_SHARE_DATASIZECHANGED");
                    return;
                }
                ZMLog.d(getTag(), "CMD_SHARE_DATASIZECHANGED ZmUserInstTypeInfo=%s", shareSourceInfo.toString());
                // Passes the source's instance type and user id as the two arguments of
                // updateShareDataSize.
                updateShareDataSize(shareSourceInfo.getConfInstType(), shareSourceInfo.getUserId());
            }
        });
        liveDataHelper.addUserCmdLiveDatas(activity, lifecycleOwner, requests);
    }

    private void observeWatermark(FragmentActivity activity, LifecycleOwner lifecycleOwner) {
        // Registered through addConfCmdLiveDatas, unlike the share-data observer, which uses
        // addUserCmdLiveDatas.
        SparseArray<Observer> requests = new SparseArray<>();
        requests.put(193, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean result) {
                //无意义，只是作为信号
                if (result == null) {
                    ErrorReporter.reportNullPointer("CMD_CONF_WATERMARK_STATUS_CHANGED");
                    return;
                }
                notifyWatermarkStatusChanged();
            }
        });
        liveDataHelper.addConfCmdLiveDatas(activity, lifecycleOwner, requests);
    }

    private void notifyWatermarkStatusChanged() {
        // The rendering unit is taken as a UserStatusListener; with no unit, the signal is
        // ignored.
        UserStatusListener listener = getRenderingUnit();
        if (listener == null) {
            return;
        }
        listener.onWatermarkStatusChanged();
    }

    @Override
    public void onDismiss() {
        // Casts to ZmUserShareView, so a render view of another type throws ClassCastException.
        ZmUserShareView shareView = (ZmUserShareView) this.getRenderView();
        if (shareView != null) {
            shareView.stopRunning();
            // Restarts for the same user. The type and id are read from the view after
            // stopRunning, so the restart relies on the view still reporting them.
            shareView.startRunning(shareView.getConfInstType(), shareView.getUserId());
        }
    }

    @Override
    public void observeData(FragmentActivity activity, LifecycleOwner lifecycleOwner) {
        observeShareData(activity, lifecycleOwner);
        observeWatermark(activity, lifecycleOwner);
    }

    @Override
    public void onContactsSelected(List<RenderPayload> contacts) {
        RenderViewUnit renderingUnit = getRenderingUnit();
        if (renderingUnit == null) {
            return;
        }
        renderingUnit.doRenderOperations(contacts);
    }

    @Override
    public void onEvent(ShareSourceInfo info) {
        ZmSingleUserSubscribingView renderView = (ZmSingleUserSubscribingView) this.getRenderView();
        ZMLog.e(getTag(), "setUserId renderView =" + renderView);
        if (renderView == null) {
            return;
        }
        // info must be non-null; its type and id are compared with those the view is currently
        // running.
        if (!ConfHelper.isSameUser(info.getConfInstType(), info.getUserId(), renderView.getConfInstType(), renderView.getUserId())) {
            ZMLog.e(getTag(), "setUserId is not the same with last user");
            // The order matters: the view stops first, then any annotation on the share unit is
            // closed, then the view restarts on the new user and its backsplash is set.
            renderView.stopRunning(true);
            ZmUserShareRenderUnit userShareRenderUnit = (ZmUserShareRenderUnit) renderView.getRenderingUnit();
            if (userShareRenderUnit != null) {
                userShareRenderUnit.closeAnnotation();
            }

            renderView.startRunning(info.getConfInstType(), info.getUserId());
            renderView.setBacksplash(VideoUtils.getDefaultDeviceId());
        } else {
            ZMLog.e(getTag(), "setUserId is the same user");
        }
    }

    @Override
    public void onConfirmed(boolean hide) {
        ZmSingleUserSubscribingView renderView = (ZmSingleUserSubscribingView) this.getRenderView();
        if (renderView == null) {
            return;
        }
        renderView.stopRunning(hide);
    }

    @Override
    public void onRefresh() {
        RenderViewUnit renderingUnit = getRenderingUnit();
        if (renderingUnit == null) {
            return;
        }
        renderingUnit.updateUnit();
    }

    @Override
    public void updateShareDataSize(int seq, long fileSize) {
        ZmSingleUserSubscribingView renderView = (ZmSingleUserSubscribingView) this.getRenderView();
        // instanceof also rejects null, so a missing view or one that is not a listener makes this
        // a no-op.
        if (renderView instanceof ShareDataListener) {
            ((ShareDataListener) renderView).updateShareDataSize(seq, fileSize);
        }
    }

}
