package us.zoom.proguard;

/**
 * List item based on BaseItem that carries a secondary title and a count.
 */
public class DocumentRequest extends BaseItem {

    private String title2;
    /**
     * The count starts at 0 for items built without an explicit count.
     */
    private int count = 0;

    /**
     * Constructor to create a DocumentRequest with just a title.
     *
     * @param title The title of the item.
     */
    public DocumentRequest(String title) {
        this(title, null);
    }

    /**
     * Constructor to create a DocumentRequest with a title and a PollingAnswer object.
     * Delegates to the constructor with additional parameters.
     *
     * @param title The title of the item.
     * @param answer The PollingAnswer of the item.
     */
    public DocumentRequest(String title, PollingAnswer answer) {
        // The cast to String picks the three-argument overload with a null id.
        this(title, answer, (String) null);
    }

    /**
     * Constructor to create a DocumentRequest with a title, a PollingAnswer, and an ID.
     * Delegates to the full constructor with default values for the other fields.
     *
     * @param title The title of the item.
     * @param answer The PollingAnswer of the item.
     * @param id The identifier of the item.
     */
    public DocumentRequest(String title, PollingAnswer answer, String id) {
        // With this overload, title2 is null and both depth and count are 0.
        this(title, answer, id, null, 0, 0);
    }

    /**
     * Complete constructor for DocumentRequest with all possible attributes.
     *
     * @param title The title of the item.
     * @param answer The PollingAnswer of the item.
     * @param id The identifier of the item.
     * @param title2 The secondary title of the item.
     * @param depth The depth value stored in BaseItem.
     * @param count The count of the item.
     */
    public DocumentRequest(String title, PollingAnswer answer, String id, String title2, int depth, int count) {
        super(title, answer, id);
        this.title2 = title2;
        // Every DocumentRequest built through this constructor gets position 6, whatever the
        // caller passes.
        this.position = 6;
        this.depth = depth;
        this.count = count;
    }

    /**
     * Gets the secondary title of the item.
     *
     * @return The secondary title, or null if not set.
     */
    public String getTitle2() {
        return title2;
    }

    /**
     * Gets the count of the item.
     *
     * @return The count.
     */
    public int getCount() {
        return count;
    }
}
