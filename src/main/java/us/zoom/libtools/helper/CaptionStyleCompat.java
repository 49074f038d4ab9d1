package us.zoom.libtools.helper;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.view.accessibility.CaptioningManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A class for wrapping caption style.
 * It supports getDefaultStyle() for all API levels, and
 * supports createFromCaptionStyle(CaptioningManager.CaptionStyle) for
 * {@link android.os.Build.VERSION_CODES#KITKAT} and later.
 */
public class CaptionStyleCompat {
    /**
     * Built once and cached for the whole process; the first caller's context and color resource
     * fix the background for every later caller.
     */
    private static CaptionStyleCompat sDefaultStyle;

    public final int foregroundColor;
    public final int backgroundColor;
    public final int windowColor;
    public final int edgeType;
    public final int edgeColor;
    public final Typeface typeface;

    public static final int EDGE_TYPE_NONE = 0;

    /**
     * Outline edge type.
     *
     * @see #edgeType
     */
    public static final int EDGE_TYPE_OUTLINE = 1;

    /**
     * Drop shadow edge type.
     *
     * @see #edgeType
     */
    public static final int EDGE_TYPE_DROP_SHADOW = 2;

    /**
     * Raised edge type.
     *
     * @see #edgeType
     */
    public static final int EDGE_TYPE_RAISED = 3;

    /**
     * Depressed edge type.
     *
     * @see #edgeType
     */
    public static final int EDGE_TYPE_DEPRESSED = 4;


    /**
     * SOURCE retention: the annotation only documents that edgeType takes the EDGE_TYPE_* values
     * and is dropped at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EdgeType {}

    /**
     * Gets the default style, creating it on first use with the given background color resource.
     */
    public static CaptionStyleCompat getDefaultStyle(Context context, int captionDefaultStyle) {
        // Only the first call has any effect; later calls return the cached style even if they
        // pass a different resource or context.
        initDefaultStyle(context, captionDefaultStyle);
        return sDefaultStyle;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static CaptionStyleCompat createFromLegacyStyle(CaptioningManager.CaptionStyle captionStyle) {
        // The legacy CaptionStyle has no window color, so 0 is used, which as an ARGB int is fully
        // transparent.
        return new CaptionStyleCompat(
                captionStyle.foregroundColor,
                captionStyle.backgroundColor,
                /* windowColor= */ 0,
                captionStyle.edgeType,
                captionStyle.edgeColor,
                captionStyle.getTypeface());
    }

    /**
     * Gets a wrapped CaptionStyleCompat from a CaptionStyle object.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static CaptionStyleCompat createFromCaptionStyle(CaptioningManager.CaptionStyle captionStyle,
            int captionDefaultStyle) {
        // From LOLLIPOP on, CaptionStyle can report which attributes the user actually set, so
        // unset ones fall back to the default style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return createFromCaptionStyleV21(captionStyle, captionDefaultStyle);
        }
        return createFromLegacyStyle(captionStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static CaptionStyleCompat createFromCaptionStyleV21(CaptioningManager.CaptionStyle captionStyle,
            int captionDefaultStyle) {
        // A null context means that if nothing has cached the default yet, it is built with a
        // black background and that choice then sticks for all callers.
        CaptionStyleCompat defaultStyle = getDefaultStyle(null, captionDefaultStyle);
        return new CaptionStyleCompat(
                captionStyle.hasForegroundColor()
                        ? captionStyle.foregroundColor
                        : defaultStyle.foregroundColor,
                captionStyle.hasBackgroundColor()
                        ? captionStyle.backgroundColor
                        : defaultStyle.backgroundColor,
                captionStyle.hasWindowColor() ? captionStyle.windowColor : defaultStyle.windowColor,
                captionStyle.hasEdgeType() ? captionStyle.edgeType : defaultStyle.edgeType,
                captionStyle.hasEdgeColor() ? captionStyle.edgeColor : defaultStyle.edgeColor,
                captionStyle.getTypeface());
    }

    private static void initDefaultStyle(Context context, int captionDefaultStyle) {
        // Not synchronized; two threads racing here may each build a style, and the last write
        // wins.
        if (sDefaultStyle == null) {
            int background = Color.BLACK;
            if (context != null) {
                // Throws if the id is not a color resource; the default is then left uncached and
                // the next call tries again.
                background = context.getResources().getColor(captionDefaultStyle);
            }
            sDefaultStyle = new CaptionStyleCompat(Color.WHITE, background, Color.TRANSPARENT,
                    CaptionStyleCompat.EDGE_TYPE_NONE, Color.WHITE, null);
        }
    }

    /**
     * Create a UI wrapper for caption style.
     *
     * @param foregroundColor the character foreground color
     * @param backgroundColor the character background color
     * @param windowColor the window color around the character cell
     * @param edgeType the character edge type
     * @param edgeColor the character edge color
     * @param typeface the typeface, {@code null} for the default
     */
    public CaptionStyleCompat(
            int foregroundColor,
            int backgroundColor,
            int windowColor,
            @EdgeType int edgeType,
            int edgeColor,
            Typeface typeface) {
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
        this.windowColor = windowColor;
        this.edgeType = edgeType;
        this.edgeColor = edgeColor;
        this.typeface = typeface;
    }
}
