package us.zoom.proguard;

public class CheckableMenuItem extends BaseItem {
    boolean checked2 = false;

    public CheckableMenuItem(String title) {
        this(title, (PollingAnswer) null);
    }

    public CheckableMenuItem(String title, PollingAnswer pollingAnswer) {
        this(title, pollingAnswer, (String) null);
    }

    public CheckableMenuItem(String title, PollingAnswer pollingAnswer, String subtitle) {
        this(title, pollingAnswer, subtitle, 0);
    }

    /**
     * Every constructor ends here. The shorter ones default to a null answer, a null subtitle and
     * depth 0, and position is always set to 8.
     */
    public CheckableMenuItem(String title, PollingAnswer pollingAnswer, String subtitle, int depth) {
        super(title, pollingAnswer, subtitle);
        this.position = 8;
        this.depth = depth;
    }

    public void setChecked2(boolean checked) {
        this.checked2 = checked;
    }

    public boolean isChecked2() {
        return this.checked2;
    }
}
