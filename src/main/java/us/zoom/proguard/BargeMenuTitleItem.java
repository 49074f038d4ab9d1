/*
 * Renders a title row in a tree-structured menu. The provider supplies the title layout and view
 * type 0, and binds each TitleMenuNode by writing its title and hiding the title group when the
 * title is empty.
 */
package us.zoom.proguard;

import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.Group;

import java.util.ArrayList;

import us.zoom.uicommon.widget.recyclerview.ItemViewHolder;
import us.zoom.videomeetings.R;

public class BargeMenuTitleItem extends MenuNodeProvider {

    /**
     * A menu node that holds a caption and the child list it was given. The list is stored by
     * reference, so later changes to it show through getChildren.
     */
    static class TitleMenuNode extends TreeNode {
        private final String title;
        private final ArrayList<TreeNode> children;

        public TitleMenuNode(ArrayList<TreeNode> children, String title) {
            this.children = children;
            this.title = title;
        }

        @Override
        public ArrayList<TreeNode> getChildren() {
            return children;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zm_item_conference_barge_menu_node_title;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    protected void bindTitleNode(ItemViewHolder viewHolder, TreeNode treeNode) {
        TitleMenuNode node = (TitleMenuNode) treeNode;
        Group group = (Group) viewHolder.getView(R.id.group);
        // A null or empty title hides the whole group. setText still runs, so the text view is
        // updated either way.
        group.setVisibility(TextUtils.isEmpty(node.title) ? View.GONE : View.VISIBLE);
        viewHolder.setText(R.id.tvTitle, node.title);
    }
}
