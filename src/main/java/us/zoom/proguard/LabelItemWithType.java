/*
 * Question list item that sets its inherited position field to 5.
 */
package us.zoom.proguard;

public class LabelItemWithType extends BaseQaItem {
    public LabelItemWithType(String sessionId, IQAQuestion model) {
        super(sessionId, model);
        this.position = 5;
    }
}
