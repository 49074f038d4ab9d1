package com.belrozo.videobox.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmUser;

import us.zoom.proguard.ZmSelectParticipantItemBinding;

/**
 * A meeting user as a row of a selection list: the row shows the user's name.
 */
public class BaseUserItem {
    @NonNull
    private final CmmUser cmmUser;

    public BaseUserItem(@NonNull CmmUser cmmUser) {
        this.cmmUser = cmmUser;
    }

    @NonNull
    public CmmUser getCmmUser() {
        return cmmUser;
    }

    public long getUserId() {
        // The user's node id serves as this item's id.
        return cmmUser.getNodeId();
    }

    public String getScreenName() {
        return cmmUser.getScreenName();
    }

    /** Reuses convertView when it is a row made under the same tag. */
    public View getView(Context context, @Nullable View convertView, String tag) {
        ZmSelectParticipantItemBinding binding;
        // Only a row made under the same tag is reused; a view with another tag may hold a
        // different layout.
        if (convertView != null && tag.equals(convertView.getTag())) {
            binding = ZmSelectParticipantItemBinding.bind(convertView);
        } else {
            binding = ZmSelectParticipantItemBinding.inflate(LayoutInflater.from(context));
            // The tag marks the new row so a later call can reuse it.
            binding.getRoot().setTag(tag);
        }
        // Set on both paths, so a reused row never keeps the previous user's name.
        binding.screenNameText.setText(getScreenName());
        return binding.getRoot();
    }
}
