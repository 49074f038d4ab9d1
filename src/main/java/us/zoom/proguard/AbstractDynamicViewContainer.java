/*
 * Maps each view type to a layout ID and keeps one presenter per view type. createItemView builds
 * the panel for a type and attaches a presenter to it, and setViewType uninits that presenter and
 * removes the panel. Subclasses register layout IDs in initDynamicViews, which the constructor
 * calls once both collections exist. A view type whose layout ID is 0 counts as unregistered and
 * is reported instead of built. Each change to the presenter map ends with
 * onDynamicContainersChanged.
 */
package us.zoom.proguard;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import us.zoom.core.helper.ZMLog;

public abstract class AbstractDynamicViewContainer implements QaItemFactory {
    /**
     * Layout ID per view type; get returns 0 for an unknown type, which both public methods treat
     * as not registered.
     */
    protected final SparseIntArray layoutIds = new SparseIntArray();
    protected final SparseArray<BaseHostedPresenter> dynamicContainers;

    public AbstractDynamicViewContainer() {
        dynamicContainers = new SparseArray<>();
        // Runs before any subclass field initializers, so at this point it can rely only on the
        // two collections declared here.
        initDynamicViews();
    }
    
    protected abstract void initDynamicViews();

    protected abstract String getLogTag();
    
    protected abstract ViewGroup createViewGroup(int viewType);

    protected abstract ViewGroup createContainer();

    protected abstract BaseHostedPresenter createDynamicState(int viewType);


    @Override
    public View createItemView(Context context, int viewType) {
        if (context == null || layoutIds.get(viewType) == 0)  {
            ErrorReporter.reportNullPointer("addDynamicView");
            return null;
        }
        ViewGroup rootView = ZmBaseContainer.addPanel(context, createViewGroup(viewType), layoutIds.get(viewType), viewType);
        BaseHostedPresenter container = dynamicContainers.get(viewType);
        // A presenter is made only for the first panel of a view type; later calls still add a
        // panel but reuse the stored presenter.
        if (container == null) {
            container = createDynamicState(viewType);
            if (container == null || rootView == null) {
                ErrorReporter.reportNullPointer("addDynamicView");
            } else {
                container.attachToContainer(rootView);
                dynamicContainers.put(viewType, container);
                this.onDynamicContainersChanged();
            }
        }
        // The panel is returned even when no presenter could be created or attached.
        return rootView;
    }

    @Override
    public void setViewType(int viewType) {
        int layoutId = layoutIds.get(viewType);
        if (layoutId == 0) {
            ErrorReporter.reportNullPointer("removeDynamicView");
            return;
        }
        ZmBaseContainer controller = dynamicContainers.get(viewType);
        if (controller != null) {
            controller.uninit();
        }
        dynamicContainers.remove(viewType);
        ZmBaseContainer.removePanel(createViewGroup(viewType), layoutIds.get(viewType));
        this.onDynamicContainersChanged();
    }

    protected void onDynamicContainersChanged() {
        ZMLog.d(getLogTag(), "onDynamicContainesChanged");

    }

    public ZmBaseContainer getDynamicController(int viewType) {
        return dynamicContainers.get(viewType);
    }

    public void clearDynamicViews() {
        dynamicContainers.clear();
    }
}
