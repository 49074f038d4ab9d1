/*
 * Holds everything a CustomAlertDialog is built from: the context, theme, title and message, an
 * icon or custom views, the list source for the list modes, up to three buttons each with a text,
 * click listener and description, and window and cancel flags. A Builder fills it through the
 * setters and the dialog reads it back through the getters. Most setters only store their
 * argument; setTitleRes and setContentPadding derive the stored value, and setCustomView also
 * switches the mode.
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import us.zoom.videomeetings.R;

/**
 * What a CustomAlertDialog shows, collected by its Builder. Mode: 1 message or icon (the
 * default), 2 list adapter, 3 built-in choice list, 5 custom view.
 */
public class AlertParams {
    /**
     * Used by setTitleRes to resolve string resources; with a null context that call throws
     * NullPointerException.
     */
    private final Context context;
    /**
     * Null until setDialog is called; nothing else in this class assigns it.
     */
    private CustomAlertDialog dialog;
    /**
     * Starts at 1 (message or icon). setMode replaces it freely and setCustomView forces 5, so
     * whichever of the two runs last decides the mode; for example, setCustomView followed by
     * setMode(2) leaves mode 2.
     */
    private int mode = 1;
    /**
     * The default style, kept until setTheme replaces it.
     */
    private int theme = R.style.ZMDialog_Material;
    /**
     * Shared by setTitle, setTitleString and setTitleRes; each overwrites it, so the last call
     * wins.
     */
    private CharSequence title;
    private int titleColor;
    private int titleSize;
    private boolean titleMultiLine;
    private CharSequence message;
    private Drawable icon;
    private View customTitleView;
    private View customView;
    private boolean bottomGapHidden;
    private boolean scrollable = true;
    /**
     * Null until setContentPadding runs.
     */
    private Padding contentPadding;
    private CustomAlertDialog.CustomConfigListener customConfigListener;
    private ListAdapter listAdapter;
    /**
     * Items for the built-in choice list (mode 3), kept by reference, so editing the array after
     * setItems changes what is stored.
     */
    private CharSequence[] items;
    /**
     * -1 by default, which lies outside every valid index 0 to items.length - 1.
     */
    private int checkedItem = -1;
    private boolean checkable;
    private boolean singleChoice;
    private DialogInterface.OnClickListener listListener;
    private int dividerHeight = -1;
    /**
     * Each of the three buttons is described by a text, a listener and a description held in
     * matching fields.
     */
    private String positiveButtonText;
    private String negativeButtonText;
    private String neutralButtonText;
    private DialogInterface.OnClickListener positiveButtonListener;
    private DialogInterface.OnClickListener negativeButtonListener;
    private DialogInterface.OnClickListener neutralButtonListener;
    private String positiveButtonDescription;
    private String negativeButtonDescription;
    private String neutralButtonDescription;
    private boolean verticalButtons;
    private boolean dismissOnButtonClick = true;
    private boolean linkClickable;
    /**
     * cancelable and canceledOnTouchOutside both default to true and are set independently, so a
     * dialog can stay cancelable while ignoring outside touches.
     */
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    private DialogInterface.OnDismissListener dismissListener;
    private boolean fullWidth;
    private int width;
    private int gravity;
    /**
     * -1 by default, below the 0 to 1 range a window dim amount normally takes.
     */
    private float dimAmount = -1;
    private int backgroundRes;
    private boolean hapticFeedback;
    private boolean windowFlag;
    private String description;
    private String summary;

    /**
     * The context is kept for the life of this object and is used to resolve title resources.
     */
    public AlertParams(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public CustomAlertDialog getDialog() {
        return dialog;
    }

    public void setDialog(CustomAlertDialog dialog) {
        this.dialog = dialog;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Any int is accepted; nothing here limits it to the modes 1, 2, 3 and 5.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getTheme() {
        return theme;
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    /**
     * Stores the String as the CharSequence title, the same field that setTitle writes.
     */
    public void setTitleString(String title) {
        this.title = title;
    }

    /**
     * Resolves the resource once, at call time, and stores the resulting String, so a later locale
     * or configuration change does not update the title.
     */
    public void setTitleRes(int titleResId) {
        this.title = context.getString(titleResId);
    }

    public int getTitleColor() {
        return titleColor;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public boolean isTitleMultiLine() {
        return titleMultiLine;
    }

    public CharSequence getMessage() {
        return message;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public View getCustomTitleView() {
        return customTitleView;
    }

    public void setCustomTitleView(View customTitleView) {
        this.customTitleView = customTitleView;
    }

    public View getCustomView() {
        return customView;
    }

    /** A custom view makes the dialog a custom view dialog (mode 5). */
    public void setCustomView(View customView) {
        this.customView = customView;
        // Overrides any mode set earlier, including 2 or 3, and does so even when customView is
        // null.
        this.mode = 5;
    }

    /** Takes the custom view out of a parent it was left in, so the dialog can add it. */
    public void prepareCustomView() {
        // Only a ViewGroup parent is detached; a null view or one with no parent is left as is. An
        // Android View can have only one parent, and adding a view that still has one throws
        // IllegalStateException.
        if (customView != null && customView.getParent() instanceof ViewGroup) {
            ((ViewGroup) customView.getParent()).removeView(customView);
        }
    }

    public boolean isBottomGapHidden() {
        return bottomGapHidden;
    }

    public void setBottomGapHidden(boolean bottomGapHidden) {
        this.bottomGapHidden = bottomGapHidden;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public Padding getContentPadding() {
        return contentPadding;
    }

    public void setContentPadding(int left, int top, int right, int bottom) {
        // Each call builds a new immutable Padding that replaces the previous one; the values are
        // stored as given, with no range check.
        this.contentPadding = new Padding(left, top, right, bottom);
    }

    public CustomAlertDialog.CustomConfigListener getCustomConfigListener() {
        return customConfigListener;
    }

    public void setCustomConfigListener(CustomAlertDialog.CustomConfigListener customConfigListener) {
        this.customConfigListener = customConfigListener;
    }

    public ListAdapter getListAdapter() {
        return listAdapter;
    }

    public void setListAdapter(ListAdapter listAdapter) {
        this.listAdapter = listAdapter;
    }

    public CharSequence[] getItems() {
        return items;
    }

    public void setItems(CharSequence[] items) {
        this.items = items;
    }

    public int getCheckedItem() {
        return checkedItem;
    }

    /**
     * Not checked against the items, so any int is stored.
     */
    public void setCheckedItem(int checkedItem) {
        this.checkedItem = checkedItem;
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    public void setSingleChoice(boolean singleChoice) {
        this.singleChoice = singleChoice;
    }

    public DialogInterface.OnClickListener getListListener() {
        return listListener;
    }

    public void setListListener(DialogInterface.OnClickListener listListener) {
        this.listListener = listListener;
    }

    /** Negative when not set: the list keeps its layout's divider. */
    public int getDividerHeight() {
        return dividerHeight;
    }

    public String getPositiveButtonText() {
        return positiveButtonText;
    }

    public void setPositiveButtonText(String positiveButtonText) {
        this.positiveButtonText = positiveButtonText;
    }

    public String getNegativeButtonText() {
        return negativeButtonText;
    }

    public void setNegativeButtonText(String negativeButtonText) {
        this.negativeButtonText = negativeButtonText;
    }

    public String getNeutralButtonText() {
        return neutralButtonText;
    }

    public void setNeutralButtonText(String neutralButtonText) {
        this.neutralButtonText = neutralButtonText;
    }

    public DialogInterface.OnClickListener getPositiveButtonListener() {
        return positiveButtonListener;
    }

    public void setPositiveButtonListener(DialogInterface.OnClickListener positiveButtonListener) {
        this.positiveButtonListener = positiveButtonListener;
    }

    public DialogInterface.OnClickListener getNegativeButtonListener() {
        return negativeButtonListener;
    }

    public void setNegativeButtonListener(DialogInterface.OnClickListener negativeButtonListener) {
        this.negativeButtonListener = negativeButtonListener;
    }

    public DialogInterface.OnClickListener getNeutralButtonListener() {
        return neutralButtonListener;
    }

    public void setNeutralButtonListener(DialogInterface.OnClickListener neutralButtonListener) {
        this.neutralButtonListener = neutralButtonListener;
    }

    public String getPositiveButtonDescription() {
        return positiveButtonDescription;
    }

    public String getNegativeButtonDescription() {
        return negativeButtonDescription;
    }

    public String getNeutralButtonDescription() {
        return neutralButtonDescription;
    }

    public boolean isVerticalButtons() {
        return verticalButtons;
    }

    public void setVerticalButtons(boolean verticalButtons) {
        this.verticalButtons = verticalButtons;
    }

    public boolean isDismissOnButtonClick() {
        return dismissOnButtonClick;
    }

    public boolean isLinkClickable() {
        return linkClickable;
    }

    public void setLinkClickable(boolean linkClickable) {
        this.linkClickable = linkClickable;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    /**
     * Independent of setCanceledOnTouchOutside; each flag keeps its own value.
     */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public DialogInterface.OnDismissListener getDismissListener() {
        return dismissListener;
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setFullWidth(boolean fullWidth) {
        this.fullWidth = fullWidth;
    }

    /**
     * width and fullWidth are separate fields, so setting one does not clear the other.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /**
     * Any float is stored, including -1 or values outside 0 to 1.
     */
    public void setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
    }

    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    public void setHapticFeedback(boolean hapticFeedback) {
        this.hapticFeedback = hapticFeedback;
    }

    public void setWindowFlag(boolean windowFlag) {
        this.windowFlag = windowFlag;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /** Padding of the dialog's content, in pixels. */
    public static class Padding {
        /**
         * The final fields fix a Padding once it is built; to change the padding, call
         * setContentPadding again.
         */
        public final int left;
        public final int top;
        public final int right;
        public final int bottom;

        /**
         * Arguments come in left, top, right, bottom order, the same as the fields.
         */
        public Padding(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }

    /**
     * Replaces only the theme; the mode and the other fields are left unchanged.
     */
    public void setTheme(int theme) {
        this.theme = theme;
    }
}
