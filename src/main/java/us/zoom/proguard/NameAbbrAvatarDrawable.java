/*
 * Drawable that paints a solid background with a name abbreviation centered on it. The constructor
 * takes colors either from a fixed palette, indexed by a checksum of a key string, or from a color
 * passed in. It builds the abbreviation with a generator class named in a string resource, or with
 * a default generator. draw sizes the font from the bounds width, shrinking it until the text fits
 * inside a padding, then paints the background and the text.
 */
package us.zoom.proguard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.core.helper.ZMLog;
import us.zoom.core.interfaces.INameAbbrGenerator;
import us.zoom.libtools.ZmBaseApplication;
import us.zoom.libtools.model.DefaultNameAbbrGenerator;
import us.zoom.videomeetings.R;

public class NameAbbrAvatarDrawable extends Drawable {
    private static final String TAG = "NameAbbrAvatarDrawable";

    /**
     * Twelve colors. getAvatarBgColor indexes with modulo 12, so the count and that modulus must
     * change together.
     */
    private static final int[] AVATAR_BG_COLORS = {R.color.zm_abbr_avatar_bg_1, R.color.zm_abbr_avatar_bg_2,
            R.color.zm_abbr_avatar_bg_3, R.color.zm_abbr_avatar_bg_4, R.color.zm_abbr_avatar_bg_5,
            R.color.zm_abbr_avatar_bg_6, R.color.zm_abbr_avatar_bg_7, R.color.zm_abbr_avatar_bg_8,
            R.color.zm_abbr_avatar_bg_9, R.color.zm_abbr_avatar_bg_10, R.color.zm_abbr_avatar_bg_11,
            R.color.zm_abbr_avatar_bg_12};

    /**
     * -1 means never set; draw only applies values in 0..255.
     */
    private int alpha = -1;

    /**
     * Kept, along with the default colors, when the name or the app context is null and the
     * constructor returns early.
     */
    private String nameAbbr = "XX";

    private int bgColor = -11908018;

    private ColorFilter colorFilter;

    private int textColor = -1;

    public NameAbbrAvatarDrawable(@Nullable String name, String avatarBgKey) {
        this(name, avatarBgKey, 0);
    }

    public NameAbbrAvatarDrawable(@Nullable String name, int avatarBgColor) {
        this(name, null, avatarBgColor);
    }

    // A non-null avatarBgKey picks the background from the palette; otherwise avatarBgColor is used.
    private NameAbbrAvatarDrawable(@Nullable String name, @Nullable String avatarBgKey, int avatarBgColor) {
        Context context = ZmBaseApplication.getAppContext();
        if (name == null) {
            return;
        }
        if (context == null) {
            return;
        }
        if (avatarBgKey == null) {
            this.bgColor = avatarBgColor;
            this.textColor = context.getResources().getColor(R.color.zm_v2_txt_placeholder);
        } else {
            this.bgColor = getAvatarBgColor(context, avatarBgKey);
            this.textColor = context.getResources().getColor(R.color.zm_abbr_avatar_fg);
        }
        this.nameAbbr = generateAbbreviation(context, name);
    }

    private String generateAbbreviation(Context context, String nameAbbr) {
        INameAbbrGenerator iNameAbbrGenerator = null;
        // An empty or missing class name skips reflection. A class that fails to load, instantiate
        // or cast is logged and replaced by DefaultNameAbbrGenerator.
        String customizedGeneratorClz = ResourcesUtils.getString(context, R.string.zm_config_name_abbreviation_generator);
        if (!StringUtils.isEmptyOrNull(customizedGeneratorClz)) {
            // Get ui customized Abbreviation Generator
            try {
                Class clz = Class.forName(customizedGeneratorClz);
                iNameAbbrGenerator = (INameAbbrGenerator) clz.newInstance();
            } catch (Exception e) {
                ZMLog.e(TAG, e, "generateNameAbbr exception");
            }
        }
        if (iNameAbbrGenerator == null) {
            iNameAbbrGenerator = new DefaultNameAbbrGenerator();
        }
        return iNameAbbrGenerator.getNameAbbreviation(nameAbbr, RegionUtils.getCurrentLocale());
    }

    /**
     * Simple checksum over the 12 palette colors.
     */
    private int getAvatarBgColor(Context context, String checksumString) {
        int index = 0;
        for (int i = 0; i < checksumString.length(); i++) {
            // Sum of char codes modulo 12: key ab gives 97 % 12 = 1, then (1 + 98) % 12 = 3. An
            // empty key gives 0.
            index = (index + checksumString.charAt(i)) % 12;
        }
        return context.getResources().getColor(AVATAR_BG_COLORS[index]);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int left = bounds.left;
        int top = bounds.top;
        int width = bounds.width();
        int height = bounds.height();
        int side = width / 2;
        // Width 96 gives side 48, sqrt(2304 / 2) truncated to 33, then 33 * 4 / 3 = 44.
        int fontSize = ((int) Math.sqrt((side * side) / 2)) * 4 / 3;
        Context context = ZmBaseApplication.getAppContext();
        TextPaint textPaint = new TextPaint();
        if (context != null) {
            // A throwaway TextView on every draw supplies the default typeface. Without a context
            // the paint keeps its own default.
            TextView textView = new TextView(context);
            textPaint.setTypeface(textView.getTypeface());
        }
        textPaint.setColor(this.textColor);
        textPaint.setColorFilter(this.colorFilter);
        if (this.alpha >= 0 && this.alpha <= 255) {
            textPaint.setAlpha(this.alpha);
        }
        textPaint.setAntiAlias(true);
        int padding = ZmUiUtils.dip2px(context, 7.0f);
        int textWidth;
        int offset;
        // Shrinks the font by 2 per pass until the side margin reaches padding or the text is no
        // wider than that margin. The size drawn is the last one measured.
        do {
            textPaint.setTextSize((float) fontSize);
            textWidth = (int) textPaint.measureText(this.nameAbbr);
            offset = (width - textWidth) / 2;
            fontSize -= 2;
        } while (offset < padding && textWidth > offset);
        // drawColor fills the whole clip, not just the bounds, and ignores alpha and the color
        // filter.
        canvas.drawColor(this.bgColor);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Places the text box's middle at half the height: height/2 minus half of bottom-top,
        // minus top (which is negative), shifted by bounds.top.
        canvas.drawText(this.nameAbbr, (float) (left + offset), ((((float) (height / 2)) - ((fontMetrics.bottom - fontMetrics.top) / 2.0f)) - fontMetrics.top) + ((float) top), textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
    }

    @Override
    public int getOpacity() {
        // 0 is PixelFormat.UNKNOWN.
        return 0;
    }
}
