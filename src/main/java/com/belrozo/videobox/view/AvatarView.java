/*
 * Chooses the content in show(), storing either a drawable or a string of initials with its
 * colour. onDraw() then paints that content, optionally clipped to a circle, and adds a ring on
 * top. The params setters only record fields, so nothing changes on screen until the params reach
 * show() or one of its aliases. Border and external-user changes take effect by invalidating the
 * view, without re-running show().
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * A user's avatar: the picture at a path, else a drawable resource, else the initials of the name
 * on a colour picked from the key (jid), else the default resource. Drawn round when asked,
 * with a ring for external users.
 */
public class AvatarView extends AppCompatImageView {
    /**
     * The initials background is picked from this palette by the key's hash, so the same key
     * always gets the same colour.
     */
    private static final int[] NAME_COLORS = {0xFF0E72ED, 0xFF00A3A3, 0xFF7B4FD1, 0xFFE8692F, 0xFF2D8C3C, 0xFFD1436B};
    private static final int EXTERNAL_RING_COLOR = 0xFFF7A600;

    /** What an AvatarView shows; the setters chain. */
    public static class AvatarParams {
        private int mDefaultRes;
        private boolean mRound;
        /**
         * A value of 0 means no resource, so show() moves on to the name and then the default.
         */
        private int mResource;
        @Nullable
        private String mPath;
        @Nullable
        private String mName;
        @Nullable
        private String mKey;
        /**
         * A value of 0 means no explicit colour, and the colour is then picked from NAME_COLORS.
         */
        private int mBgColor;

        public AvatarParams(int defaultRes, boolean round) {
            mDefaultRes = defaultRes;
            mRound = round;
        }

        public AvatarParams setResource(int resource, @Nullable String key) {
            mResource = resource;
            mKey = key;
            return this;
        }

        public AvatarParams setRes(int resource, @Nullable String key) {
            return setResource(resource, key);
        }

        public AvatarParams setDefaultIcon(int resource, @Nullable String key) {
            mDefaultRes = resource;
            mKey = key;
            return this;
        }

        public AvatarParams setPath(@Nullable String path) {
            mPath = path;
            return this;
        }

        public AvatarParams setAvatarPath(@Nullable String path) {
            return setPath(path);
        }

        public AvatarParams setName(@Nullable String name, @Nullable String key) {
            mName = name;
            mKey = key;
            return this;
        }

        /**
         * Leaves mKey as it was, and a non-zero bgColor makes the key irrelevant to the colour
         * anyway.
         */
        public AvatarParams setNameWithBgColor(@Nullable String name, int bgColor) {
            mName = name;
            mBgColor = bgColor;
            return this;
        }

        public AvatarParams setNameAndJid(@Nullable String name, @Nullable String jid) {
            return setName(name, jid);
        }
    }

    @Nullable
    private AvatarParams mParams;
    private boolean mIsExternalUser;
    private int mBorderSize;
    private int mBorderColor;
    /**
     * When this is non-null, onDraw paints the initials instead of the image drawable.
     */
    @Nullable
    private String mInitials;
    private int mNameColor;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mClip = new Path();

    public AvatarView(@NonNull Context context) {
        this(context, null);
    }

    public AvatarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
        // The ring width defaults to 2 dp in pixels. For example, at density 2.75 this is
        // round(5.5), which is 6 px.
        mBorderSize = Math.round(2 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Clears the previous drawable and initials first, so content from an earlier call cannot show
     * through when a later source is missing. The sources are tried in this order: path, resource,
     * name, default.
     */
    public void show(@Nullable AvatarParams params) {
        mParams = params;
        mInitials = null;
        setImageDrawable(null);
        if (params == null) {
            invalidate();
            return;
        }
        // An empty path skips decoding. A file that fails to decode also gives null and falls
        // through to the next source.
        Bitmap bitmap = params.mPath == null || params.mPath.isEmpty() ? null : BitmapFactory.decodeFile(params.mPath);
        if (bitmap != null) {
            setImageBitmap(bitmap);
        } else if (params.mResource != 0) {
            setImageResource(params.mResource);
        } else if (params.mName != null && !params.mName.trim().isEmpty()) {
            mInitials = initialsOf(params.mName.trim());
            String key = params.mKey != null ? params.mKey : params.mName;
            // Without an explicit colour, the key (or the name if there is no key) picks the
            // palette entry. hashCode % 6 can be negative, which is why abs is applied. For
            // example, a hash of -7 gives -1, so index 1 is used.
            mNameColor = params.mBgColor != 0 ? params.mBgColor : NAME_COLORS[Math.abs(key.hashCode() % NAME_COLORS.length)];
        } else if (params.mDefaultRes != 0) {
            setImageResource(params.mDefaultRes);
        }
        invalidate();
    }

    public void setAvatar(@Nullable AvatarParams params) {
        show(params);
    }

    public void setAvatarParams(@Nullable AvatarParams params) {
        show(params);
    }

    public void setAvatarModel(@Nullable AvatarParams params) {
        show(params);
    }

    public void loadAvatar(@Nullable AvatarParams params) {
        show(params);
    }

    /**
     * Uses no default, so a resource of 0 leaves the view blank.
     */
    public void setAvatarRes(int resource, boolean round) {
        show(new AvatarParams(0, round).setResource(resource, null));
    }

    public void setDefaultAvatar(int resource, boolean round) {
        // Sets only the default, so this resource is what shows.
        show(new AvatarParams(resource, round));
    }

    public void setIsExternalUser(boolean isExternalUser) {
        mIsExternalUser = isExternalUser;
        invalidate();
    }

    /** A ring of this color (0: none) around the avatar; an external user's ring keeps its own color. */
    public void setBorderColor(int borderColor) {
        mBorderColor = borderColor;
        invalidate();
    }

    public void setBorderSize(int borderSize) {
        mBorderSize = borderSize;
        invalidate();
    }

    /**
     * Needs a trimmed, non-empty name so that words[0] has a first character. Uses code points so
     * that a surrogate-pair letter stays whole. For example, "ada mae lovelace" becomes "AL", and
     * "cher" becomes "C". Upper-casing uses the default locale.
     */
    @NonNull
    private static String initialsOf(@NonNull String name) {
        String[] words = name.split("\\s+");
        StringBuilder sb = new StringBuilder();
        sb.appendCodePoint(words[0].codePointAt(0));
        if (words.length > 1) {
            sb.appendCodePoint(words[words.length - 1].codePointAt(0));
        }
        return sb.toString().toUpperCase();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        float radius = Math.min(w, h) / 2f;
        // With no params the view draws round.
        boolean round = mParams == null || mParams.mRound;
        if (round) {
            mClip.reset();
            mClip.addCircle(w / 2f, h / 2f, radius, Path.Direction.CW);
            canvas.save();
            // Saves before clipping so that the restore below removes the clip before the ring is
            // drawn.
            canvas.clipPath(mClip);
        }
        if (mInitials != null) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mNameColor);
            canvas.drawRect(0, 0, w, h, mPaint);
            mPaint.setColor(Color.WHITE);
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(radius * 0.8f);
            // Centres the text vertically: ascent is negative, so the baseline moves down by half
            // the text height. For example, with ascent -30 and descent 8, the baseline sits 11 px
            // below the centre.
            canvas.drawText(mInitials, w / 2f, h / 2f - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
        } else {
            super.onDraw(canvas);
        }
        if (round) {
            canvas.restore();
        }
        // Drawn after the restore, so the ring is not clipped. The external-user ring shows even
        // when the border colour is 0, but no ring shows if the border size is 0.
        if ((mIsExternalUser || mBorderColor != 0) && mBorderSize > 0) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mBorderSize);
            mPaint.setColor(mIsExternalUser ? EXTERNAL_RING_COLOR : mBorderColor);
            if (round) {
                // The stroke is inset by half its width so that it stays inside the view. For
                // example, a width of 100 with a border of 4 gives radius 48, so the stroke covers
                // 46 to 50.
                canvas.drawCircle(w / 2f, h / 2f, radius - mBorderSize / 2f, mPaint);
            } else {
                canvas.drawRect(mBorderSize / 2f, mBorderSize / 2f, w - mBorderSize / 2f, h - mBorderSize / 2f, mPaint);
            }
        }
    }
}
