/*
 * Holds the header's state as plain fields, each read or written through one or more accessor
 * names that share it, with no logic beyond the read or write. When several setters write one
 * field, the last call wins whichever name it used, and getters of one field always agree.
 */
package us.zoom.proguard;

/**
 * State of a participant list section's header and footer rows: the title (and the string
 * resource it is formatted from), expand state, and which parts of the header show. The adapters
 * name some parts differently: "visible" and "show header" are the header row, the "button" is
 * the admit-all button, "from master conf" shows the waiting description.
 */
public class ListHeaderItem {
    private String title;
    /**
     * Shared by three getter and setter pairs. Setting it through any one, say
     * setTitleFormatRes(5), makes getTitleRes, getTitleResId and getTitleFormatRes all return 5.
     * It starts at 0.
     */
    private int titleRes;
    /**
     * Expanded, expandable and header-visible start true, so a fresh item shows an open header
     * that can collapse. Every other flag starts false and both strings start null.
     */
    private boolean expanded = true;
    private boolean expandable = true;
    private boolean headerVisible = true;
    private boolean footerVisible;
    private boolean moreVisible;
    private boolean admitAllVisible;
    private String admitAllText;
    private boolean waitingDescVisible;
    private boolean showCount;
    private boolean hasUsers;
    private boolean showGrMove;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Same value as getTitle. setTitle is the only way to change it.
     */
    public String getLabel() {
        return title;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public void setTitleRes(int titleRes) {
        this.titleRes = titleRes;
    }

    public int getTitleResId() {
        return titleRes;
    }

    public void setTitleResId(int titleRes) {
        this.titleRes = titleRes;
    }

    public int getTitleFormatRes() {
        return titleRes;
    }

    public void setTitleFormatRes(int titleRes) {
        this.titleRes = titleRes;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isExpandable() {
        return expandable;
    }

    /**
     * This and setShowArrow both write expandable. For example, setHeaderClickable(true) followed
     * by setShowArrow(false) leaves isExpandable false.
     */
    public void setHeaderClickable(boolean clickable) {
        expandable = clickable;
    }

    public void setShowArrow(boolean showArrow) {
        expandable = showArrow;
    }

    public boolean isHeaderVisible() {
        return headerVisible;
    }

    public boolean isShowHeader() {
        return headerVisible;
    }

    public void setShowHeader(boolean show) {
        headerVisible = show;
    }

    /**
     * Same field as setShowHeader. Whichever was called last decides both isHeaderVisible and
     * isShowHeader.
     */
    public void setVisible(boolean visible) {
        headerVisible = visible;
    }

    public boolean isFooterVisible() {
        return footerVisible;
    }

    public boolean isShowFooter() {
        return footerVisible;
    }

    public void setShowFooter(boolean show) {
        footerVisible = show;
    }

    public boolean isMoreVisible() {
        return moreVisible;
    }

    public void setShowMore(boolean show) {
        moreVisible = show;
    }

    public boolean isAdmitAllVisible() {
        return admitAllVisible;
    }

    public void setAdmitAllVisible(boolean visible) {
        admitAllVisible = visible;
    }

    public void setButtonVisible(boolean visible) {
        admitAllVisible = visible;
    }

    public String getAdmitAllText() {
        return admitAllText;
    }

    public String getButtonText() {
        return admitAllText;
    }

    public void setButtonText(String text) {
        admitAllText = text;
    }

    public boolean isWaitingDescVisible() {
        return waitingDescVisible;
    }

    /**
     * The only writer of the flag that isWaitingDescVisible reads.
     */
    public void setFromMasterConf(boolean fromMasterConf) {
        waitingDescVisible = fromMasterConf;
    }

    public void setShowCount(boolean showCount) {
        this.showCount = showCount;
    }

    public void setHasUsers(boolean hasUsers) {
        this.hasUsers = hasUsers;
    }

    /**
     * Writes the same field as setHasUsers.
     */
    public void setHasContent(boolean hasContent) {
        this.hasUsers = hasContent;
    }

    public void setShowGrMove(boolean showGrMove) {
        this.showGrMove = showGrMove;
    }
}
