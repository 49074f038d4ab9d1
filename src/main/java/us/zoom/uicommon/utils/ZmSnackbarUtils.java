/*
 * Builds and styles a Material Snackbar through a fluent wrapper, adding tablet-aware width and
 * margins. Each factory creates a snackbar, stores it in one shared static weak reference and sets
 * a dark background, so every new wrapper replaces the snackbar that the static and instance
 * methods reach. Setters look the snackbar up through getSnackbar, do nothing once it is gone, and
 * return this for chaining. Before showing, the width is recomputed from the display and from the
 * container side stored in the view's tag.
 */
package us.zoom.uicommon.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

import us.zoom.proguard.AccessibilityUtils;
import us.zoom.proguard.DeviceUtils;
import us.zoom.proguard.TabletUtils;
import us.zoom.proguard.ZmUiUtils;
import us.zoom.videomeetings.R;

public class ZmSnackbarUtils {
    /**
     * Shared by all instances and by the static methods. Once the referenced snackbar is
     * collected, every method that reads it does nothing.
     */
    private static WeakReference<Snackbar> snackbarRef;

    private ZmSnackbarUtils() {
        // Blocks creation without a snackbar, so instances come only from the make factories.
        throw new RuntimeException("Disable null params");
    }

    private ZmSnackbarUtils(WeakReference<Snackbar> sb) {
        snackbarRef = sb;
        // On tablets the width and margins are recomputed on every layout change of the snackbar
        // view. On phones they are applied only by show and showOrDismiss.
        if (snackbarRef != null && snackbarRef.get() != null && DeviceUtils.isTablet(snackbarRef.get().getView().getContext())) {
            snackbarRef.get().getView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    adjustLayout(v);
                }

            });
        }
    }

    private void adjustLayout(@NonNull View view) {

        final Context context = view.getContext();

        // The default width is the full display width in pixels. It is kept when the tag is
        // missing or NONE.
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // The tag is an Integer written by setContainerTarget, and any other non-null tag type
        // would fail this cast.
        @TabletTargetContainer Integer tabletContainer = (Integer) view.getTag();


        if (tabletContainer != null) {
            final ZmUiUtils.Insets bounds = TabletUtils.calculateTabletBounds(context, ZmUiUtils.isLandscape(context));
            ViewGroup.MarginLayoutParams lps = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // LEFT and RIGHT take the width and the left margin from the tablet bounds and keep
            // the current top margin. The margins go through setMargins, which acts on the shared
            // snackbar.
            if (tabletContainer == TabletTargetContainer.LEFT) {
                width = bounds.getLeft();
                setMargins(bounds.getRight(), lps.topMargin, 0, 0);
            }else if (tabletContainer == TabletTargetContainer.RIGHT) {
                width = bounds.getTop();
                // In landscape the RIGHT target's left margin is the right bound plus the left
                // bound. In portrait it is the right bound alone.
                if (ZmUiUtils.isLandscape(view.getContext()))
                    setMargins(bounds.getRight()+bounds.getLeft(), lps.topMargin, 0, 0);
                else
                    setMargins(bounds.getRight(), lps.topMargin, 0, 0);
            }
        }

        // The width is written straight into the existing params, and requestLayout applies it on
        // the next layout pass.
        view.getLayoutParams().width = width;
        view.requestLayout();
    }

    public static ZmSnackbarUtils make(View view, String text) {
        WeakReference<Snackbar> snackbarWeakReference = new WeakReference<>(Snackbar.make(view, text, Snackbar.LENGTH_LONG));
        return new ZmSnackbarUtils(snackbarWeakReference).setBackgroundColor(Color.rgb(0x32, 0x32, 0x32));
    }

    public static ZmSnackbarUtils make(View view, String text, int duration) {
        WeakReference<Snackbar> snackbarWeakReference = new WeakReference<>(Snackbar.make(view, text, duration));
        return new ZmSnackbarUtils(snackbarWeakReference)
                .setBackgroundColor(Color.rgb(0x32, 0x32, 0x32));
    }

    public static ZmSnackbarUtils makeIndefinite(View view, String text) {
        // Uses LENGTH_INDEFINITE, so the snackbar stays until dismissed.
        WeakReference<Snackbar> snackbarWeakReference = new WeakReference<>(Snackbar.make(view, text, Snackbar.LENGTH_INDEFINITE));
        return new ZmSnackbarUtils(snackbarWeakReference).setBackgroundColor(Color.rgb(0x32, 0x32, 0x32));
    }

    public static void dismissCurrent() {
        if (getSnackbar() != null) {
            getSnackbar().dismiss();
        }
    }

    public ZmSnackbarUtils setBackgroundColor(int color) {

        if (getSnackbar() != null) {
            getSnackbar().getView().setBackgroundColor(color);
        }


        return this;
    }

    public ZmSnackbarUtils addCallback(Snackbar.Callback callback) {
        if (getSnackbar() != null) {
            getSnackbar().addCallback(callback);
        }
        return this;
    }

    public ZmSnackbarUtils setMarginsAll(int margin) {
        if (getSnackbar() != null) {
            setMargins(margin, margin, margin, margin);
        }
        return this;
    }

    public ZmSnackbarUtils setMargins(int left, int top, int right, int bottom) {
        if (getSnackbar() != null) {
            // This assumes the snackbar view's params are MarginLayoutParams; otherwise the cast
            // throws.
            ViewGroup.LayoutParams params = getSnackbar().getView().getLayoutParams();
            ((ViewGroup.MarginLayoutParams) params)
                    .setMargins(left, top, right, bottom);
            getSnackbar().getView().setLayoutParams(params);

            // Also overwrite the private originalMargins field via reflection
            try {
                // The field is looked up on Snackbar's direct superclass, because getDeclaredField
                // only finds fields declared on that exact class. If the field is absent or
                // inaccessible, the exception is swallowed and only the margins on the layout
                // params take effect.
                Class<?> superclass = Snackbar.class.getSuperclass();
                if (superclass != null) {
                    Field f = superclass.getDeclaredField("originalMargins");
                    f.setAccessible(true);
                    Rect r = new Rect();
                    r.left = left;
                    r.bottom = bottom;
                    r.top = top;
                    r.right = right;
                    f.set(getSnackbar(), r);
                }
            } catch (IllegalAccessException e) {
            } catch (NoSuchFieldException e) {
            }
        }
        return this;
    }


    public ZmSnackbarUtils setPadding(int paddingStart, int paddingTop, int paddingEnd, int paddingBottom) {
        if (getSnackbar() != null) {
            getSnackbar().getView()
                    .setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom);
        }
        return this;
    }

    public ZmSnackbarUtils setAction(CharSequence text, View.OnClickListener listener) {
        if (getSnackbar() != null) {
            getSnackbar().setAction(text, listener);
        }
        return this;
    }

    public ZmSnackbarUtils setAction(@StringRes int resId, View.OnClickListener listener) {
        if (getSnackbar() != null) {
            // Resolves the string resource through the snackbar view's resources, then delegates
            // to the CharSequence overload.
            return setAction(getSnackbar().getView().getResources().getText(resId), listener);
        }
        return this;
    }

    public ZmSnackbarUtils setActionTextColor(int color) {
        // The action is the Button found by R.id.snackbar_action inside the snackbar view.
        // setActionTextSize reuses the same lookup and takes the size in raw pixels.
        if (getSnackbar() != null) {
            ((Button) getSnackbar().getView().findViewById(R.id.snackbar_action)).setTextColor(color);
        }
        return this;
    }

    public ZmSnackbarUtils setActionTextSize(int sizeInPx) {
        if (getSnackbar() != null) {
            ((Button) getSnackbar().getView().findViewById(R.id.snackbar_action)).setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeInPx);
        }
        return this;
    }

    public ZmSnackbarUtils setTextColor(int color) {
        if (getSnackbar() != null) {
            ((TextView) getSnackbar().getView().findViewById(R.id.snackbar_text)).setTextColor(color);
        }
        return this;
    }

    public ZmSnackbarUtils setActionColor(int color) {
        if (getSnackbar() != null) {
            // Colors the action button's background, unlike setActionTextColor, which colors its
            // text.
            getSnackbar().getView().findViewById(R.id.snackbar_action).setBackgroundColor(color);
        }
        return this;
    }

    public ZmSnackbarUtils setIcon(Drawable drawable) {
        // A null drawable leaves the text view untouched.
        if (getSnackbar() != null && drawable != null) {
            TextView textView = (TextView) getSnackbar().getView().findViewById(R.id.snackbar_text);

            ViewGroup.LayoutParams lps = textView.getLayoutParams();
            // The width becomes WRAP_CONTENT and any LinearLayout weight becomes 0, so the text
            // view takes only the width of its icon and text instead of stretching across the row.
            lps.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (lps instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) lps;
                llp.weight = 0;
            }
            textView.setLayoutParams(lps);

            // setCompoundDrawablesRelative uses the drawable's own bounds, so callers must set
            // those bounds first or the icon is not drawn.
            textView.setCompoundDrawablesRelative(drawable, null, null, null);

            textView.setCompoundDrawablePadding(textView.getContext().getResources().getDimensionPixelSize(R.dimen.zm_margin_small_minus_size));

            // Animated vector icons are started here; other drawables are shown as they are.
            if (drawable instanceof AnimatedVectorDrawable) {
                ((AnimatedVectorDrawable) drawable).start();
            }
        }
        return this;
    }

    public ZmSnackbarUtils centerText() {

        if (getSnackbar() != null) {
            TextView textView = (TextView) getSnackbar().getView().findViewById(R.id.snackbar_text);
            // TEXT_ALIGNMENT_GRAVITY lets the gravity below decide the alignment. The parent
            // LinearLayout is also centered, so the text view itself sits in the middle.
            textView.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
            textView.setGravity(Gravity.CENTER);

            ViewParent parent = textView.getParent();

            if (parent instanceof LinearLayout) {
                ((LinearLayout) parent).setGravity(Gravity.CENTER);
            }
        }
        return this;
    }


    public ZmSnackbarUtils setDuration(int duration) {
        if (getSnackbar() != null) {
            getSnackbar().setDuration(duration);
        }
        return this;
    }

    public void show() {
        if (getSnackbar() != null) {
            // adjustLayout runs right before show, so the width and tablet margins match the
            // current display.
            adjustLayout(getSnackbar().getView());
            getSnackbar().show();
        }
    }


    /**
     * When show is false the current snackbar is dismissed.
     */
    public void showOrDismiss(boolean show, String message) {
        if (show) {
            if (getSnackbar() != null) {
                adjustLayout(getSnackbar().getView());
                // When accessibility is active, the view gets focus and the trimmed message is
                // announced before showing, so message must be non-null in that case.
                if (AccessibilityUtils.isAccessibilityActive(snackbarRef.get().getContext())) {
                    AccessibilityUtils.sendFocusEvent(getSnackbar().getView());
                    AccessibilityUtils.announceText(getSnackbar().getView(), message.trim());
                }
                getSnackbar().show();
            }
        } else {
            // Dismisses the shared snackbar, which may belong to a newer wrapper than this one.
            dismissCurrent();
        }
    }

    public ZmSnackbarUtils setGravity2(int gravity) {
        if (getSnackbar() != null) {
            Snackbar snackbar = getSnackbar();
            ViewGroup.LayoutParams params = snackbar.getView().getLayoutParams();
            // The parent must supply CoordinatorLayout or FrameLayout params, or the cast fails.
            if (params instanceof CoordinatorLayout.LayoutParams) {
                ((CoordinatorLayout.LayoutParams) params).gravity = gravity;
            }else {
                ((FrameLayout.LayoutParams) params).gravity = gravity;
            }
            snackbar.getView().setLayoutParams(params);
        }
        return this;
    }

    public ZmSnackbarUtils setContainerTarget(@TabletTargetContainer int containerTarget) {
        if (getSnackbar() != null) {
            // Only tablets tag the view, so on phones the target is ignored.
            if (DeviceUtils.isTablet(getSnackbar().getContext())) {
                getSnackbar().getView().setTag(containerTarget);
            }
        }
        return this;
    }

    /**
     * Returns whichever snackbar was made last, or null if none was made or it has been collected.
     */
    public static final Snackbar getSnackbar() {
        if (snackbarRef != null && snackbarRef.get()!= null)
            return snackbarRef.get();
        return null;
    }


    /**
     * Because retention is SOURCE, only lint checks that callers pass one of these values.
     * adjustLayout treats NONE the same as having no tag.
     */
    @IntDef({TabletTargetContainer.NONE, TabletTargetContainer.LEFT, TabletTargetContainer.RIGHT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TabletTargetContainer {
        int NONE = 0;
        int LEFT = 1;
        int RIGHT = 2;
    }


}
