package us.zoom.proguard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;

/**
 * Adapter for a preview list whose rows are either a member avatar or a single member-count row;
 * the row kind comes from the item's getType() value.
 */
public class ChannelMemberAdapter extends ActionSheetAdapter<ChannelMemberItem> {

    public ChannelMemberAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int i) {
        ChannelMemberItem item = getItem(i);
        // A null item maps to type 2, so it gets the count layout; onBindViewHolder then leaves
        // that row unbound.
        return item != null ? item.getType() : 2;
    }

    @Override
    public void onBindViewHolder(@NonNull ActionSheetAdapter.BaseViewHolder viewHolder, int i) {
        ChannelMemberItem item = getItem(i);
        if (item == null) {
            return;
        }

        int type = item.getType();
        View itemView = viewHolder.itemView;
        // Type 2 shows the count from getCount(); every other type is treated as an avatar row and needs
        // a non-null getBuddy().
        if (type == 2) {
            TextView tvCount = itemView.findViewById(R.id.count);
            tvCount.setText(mContext.getString(R.string.zm_mm_channel_preview_member_count_311630, item.getCount()));
        } else {
            AvatarView avatarView = itemView.findViewById(R.id.avatar);
            avatarView.show(item.getBuddy().getAvatarBuilderParams(mContext));
        }
    }

    @NonNull
    @Override
    public ActionSheetAdapter.BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        int layoutId;
        // Must use the same type 2 test as onBindViewHolder, or a row would be bound against a
        // layout that lacks R.id.count or R.id.avatar.
        if (viewType == 2) {
            layoutId = R.layout.zm_channel_preview_member_count_item;
        } else {
            layoutId = R.layout.zm_channel_preview_member_normal_item;
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
        return new ActionSheetAdapter.BaseViewHolder(view);
    }
}
