package us.zoom.proguard;

/**
 * One row of the security settings overview: a setting's title and its state, as string ids.
 */
public class SecurityOverviewItem {
    /**
     * String resource ids, not text; the adapter resolves them when a row binds.
     */
    private final int titleRes;
    private final int valueRes;

    public SecurityOverviewItem(int titleRes, int valueRes) {
        this.titleRes = titleRes;
        this.valueRes = valueRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getValueRes() {
        return valueRes;
    }
}
