package us.zoom.proguard;

/**
 * A Q&A question list page whose order can be chosen; -1 means no order was chosen yet.
 */
public interface QaListFragment {
    void setSortMethod(int sortMethod);

    /**
     * -1 means no order chosen yet; QaQuestionSorter then keeps the engine's order.
     */
    int getSortMethod();
}
