package us.zoom.proguard;

public class DefaultPanelItem extends BaseQaItem {
    public DefaultPanelItem(String str, IQAQuestion question) {
        super(str, question);
        // Fixed position value for this item type.
        this.position = 8;
    }
}
