/*
 * A question-and-answer item whose position is set to 2.
 */
package us.zoom.proguard;

public class DefaultRequest extends BaseQaItem {
    public DefaultRequest(String itemName, IQAQuestion questionItem) {
        super(itemName, questionItem);
        this.position = 2;
    }
}
