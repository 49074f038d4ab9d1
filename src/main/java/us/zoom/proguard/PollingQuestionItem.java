/*
 * Data for one polling question row, built on BaseItem's key, data and probability. The full
 * constructor stores the label, the selection, depth, priority and checked3, and sets the
 * inherited position. After construction only label and checked3 can change, through setLabel and
 * setChecked4; selected, depth and priority keep the values the constructor gave them.
 */
package us.zoom.proguard;

/**
 * Polling list item with position set to 22. Constructors chain to the full one, with defaults of
 * a null label, not selected, depth 0, priority -1 and checked3 false.
 */
public class PollingQuestionItem extends BaseItem{

    /**
     * These initializers are always overwritten, because every constructor path reaches the full
     * constructor.
     */
    private String label = null;
    boolean selected = false;
    private int priority = -1;
    private boolean checked3 = false;

    public PollingQuestionItem(String key) {
        // Resolves to the (key, data, probability) constructor with both data and probability
        // null.
        this(key, null, null);
    }

    public PollingQuestionItem(String key, String label, PollingAnswer data, String probability) {
        this(key, label, data, probability, false);
    }

    public PollingQuestionItem(String key, String label, PollingAnswer data, String probability, boolean selected) {
        this(key, label, data, probability, selected, 0);
    }

    public PollingQuestionItem(String key, String label, PollingAnswer data, String probability, boolean selected, int depth) {
        this(key, label, data, probability, selected, depth, -1, false);
    }

    public PollingQuestionItem(String key, String label, PollingAnswer data, String probability, boolean selected, int depth, int priority, boolean checked3) {
        super(key, data, probability);
        // position and depth are inherited from BaseItem. They are assigned after super, so these
        // values replace any that super set.
        this.position = 22;
        this.label = label;
        this.selected = selected;
        this.depth = depth;
        this.priority = priority;
        this.checked3 = checked3;
    }

    /**
     * In the two-argument form, both probability and label end up null.
     */
    public PollingQuestionItem(String key, PollingAnswer data) {
        this(key, data, null);
    }

    public PollingQuestionItem(String key, PollingAnswer data, String probability) {
        this(key, null, data, probability);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Sets the checked3 field read by isChecked3.
     */
    public void setChecked4(boolean checked3) {
        this.checked3 = checked3;
    }

    public String getLabel() {
        return label;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isChecked3() {
        return checked3;
    }

    public boolean isSelected(){
        return selected;
    }
}
