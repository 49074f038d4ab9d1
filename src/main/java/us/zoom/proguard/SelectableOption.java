package us.zoom.proguard;

/**
 * Extending ActionItem keeps action, title, image and label IDs with the option; Comparable is raw,
 * so subclasses choose the ordering key.
 */
public abstract class SelectableOption extends ActionItem implements Comparable {
    public SelectableOption(int mAction, String mTitle, int mImageResID, int mLabelResID) {
        super(mAction, mTitle, mImageResID, mLabelResID);
    }

    /**
     * Subclasses decide whether this option applies for the given fragment container, step and
     * time window; the two long arguments are times in milliseconds, judging by their names.
     */
    public abstract boolean canApply(androidx.fragment.app.DialogFragment containerForFM, int step, long dateListInstMillis, long endTime);
}
