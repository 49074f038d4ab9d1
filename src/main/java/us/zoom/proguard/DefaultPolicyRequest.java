/*
 * Builds a question item and sets its position to 6 after base setup.
 */
package us.zoom.proguard;

public class DefaultPolicyRequest extends BaseQaItem {

    public DefaultPolicyRequest(String text, IQAQuestion qaQuestionItem) {
        super(text, qaQuestionItem);

        this.position = 6;
    }
}
