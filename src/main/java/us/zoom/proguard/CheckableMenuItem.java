package us.zoom.proguard;

public class CheckableMenuItem extends BaseItem {
    boolean checked2 = false;

    public CheckableMenuItem(String str) {
        this(str, (PollingAnswer) null);
    }

    public CheckableMenuItem(String str, PollingAnswer pollingAnswer) {
        this(str, pollingAnswer, (String) null);
    }

    public CheckableMenuItem(String str, PollingAnswer pollingAnswer, String str2) {
        this(str, pollingAnswer, str2, 0);
    }

    /**
     * Every constructor ends here. The shorter ones default to a null answer, a null str2 and
     * depth 0, and position is always set to 8.
     */
    public CheckableMenuItem(String str, PollingAnswer pollingAnswer, String str2, int i) {
        super(str, pollingAnswer, str2);
        this.position = 8;
        this.depth = i;
    }

    public void setChecked2(boolean z) {
        this.checked2 = z;
    }

    public boolean isChecked2() {
        return this.checked2;
    }
}
