package us.zoom.proguard;

/**
 * An item that partial sorting orders two ways: the main order (compareTo, upvotes then time) and
 * the alternative order (compareToAlt, time then upvotes).
 */
public interface ComparableItem<T> {
    int compareTo(T other);

    int compareUpvoteThenTime(T other);

    int compareTimeThenUpvote(T other);

    /**
     * Implementers may override this; by default it uses compareTimeThenUpvote.
     */
    default int compareToAlt(T other) {
        return compareTimeThenUpvote(other);
    }
}
