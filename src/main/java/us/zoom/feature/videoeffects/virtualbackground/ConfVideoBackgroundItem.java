package us.zoom.feature.videoeffects.virtualbackground;

/**
 * One entry of the meeting's virtual background list: the none, add and blur entries, or an
 * image with the file it is drawn from. The engine makes the entries; type is where an image came
 * from, and the flags mark images the user may not take away.
 */
public class ConfVideoBackgroundItem {
    private final String path;
    private final int type;
    private final boolean noneBtn;
    private final boolean addBtn;
    private final boolean blurBtn;
    private final boolean adminAddedVB;
    private final boolean forceSelectedVB;
    private final boolean onZoomSummitVB;
    private final boolean brandingVB;
    /**
     * This is the only field that changes. Only this package changes it, through setSelected,
     * after the engine accepts a selection.
     */
    private boolean selected;

    public ConfVideoBackgroundItem(String path, int type, boolean noneBtn, boolean addBtn, boolean blurBtn,
                                   boolean adminAddedVB, boolean forceSelectedVB, boolean onZoomSummitVB,
                                   boolean brandingVB, boolean selected) {
        // A null path is stored as an empty string, so getPath never returns null and equals on it
        // never throws.
        this.path = path == null ? "" : path;
        this.type = type;
        this.noneBtn = noneBtn;
        this.addBtn = addBtn;
        this.blurBtn = blurBtn;
        this.adminAddedVB = adminAddedVB;
        this.forceSelectedVB = forceSelectedVB;
        this.onZoomSummitVB = onZoomSummitVB;
        this.brandingVB = brandingVB;
        this.selected = selected;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }

    public boolean isNoneBtn() {
        return noneBtn;
    }

    public boolean isAddBtn() {
        return addBtn;
    }

    public boolean isBlurBtn() {
        return blurBtn;
    }

    public boolean isAdminAddedVB() {
        return adminAddedVB;
    }

    public boolean isForceSelectedVB() {
        return forceSelectedVB;
    }

    public boolean isOnZoomSummitVB() {
        return onZoomSummitVB;
    }

    public boolean isBrandingVB() {
        return brandingVB;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Package-private so that only ZmVirtualBackgroundMgr can change the selection, and only after
     * the engine has accepted it.
     */
    void setSelected(boolean selected) {
        this.selected = selected;
    }
}
