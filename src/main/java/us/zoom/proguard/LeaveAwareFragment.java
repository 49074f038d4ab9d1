/*
 * Extends the base container's teardown: when initialized, the leave container is deactivated and
 * uninitialized before the base class runs its own uninit.
 */
package us.zoom.proguard;

import com.belrozo.videobox.conference.ui.container.leave.ZmLeaveContainer;

public abstract class LeaveAwareFragment extends ZmBaseContainer {
    protected ZmLeaveContainer leaveContainer = new ZmLeaveContainer();
    
    @Override
    public void uninit() {
        if (this.mIsInit) {
            this.leaveContainer.setActive(false);
            this.leaveContainer.uninit();
        }
        super.uninit();
    }
}
