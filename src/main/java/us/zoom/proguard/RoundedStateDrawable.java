/*
 * Background for chat message bubbles that switches between a normal look and a pressed look. Each
 * constructor stores the style and corner options and then calls applyStyle once. applyStyle picks
 * a color for the style and builds one rounded rectangle whose top corners are always rounded and
 * whose bottom corners are optional. It then adds a pressed state, which is the fill with a mask
 * on top, and a default state, which is either plain or bordered. If the context or resources are
 * missing, or the style is not one of the seven constants, no state is added and the drawable
 * stays empty.
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

import androidx.core.graphics.ColorUtils;

import us.zoom.videomeetings.R;

public class RoundedStateDrawable extends StateListDrawable {

    /**
     * Style codes accepted by applyStyle; any other value leaves the drawable with no states.
     */
    public static final int STYLE_DEFAULT = 0;
    public static final int STYLE_SUCCESS = 1;
    public static final int STYLE_PENDING = 2;
    public static final int STYLE_WARN = 3;
    public static final int STYLE_LIGHT = 4;
    public static final int STYLE_PIN = 5;
    public static final int STYLE_WHITE = 6;

    private int style;
    private boolean outgoing;
    private Context context;
    private boolean roundBottom;
    private boolean fromSelf;
    private boolean useBorder;

    /**
     * Defaults to rounded bottom corners, no border, and the padding of the roundBottom
     * constructor: 16 dp on the sides and 10 dp on top and bottom.
     */
    public RoundedStateDrawable(Context context, int style, boolean outgoing, boolean fromSelf) {
        this(context, style, outgoing, fromSelf, true);
    }

    /**
     * Padding here is in pixels, there is no border, and the bottom corners are always rounded.
     */
    public RoundedStateDrawable(Context context, int style, boolean outgoing, boolean fromSelf, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        this(context, style, outgoing, fromSelf, paddingLeft, paddingTop, paddingRight, paddingBottom, false);
    }

    public RoundedStateDrawable(Context context, int style, boolean outgoing, boolean fromSelf, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, boolean useBorder) {
        this.style = style;
        this.outgoing = outgoing;
        this.context = context;
        this.fromSelf = fromSelf;
        this.roundBottom = true;
        this.useBorder = useBorder;
        applyStyle(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    public RoundedStateDrawable(Context context, int style, boolean outgoing, boolean fromSelf, boolean roundBottom) {
        this(context, style, outgoing, fromSelf, roundBottom, false);
    }

    public RoundedStateDrawable(Context context, int style, boolean outgoing, boolean fromSelf, boolean roundBottom, boolean useBorder) {
        this.style = style;
        this.outgoing = outgoing;
        this.context = context;
        this.fromSelf = fromSelf;
        this.useBorder = useBorder;
        // Fixed padding of 10 dp on top and bottom and 16 dp on the left and right, converted to
        // pixels.
        int msgPaddingTop = ZmUiUtils.dpToPx(context, 10);
        int msgPaddingLeftRight = ZmUiUtils.dpToPx(this.context, 16);
        this.roundBottom = roundBottom;
        applyStyle(msgPaddingLeftRight, msgPaddingTop, msgPaddingLeftRight, msgPaddingTop);
    }

    public RoundedStateDrawable(Context context, int style, boolean outgoing, boolean fromSelf, boolean roundBottom, boolean useBorder, boolean sameSender, int paddingLeftRightDp, int paddingBottomDp) {
        this.style = style;
        this.outgoing = outgoing;
        this.context = context;
        this.fromSelf = fromSelf;
        this.useBorder = useBorder;
        // Messages from the same sender get a 3 dp top gap instead of 10 dp; the side and bottom
        // padding come from the dp arguments.
        int msgPaddingTop = ZmUiUtils.dpToPx(context, sameSender ? 3 : 10);
        int msgPaddingLeftRight = ZmUiUtils.dpToPx(this.context, paddingLeftRightDp);
        int msgPaddingBottom = ZmUiUtils.dpToPx(this.context, paddingBottomDp);
        this.roundBottom = roundBottom;
        applyStyle(msgPaddingLeftRight, msgPaddingTop, msgPaddingLeftRight, msgPaddingBottom);
    }

    private void applyStyle(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        // A missing context or missing resources leaves the drawable without states.
        if (this.context == null) {
            return;
        }

        Resources res = context.getResources();
        if (res == null) {
            return;
        }

        int colorId = R.color.zm_white;
        boolean resolved = true;
        switch (style) {
            case STYLE_SUCCESS:
                colorId = R.color.zm_chat_msg_bg_e2e_success_normal_19884;
                break;
            case STYLE_PENDING:
                colorId = R.color.zm_chat_msg_bg_e2e_pending_normal;
                break;
            case STYLE_WARN:
                colorId = R.color.zm_chat_msg_bg_e2e_warn_normal;
                break;
            case STYLE_LIGHT:
                colorId = R.color.zm_v2_light_bg_normal;
                break;
            case STYLE_PIN:
                colorId = R.color.zm_v2_pin_message_bg;
                break;
            case STYLE_WHITE:
                colorId = R.color.zm_white;
                break;
            case STYLE_DEFAULT:
                // STYLE_DEFAULT uses the success color unless the message is from self.
                colorId = fromSelf ? R.color.zm_v2_msg_bg_from : R.color.zm_chat_msg_bg_e2e_success_normal_19884;
                break;
            default:
                resolved = false;
                break;
        }
        // Unknown style codes stop here, before any state is added.
        if (!resolved) {
            return;
        }

        // The chosen color is composited over white, so a translucent resource color becomes the
        // opaque color it would show on a white background.
        int color = ColorUtils.compositeColors(res.getColor(colorId), res.getColor(R.color.zm_white));
        int cornerSize = ZmUiUtils.dpToPx(this.context, 10);
        // RoundRectShape takes x and y radius pairs clockwise from the top-left corner: indices 0
        // to 3 are the two top corners, and 4 to 7 are the bottom-right and bottom-left corners.
        float[] corners = new float[8];
        if (this.roundBottom) {
            corners[4] = cornerSize;
            corners[5] = cornerSize;
            corners[6] = cornerSize;
            corners[7] = cornerSize;
        } else {
            corners[4] = 0;
            corners[5] = 0;
            corners[6] = 0;
            corners[7] = 0;
        }
        // The top corners are rounded in every case.
        corners[0] = cornerSize;
        corners[1] = cornerSize;
        corners[2] = cornerSize;
        corners[3] = cornerSize;
        
        // No inner rectangle is given, so the shape is filled rather than drawn as a ring.
        RoundRectShape rect = new RoundRectShape(corners, null, null);
        ShapeDrawable shapeDrawable = null;
        BorderShapeDrawable shapeDrawableBorder = null;
        // The border color is the chat-input border color for STYLE_WHITE and the action text
        // color otherwise; the 1 dp width, the corner size and roundBottom are passed to
        // BorderShapeDrawable.
        if (useBorder) {
            if (style == STYLE_WHITE) {
                shapeDrawableBorder = new BorderShapeDrawable(rect, ZmUiUtils.dpToPx(context, 1),
                        res.getColor(R.color.zm_v2_chat_input_border), cornerSize, this.roundBottom);
            } else {
                shapeDrawableBorder = new BorderShapeDrawable(rect, ZmUiUtils.dpToPx(context, 1),
                        res.getColor(R.color.zm_v2_txt_action),cornerSize, this.roundBottom);
            }
            shapeDrawableBorder.getPaint().setColor(color);
            shapeDrawableBorder.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        } else {
            shapeDrawable = new ShapeDrawable(rect);
            shapeDrawable.getPaint().setColor(color);
            shapeDrawable.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }

        // The pressed state repeats the fill color and lays the press-mask color over it, with no
        // border and no padding set.
        ShapeDrawable shapeDrawableNormal = new ShapeDrawable(rect);
        shapeDrawableNormal.getPaint().setColor(color);

        ShapeDrawable shapeDrawablePressed = new ShapeDrawable(rect);
        shapeDrawablePressed.getPaint().setColor(res.getColor(R.color.zm_chat_msg_bg_press_mask));

        LayerDrawable pressDrawable = new LayerDrawable(new Drawable[] { shapeDrawableNormal, shapeDrawablePressed });

        // The pressed state is added before the empty-set default, because StateListDrawable picks
        // the first state set that matches and an empty set matches every state.
        addState(new int[] {android.R.attr.state_pressed}, pressDrawable);
        if (useBorder) {
            if (shapeDrawableBorder != null) {
                addState(new int[] {}, shapeDrawableBorder);
            }
        } else {
            if (shapeDrawable != null) {
                addState(new int[] {}, shapeDrawable);
            }
        }
    }
}
