package us.zoom.proguard;

/**
 * A list row that can be dragged and swiped; told when a drag or swipe of it starts and ends.
 */
public interface ItemTouchViewHolder {
    /**
     * Called as a drag or swipe of the row starts; actionState says which.
     */
    void onItemSelected(int actionState);

    void onItemClear();
}
