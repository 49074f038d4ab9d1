package us.zoom.proguard;

/**
 * Callbacks for a home tab's page being shown or hidden in the pager.
 */
public interface SessionCallbacks {
    void onShow();
    void onHide();
}
