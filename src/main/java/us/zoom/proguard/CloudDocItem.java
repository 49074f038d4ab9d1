package us.zoom.proguard;

import java.util.List;

/**
 * A row of the dashboard's grids: a cloud whiteboard (preview, name, doc id) or a whiteboard
 * template (preview, name, template id, tags). The grid's adapter shows either by its name.
 */
public class CloudDocItem {
    /**
     * The only mutable field, so the preview can be set after the item is built.
     */
    private String previewPath;
    private final String name;
    private final String id;
    private final List<String> tags;

    /**
     * A doc is built as a template without tags, so its getTags() returns null.
     */
    public CloudDocItem(String previewPath, String docName, String docId) {
        this(previewPath, docName, docId, null);
    }

    public CloudDocItem(String previewPath, String templateName, String templateId, List<String> tags) {
        this.previewPath = previewPath;
        // Docs and templates share these fields: getDocName and getTemplateName return the same
        // value, as do getDocId and getTemplateId.
        this.name = templateName;
        this.id = templateId;
        this.tags = tags;
    }

    public String getPreviewPath() {
        return previewPath;
    }

    public void setPreviewPath(String previewPath) {
        this.previewPath = previewPath;
    }

    public String getDocName() {
        return name;
    }

    public String getDocId() {
        return id;
    }

    public String getTemplateName() {
        return name;
    }

    public String getTemplateId() {
        return id;
    }

    public List<String> getTags() {
        return tags;
    }
}
