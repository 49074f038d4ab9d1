/*
 * Extends BaseItem with a second subtitle and a count. The shorter constructors fill in null and
 * zero and chain down to the full one, which sets position to 2.
 */
package us.zoom.proguard;

public class SubtitledItem extends BaseItem {
    private int count = 0;
    private String subtitle2;

    public SubtitledItem(String text) {
        this(text, null);
    }

    public SubtitledItem(String text, PollingAnswer pollingAnswer) {
        this(text, pollingAnswer, null);
    }

    public SubtitledItem(String text, PollingAnswer pollingAnswer, String subtitle) {
        // The four-argument form delegates here with subtitle2 null, depth 0 and count 0.
        this(text, pollingAnswer, subtitle, null, 0, 0);
    }

    public SubtitledItem(String text, PollingAnswer pollingAnswer, String subtitle, String subtitle2, int depth, int count) {
        super(text, pollingAnswer, subtitle);
        this.subtitle2 = subtitle2;
        this.position = 2;
        this.depth = depth;
        this.count = count;
    }

    public String getSubtitle2() {
        return this.subtitle2;
    }

    public int getCount() {
        return this.count;
    }
}
