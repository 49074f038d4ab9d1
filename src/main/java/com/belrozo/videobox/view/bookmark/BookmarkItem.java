/*
 * An immutable pair of a bookmark's name and address, set once in the constructor and read through
 * the two getters; values are stored as given.
 */
package com.belrozo.videobox.view.bookmark;

/** A saved web bookmark: its name and address. */
public class BookmarkItem {
    private final String itemName;
    private final String itemUrl;

    public BookmarkItem(String itemName, String itemUrl) {
        this.itemName = itemName;
        this.itemUrl = itemUrl;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemUrl() {
        return itemUrl;
    }
}
