/*
 * Builds Toast objects in the snackbar style for info, plain and error messages. On Android R and
 * later only the message text is set. On older versions a custom layout is inflated and given the
 * background and text colours and an optional icon. createOffsetToast also pins older toasts near
 * the top of the screen.
 */
package us.zoom.proguard;

import android.content.Context;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.videomeetings.R;

public class ToastUtils {

    /**
     * Vertical offset of 44dp, converted to pixels for the screen density.
     */
    private static int getSnackbarYOffset(Context context) {
        return ZmUiUtils.dpToPx(context, 44.0f);
    }

    /**
     * Same as an info toast without an icon.
     */
    public static Toast createPlainToast(Context context, CharSequence message,
            int duration) {
        return createInfoToastWithIcon(context, message, null, duration);
    }

    public static Toast createErrorToastWithIcon(Context context, CharSequence message,
            Drawable icon, int duration) {
        return createToast(context, message, icon, duration,
                context.getResources().getColor(R.color.zm_snackbar_error_bkg),
                context.getResources().getColor(R.color.zm_v2_alert_view_warning_text));
    }

    /**
     * On R and later, bgColor, txtColor and icon are not used, because only setText is applied.
     */
    public static Toast createToast(Context context, CharSequence message, Drawable icon,
            int duration, int bgColor, int txtColor) {
        Toast toast = new Toast(context);
        if (ZmOsUtils.isAtLeastR()) {
            toast.setText(message);
        } else {
            LayoutInflater inflater =
                    (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View toastlayout = inflater.inflate(R.layout.zm_snackbar_toast, null);
            toastlayout.setBackgroundColor(bgColor);
            TextView text = toastlayout.findViewById(android.R.id.message);
            text.setTextColor(txtColor);
            // The minimum width equals the screen width in pixels, so the toast spans the whole
            // display like a snackbar.
            toastlayout.setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels);
            text.setText(message);

            if (icon != null) {
                // The icon goes on the start side (relative, so it flips in right-to-left
                // layouts); an animated vector is started so it plays while the toast is shown.
                text.setCompoundDrawablesRelative(icon, null, null, null);
                text.setCompoundDrawablePadding(context.getResources()
                        .getDimensionPixelSize(R.dimen.zm_margin_small_minus_size));
                if (icon instanceof AnimatedVectorDrawable) {
                    ((AnimatedVectorDrawable) icon).start();
                }
            }

            toast.setView(toastlayout);
        }
        toast.setDuration(duration);
        return toast;
    }

    public static Toast createInfoToast(Context context, CharSequence message, int duration) {
        return createInfoToastWithIcon(context, message, null, duration);
    }

    public static Toast createInfoToastWithIcon(Context context, CharSequence message, Drawable icon,
            int duration) {
        return createToast(context, message, icon, duration,
                context.getResources().getColor(R.color.zm_snackbar_info_bkg),
                context.getResources().getColor(R.color.zm_v2_alert_view_info_text));
    }

    public static Toast createOffsetToast(Context context, CharSequence message, int duration) {
        Toast toast = createPlainToast(context, message, duration);
        // The top gravity and offset apply only before R; on newer versions the toast keeps its
        // default position.
        if (!ZmOsUtils.isAtLeastR()) {
            toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, getSnackbarYOffset(context));
        }
        return toast;
    }
}
