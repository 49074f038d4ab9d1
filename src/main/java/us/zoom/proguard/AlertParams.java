package us.zoom.proguard;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import us.zoom.videomeetings.R;

/**
 * What a CustomAlertDialog shows and how, filled by its Builder. Mode 1 is a message, 2 a list
 * adapter, 3 single- or multi-choice items.
 */
public class AlertParams {
    public static class Padding {
        public final int left;
        public final int top;
        public final int right;
        public final int bottom;

        Padding(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }

    private final Context context;
    private CustomAlertDialog dialog;
    private int mode;
    private CharSequence title;
    private CharSequence message;
    private Drawable icon;
    private View customView;
    private View customTitleView;
    private CustomAlertDialog.CustomConfigListener customConfigListener;
    private String positiveButtonText;
    private String negativeButtonText;
    private String neutralButtonText;
    private DialogInterface.OnClickListener positiveButtonListener;
    private DialogInterface.OnClickListener negativeButtonListener;
    private DialogInterface.OnClickListener neutralButtonListener;
    private DialogInterface.OnClickListener listListener;
    private DialogInterface.OnDismissListener dismissListener;
    private ListAdapter listAdapter;
    private CharSequence[] items;
    private int checkedItem = -1;
    private boolean singleChoice;
    private boolean checkable;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    private boolean scrollable = true;
    private boolean bottomGapHidden;
    private boolean fullWidth;
    private boolean hapticFeedback;
    private boolean windowFlag;
    private float dimAmount = -1f;
    private int gravity;
    private int width;
    private int backgroundRes;
    private String summary;
    private String description;
    private Padding contentPadding;

    public AlertParams(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public int getTheme() {
        return R.style.ZMDialog_Material;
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

    public void setMode(int mode) {
        this.mode = mode;
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setTitleRes(int titleRes) {
        this.title = titleRes == 0 ? null : context.getString(titleRes);
    }

    public void setTitleString(String title) {
        this.title = title;
    }

    public int getTitleColor() {
        return 0;
    }

    public int getTitleSize() {
        return 0;
    }

    public boolean isTitleMultiLine() {
        return false;
    }

    public CharSequence getMessage() {
        return message;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    public boolean isLinkClickable() {
        return false;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public View getCustomView() {
        return customView;
    }

    public void setCustomView(View customView) {
        this.customView = customView;
    }

    /**
     * Takes the custom view out of a parent it still has (a dialog shown again).
     */
    public void prepareCustomView() {
        if (customView != null && customView.getParent() instanceof ViewGroup) {
            ((ViewGroup) customView.getParent()).removeView(customView);
        }
    }

    public View getCustomTitleView() {
        return customTitleView;
    }

    public void setCustomTitleView(View customTitleView) {
        this.customTitleView = customTitleView;
    }

    public CustomAlertDialog.CustomConfigListener getCustomConfigListener() {
        return customConfigListener;
    }

    public void setCustomConfigListener(CustomAlertDialog.CustomConfigListener l) {
        this.customConfigListener = l;
    }

    public String getPositiveButtonText() {
        return positiveButtonText;
    }

    public void setPositiveButtonText(String text) {
        this.positiveButtonText = text;
    }

    public String getNegativeButtonText() {
        return negativeButtonText;
    }

    public void setNegativeButtonText(String text) {
        this.negativeButtonText = text;
    }

    public String getNeutralButtonText() {
        return neutralButtonText;
    }

    public void setNeutralButtonText(String text) {
        this.neutralButtonText = text;
    }

    public String getPositiveButtonDescription() {
        return null;
    }

    public String getNegativeButtonDescription() {
        return null;
    }

    public String getNeutralButtonDescription() {
        return null;
    }

    public DialogInterface.OnClickListener getPositiveButtonListener() {
        return positiveButtonListener;
    }

    public void setPositiveButtonListener(DialogInterface.OnClickListener l) {
        this.positiveButtonListener = l;
    }

    public DialogInterface.OnClickListener getNegativeButtonListener() {
        return negativeButtonListener;
    }

    public void setNegativeButtonListener(DialogInterface.OnClickListener l) {
        this.negativeButtonListener = l;
    }

    public DialogInterface.OnClickListener getNeutralButtonListener() {
        return neutralButtonListener;
    }

    public void setNeutralButtonListener(DialogInterface.OnClickListener l) {
        this.neutralButtonListener = l;
    }

    public boolean isVerticalButtons() {
        return false;
    }

    public boolean isDismissOnButtonClick() {
        return true;
    }

    public DialogInterface.OnClickListener getListListener() {
        return listListener;
    }

    public void setListListener(DialogInterface.OnClickListener l) {
        this.listListener = l;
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

    public void setCheckedItem(int checkedItem) {
        this.checkedItem = checkedItem;
    }

    public void setSingleChoice(boolean singleChoice) {
        this.singleChoice = singleChoice;
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    /**
     * Negative: the layout's divider is kept.
     */
    public int getDividerHeight() {
        return -1;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public boolean isBottomGapHidden() {
        return bottomGapHidden;
    }

    public void setBottomGapHidden(boolean bottomGapHidden) {
        this.bottomGapHidden = bottomGapHidden;
    }

    public void setFullWidth(boolean fullWidth) {
        this.fullWidth = fullWidth;
    }

    public void setHapticFeedback(boolean hapticFeedback) {
        this.hapticFeedback = hapticFeedback;
    }

    public void setWindowFlag(boolean windowFlag) {
        this.windowFlag = windowFlag;
    }

    public void setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Padding getContentPadding() {
        return contentPadding;
    }

    public void setContentPadding(int left, int top, int right, int bottom) {
        this.contentPadding = new Padding(left, top, right, bottom);
    }

    public DialogInterface.OnDismissListener getDismissListener() {
        return dismissListener;
    }

    public void setDismissListener(DialogInterface.OnDismissListener l) {
        this.dismissListener = l;
    }
}
