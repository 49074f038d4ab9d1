package us.zoom.proguard;

/**
 * An entry of a poll's more-actions sheet: its name, its action type and who handles it. An entry
 * whose checked state was set shows a check box.
 */
public class MoreAction {
    private final String actionName;
    private final int actionType;
    private final PollingCallbacks listener;
    private boolean checkable;
    private boolean checked;

    public MoreAction(String actionName, int actionType, PollingCallbacks listener) {
        this.actionName = actionName;
        this.actionType = actionType;
        this.listener = listener;
    }

    public String getActionName() {
        return actionName;
    }

    public int getActionType() {
        return actionType;
    }

    public PollingCallbacks getListener() {
        return listener;
    }

    public boolean isCheckable() {
        return checkable;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // Setting a checked state, even false, makes the entry checkable for good; nothing sets
        // checkable back to false.
        this.checkable = true;
        this.checked = checked;
    }

    public boolean isTransparentBackground() {
        // Always false here; an entry with a transparent background needs a subclass that
        // overrides this.
        return false;
    }
}
