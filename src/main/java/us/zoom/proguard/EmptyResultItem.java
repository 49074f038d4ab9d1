package us.zoom.proguard;

/**
 * Divider row closing a question's results; position 25.
 */
public class EmptyResultItem extends BaseItem {
    public EmptyResultItem(String title, PollingAnswer answer, String questionId) {
        super(title, answer, questionId);
        // This is set after super, so it replaces any position the base constructor set.
        this.position = 25;
    }
}
