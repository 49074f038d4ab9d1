package us.zoom.proguard;

import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.confapp.CmmUser;

/**
 * Scene that shows one shared screen. It remembers whose share it shows; renderUnit is the unit
 * drawing it.
 */
public class ShareVideoScene extends AbsVideoScene {
    protected UserRenderUnit<?> renderUnit;
    private int shareConfInstType;
    private long shareUserId;

    public ShareVideoScene(BaseZmPageAdapter host) {
        super(host);
    }

    /**
     * Hook run when the scene really starts, before its content is first drawn.
     */
    protected void onRealStart() {
    }

    @Override
    protected void onStart() {
        // The hook runs before the first draw, so a subclass can set things up before its content
        // is shown.
        onRealStart();
        updateContent(false);
    }

    /**
     * Redraws the share; a full update also lays the scene out again.
     */
    public void updateContent(boolean full) {
        if (full) {
            // Only a full update lays out again; onStateChanged asks for one, while onStart and
            // onLayout only redraw.
            refreshLayout();
        }
        invalidateAll();
    }

    /** Its page became the pager's current one, or stopped being it: the share draws only then. */
    public void onActiveChanged(boolean active) {
        if (active) {
            resumeScene();
        } else {
            pauseScene();
        }
    }

    /** A share is one page: it takes no page action (such as a swipe to another page). */
    public boolean handleAction(int action) {
        return false;
    }

    protected void updateUserInfo(int confInstType, long userId) {
        // Only stored; nothing here redraws, so call updateContent after the user changes.
        this.shareConfInstType = confInstType;
        this.shareUserId = userId;
    }

    /**
     * A webinar attendee sees the share as the panelists show it; panelists and meetings do not.
     */
    public boolean isPanelistView() {
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        CmmUser user = CurrentUserHelper.getCurrentUser();
        // All must hold: a webinar context, a known current user, and that user being view-only; a
        // missing context or user gives false.
        return confContext != null && confContext.isWebinar() && user != null && user.isViewOnlyUser();
    }

    @Override
    protected void onCreateUnits() {
    }

    @Override
    protected void onReleaseResources() {
        // The unit is dropped, so no released unit is held.
        renderUnit = null;
    }

    @Override
    protected void onStateChanged() {
        updateContent(true);
    }

    @Override
    protected void onStop() {
    }

    @Override
    protected void onLayout() {
        // A layout pass only redraws and does not lay out again.
        updateContent(false);
    }
}
