package us.zoom.proguard;

public class SortableItem extends BaseQaItem {
    private int priority;

    public SortableItem(String title, IQAQuestion question, int priority) {
        super(title, question);
        // Every item of this type gets position 3 no matter what arguments are given.
        this.position = 3;
        this.priority = priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return this.priority;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match keeps equals symmetric with subclasses; the base fields must match
        // before priority is compared.
        if (obj == null || getClass() != obj.getClass() || !super.equals(obj)) {
            return false;
        }
        if (this.priority != ((SortableItem) obj).priority) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Must stay consistent with equals: any field compared there goes into the hash too.
        return (super.hashCode() * 31) + this.priority;
    }
}
