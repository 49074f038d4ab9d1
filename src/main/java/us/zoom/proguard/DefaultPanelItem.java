package us.zoom.proguard;

public class DefaultPanelItem extends BaseQaItem {
    public DefaultPanelItem(String str, QAQuestionItem2 qAQuestionItem2) {
        super(str, qAQuestionItem2);
        // Fixed position value for this item type.
        this.position = 8;
    }
}
