/*
 * Binds each contact row to a layout with a name label and an avatar image. The image loader fills
 * the avatar using a view size and an optional avatar file path. The loader also gets a
 * rounded-corner setting that is built lazily from the application context. When avatars are
 * turned off, an empty path is passed, so the loader falls back to its default drawables, keyed by
 * the contact's name and id.
 */
package com.belrozo.annotate.share.selectcontact;

import android.content.Context;
import android.widget.ImageView;

import com.belrozo.annotate.ZmAnnotateGlobalInst;

import java.util.List;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.proguard.BaseListAdapter;
import us.zoom.proguard.ImageLoadInfo;
import us.zoom.proguard.ImageLoader;
import us.zoom.proguard.CommonViewHolder;
import us.zoom.proguard.ZmUiUtils;
import us.zoom.videomeetings.R;

/**
 * List adapter showing whiteboard contacts with their avatars.
 */
public class ZmWhiteboardContactAdapter extends BaseListAdapter<ZmWhiteboardContactUser, CommonViewHolder> {

    /**
     * Read only while a row is bound, so a change made through setShowAvatar affects only rows
     * bound after it. Rows already on screen keep their current image until they are bound again.
     */
    private boolean showAvatar = false;
    private ImageLoadInfo.CornerParam mCornerParam;

    public ZmWhiteboardContactAdapter(List<ZmWhiteboardContactUser> data) {
        super(R.layout.zm_whiteboard_collaborator_item, data);
        initCornerParam();
    }

    /**
     * Builds the corner setting at most once. If the application context is still null at
     * construction, the field stays null and convert() retries later.
     */
    private void initCornerParam() {
        if (mCornerParam != null) {
            return;
        }
        Context ctx = ZmBaseApplication.getAppContext();
        if (ctx == null) {
            return;
        }
        mCornerParam = new ImageLoadInfo.CornerParam(0.32f, ctx.getResources().getColor(R.color.zm_v1_white), true, 0);
    }

    @Override
    protected void convert(CommonViewHolder holder, ZmWhiteboardContactUser user) {
        if (user == null) {
            return;
        }
        Context ctx = holder.itemView.getContext();
        if (ctx == null) {
            return;
        }
        holder.setText2(R.id.tvUserName, user.getDisplayName());
        ImageView ivAvatarView = (ImageView) holder.getView(R.id.ivAvatar);
        // A row that has not been laid out yet reports a width or height of 0. In that case a 24dp
        // square is requested instead; for example, on a 2.0 density screen that is 48x48 px.
        int avatarWidth = 0;
        int avatarHeight = 0;
        if(ivAvatarView.getWidth() > 0) {
            avatarWidth = ivAvatarView.getWidth();
        } else {
            avatarWidth = ZmUiUtils.dip2px(ctx, 24.0f);
        }
        if(ivAvatarView.getHeight() > 0) {
            avatarHeight = ivAvatarView.getHeight();
        } else {
            avatarHeight = ZmUiUtils.dip2px(ctx, 24.0f);
        }

        // Covers the case where the application context was not ready when the constructor ran.
        if (mCornerParam == null) {
            initCornerParam();
        }
        // Stays empty when avatars are hidden, so no avatar path lookup is made for the contact.
        String avatarPath = "";
        if (showAvatar) {
            avatarPath = ZmAnnotateGlobalInst.getInstance().getAvatarPath(user.getId());
        }

        ImageLoader.getInstance().loadImage(new ImageLoadInfo(ivAvatarView, avatarWidth, avatarHeight,
                R.drawable.zm_ic_whiteboard_share_avatar_default,
                avatarPath, user.getDisplayName(), user.getId(), mCornerParam), 0, true, R.drawable.zm_no_avatar);
        ivAvatarView.setContentDescription(user.getDisplayName());
    }

    public void setShowAvatar(boolean showAvatar) {
        this.showAvatar = showAvatar;
    }
}
