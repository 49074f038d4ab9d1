/*
 * Creates floating panels keyed by layout id and keeps one controller for each. initDynamicViews
 * fills the inherited layoutIds map with layout-to-container id pairs. createItemView adds a panel
 * for a registered layout and, on first use, binds a controller from createDynamicState.
 * setInPipMode passes picture-in-picture changes to the stored controllers. A layout must be
 * registered by initDynamicViews before createItemView or createDynamicState will accept it.
 */
package us.zoom.proguard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public abstract class DynamicViewContainer extends AbstractDynamicViewContainer {

    private boolean inPipMode = false;

    @Override
    public View createItemView(Context context, int layoutId) {
        // A lookup result of 0 means the layout has no container id. Such layouts, or a null
        // context, are reported and yield null.
        if (context == null || layoutIds.get(layoutId) == 0) {
            ErrorReporter.reportNullPointer("addDynamicView");
            return null;
        }
        int containerId = layoutIds.get(layoutId);

        ViewGroup viewGroup = ZmBaseContainer.addPanel(context,
                createViewGroup(layoutId), containerId, layoutId);

        // A controller is created only on the first call for a layout. Later calls still add a
        // panel but keep the existing controller.
        BaseHostedPresenter item = dynamicContainers.get(layoutId);
        if (item == null) {
            BaseConfFloatContainer item2 = createDynamicState(layoutId);
            // When no controller or no panel could be made, the panel is returned without
            // registering anything, so a later call tries again.
            if (item2 == null || viewGroup == null) {
                ErrorReporter.reportNullPointer("addDynamicView");
                return viewGroup;
            }
            item2.bindViews(viewGroup, containerId);
            dynamicContainers.put(layoutId, item2);
            onDynamicContainersChanged();
        }

        return viewGroup;
    }

    @Override
    protected abstract ViewGroup createViewGroup(int layoutId);

    @Override
    protected void initDynamicViews() {
        layoutIds.put(R.layout.zm_dynamic_fecc_panel, R.id.dynamicFecc);
        ZmCommonShareUtils.initDynamicViews(layoutIds);
        layoutIds.put(R.layout.zm_conf_state_companion_mode, R.id.dynamicTopic);
        layoutIds.put(R.layout.zm_dynamic_view_device_test_state_panel,R.id.dynamicViewTestDevice);
    }

    @Override
    protected BaseConfFloatContainer createDynamicState(int layoutId) {
        if (layoutIds.get(layoutId) == 0) {
            ErrorReporter.reportNullPointer("create");
            return null;
        }
        if (layoutId == R.layout.zm_dynamic_fecc_panel) {
            return new FeccPanelController(this);
        } else if (layoutId == R.layout.zm_conf_state_companion_mode) {
            return new CompanionModeController(this);
        }else if (layoutId == R.layout.zm_dynamic_view_device_test_state_panel) {
            return new DeviceTestContainer(this);
        }
        BaseConfFloatContainer container = (BaseConfFloatContainer) ZmCommonShareUtils.createDynamicContainer(layoutId, this);
        if (container != null) {
            return container;
        }
        ErrorReporter.reportNullPointer("createDynamicContainer");
        return null;
    }

    /**
     * The flag is always stored, but the controllers are notified only when the value actually
     * changes.
     */
    public void setInPipMode(boolean isInPipMode) {
        boolean changed = inPipMode != isInPipMode;
        inPipMode = isInPipMode;
        if (!changed) {
            return;
        }
        int size = dynamicContainers.size();
        if (size <= 0) {
            return;
        }
        for (int i = 0; i < size; i++) {
            int layoutId = dynamicContainers.keyAt(i);

            ZMLog.d(getLogTag(), "setInPipMode layoutId=%d", layoutId);

            // Entries keyed -1 are skipped, and only stored entries that are
            // BaseConfFloatContainer receive the new mode.
            if (layoutId == -1) {
                continue;
            }
            ZmBaseContainer zmBaseContainer = dynamicContainers.get(layoutId, null);
            if (zmBaseContainer instanceof BaseConfFloatContainer) {
                ((BaseConfFloatContainer) zmBaseContainer).setInPipMode(isInPipMode);
            }
        }
    }
}
