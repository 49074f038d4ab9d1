/*
 * List item with an optional third title and a count, always created at position 3; shorter
 * constructors default the extra fields.
 */
package us.zoom.proguard;

public class LabeledItem extends BaseItem {
    private int count = 0;
    private String title3;

    public LabeledItem(String title) {
        this(title, null);
    }

    public LabeledItem(String title, PollingAnswer answerInfo) {
        this(title, answerInfo, (String) null);
    }

    public LabeledItem(String title, PollingAnswer answerInfo, String subtitle) {
        // Chains to the full constructor with no third title and a depth and count of 0.
        this(title, answerInfo, subtitle, null, 0, 0);
    }

    public LabeledItem(String title, PollingAnswer answerInfo, String subtitle, String title3, int depth, int count) {
        super(title, answerInfo, subtitle);
        this.title3 = title3;
        // position and depth are inherited from BaseItem; every constructor ends here, so position
        // is always 3.
        this.position = 3;
        this.depth = depth;
        this.count = count;
    }

    public String getTitle3() {
        return this.title3;
    }

    public int getCount() {
        return this.count;
    }
}
