/*
 * Scene subclass whose content update first runs the parent update and then, only when a render
 * unit is attached, refreshes user info from that unit's type and user; it also carries a page
 * title that starts as an empty string.
 */
package us.zoom.proguard;

public class ZmConfInstModel extends ShareVideoScene {

    private String pageTitle = "";

    public ZmConfInstModel(BaseZmPageAdapter pageAdapter) {
        super(pageAdapter);
    }

    @Override
    protected void onRealStart() {
    }

    @Override
    public void updateContent(boolean full) {
        super.updateContent(full);
        if (renderUnit != null) {
            updateUserInfo(renderUnit.getConfInstType(), renderUnit.getUser());
        }
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public String getPageTitle() {
        return pageTitle;
    }
}
