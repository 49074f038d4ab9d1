/*
 * Holds three reaction controllers in one eagerly created singleton, and callers reach each one
 * through its getter. The video controller writes a reaction's emoji text into a row or video
 * label and remembers the last changed source. The drawable controller supplies the raise-hand
 * picture. The bullet controller tracks whether the floating view is on, queues incoming emojis
 * while it is, and sends the local user's emoji to the default meeting instance.
 */
package com.belrozo.videobox.confapp.meeting.reaction;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper;

import java.util.ArrayDeque;

import us.zoom.proguard.ConfInstMgr;
import us.zoom.proguard.ShareSourceInfo;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.WebinarEmojiData;
import us.zoom.videomeetings.R;

/**
 * Meeting reactions: the emoji shown on a user's video and list row, the pictures of raised hands
 * and feedback, and the webinar's floating (bullet) emojis.
 */
public class ZmEmojiReactionMgr {
    /**
     * Created once when the class loads, so the three controllers live as long as the process.
     */
    private static final ZmEmojiReactionMgr INSTANCE = new ZmEmojiReactionMgr();

    private final VideoEmojiCtrl videoEmojiCtrl = new VideoEmojiCtrl();
    private final EmojiDrawableCtrl emojiDrawableCtrl = new EmojiDrawableCtrl();
    private final BulletEmojiCtrl bulletEmojiCtrl = new BulletEmojiCtrl();

    @NonNull
    public static ZmEmojiReactionMgr getInstance() {
        return INSTANCE;
    }

    @NonNull
    public VideoEmojiCtrl getVideoEmojiCtrl() {
        return videoEmojiCtrl;
    }

    @NonNull
    public EmojiDrawableCtrl getEmojiDrawableCtrl() {
        return emojiDrawableCtrl;
    }

    @NonNull
    public BulletEmojiCtrl getBulletEmojiCtrl() {
        return bulletEmojiCtrl;
    }

    /** Emoji reactions on videos. */
    public static class VideoEmojiCtrl {
        /** The last video whose reactions changed (instance type and user, -1 for all). */
        @Nullable
        private ShareSourceInfo lastEvent;

        /** Shows the reaction as emoji text; both views are hidden without one. */
        public void setEmojiView(@Nullable ImageView icon, @Nullable TextView text, @Nullable View anchor,
                @NonNull ZmVideoEmojiParam param) {
            // The icon is always hidden; a reaction is shown only as text.
            if (icon != null) {
                icon.setVisibility(View.GONE);
            }
            if (text == null) {
                return;
            }
            // An empty or null emoji hides the text instead of showing a blank label.
            if (StringUtils.isEmptyOrNull(param.getEmoji())) {
                text.setVisibility(View.GONE);
            } else {
                text.setText(param.getEmoji());
                text.setVisibility(View.VISIBLE);
            }
        }

        public void dispatchEmojiReactionEvent(@NonNull ShareSourceInfo source) {
            // Only the last source is kept; an earlier one is overwritten.
            lastEvent = source;
        }

        /** Feedback (yes, no, slower ...) shows on videos in meetings, not in webinars. */
        public boolean isNVFVideoEmojiReactionEnabled() {
            // With no default conference context, this is false, the same as in a webinar.
            IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
            return context != null && !context.isWebinar();
        }

        /** Video emojis are laid out by the video views; a new position comes with their next layout. */
        public void refreshMainVideoEmojiPos() {
            // Clears the remembered source, so no stale video position is kept until the next
            // reaction event.
            lastEvent = null;
        }
    }

    /** Pictures of raised hands and feedback. */
    public static class EmojiDrawableCtrl {
        @Nullable
        public Drawable getRaiseHandVideoReactionDrawable(int skinTone) {
            // Loaded from the application context, so it does not depend on any activity; the same
            // picture is returned for every skin tone.
            return ContextCompat.getDrawable(VideoBoxApplication.getNonNullInstance(), R.drawable.zm_menu_icon_more_raise_hand);
        }

        /** Feedback other than a raised hand has no picture here. */
        @Nullable
        public Drawable getNVFVideoReactionDrawable(int feedback, int skinTone, int size) {
            return null;
        }
    }

    /** The webinar's floating emojis. */
    public static class BulletEmojiCtrl {
        /**
         * Filled by offerCachingEmojis while the floating view is on, and emptied when it is
         * switched off.
         */
        private final ArrayDeque<WebinarEmojiData> cachedEmojis = new ArrayDeque<>();
        private boolean showBulletEmojiView = true;

        public boolean isBulletEmojiAllowdNow() {
            return ZmVideoMultiInstHelper.shouldUseBulletEmoji();
        }

        public boolean isShowBulletEmojiView() {
            return showBulletEmojiView;
        }

        public void toggleBulletEmojiView(@Nullable Activity activity) {
            // Switching off also drops the queued emojis, so they are not shown when the view
            // comes back.
            showBulletEmojiView = !showBulletEmojiView;
            if (!showBulletEmojiView) {
                cachedEmojis.clear();
            }
        }

        public void sendBulletEmoji(int skinToneIndex, int emojiId) {
            // Sent through the default meeting instance; no local check on whether bullet emojis
            // are allowed is made here.
            ConfInstMgr.getInstance().getDefaultConfInst().sendEmojiReaction(skinToneIndex, emojiId);
        }

        /** Emojis others sent wait here until the floating view shows them. */
        public void offerCachingEmojis(@NonNull WebinarEmojiData data) {
            // While the view is off, incoming emojis are dropped rather than queued.
            if (showBulletEmojiView) {
                cachedEmojis.offer(data);
            }
        }
    }
}
