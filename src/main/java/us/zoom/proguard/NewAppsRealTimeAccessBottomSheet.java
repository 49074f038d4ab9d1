/*
 * Bottom sheet that updates rows of the app list held by its base class when conference app events
 * arrive. onViewCreated registers two observers tied to the view lifecycle, then clears the icon
 * and learn-more lists held by the shared ConfAppSignalModel. Each event is only a trigger: the
 * handlers read the queued entries from that model, not from the event. refreshAppIcons copies
 * icon paths onto rows with matching app ids, refreshAppLearnMore deselects matching rows and
 * opens links, and each empties its model list after processing. onDestroyView releases the
 * observer registrations.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.HashMap;
import java.util.List;

import us.zoom.core.helper.ZMLog;

public class NewAppsRealTimeAccessBottomSheet extends BaseAppsWithRealTimeAccessBottomSheet{

    private static final String TAG  = "ZmNewAppsWithRealTimeAccessBottomSheet";

    /**
     * Holds the observer registrations made in registerConfAppObservers until onDestroyView
     * releases them.
     */
    private LiveDataBinder appEventHelper = new LiveDataBinder();

    private void registerConfAppObservers() {
        HashMap<ZmConfUICmdType, Observer> events = new HashMap<>();

        events.put(ZmConfUICmdType.ON_CONF_APP_ICON_UPDATED, new Observer<AppIconEvent>() {
            @Override
            public void onChanged(@Nullable AppIconEvent event) {
                // A null event is reported and does not trigger a refresh; any non-null event only
                // starts a re-read of the model.
                if ( event == null) {
                    ErrorReporter.reportNullPointer("ON_CONF_APP_ICON_UPDATED");
                    return;
                }
                refreshAppIcons();
            }
        });

        events.put(ZmConfUICmdType.ON_REQUEST_CONF_APP_LEARN_MORE_LINK, new Observer<AppIconEvent>() {
            @Override
            public void onChanged(@Nullable AppIconEvent event) {
                if ( event == null) {
                    ErrorReporter.reportNullPointer("ON_REQUEST_CONF_APP_LEARN_MORE_LINK");
                    return;
                }
                refreshAppLearnMore();
            }
        });

        // Binds the observers to the view lifecycle owner rather than the fragment, so they follow
        // the view's creation and destruction.
        appEventHelper.addConfUICmdLiveDatas(getActivity(), ZmUiUtils.getViewLifecycleOwner(this), events);
    }

    private void refreshAppIcons() {
        // With no recycler view the method returns before the clear at the end, so the queued
        // icons stay in the model for a later event.
        if ( recyclerView == null) {
            return;
        }

        ConfAppSignalModel model = (ConfAppSignalModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), ConfAppSignalModel.class.getName());
        if (model == null) {
            ErrorReporter.reportNullPointer("sinkConfAppIconUpdated");
            return;
        }
        List<AppIconEvent> appIcons = model.getAppIcons();
        if (appIcons.isEmpty()) {
            return;
        }
        for (AppIconEvent info : appIcons) {
            if (info == null) {
                continue;
            }
            String appId = info.getAppId();
            // Entries without an app id or icon path are skipped, but they are still dropped by
            // the clear at the end.
            if ( StringUtils.isEmpty(appId) || StringUtils.isEmpty(info.getIconPath())) {
                continue;
            }
            // index tracks the row's position in appList and is passed to adapter.update, so the
            // third item of appList is updated at position 2.
            int index = 0;
            // There is no break, so every row whose item id equals appId is updated, not only the
            // first.
            for (ConfAppUiHelper.ConfAppItemHelper itemHelper : this.appList) {
                if ( itemHelper.getConfAppItem().getId().equals(appId)) {
                    ZMLog.i(TAG, StringHelper.concat("refreshAppIcon, position = ", index));
                    itemHelper.setIconPath(info.getIconPath());
                    adapter.update(index, itemHelper);


                }
                index++;
            }

        }
        // Emptying the shared list stops the same icons from being applied again on the next icon
        // event.
        appIcons.clear();
    }

    public static void show(FragmentManager fragmentManager) {
        // Returns without showing when shouldShow rejects the manager and tag. Otherwise showNow
        // adds the sheet immediately under TAG.
        if (!ZMBaseBottomSheetFragment.shouldShow(fragmentManager, TAG, null)) {
            return;
        }

        NewAppsRealTimeAccessBottomSheet fragment = new NewAppsRealTimeAccessBottomSheet();
        fragment.showNow(fragmentManager, TAG);
    }

    /**
     * For each pending learn-more entry, the matching row is deselected and then the link is
     * opened; the model list is cleared once every entry has been handled.
     */
    protected void refreshAppLearnMore() {
        ConfAppSignalModel model = (ConfAppSignalModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), ConfAppSignalModel.class.getName());
        if (model == null) {
            ErrorReporter.reportNullPointer("sinkConfAppIconUpdated");
            return;
        }
        List<AppIconEvent> appLearnMoreLinks = model.getLearnMoreLinks();
        if (appLearnMoreLinks.isEmpty()) {
            return;
        }
        for (AppIconEvent info : appLearnMoreLinks) {
            if (info == null) {
                continue;
            }
            String learnMoreLink = info.getLearnMoreUrl();
            // Unlike a null entry, which is skipped, a missing recycler view or an empty link
            // returns from the whole method. The remaining entries are then not handled and the
            // list is not cleared.
            if ( recyclerView == null || StringUtils.isEmpty(learnMoreLink)) {
                return;
            }

            String appId = info.getAppId();
            if (StringUtils.isEmpty(appId)) {
                return;
            }
            int index = 0;
            for (ConfAppUiHelper.ConfAppItemHelper itemHelper : this.appList) {
                if ( itemHelper.getConfAppItem().getId().equals(appId)) {
                    ZMLog.i(TAG, StringHelper.concat("refreshAppLearnMore, position = ", index));
                    itemHelper.setSelected(false);
                    adapter.update(index, itemHelper);
                }
                index++;
            }
            // The link is opened even when no row in appList matched the app id.
            LinkOpener.open(this, learnMoreLink, "");
        }
        appLearnMoreLinks.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the observers registered in onViewCreated, so they do not outlive the view.
        appEventHelper.release();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ZMLog.i(TAG, "onViewCreated, start");
        super.onViewCreated(view, savedInstanceState);
        registerConfAppObservers();
        ZMLog.i(TAG, "onViewCreated, end");
        ConfAppSignalModel model = (ConfAppSignalModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), ConfAppSignalModel.class.getName());
        if (model == null) {
            ErrorReporter.reportNullPointer("sinkConfAppIconUpdated");
            return;
        }
        // Clears both queues after the observers are registered, so later events only handle
        // entries added from this point on.
        model.getAppIcons().clear();
        model.getLearnMoreLinks().clear();
    }

}
