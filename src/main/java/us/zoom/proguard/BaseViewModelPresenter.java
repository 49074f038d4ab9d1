/*
 * Base presenter holding a view model given at construction; clear() logs under the subclass's tag
 * and drops that reference, so subclasses supply only getLogTag.
 */
package us.zoom.proguard;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.lifecycle.viewmodel.ZmBaseViewModel;

public abstract class BaseViewModelPresenter {

    private ZmBaseViewModel viewModel;

    public BaseViewModelPresenter(ZmBaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    protected abstract String getLogTag();

    public void clear() {
        ZMLog.d(getLogTag(), "onCleared");
        viewModel = null;
    }
}
