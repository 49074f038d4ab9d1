/*
 * Gives each TreeNode subclass an enabled flag, which stays true until setEnabled(false) is
 * called.
 */
package us.zoom.proguard;

public abstract class BaseTreeNode extends TreeNode {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
