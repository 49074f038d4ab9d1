/*
 * Builds and styles a custom snackbar on top of the Material BaseTransientBottomBar. make walks up
 * from a given view to a CoordinatorLayout or FrameLayout parent and inflates the zm_snackbar_view
 * layout as content. It then applies the message, duration, full width, horizontal centering and a
 * behavior that blocks swipe dismissal. Most chainable setters find the ZMSnackbarView inside the
 * bar's view, change one child, and return the bar unchanged when that view is absent.
 * setActionClickListener records whether an action button is active, and getDuration combines that
 * flag with accessibility settings to pick the timeout.
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.belrozo.videobox.view.ZMGifView;
import com.belrozo.videobox.view.mm.ZMSnackbarView;

import us.zoom.videomeetings.R;

public class ZmSnackBar extends BaseTransientBottomBar<ZmSnackBar> {

    @NonNull
    public static final int LEVEL_HIGH = 9;

    @NonNull
    public static final int LEVEL_MEDIUM = 6;

    @NonNull
    public static final int LEVEL_LOW = 3;

    @NonNull
    public static final int LEVEL_NONE = 0;

    /**
     * Fetched from the parent's context in the constructor; getDuration treats a null value as a
     * reason to keep the bar shown indefinitely.
     */
    private final AccessibilityManager accessibilityManager;
    /**
     * True only while setActionClickListener holds a non-null listener; getDuration reads it to
     * ask for a control-aware timeout.
     */
    private boolean hasActionListener;

    private ZmSnackBar(ViewGroup parent, View content,
            com.google.android.material.snackbar.ContentViewCallback contentViewCallback) {
        super(parent, content, contentViewCallback);
        accessibilityManager =
                (AccessibilityManager) parent.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Every content description the setters write starts with this localized prefix.
        descriptionPrefix = getContext().getString(R.string.zm_description_snackbar_message_prefix_196619);

        // The base bar's own background and padding are cleared so only the inflated content
        // layout's styling shows.
        getView().setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        getView().setPadding(0, 0, 0, 0);
    }

    /**
     * Walks up the view tree starting at view itself. A CoordinatorLayout is returned at once, as
     * is a FrameLayout whose id is android.R.id.content. Any other FrameLayout is remembered and
     * overwritten by each later one, so the fallback is the outermost plain FrameLayout seen. Null
     * comes back if neither kind is found. Example: a button inside FrameLayout A inside
     * FrameLayout B, with no content frame or coordinator above, yields B.
     */
    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        do {
            if (view instanceof CoordinatorLayout) {
                return (ViewGroup) view;
            } else if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    return (ViewGroup) view;
                } else {
                    fallback = (ViewGroup) view;
                }
            }

            // The walk ends when the parent is not a View, as at the top of the window's
            // hierarchy.
            if (view != null) {
                final ViewParent parent = view.getParent();
                view = parent instanceof View ? (View) parent : null;
            }
        } while (view != null);

        return fallback;
    }

    @NonNull
    public static ZmSnackBar makeFromResource(@NonNull View view, @StringRes int messageRes, int duration) {
        // Resolves the string with the view's own resources and delegates to make.
        return make(view, view.getResources().getText(messageRes), duration);
    }

    @NonNull
    public static ZmSnackBar make(@NonNull View view, @NonNull CharSequence text, int duration) {
        // A null parent means no CoordinatorLayout or FrameLayout lies at or above view, so the
        // bar would have nothing to attach to.
        final ViewGroup parent = findSuitableParent(view);
        if (parent == null) {
            throw new IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid view.");
        }

        final ZMSnackbarView content =
                (ZMSnackbarView) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.zm_snackbar_view, parent, false);
        // The inflated ZMSnackbarView serves both as the content view and as the
        // ContentViewCallback through which the base class runs its show and hide animations.
        final ZmSnackBar ZmSnackBar = new ZmSnackBar(parent, content, content);
        ZmSnackBar.setMessage(text);
        ZmSnackBar.setDuration(duration);
        // Width and gravity go through this class's helpers, which edit the bar view's layout
        // params for either parent kind.
        ZmSnackBar.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        ZmSnackBar.setGravity(Gravity.CENTER_HORIZONTAL);

        // canSwipeDismissView returning false stops the user from swiping the bar away, so it
        // closes by timeout or a dismiss call.
        ZmSnackBar.setBehavior(new Behavior() {
            @Override
            public boolean canSwipeDismissView(View child) {
                return false;
            }
        });
        return ZmSnackBar;
    }

    @Override
    @MainThread
    public void show() {
        super.show();
    }

    @Override
    @MainThread
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public boolean isShown() {
        return super.isShown();
    }

    /**
     * Turns the stored duration into the time actually shown. LENGTH_INDEFINITE passes through
     * unchanged, and a missing accessibility manager also yields indefinite. From Android Q on,
     * the system's recommended timeout is requested with icon and text content flags, plus
     * controls when an action listener is set. This lets the user's accessibility timeout
     * preference lengthen the value.
     */
    @Override
    public int getDuration() {
        final int duration = super.getDuration();
        if (duration == LENGTH_INDEFINITE) {
            return LENGTH_INDEFINITE;
        }

        final AccessibilityManager accessibilityManager = this.accessibilityManager;
        if (accessibilityManager == null) {
            return LENGTH_INDEFINITE;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            int feedbackFlags = AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT;
            if (hasActionListener) {
                feedbackFlags |= AccessibilityManager.FLAG_CONTENT_CONTROLS;
            }
            return accessibilityManager.getRecommendedTimeoutMillis(duration, feedbackFlags);
        } else {
            // getRecommendedTimeoutMillis only exists from Q, so older systems keep a bar with an
            // action up indefinitely while touch exploration is on, giving time to reach the
            // button; otherwise the stored duration is used.
            if (hasActionListener) {
                return accessibilityManager.isTouchExplorationEnabled()
                        ? LENGTH_INDEFINITE
                        : duration;
            }
            return duration;
        }
    }

    /**
     * Resolves the text through the bar's context, then behaves as setMessage.
     */
    public ZmSnackBar setMessageRes(@StringRes int messageRes) {
        return setMessage(getContext().getText(messageRes));
    }

    /**
     * Writes the text and a content description made of descriptionPrefix plus the text. It then
     * shows the message panel again in case setCodeSnippet hid it earlier.
     */
    @MainThread
    @NonNull
    public ZmSnackBar setMessage(@NonNull CharSequence text) {
        ZMSnackbarView ZMSnackbarView = (ZMSnackbarView) view.findViewById(R.id.zm_snackbar_view);
        if (ZMSnackbarView == null) {
            return this;
        }
        TextView textView = (TextView) ZMSnackbarView.findViewById(R.id.snackbar_message);
        textView.setText(text);
        textView.setContentDescription(descriptionPrefix + text.toString());

        View panelMessage = ZMSnackbarView.findViewById(R.id.panel_message);
        if (panelMessage != null) {
            panelMessage.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Sets a single color int and, like setMessage, reveals the message panel.
     */
    public ZmSnackBar setMessageTextColorInt(@ColorInt int textColor) {
        ZMSnackbarView ZMSnackbarView = (ZMSnackbarView) this.view.findViewById(R.id.zm_snackbar_view);
        if (ZMSnackbarView == null) {
            return this;
        }
        TextView textView = (TextView) ZMSnackbarView.findViewById(R.id.snackbar_message);
        textView.setTextColor(textColor);
        View panelMessage = ZMSnackbarView.findViewById(R.id.panel_message);
        if (panelMessage != null) {
            panelMessage.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * ColorStateList form, so the color can vary with the view's state; it also reveals the
     * message panel.
     */
    public ZmSnackBar setMessageTextColor(@Nullable ColorStateList textColor) {
        ZMSnackbarView ZMSnackbarView = (ZMSnackbarView) this.view.findViewById(R.id.zm_snackbar_view);
        if (ZMSnackbarView == null) {
            return this;
        }
        TextView textView = (TextView) ZMSnackbarView.findViewById(R.id.snackbar_message);
        textView.setTextColor(textColor);
        View panelMessage = ZMSnackbarView.findViewById(R.id.panel_message);
        if (panelMessage != null) {
            panelMessage.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Unlike the color setters, this one checks the message view for null and leaves the panel's
     * visibility alone.
     */
    public ZmSnackBar setMessageEllipsize(@Nullable TextUtils.TruncateAt where) {
        ZMSnackbarView ZMSnackbarView = (ZMSnackbarView) this.view.findViewById(R.id.zm_snackbar_view);
        if (ZMSnackbarView == null) {
            return this;
        }
        TextView textView = (TextView) ZMSnackbarView.findViewById(R.id.snackbar_message);
        if (textView == null) {
            return this;
        }
        textView.setEllipsize(where);
        return this;
    }

    /**
     * TextView.setTextSize(float) reads size in scaled pixels; the message view itself, not the
     * panel, is made visible.
     */
    public ZmSnackBar setMessageTextSize(float size) {
        ZMSnackbarView ZMSnackbarView = (ZMSnackbarView) this.view.findViewById(R.id.zm_snackbar_view);
        if (ZMSnackbarView == null) {
            return this;
        }
        TextView textView = (TextView) ZMSnackbarView.findViewById(R.id.snackbar_message);
        if (textView == null) {
            return this;
        }
        textView.setTextSize(size);
        textView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Fills the secondary description line and prefixes its content description. Once a
     * description is present, the main message is capped at one line.
     */
    @MainThread
    public ZmSnackBar setDescription(@NonNull CharSequence text) {
        ZMSnackbarView ZMSnackbarView = (ZMSnackbarView) view.findViewById(R.id.zm_snackbar_view);
        if (ZMSnackbarView == null) {
            return this;
        }
        TextView textView = (TextView) ZMSnackbarView.findViewById(R.id.snackbar_description);
        textView.setText(text);
        textView.setContentDescription(descriptionPrefix + text.toString());
        textView.setVisibility(View.VISIBLE);

        textView = (TextView) ZMSnackbarView.findViewById(R.id.snackbar_message);
        if (textView != null) {
            textView.setMaxLines(1);
        }

        View panelMessage = ZMSnackbarView.findViewById(R.id.panel_message);
        if (panelMessage != null) {
            panelMessage.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Fills the snackbar_icon view, distinct from the snackbar_message_image view used by the
     * image setters; hideIcon hides this same view.
     */
    public ZmSnackBar setIconResource(@DrawableRes int resId) {
        ZMSnackbarView ZMSnackbarView = (ZMSnackbarView) view.findViewById(R.id.zm_snackbar_view);
        if (ZMSnackbarView == null) {
            return this;
        }
        ImageView iv = (ImageView) ZMSnackbarView.findViewById(R.id.snackbar_icon);
        iv.setImageResource(resId);
        iv.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Same as setIconWithDescription with no description, so the image's existing content
     * description is kept.
     */
    public ZmSnackBar setMessageImageResource(@DrawableRes int resId) {
        return setIconWithDescription(resId, null);
    }

    /**
     * Shows the image in snackbar_message_image with corners rounded by a 4 dp radius; the content
     * description is replaced only when description is non-empty.
     */
    @MainThread
    public ZmSnackBar setIconWithDescription(@DrawableRes int resId,  @Nullable String description) {
        ZMSnackbarView ZMSnackbarView = (ZMSnackbarView) view.findViewById(R.id.zm_snackbar_view);
        if (ZMSnackbarView == null) {
            return this;
        }
        ZMGifView iv = (ZMGifView) ZMSnackbarView.findViewById(R.id.snackbar_message_image);
        iv.setImageResource(resId);
        iv.setVisibility(View.VISIBLE);
        iv.setRadius(ZmUiUtils.dpToPx(getContext(), 4.0F));
        if (!StringUtils.isEmptyOrNull(description)) {
            iv.setContentDescription(description);
        }

        return this;
    }

    /**
     * padding is in dp: it goes through the same dpToPx helper as the 4.0F radius and is applied
     * equally to all four sides. The image view is made visible even if no image was set.
     */
    public ZmSnackBar setMessageImagePadding(int padding) {
        ZMSnackbarView ZMSnackbarView = (ZMSnackbarView) view.findViewById(R.id.zm_snackbar_view);
        if (ZMSnackbarView == null) {
            return this;
        }
        ZMGifView iv = (ZMGifView) ZMSnackbarView.findViewById(R.id.snackbar_message_image);
        iv.setVisibility(View.VISIBLE);
        int paddingInPixel = ZmUiUtils.dpToPx(getContext(), (float) padding);
        iv.setPadding(paddingInPixel, paddingInPixel, paddingInPixel, paddingInPixel);
        return this;
    }

    /**
     * Shows the action button with the given image; its click handler comes from
     * setActionClickListener, and getDuration counts the button only once a listener is set.
     */
    @MainThread
    public ZmSnackBar setActionIcon(@DrawableRes int resId) {
        ZMSnackbarView ZMSnackbarView = (ZMSnackbarView) view.findViewById(R.id.zm_snackbar_view);
        if (ZMSnackbarView == null) {
            return this;
        }
        ImageButton ib = (ImageButton) ZMSnackbarView.findViewById(R.id.snackbar_action_btn);
        ib.setImageResource(resId);
        ib.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Drawable form of setMessageImageResource: sets the image only and leaves the content
     * description untouched.
     */
    public ZmSnackBar setIconDrawableOnly(@Nullable Drawable d) {
        return setIconDrawableWithDescription(d, null);
    }

    @MainThread
    public ZmSnackBar setIconDrawableWithDescription(@Nullable Drawable d, @Nullable String description) {
        ZMSnackbarView ZMSnackbarView = (ZMSnackbarView) view.findViewById(R.id.zm_snackbar_view);
        if (ZMSnackbarView == null) {
            return this;
        }
        ZMGifView iv = (ZMGifView) ZMSnackbarView.findViewById(R.id.snackbar_message_image);
        iv.setImageDrawable(d);
        iv.setVisibility(View.VISIBLE);
        iv.setRadius(ZmUiUtils.dpToPx(getContext(), 4.0F));
        if (!StringUtils.isEmptyOrNull(description)) {
            iv.setContentDescription(description);
        }
        return this;
    }

    /**
     * Drawable form of setActionIcon.
     */
    public ZmSnackBar setActionIconDrawable(@Nullable Drawable d) {
        ZMSnackbarView ZMSnackbarView = (ZMSnackbarView) view.findViewById(R.id.zm_snackbar_view);
        if (ZMSnackbarView == null) {
            return this;
        }
        ImageButton ib = (ImageButton) ZMSnackbarView.findViewById(R.id.snackbar_action_btn);
        ib.setImageDrawable(d);
        ib.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Drawable form of setIconResource, targeting snackbar_icon.
     */
    public ZmSnackBar setIconDrawable(@Nullable Drawable d) {
        ZMSnackbarView ZMSnackbarView = (ZMSnackbarView) this.view.findViewById(R.id.zm_snackbar_view);
        if (ZMSnackbarView == null) {
            return this;
        }
        ImageView iv = (ImageView) ZMSnackbarView.findViewById(R.id.snackbar_icon);
        iv.setImageDrawable(d);
        iv.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Hides only snackbar_icon; the message image keeps whatever visibility the other setters gave
     * it.
     */
    public ZmSnackBar hideIcon() {
        ZMSnackbarView ZMSnackbarView = (ZMSnackbarView) view.findViewById(R.id.zm_snackbar_view);
        if (ZMSnackbarView == null) {
            return this;
        }
        ImageView iv = (ImageView) ZMSnackbarView.findViewById(R.id.snackbar_icon);
        iv.setVisibility(View.GONE);
        return this;
    }

    /**
     * Sets the background of the message image, not of the snackbar_root container, and rounds it
     * with the same 4 dp radius.
     */
    @MainThread
    public ZmSnackBar setMessageBackground(@Nullable Drawable d) {
        ZMSnackbarView ZMSnackbarView = (ZMSnackbarView) this.view.findViewById(R.id.zm_snackbar_view);
        if (ZMSnackbarView == null) {
            return this;
        }
        ZMGifView iv = (ZMGifView) ZMSnackbarView.findViewById(R.id.snackbar_message_image);
        if (iv == null) {
            return this;
        }
        iv.setBackground(d);
        iv.setVisibility(View.VISIBLE);
        iv.setRadius(ZmUiUtils.dpToPx(getContext(), 4.0F));
        return this;
    }

    /**
     * Unlike most setters, this one tolerates a missing videoIcon view and then does nothing.
     */
    @MainThread
    public ZmSnackBar setVideoIconVisible(boolean visible) {
        ZMSnackbarView ZMSnackbarView = (ZMSnackbarView) this.view.findViewById(R.id.zm_snackbar_view);
        if (ZMSnackbarView == null) {
            return this;
        }
        ImageView iv = (ImageView) ZMSnackbarView.findViewById(R.id.videoIcon);
        if (iv != null) {
            iv.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * Switches to the code-snippet layout by showing its panel and hiding the regular message
     * panel; a later setMessage call shows the message panel again. A null or empty title or first
     * line hides its own text view. The panel's content description joins the prefix, the title
     * and the first line.
     */
    @MainThread
    public ZmSnackBar setCodeSnippet(@Nullable String title, @Nullable String firstTime) {
        ZMSnackbarView ZMSnackbarView = (ZMSnackbarView) this.view.findViewById(R.id.zm_snackbar_view);
        if (ZMSnackbarView == null) {
            return this;
        }
        ViewGroup panelForSnippet = (ViewGroup) ZMSnackbarView.findViewById(R.id.panel_for_code_snippet);
        panelForSnippet.setVisibility(View.VISIBLE);

        View panelForMsg = ZMSnackbarView.findViewById(R.id.panel_message);
        panelForMsg.setVisibility(View.GONE);
        TextView tvTitle = (TextView) ZMSnackbarView.findViewById(R.id.code_snippet_title);
        TextView tvFirstLine = (TextView) ZMSnackbarView.findViewById(R.id.code_snippet_first_line);
        if (StringUtils.isEmptyOrNull(title)) {
            tvTitle.setVisibility(View.GONE);
        }
        if (StringUtils.isEmptyOrNull(firstTime)) {
            tvFirstLine.setVisibility(View.GONE);
        }
        tvTitle.setText(title);
        tvFirstLine.setText(firstTime);
        panelForSnippet.setContentDescription(descriptionPrefix + title + firstTime);

        return this;
    }

    /**
     * Applies to the snackbar_root container inside the content view and makes it visible.
     */
    @MainThread
    public ZmSnackBar setRootBackgroundResource(@DrawableRes int drawableRes) {
        ZMSnackbarView ZMSnackbarView = (ZMSnackbarView) view.findViewById(R.id.zm_snackbar_view);
        if (ZMSnackbarView == null) {
            return this;
        }
        ViewGroup root = (ViewGroup) ZMSnackbarView.findViewById(R.id.snackbar_root);
        root.setBackgroundResource(drawableRes);
        root.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Color form of setRootBackgroundResource.
     */
    @MainThread
    public ZmSnackBar setRootBackgroundColor(@ColorInt int color) {
        ZMSnackbarView ZMSnackbarView = (ZMSnackbarView) view.findViewById(R.id.zm_snackbar_view);
        if (ZMSnackbarView == null) {
            return this;
        }
        ViewGroup root = (ViewGroup) ZMSnackbarView.findViewById(R.id.snackbar_root);
        root.setBackgroundColor(color);
        root.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * height goes into the layout params unconverted, so it is in pixels or a LayoutParams
     * constant such as WRAP_CONTENT.
     */
    @MainThread
    public ZmSnackBar setRootHeight(int height) {
        ZMSnackbarView ZMSnackbarView = (ZMSnackbarView) view.findViewById(R.id.zm_snackbar_view);
        if (ZMSnackbarView == null) {
            return this;
        }
        ViewGroup root = (ViewGroup) ZMSnackbarView.findViewById(R.id.snackbar_root);
        if (root == null) {
            return this;
        }
        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        layoutParams.height = height;
        root.setLayoutParams(layoutParams);
        root.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * A null listener hides the action button and clears hasActionListener. A non-null one shows
     * the button and sets the flag, which getDuration reads when choosing the timeout. The
     * listener is wrapped and called with the clicked view.
     */
    @MainThread
    public ZmSnackBar setActionClickListener(@Nullable final View.OnClickListener listener) {
        ZMSnackbarView ZMSnackbarView = (ZMSnackbarView) view.findViewById(R.id.zm_snackbar_view);
        if (ZMSnackbarView == null) {
            return this;
        }
        ImageButton ib = (ImageButton) ZMSnackbarView.findViewById(R.id.snackbar_action_btn);
        if (listener == null) {
            ib.setVisibility(View.GONE);
            ib.setOnClickListener(null);
            hasActionListener = false;
        } else {
            hasActionListener = true;
            ib.setVisibility(View.VISIBLE);
            ib.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v);
                }
            });
        }
        return this;
    }

    /**
     * Puts a click handler on the whole content view; a non-null listener makes that view visible,
     * and a null one sets it GONE.
     */
    @MainThread
    public ZmSnackBar setRootClickListener(@Nullable final View.OnClickListener listener) {
        ZMSnackbarView ZMSnackbarView = (ZMSnackbarView) view.findViewById(R.id.zm_snackbar_view);
        if (ZMSnackbarView == null) {
            return this;
        }
        if (listener == null) {
            ZMSnackbarView.setVisibility(View.GONE);
            ZMSnackbarView.setOnClickListener(null);
        } else {
            ZMSnackbarView.setVisibility(View.VISIBLE);
            ZMSnackbarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v);
                }
            });
        }
        return this;
    }

    /**
     * Edits the gravity in the bar view's layout params; the two branches match the two parent
     * kinds findSuitableParent returns. make uses this to center the bar horizontally.
     */
    @MainThread
    public ZmSnackBar setGravity(int gravity) {
        ViewGroup.LayoutParams layoutParams = getView().getLayoutParams();
        if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) layoutParams).gravity = gravity;
        } else {
            ((FrameLayout.LayoutParams) layoutParams).gravity = gravity;
        }
        getView().setLayoutParams(layoutParams);
        return this;
    }

    /**
     * Only stored; within this class it is read back solely by getContentGravity.
     */
    @MainThread
    public ZmSnackBar setContentGravity(int gravity) {
        this.contentGravity = gravity;
        return this;
    }

    public int getContentGravity() {
        return this.contentGravity;
    }

    /**
     * Applies the same margin, in pixels, to all four sides of the bar, with the same two
     * layout-params branches as setGravity.
     */
    @MainThread
    public ZmSnackBar setMargins2(int value) {
        ViewGroup.LayoutParams layoutParams = getView().getLayoutParams();
        if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) layoutParams).setMargins(value, value, value, value);
        } else {
            ((FrameLayout.LayoutParams) layoutParams).setMargins(value, value, value, value);
        }
        getView().setLayoutParams(layoutParams);
        return this;
    }

    /**
     * make calls this with MATCH_PARENT so the bar spans its parent's width.
     */
    public ZmSnackBar setWidth(int width) {
        ViewGroup.LayoutParams layoutParams = getView().getLayoutParams();
        if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) layoutParams).width = width;
        } else {
            ((FrameLayout.LayoutParams) layoutParams).width = width;
        }
        getView().setLayoutParams(layoutParams);
        return this;
    }

    /**
     * Stays Gravity.NO_GRAVITY until setContentGravity changes it.
     */
    private int contentGravity = Gravity.NO_GRAVITY;
    /**
     * Field initializers run after the superclass constructor and before the constructor body, so
     * the setters see the localized prefix the constructor assigns, not this initial value.
     */
    private String descriptionPrefix = "";
}
