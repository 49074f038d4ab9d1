/*
 * Abstract base presenter over a ZmBaseConfViewModel that supplies default conference hooks and a
 * set of live-data lookups. The hooks for user status, user events, chat messages and UI commands
 * only log under the subclass's tag and return false, so a subclass overrides the ones it handles;
 * the lifecycle and save/restore hooks also only log. Each live-data getter sends its lookup to
 * either the view model's mutable live-data holder or its single-event holder, and once clear()
 * nulls viewModel2 every getter returns null.
 */
package us.zoom.proguard;

import android.os.Bundle;

import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.BOLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.LeaveLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmAnnotationLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfDialogLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmJoinConfirmMLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmSceneLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmShareLiveDataType;

import java.util.List;

import us.zoom.core.helper.ZMLog;

public abstract class BaseConfUiController extends BaseViewModelPresenter implements ConfLiveDataProvider, LiveDataProvider2 {

    /**
     * Typed as ZmBaseConfViewModel so the getters can reach its two live-data holders; clear()
     * sets it to null, and every getter checks for that first.
     */
    protected ZmBaseConfViewModel viewModel2;

    public BaseConfUiController(ZmBaseConfViewModel viewModel) {
        super(viewModel);
        this.viewModel2 = viewModel;
    }

    /**
     * Each subclass supplies the tag used by every log line in this class.
     */
    @Override
    protected abstract String getLogTag();

    /**
     * Only confInstType and status are logged; userId and action are not read here.
     */
    public boolean onUserStatusChanged(int confInstType, int status, long userId, int action) {
        ZMLog.d(getLogTag(), "onUserStatusChanged instType=%d cmd=%d", confInstType, status);
        return false;
    }

    /**
     * The default logs the large-group flag and event type, ignores eventInfos, and reports false.
     */
    public boolean onUserEvents(int confInstType, boolean isLargGroup, int eventType, List<UserEventInfo> eventInfos) {
        ZMLog.d(getLogTag(), "onUserEvents isLargeGroup =%b eventType=%d", isLargGroup, eventType);
        return false;
    }

    public boolean onChatMessagesReceived(int confInstType, boolean isLargGroup, List<ChatMessage> msgList) {
        ZMLog.d(getLogTag(), "onChatMessagesReceived isLargeGroup=%b", isLargGroup);
        return false;
    }

    /**
     * cmd.toString() is called directly, so cmd must not be null even in this default.
     */
    public <T> boolean handleUICommand(ConfUICmd<T> cmd, T data) {
        ZMLog.d(getLogTag(), "handleUICommand confUICmd=%s", cmd.toString());
        return false;
    }

    /**
     * Support here depends only on whether the main board has been initialized.
     */
    protected boolean isSupported() {
        return MeetingCommonUtils.isMainBoardInitialized();
    }

    /**
     * The ZmMutableLiveData getters read from the mutable holder; the ZmSingleMutableLiveData getters
     * read from the single-event holder.
     */
    @Override
    public ZmMutableLiveData getLiveDataById(int dataId) {
        if (viewModel2 == null) {
            return null;
        }
        return viewModel2.getMutableLiveDataHolder().getLiveDataById(dataId);
    }

    @Override
    public ZmMutableLiveData getLiveDataByIndex(int index) {
        if (viewModel2 == null) {
            return null;
        }
        return viewModel2.getMutableLiveDataHolder().getLiveDataByIndex(index);
    }



    @Override
    public ZmSingleMutableLiveData getDataByType(int type) {
        if (viewModel2 == null) {
            return null;
        }
        return viewModel2.getSingleEventLiveDataHolder().getDataByType(type);
    }

    public void onCreated() {
        ZMLog.i(getLogTag(), "onCreated");
    }

    public void onResume() {
        ZMLog.i(getLogTag(), "onResume");
    }

    /**
     * Runs the superclass cleanup first and then drops the view model, so live-data lookups after
     * this return null.
     */
    @Override
    public void clear() {
        super.clear();
        viewModel2 = null;
    }


    public void onDestroyed() {
        ZMLog.i(getLogTag(), "onDestroyed");
    }

    /**
     * Nothing is written to outState here; a subclass with state to keep has to write it itself.
     */
    public void saveMembers(Bundle outState) {
        ZMLog.i(getLogTag(), "saveMebmers");
    }

    /**
     * Nothing is read from savedInstanceState here.
     */
    public void restoreMembers(Bundle savedInstanceState) {
        ZMLog.i(getLogTag(), "restoreMebmers");
    }

    /**
     * This is the multi-user variant of onUserStatusChanged; the userId list is not read, and only
     * the instance type and status are logged.
     */
    public boolean onUsersStatusChanged(int confInstType, boolean isLargeMeeting, int status, List<Long> userId) {
        ZMLog.d(getLogTag(), "onUsersStatusChanged instType=%d cmd=%d", confInstType, status);
        return false;
    }

    /**
     * The dialog type can resolve in both holders: this one reads the single-event holder, and
     * getDialogLiveData reads the mutable holder.
     */
    @Override
    public ZmSingleMutableLiveData getDialogData(ZmConfDialogLiveDataType dataType) {
        if (viewModel2 == null) {
            return null;
        }
        return viewModel2.getSingleEventLiveDataHolder().getDialogData(dataType);
    }

    @Override
    public ZmMutableLiveData getDialogLiveData(ZmConfDialogLiveDataType dataType) {
        if (viewModel2 == null) {
            return null;
        }
        return viewModel2.getMutableLiveDataHolder().getDialogLiveData(dataType);
    }


    @Override
    public ZmMutableLiveData getBOLiveData(BOLiveDataType dataType) {
        if (viewModel2 == null) {
            return null;
        }
        return viewModel2.getMutableLiveDataHolder().getBOLiveData(dataType);
    }

    @Override
    public ZmSingleMutableLiveData getShareData(ZmShareLiveDataType dataType) {
        if (viewModel2 == null) {
            return null;
        }
        return viewModel2.getSingleEventLiveDataHolder().getShareData(dataType);
    }

    /**
     * This is the only getter that consults both holders, asking the mutable holder first and
     * falling back only when it yields null.
     */
    @Override
    public ZmMutableLiveData getShareLiveData(ZmShareLiveDataType dataType) {
        if (viewModel2 == null) {
            return null;
        }
        ZmMutableLiveData liveData = viewModel2.getMutableLiveDataHolder().getShareLiveData(dataType);
        // The conf registry holds two share types; the share events stand in the single-event registry.
        return liveData != null ? liveData : viewModel2.getSingleEventLiveDataHolder().getShareLiveData(dataType);
    }

    @Override
    public ZmSingleMutableLiveData getAnnotationData(ZmAnnotationLiveDataType dataType) {
        if (viewModel2 == null) {
            return null;
        }
        return viewModel2.getSingleEventLiveDataHolder().getAnnotationData(dataType);
    }

    /**
     * getSceneData and getSceneLiveData take the same ZmSceneLiveDataType but read different
     * holders, so the same key can give two different objects.
     */
    @Override
    public ZmSingleMutableLiveData getSceneData(ZmSceneLiveDataType dataType) {
        if (viewModel2 == null) {
            return null;
        }
        return viewModel2.getSingleEventLiveDataHolder().getSceneData(dataType);
    }

    @Override
    public ZmMutableLiveData getSceneLiveData(ZmSceneLiveDataType dataType) {
        if (viewModel2 == null) {
            return null;
        }
        return viewModel2.getMutableLiveDataHolder().getSceneLiveData(dataType);
    }

    @Override
    public ZmMutableLiveData getConfLiveData(ZmConfLiveDataType dataType) {
        if (viewModel2 == null) {
            return null;
        }
        return viewModel2.getMutableLiveDataHolder().getConfLiveData(dataType);
    }

    /**
     * Join-confirm data exists only in the single-event holder; there is no mutable counterpart
     * here.
     */
    @Override
    public ZmSingleMutableLiveData getJoinConfirmData(ZmJoinConfirmMLiveDataType dataType) {
        if (viewModel2 == null) {
            return null;
        }
        return viewModel2.getSingleEventLiveDataHolder().getJoinConfirmData(dataType);
    }

    @Override
    public ZmMutableLiveData getLeaveLiveData(LeaveLiveDataType dataType) {
        if (viewModel2 == null) {
            return null;
        }
        return viewModel2.getMutableLiveDataHolder().getLeaveLiveData(dataType);
    }

    /**
     * UI command live data comes from the mutable holder and is keyed by ZmConfUICmdType.
     */
    @Override
    public ZmMutableLiveData getUICmdLiveData(ZmConfUICmdType type) {
        if (viewModel2 == null) {
            return null;
        }
        return viewModel2.getMutableLiveDataHolder().getUICmdLiveData(type);
    }
}
