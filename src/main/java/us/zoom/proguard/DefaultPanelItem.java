package us.zoom.proguard;

public class DefaultPanelItem extends BaseQaItem {
    public DefaultPanelItem(String str, IQAQuestion qAQuestionItem2) {
        super(str, qAQuestionItem2);
        // Fixed position value for this item type.
        this.position = 8;
    }
}
