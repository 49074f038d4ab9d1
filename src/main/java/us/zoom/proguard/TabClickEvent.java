package us.zoom.proguard;

/** Posted on the event bus when the user taps a home tab: the tab's tag (its page title). */
public class TabClickEvent {
    private final String tabTag;

    /**
     * The tag is kept as given; null is not rejected.
     */
    public TabClickEvent(String tabTag) {
        this.tabTag = tabTag;
    }

    public String getTabTag() {
        return tabTag;
    }
}
