package us.zoom.proguard;

import us.zoom.uicommon.widget.recyclerview.ItemViewHolder;

/**
 * Provides one kind of row of a menu tree: its layout, its view type, and how a node is bound to it.
 */
public abstract class MenuNodeProvider {
    protected abstract int getLayoutId();

    protected abstract int getViewType();

    /**
     * Fills a holder inflated from getLayoutId with the node's content.
     */
    protected abstract void bindTitleNode(ItemViewHolder viewHolder, TreeNode treeNode);
}
