/*
 * Draws the group avatar resource stretched to fill this drawable's bounds. The constructor's
 * string argument is never read, and setAlpha and setColorFilter have no effect.
 */
package us.zoom.proguard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.Objects;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.videomeetings.R;

public class GroupAvatarDrawable extends Drawable {
    private final Drawable avatarDrawable;

    @Override // android.graphics.drawable.Drawable
    public int getOpacity() {
        return 0;
    }

    @Override // android.graphics.drawable.Drawable
    public void setAlpha(int alpha) {
    }

    @Override // android.graphics.drawable.Drawable
    public void setColorFilter(ColorFilter colorFilter) {
    }

    public GroupAvatarDrawable(String str) {
        Context context = ZmBaseApplication.getAppContext();
        // Construction throws NullPointerException with this message if the application context is
        // not available yet.
        Objects.requireNonNull(context, "GroupAvatarDrawable_v2, context is null");
        this.avatarDrawable = context.getResources().getDrawable(R.drawable.zm_ic_avatar_group);
    }

    @Override // android.graphics.drawable.Drawable
    public void draw(Canvas canvas) {
        // Bounds are copied on every draw, so a resized drawable paints the avatar at its new
        // size.
        Rect bounds = getBounds();
        this.avatarDrawable.setBounds(bounds);
        this.avatarDrawable.draw(canvas);
    }
}
