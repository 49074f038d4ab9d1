/*
 * Base presenter bound to a ZmSingleRenderView; getRenderingUnit returns that view's rendering
 * unit, or null when no render view is set.
 */
package us.zoom.proguard;

import us.zoom.common.meeting.render.views.ZmSingleRenderView;

public abstract class AbstractSingleRenderPresenter<T extends ZmSingleRenderView> extends ZmRenderPresenterBase<T> {
    public AbstractSingleRenderPresenter(String tag) {
        super(tag);
    }

    protected ConfRenderUnit getRenderingUnit() {
        ZmSingleRenderView zmSingleRenderView = (ZmSingleRenderView) getRenderView();
        return zmSingleRenderView == null ? null : zmSingleRenderView.getRenderingUnit();
    }
}
