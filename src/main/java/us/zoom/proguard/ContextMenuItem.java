package us.zoom.proguard;

/**
 * An entry of a context menu: its label and the action code the menu's handler switches on.
 */
public class ContextMenuItem extends ActionItem {

    public ContextMenuItem(String label, int action) {
        // ActionItem takes the action first, the reverse of this constructor's order.
        super(action, label);
    }
}
