package us.zoom.proguard;

public class ConfigItem extends BaseQaItem {
    private boolean enabled;
    private int priority;
    public ConfigItem(String title, QAQuestionItem2 model, boolean enabled, int priority) {
        super(title, model);
        // Every ConfigItem sets position to 4, whatever the caller passes.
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

    public String getQuestionId() {
        QAQuestionItem2 model = getModel();
        return model == null ? null : model.getQuestionID();
    }

    public int getFeedbackCount() {
        QAQuestionItem2 model = getModel();
        return model == null ? 0 : model.getAnswerCount();
    }
}
