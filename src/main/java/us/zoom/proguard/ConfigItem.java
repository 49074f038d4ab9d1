/*
 * Wraps a question model as a list item that also carries an enabled flag and a priority fixed at
 * construction. The id and answer count are read from the model on each call.
 */
package us.zoom.proguard;

public class ConfigItem extends BaseQaItem {
    private boolean enabled;
    private int priority;
    public ConfigItem(String title, IQAQuestion model, boolean enabled, int priority) {
        super(title, model);
        position = 4;
        this.enabled = enabled;
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * A null model yields a null id and a feedback count of 0 instead of throwing.
     */
    public String getQuestionId() {
        IQAQuestion model = getModel();
        return model == null ? null : model.getQuestionID();
    }

    public int getFeedbackCount() {
        IQAQuestion model = getModel();
        return model == null ? 0 : model.getAnswerCount();
    }
}
