/*
 * Binds the contact nodes of the barge menu to its node layout under view type 1, which the
 * adapter gives to every ContactMenuNode.
 */
package us.zoom.proguard;

import android.text.TextUtils;

import java.util.ArrayList;

import us.zoom.uicommon.widget.recyclerview.ItemViewHolder;
import us.zoom.videomeetings.R;

/**
 * Provides the contact rows of the barge menu tree (customer, agent, monitors) with view type 1:
 * the name, the number, whether the number is verified, and no divider under a group's last row.
 */
public class BargeMenuContactItem extends MenuNodeProvider {

    /**
     * A leaf node: getChildren returns null, so the adapter puts no rows under it.
     */
    static class ContactMenuNode extends TreeNode {
        private final SipEntity entity;
        private final boolean verified;
        /**
         * Stays 0 until setLastItemFlag is called; only the value 1 changes how the divider is
         * set.
         */
        private int lastItemFlag;

        public ContactMenuNode(SipEntity entity, boolean verified) {
            this.entity = entity;
            this.verified = verified;
        }

        public void setLastItemFlag(int lastItemFlag) {
            this.lastItemFlag = lastItemFlag;
        }

        @Override
        public ArrayList<TreeNode> getChildren() {
            return null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zm_item_conference_barge_menu_node_item;
    }

    @Override
    protected int getViewType() {
        return 1;
    }

    @Override
    protected void bindTitleNode(ItemViewHolder viewHolder, TreeNode treeNode) {
        // The cast holds because the adapter routes only ContactMenuNode rows to view type 1.
        ContactMenuNode node = (ContactMenuNode) treeNode;
        String name = node.entity.getDisplayName();
        String number = node.entity.getAddress();
        // An empty display name falls back to the number, so name "" with number "1002" shows
        // "1002" as the title.
        viewHolder.setText(R.id.menu_text, TextUtils.isEmpty(name) ? number : name);
        viewHolder.setText(R.id.menu_desc, number);
        viewHolder.setGone(R.id.menu_desc, !TextUtils.isEmpty(name) && !TextUtils.isEmpty(number));
        viewHolder.setGone(R.id.tv_verified, node.verified);
        viewHolder.setGone(R.id.menu_divider, node.lastItemFlag != 1);
    }
}
