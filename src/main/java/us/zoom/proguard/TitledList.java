/*
 * Pairs a title with a list of strings that it owns from construction but can later be handed by
 * the caller.
 */
package us.zoom.proguard;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录titled list的数据，包括title和list的数据
 *
 */
public class TitledList {

    private String title;

    private List<String> items = new ArrayList();

    public TitledList(String title, List<String> items) {
        this.title = title;
        // Copies the given elements into this object's own ArrayList, so later changes to the
        // caller's list don't show here. A null argument leaves the list empty.
        if(items != null)
            this.items.addAll(items);
    }

    public List<String> getItems() {
        // Returns the stored list itself, so a caller that changes it changes this object.
        return items;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setItems(List<String> items) {
        // Stores the given list itself, not a copy; passing null makes getItems return null.
        this.items = items;
    }

    public String getTitle() {
        return title;
    }


}
