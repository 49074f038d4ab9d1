/*
 * Adapts either a fixed entry, built from a type and label, or a voicemail relation to a
 * selectable list item. A relation-backed item has type 0 and no label until attach copies the
 * display name and checked state from the relation and sets the type to 4.
 */
package us.zoom.proguard;

import android.content.Context;

public class VoiceMailRelationItem implements SelectableItem {
    private int type = 0;
    private String label;
    private boolean selected;
    private SipVoiceMailRelation source;

    public VoiceMailRelationItem(int type, String label) {
        this.type = type;
        this.label = label;
    }

    public VoiceMailRelationItem(SipVoiceMailRelation relation) {
        this.source = relation;
    }

    public int getType() {
        return type;
    }

    @Override
    public void attach(Context context) {
        if (source != null) {
            label = source.getDisplayName(context);
            selected = source.isChecked();
            type = 4;
        }
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Without a relation the status is 0; otherwise it is the relation's extension level.
     */
    public int getStatus() {
        if (source == null) {
            return 0;
        }
        return source.getExtensionLevel();
    }

    /**
     * True for a type-4 item with no extension id. This includes a fixed item built with type 4,
     * which never has a relation.
     */
    public boolean isUnavailable() {
        return getType() == 4 && !hasId();
    }

    public boolean hasId() {
        return source != null && getId() != null;
    }

    public String getId() {
        if (source != null) {
            return source.getExtensionId();
        }
        return null;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getSubLabel() {
        return null;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }
}
