/*
 * Base for nodes that give their children as a list.
 */
package us.zoom.proguard;

import java.util.ArrayList;

public abstract class TreeNode {
    public abstract ArrayList<TreeNode> getChildren();
}
