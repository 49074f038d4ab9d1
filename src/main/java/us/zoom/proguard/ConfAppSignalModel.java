/*
 * Routes conference UI commands about the app list, app icons and learn-more links into live data,
 * and shows a toast tip to webinar users who can talk. handleUICommand first offers each command
 * to the base controller. Only unhandled commands are matched by type here: a Boolean is pushed
 * for the app-list request, notifyAppListUpdated posts true for a list update, and icon and
 * learn-more events are both recorded in lists and published. getAppIcons and getLearnMoreLinks
 * return those same list objects, so callers see later additions.
 */
package us.zoom.proguard;

import android.content.Context;

import androidx.annotation.NonNull;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfDialogLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.ZmBaseApplication;

public class ConfAppSignalModel extends BaseConfUiController {

    /**
     * Grows by one entry per ON_CONF_APP_ICON_UPDATED event that found its live data; nothing in
     * this class removes entries.
     */
    private List<AppIconEvent> appIcons = new ArrayList();

    /**
     * Same as appIcons, but for ON_REQUEST_CONF_APP_LEARN_MORE_LINK events.
     */
    private List<AppIconEvent> learnMoreLinks = new ArrayList();

    public ConfAppSignalModel(ZmBaseConfViewModel zmBaseConfViewModel) {
        super(zmBaseConfViewModel);
    }

    @Override
    protected String getLogTag() {
        return "ZmAppSignalConfModel";
    }



    /**
     * Returns isWebinar, except that it returns false when the toast live data exists but
     * viewModel2 or the application context is null. text is a string resource id resolved against
     * the application context.
     */
    public boolean showWebinarToast(int text, int gravity) {
        CmmUser myself = ConfInstMgr.getInstance().getBaseDefaultConfInst().getMyself();
        boolean isWebinar = ConfHelper.isWebinar();
        // The toast goes only to a known local user who is either not view-only or is view-only
        // but allowed to talk.
        if (isWebinar && myself != null && ((myself.isViewOnlyUserCanTalk()
                || !myself.isViewOnlyUser()))) {
            ZmMutableLiveData<MessageState> toastData = getDialogData(
                    ZmConfDialogLiveDataType.SHOW_TOAST_TIP);
            if (toastData != null) {
                if (viewModel2 == null) {
                    ErrorReporter.reportNullPointer("showWebinarGettyToast");
                    return false;
                }
                Context ctx = ZmBaseApplication.getAppContext();
                if (ctx == null) {
                    return false;
                }
                SceneConfModel sceneController2 = (SceneConfModel) viewModel2.getConfModel(
                        SceneConfModel.class.getName());
                // A missing scene model counts as portrait.
                boolean isLandscape = sceneController2 != null
                        && sceneController2.getSceneManager().isLandscape();
                toastData.setValue(new MessageState(ctx.getString(text), gravity, isLandscape));
            }
        }
        return isWebinar;
    }

    @Override
    public <T> boolean handleUICommand(@NonNull ConfUICmd<T> cmd, @NonNull T data) {
        // If the base controller consumes the command, none of the branches below run.
        if (super.handleUICommand(cmd, data)) {
            return true;
        }
        ZmConfUICmdType type = cmd.getTypeInfo().getType();
        ZMLog.d(getLogTag(), "handleUICommand type=%s", type.name());

        if (type == ZmConfUICmdType.ON_REQUEST_CONF_APP_LIST) {
            // Non-Boolean data is ignored but the command still counts as handled.
            if (data instanceof Boolean) {
                ZmMutableLiveData<Boolean> confLiveData =
                        getUICmdLiveData(ZmConfUICmdType.ON_REQUEST_CONF_APP_LIST);
                // Only a missing live data slot makes this command report unhandled.
                if (confLiveData == null) {
                    return false;
                }
                confLiveData.setValue((Boolean)data);
            }
            return true;
        }

        if (type == ZmConfUICmdType.ON_CONF_APP_LIST_UPDATED) {
            return notifyAppListUpdated();
        }

        if (type == ZmConfUICmdType.ON_CONF_APP_ICON_UPDATED) {
            if (data instanceof AppIconEvent) {
                ZmMutableLiveData<AppIconEvent> confLiveData =
                        getUICmdLiveData(ZmConfUICmdType.ON_CONF_APP_ICON_UPDATED);
                // The event is recorded only when its live data exists, so the list matches what
                // was published.
                if (confLiveData != null) {
                    appIcons.add((AppIconEvent)data);
                    confLiveData.setValue((AppIconEvent)data);
                }
            }
            return true;
        } else if (type == ZmConfUICmdType.ON_REQUEST_CONF_APP_LEARN_MORE_LINK) {
            if (data instanceof AppIconEvent) {
                ZmMutableLiveData<AppIconEvent> confLiveData =
                        getUICmdLiveData(ZmConfUICmdType.ON_REQUEST_CONF_APP_LEARN_MORE_LINK);
                if (confLiveData != null) {
                    learnMoreLinks.add((AppIconEvent)data);
                    confLiveData.setValue((AppIconEvent)data);
                }
            }
            return true;
        }

        // Every other command type is left for other handlers.
        return false;
    }

    public List<AppIconEvent> getAppIcons() {
        return appIcons;
    }

    public List<AppIconEvent> getLearnMoreLinks() {
        return learnMoreLinks;
    }

    public boolean isFeatureEnabled() {
        return ConfHelper.isConfAppListUpdated();
    }

    /**
     * Returns false without posting when the conference app manager or the live data slot is
     * missing. Unlike the handlers above, which call setValue, this calls postValue.
     */
    public boolean notifyAppListUpdated() {
        if (ConfAppUtil.getConfAppMgr2() == null) {
            return false;
        }
        ZmMutableLiveData<Boolean> liveData = getConfLiveData(
                ZmConfLiveDataType.CONF_APP_LIST_UPDATED);
        if (liveData == null) {
            return false;
        }
        liveData.postValue(true);
        return true;
    }
}
