/*
 * Shows chat MessageInfoItem entries, each in a MeetingChatMessageItemView created in code at full
 * width and wrap-content height.
 */
package us.zoom.proguard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.belrozo.videobox.view.mm.MeetingChatMessageItemView;

public class MeetingChatAdapter extends ActionSheetAdapter<MessageInfoItem> {

    public MeetingChatAdapter(Context context) {
        super(context);
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        MessageInfoItem item = getItem(position);
        
        // A null item leaves the recycled view as it was instead of binding.
        if (item == null) {
            return;
        }
        
        ((MeetingChatMessageItemView) holder.itemView).setMessageItem(item);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Params are set here because the view is built in code rather than inflated against the
        // parent.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = new MeetingChatMessageItemView(parent.getContext());
        view.setLayoutParams(params);
        return new BaseViewHolder(view);
    }
}
