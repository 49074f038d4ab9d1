/*
 * Builds a dialog with a title area, a content area (message, list or custom view) and up to three
 * buttons, all driven by one AlertParams object. Builder setters only record options in that
 * object. create() builds the dialog around the same object, stores the dialog back into it, and
 * applies the cancelable, touch-outside and dismiss-listener settings. onCreate inflates
 * zm_alert_layout, looks up the panels, and then runs setupButtons before setupContent, which
 * picks the content by the params mode. Button taps copy a stored per-button Message and send it
 * to DialogHandler, then queue a dismiss message on the same handler.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import us.zoom.videomeetings.R;

/**
 * The dialog created in this class will have a unified UI style.
 * It includes one title, one message body and up to three buttons.
 * Also user can set a customized layout into the content and customize
 * its UI.
 * Please use {@link CustomAlertDialog.Builder} to create this object.
 */
public class CustomAlertDialog extends Dialog {
    /**
     * Message code for a queued dismiss. The DialogInterface button codes are negative, so this
     * positive value never collides with them in handleMessage.
     */
    private static final int WHAT_DISMISS = 1;

    /**
     * View references found by onCreate in zm_alert_layout. They are null until the dialog has
     * been created, which is why setMessage, setTitleText and setTitle check for null first.
     */
    private LinearLayout contentPanel;
    private LinearLayout buttonPanel;
    private Button positiveButton;
    private Button negativeButton;
    private Button neutralButton;
    private FrameLayout customPanel;
    private TextView titleView;
    private TextView messageView;
    private View customPanelBottomGap;
    private ImageView iconView;

    /**
     * setupContent sets this to null when the content is a list, so the key handlers check it
     * before forwarding events.
     */
    private ScrollView scrollView;
    private LinearLayout topPanel;

    /**
     * One message per button, built by setButtonMessage with handler as target and the listener as
     * obj. A null message means a tap runs no listener, though the dismiss step still applies.
     */
    private Message positiveMessage;
    private Message negativeMessage;
    private Message neutralMessage;
    private Handler handler;
    private LayoutInflater inflater;
    /**
     * The same object the Builder fills and keeps, with a reference to this dialog. Setters on the
     * dialog write back into it so their values are still there when onCreate reads it.
     */
    private AlertParams params;

    protected Context context;

    /**
     * Runs button listeners and queued dismisses on the handler's looper. It holds the dialog only
     * through a WeakReference, so once the dialog has been collected, dialogRef.get() returns null
     * and the listener receives null as its dialog.
     */
    private static final class DialogHandler extends Handler {
        private WeakReference<DialogInterface> dialogRef;

        public DialogHandler(DialogInterface dialog) {
            this.dialogRef = new WeakReference<DialogInterface>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            // what is either a DialogInterface button code with the listener in obj, or
            // WHAT_DISMISS with the dialog in obj. Any other code is ignored.
            switch (msg.what) {

                case DialogInterface.BUTTON_POSITIVE:
                case DialogInterface.BUTTON_NEUTRAL:
                case DialogInterface.BUTTON_NEGATIVE:
                    ((DialogInterface.OnClickListener) msg.obj).onClick(dialogRef.get(), msg.what);
                    break;

                case CustomAlertDialog.WHAT_DISMISS:
                    ((DialogInterface) msg.obj).dismiss();
                    break;
            }
        }
    }

    /**
     * Starts from fresh default AlertParams for this context and the ZMDialog_Material style, and
     * registers the dialog with a new DialogHandler.
     */
    public CustomAlertDialog(Context context, int theme) {
        super(context, R.style.ZMDialog_Material);
        this.params = new AlertParams(context);
        this.context = context;
        this.handler = new DialogHandler(this);
    }

    public CustomAlertDialog(AlertParams params) {
        this(params, R.style.ZMDialog_Material);
    }

    /**
     * Uses the caller's params as the live configuration. Changes made through either the Builder
     * or this dialog before onCreate are seen when the layout is built.
     */
    public CustomAlertDialog(AlertParams params, int theme) {
        super(params.getContext(), theme);
        this.params = params;
        this.context = params.getContext();
        this.handler = new DialogHandler(this);
    }

    /**
     * Inflates zm_select_dialog as the list for list content. A supplied adapter always wins.
     * Without one, mode 3 builds a SingleChoiceListAdapter from the items with checkedItem
     * preselected, and mode 1 returns null. Item taps call the list listener first; then mode 3
     * moves the check mark and mode 2 dismisses the dialog.
     */
    private ListView createListView() {
        ListView listView = (ListView) this.inflater.inflate(R.layout.zm_select_dialog, null);
        ListAdapter listAdapter = null;
        if (this.params.getListAdapter() == null) {
            if (this.params.getMode() == 3) {
                listAdapter = new SingleChoiceListAdapter(this.params.getItems(), this.params.getContext());
                ((SingleChoiceListAdapter) listAdapter).setSelectedIndex(this.params.getCheckedItem());
                listView.setAdapter(listAdapter);
            } else if (this.params.getMode() == 1) {
                return null;
            }
        } else {
            listAdapter = this.params.getListAdapter();
            listView.setAdapter(listAdapter);
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener runs before the selection update below. While it runs, the built-in
                // adapter still reports the previously checked index.
                params.getListListener().onClick(CustomAlertDialog.this, position);

                // This cast holds only when mode 3 built its own SingleChoiceListAdapter. A mode 3
                // dialog given a custom adapter would fail here.
                if (params.getMode() == 3) {
                    ((SingleChoiceListAdapter) listView.getAdapter()).setSelectedIndex(position);
                    ((SingleChoiceListAdapter) listView.getAdapter()).notifyDataSetChanged();
                } else if (params.getMode() == 2) {
                    CustomAlertDialog.this.dismiss();
                }
            }
        });

        // A negative divider height keeps the divider height from the list layout. Zero or more
        // overrides it, so 0 gives rows with no divider gap.
        int dividerHeight = this.params.getDividerHeight();
        if (dividerHeight >= 0) {
            listView.setDividerHeight(dividerHeight);
        }

        return listView;
    }

    /**
     * Stores the message to send when the given button is tapped. A caller-supplied msg is kept as
     * is. Otherwise a listener is wrapped as a handler message with what set to the button code
     * and obj set to the listener, which matches the cast in DialogHandler. With neither, the
     * stored message becomes null and a tap sends nothing. Any code other than the three
     * DialogInterface buttons throws.
     */
    private void setButtonMessage(int whichButton, CharSequence text,
            OnClickListener listener, Message msg) {
        if (msg == null && listener != null) {
            msg = this.handler.obtainMessage(whichButton, listener);
        }
        switch (whichButton) {
            case DialogInterface.BUTTON_POSITIVE:
                this.positiveMessage = msg;
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                this.negativeMessage = msg;
                break;
            case DialogInterface.BUTTON_NEUTRAL:
                this.neutralMessage = msg;
                break;
            default:
                throw new IllegalArgumentException("Button does not exist");
        }
    }

    /**
     * Depth-first search that checks the children of each group last child first. It returns true
     * as soon as any view reports itself as a text editor; a plain view that is not an editor
     * gives false. onCreate uses the result to decide whether the window may use the soft
     * keyboard.
     */
    static boolean containsTextEditor(View v) {
        if (v.onCheckIsTextEditor()) {
            return true;
        } else if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = vg.getChildCount() - 1; i >= 0; --i) {
                if (containsTextEditor(vg.getChildAt(i))) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Removes the scroll view from contentPanel and hides the panel. The scrollView field keeps
     * its reference, so the key handlers still pass events to the detached view.
     */
    private void hideMessagePanel() {
        this.messageView.setVisibility(View.GONE);
        this.scrollView.setVisibility(View.GONE);
        this.contentPanel.removeView(this.scrollView);
        this.contentPanel.setVisibility(View.GONE);
    }

    /**
     * Picks the vertical or horizontal button set and shows each button only when its text is
     * non-empty. Shown buttons are recorded as bits: positive 1, negative 2, neutral 4. For
     * example, a positive and a neutral text give 1 | 4 = 5. Returns whether any button is shown;
     * with none, the whole button panel is hidden.
     */
    private boolean setupButtons() {
        int BIT_BUTTON_POSITIVE = 1;
        int BIT_BUTTON_NEGATIVE = 2;
        int BIT_BUTTON_NEUTRAL = 4;
        int whichButtons = 0;
        // Both sets are resolved by id here, so getButton returns views from whichever set was
        // chosen, and only after onCreate. The vertical set binds buttonV1, V2 and V3 to positive,
        // neutral and negative.
        if (this.params.isVerticalButtons()) {
            findViewById(R.id.buttonPanelHorizontal).setVisibility(View.GONE);
            findViewById(R.id.buttonPanelVertical).setVisibility(View.VISIBLE);
            this.positiveButton = findViewById(R.id.buttonV1);
            this.neutralButton = findViewById(R.id.buttonV2);
            this.negativeButton = findViewById(R.id.buttonV3);
        } else {
            this.positiveButton = findViewById(R.id.button1);
            this.negativeButton = findViewById(R.id.button2);
            this.neutralButton = findViewById(R.id.button3);
        }
        // Every button gets the shared click listener, even a hidden one. The listener tells the
        // buttons apart by comparing view identity.
        this.positiveButton.setOnClickListener(this.buttonClickListener);

        if (TextUtils.isEmpty(this.params.getPositiveButtonText())) {
            this.positiveButton.setVisibility(View.GONE);
        } else {
            this.positiveButton.setText(this.params.getPositiveButtonText());
            this.positiveButton.setVisibility(View.VISIBLE);
            whichButtons = whichButtons | BIT_BUTTON_POSITIVE;

            String contentDescription = this.params.getPositiveButtonDescription();
            if (!TextUtils.isEmpty(contentDescription)) {
                positiveButton.setContentDescription(contentDescription);
            }
        }

        this.negativeButton.setOnClickListener(this.buttonClickListener);
        if (TextUtils.isEmpty(this.params.getNegativeButtonText())) {
            this.negativeButton.setVisibility(View.GONE);
        } else {
            this.negativeButton.setText(this.params.getNegativeButtonText());
            this.negativeButton.setVisibility(View.VISIBLE);
            whichButtons = whichButtons | BIT_BUTTON_NEGATIVE;

            String contentDescription = this.params.getNegativeButtonDescription();
            if (!TextUtils.isEmpty(contentDescription)) {
                negativeButton.setContentDescription(contentDescription);
            }
        }

        this.neutralButton.setOnClickListener(this.buttonClickListener);
        if (TextUtils.isEmpty(this.params.getNeutralButtonText())) {
            this.neutralButton.setVisibility(View.GONE);
        } else {
            this.neutralButton.setText(this.params.getNeutralButtonText());
            this.neutralButton.setVisibility(View.VISIBLE);
            whichButtons = whichButtons | BIT_BUTTON_NEUTRAL;

            String contentDescription = this.params.getNeutralButtonDescription();
            if (!TextUtils.isEmpty(contentDescription)) {
                this.neutralButton.setContentDescription(contentDescription);
            }
        }

        if (whichButtons != 0) {
            // Messages are built whenever the text is non-null. That includes an empty text whose
            // button stays hidden, so its message is stored but can never be sent by a tap.
            if (this.params.getPositiveButtonText() != null) {
                setButtonMessage(DialogInterface.BUTTON_POSITIVE, this.params.getPositiveButtonText(),
                        this.params.getPositiveButtonListener(), null);
            }
            if (this.params.getNegativeButtonText() != null) {
                setButtonMessage(DialogInterface.BUTTON_NEGATIVE, this.params.getNegativeButtonText(),
                        this.params.getNegativeButtonListener(), null);
            }
            if (this.params.getNeutralButtonText() != null) {
                setButtonMessage(DialogInterface.BUTTON_NEUTRAL, this.params.getNeutralButtonText(),
                        this.params.getNeutralButtonListener(), null);
            }

            if (this.params.isVerticalButtons()) {
                // do nothing
            } else {
                // Scans buttonPanel from its last child backwards and clears the right margin of
                // the first visible one it finds, so the trailing shown button leaves no gap at
                // the end of the row. The vertical set keeps its margins untouched.
                for (int i = this.buttonPanel.getChildCount() - 1; i >= 0; i--) {
                    View button = this.buttonPanel.getChildAt(i);
                    if (button.getVisibility() == View.VISIBLE) {
                        ((LinearLayout.LayoutParams)button.getLayoutParams()).rightMargin = 0;
                        break;
                    }
                }
            }
        } else {
            this.buttonPanel.setVisibility(View.GONE);
        }
        return whichButtons != 0;
    }

    /**
     * Fills the content area according to the params mode, after setupButtons has run. Mode 1
     * shows the message and icon. Modes 2 and 3 replace the scroll view with a list. Mode 5 places
     * the custom view in the customView frame. Mode 0 hides the message panel. Any other value
     * leaves the layout as inflated.
     */
    private void setupContent() {
        this.scrollView.setFocusable(false);

        // 显示不同的布局
        if (this.params.getMode() == 1) {
            CharSequence message = this.params.getMessage();
            Drawable icon = this.params.getIcon();
            CustomConfigListener customConfig = this.params.getCustomConfigListener();
            // Any one of message, icon or config callback keeps the panel visible. Only when all
            // three are absent is it removed.
            if (message == null && icon == null && customConfig == null) {//no message, no icon
                hideMessagePanel();
                return;
            } else {
                // A config callback takes over the message view completely, and the params message
                // text is not applied in that case.
                if (customConfig != null) {
                    customConfig.customize(this.messageView);
                } else {
                    // A null message becomes empty text, so an icon-only dialog still lays out its
                    // message view.
                    this.messageView.setText(message == null ? "" : message);
                }
                // default message text style when there is no title
                if (params.getTitle() == null) {
                    // Without a title, onCreate has hidden the top panel, so the message gets a
                    // 20dp top padding and the ZMTextView_Medium_DialogMsg appearance in its
                    // place.
                    messageView.setPadding(0,
                            ZmUiUtils.dpToPx(context, 20.0f),
                            0,
                            0);
                    messageView.setTextAppearance(context, R.style.ZMTextView_Medium_DialogMsg);
                }

                if (icon == null) {//no icon
                    this.iconView.setVisibility(View.GONE);
                } else {
                    this.iconView.setVisibility(View.VISIBLE);
                    this.iconView.setImageDrawable(icon);
                }
            }
        } else if (this.params.getMode() == 2
                || this.params.getMode() == 3) {
            // The scroll view is removed and its field set to null. Key events then skip it, and
            // the list takes its place in contentPanel.
            this.messageView.setVisibility(View.GONE);
            this.scrollView.setVisibility(View.GONE);
            this.contentPanel.removeView(this.scrollView);
            this.scrollView = null;
            ListView listView = createListView();
            this.contentPanel.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            // Height 0 with weight 1 lets contentPanel take the height left over in its
            // LinearLayout parent, so long lists scroll inside the dialog rather than growing it.
            this.contentPanel.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
            this.customPanelBottomGap.setVisibility(View.GONE);

            // List dialogs show the title in alertOptionTitle instead of alertTitle. A title
            // colour or size of 0 keeps the value from the layout.
            if (this.params.getTitle() != null) {
                this.titleView.setVisibility(View.GONE);
                TextView titleTextView = findViewById(R.id.alertOptionTitle);
                titleTextView.setText(this.params.getTitle());
                titleTextView.setVisibility(View.VISIBLE);

                if(params.getTitleColor() != 0) {
                    titleTextView.setTextColor(params.getTitleColor());
                }

                if (params.getTitleSize() != 0) {
                    titleTextView.setTextSize(params.getTitleSize());
                }
                titleTextView.setSingleLine(!params.isTitleMultiLine());

                // 去掉topPanel的padding
                topPanel.setPadding(0, 0, 0, 0);
            }
        } else if (params.getMode() == 5) {
            // The local customPanel is the inner customView frame, not the customPanel field.
            // prepareCustomView runs before the view is added at full size. A bottom-gap flag of
            // true hides the gap view below the panel.
            hideMessagePanel();
            this.customPanel.setVisibility(View.VISIBLE);
            FrameLayout customPanel = (FrameLayout) findViewById(R.id.customView);
            this.params.prepareCustomView();
            this.customPanelBottomGap.setVisibility(this.params.isBottomGapHidden() ? View.GONE : View.VISIBLE);
            customPanel.addView(this.params.getCustomView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (this.params.getMode() == 0) {
            hideMessagePanel();
        }
    }

    /**
     * Moves the theme's windowBackground resource onto the root layout and makes the window itself
     * transparent. onCreate calls this only on API level 17 (JELLY_BEAN_MR1).
     */
    private void setTransparentBackground() {
        View root = findViewById(R.id.dialog_root_layout);

        TypedValue typedValue = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.windowBackground, typedValue, true);

        root.setBackgroundResource(typedValue.resourceId);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Returns the views chosen by setupButtons. Before onCreate they are null, and any unknown
     * code also returns null.
     */
    public Button getButton(int whichButton) {
        switch (whichButton) {
            case DialogInterface.BUTTON_NEGATIVE:
                return this.negativeButton;

            case DialogInterface.BUTTON_NEUTRAL:
                return this.neutralButton;

            case DialogInterface.BUTTON_POSITIVE:
                return this.positiveButton;

            default:
                return null;
        }
    }

    /**
     * Only updates params, so the change shows only if it is made before onCreate runs
     * setupButtons. text.toString() requires a non-null text.
     */
    public void setButton(int whichButton, CharSequence text, OnClickListener listener) {
        switch (whichButton) {
            case DialogInterface.BUTTON_NEGATIVE:
                params.setNegativeButtonText(text.toString());
                params.setNegativeButtonListener(listener);
                break;

            case DialogInterface.BUTTON_NEUTRAL:
                params.setNeutralButtonText(text.toString());
                params.setNeutralButtonListener(listener);
                break;

            case DialogInterface.BUTTON_POSITIVE:
                params.setPositiveButtonText(text.toString());
                params.setPositiveButtonListener(listener);
                break;

            default:
                throw new IllegalArgumentException("Button does not exist");
        }
    }

    /**
     * Changes only the visible text and not params, and it does nothing before onCreate. Compare
     * setDialogMessage, which also stores the text.
     */
    public void setMessage(String message) {
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    /**
     * Records the custom view in params. onCreate reads it for the text-editor check, and
     * setupContent reads it in mode 5.
     */
    public void setView(View view) {
        params.setCustomView(view);
    }

    /**
     * Null or empty messages are ignored. Otherwise the text goes into params and, if it exists,
     * into the message view, so it also survives until onCreate.
     */
    public void setDialogMessage(String message) {
        if (!StringUtils.isEmptyOrNull(message)) {
            params.setMessage((CharSequence) message);
            if (messageView != null) {
                messageView.setText(message);
            }
        }
    }

    /**
     * Only affects an existing alertTitle view and never params. titleView stays null when the
     * dialog was created without a title.
     */
    public void setTitleText(String title) {
        if (titleView != null) {
            titleView.setText(StringUtils.safeString(title));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // we don't want titles
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // FLAG_ALT_FOCUSABLE_IM keeps this window from using the input method. It is set only when
        // no custom view contains a text editor, because an editable custom view needs the
        // keyboard.
        if(params.getCustomView() == null || !containsTextEditor(params.getCustomView())) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }

        // setContentView comes after requestFeature and the window flags, because a window feature
        // cannot be requested once content has been added.
        setContentView(R.layout.zm_alert_layout);

        this.customPanel = (FrameLayout) findViewById(R.id.customPanel);
        // The inflater comes from the params context and is used only by createListView.
        this.inflater = (LayoutInflater) this.params.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.contentPanel = (LinearLayout) findViewById(R.id.contentPanel);
        this.scrollView = (ScrollView) findViewById(R.id.scrollView);
        this.buttonPanel = (LinearLayout) findViewById(R.id.buttonPanel);
        topPanel = (LinearLayout) findViewById(R.id.topPanel);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR1) {
            setTransparentBackground();
        }
        
        // when only a title is set in mode 0, show its text on the message panel instead.
        if (params.getMode() == 0 && !TextUtils.isEmpty(params.getTitle())
        		&& TextUtils.isEmpty(params.getMessage())) {
        	CharSequence title = params.getTitle();
        	params.setTitle((CharSequence)null);
        	params.setMessage(title);
        }
 
        // With no title, the top panel is hidden and any custom title view goes into
        // customTopPanel at full width. contentPanel then loses its top and side padding so it
        // sits right under that view, while its bottom padding is kept.
        if (params.getTitle() == null) {
            this.topPanel.setVisibility(View.GONE);
            // 自定义标题
            View customTitle = params.getCustomTitleView();
            if(customTitle != null) {
                LinearLayout customTopPanel = (LinearLayout)findViewById(R.id.customTopPanel);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                customTopPanel.addView(customTitle, lp);
                customTopPanel.setVisibility(View.VISIBLE);
                // 去除contentPanel与自定义titleView之间高度
                this.contentPanel.setPadding(0, 0, 0, this.contentPanel.getPaddingBottom());
            }
        } else {
            // titleView is assigned only on this branch. Later title setters therefore reach the
            // screen only when a title existed at creation.
            this.titleView = (TextView) findViewById(R.id.alertTitle);
            this.titleView.setText(params.getTitle());
        }

        // 设置contentView的padding
        if(params.getContentPadding() != null) {
            // Explicit content padding is applied after the custom-title adjustment above, so it
            // replaces it.
            AlertParams.Padding padding = params.getContentPadding();
            this.contentPanel.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        }

        // The message view is looked up in every mode, so setMessage finds it even when
        // setupContent later hides it.
        this.messageView = (TextView) findViewById(R.id.alertdialogmsg);
        if(params.isLinkClickable()) {
            this.messageView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // messageView 后面到 customPanel 前的高度
        this.customPanelBottomGap = findViewById(R.id.customPanelBottomGap);

        this.iconView = (ImageView) findViewById(R.id.alertIcon);

        // A manufacturer name containing "blu" in lower case gets the app's own alert icon; every
        // other device gets the platform drawable.
        if (Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase().contains("blu")) {
            this.iconView.setImageResource(R.drawable.ic_dialog_alert);
        } else {
            this.iconView.setImageResource(android.R.drawable.ic_dialog_alert);
        }

        // Both steps read params after the title has been moved into the message above.
        // setupContent may then hide or replace parts of contentPanel.
        setupButtons();
        setupContent();

        // Cancelable is reapplied from params, so a value set through setCancelable before the
        // dialog is shown takes effect.
        super.setCancelable(this.params.isCancelable());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key events go to the message scroll view first, so arrow and page keys scroll a long
        // message. When it consumes nothing, or when it was dropped for a list, the default dialog
        // handling runs.
        if (this.scrollView != null && this.scrollView.executeKeyEvent(event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (this.scrollView != null && this.scrollView.executeKeyEvent(event)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * click listener
     */
    View.OnClickListener buttonClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
        	
        	// Sends a copy made by Message.obtain rather than the stored message, because a sent
        	// Message is recycled by the looper; the stored one must stay reusable for the next
        	// tap.
        	final CustomAlertDialog dialog = CustomAlertDialog.this;
            Message msg = null;

            if ((view == dialog.positiveButton) && (dialog.positiveMessage != null)) {
            	msg = Message.obtain(positiveMessage);
            } else if ((view == dialog.negativeButton) && (dialog.negativeMessage != null)) {
                msg = Message.obtain(dialog.negativeMessage);
            } else if ((view == dialog.neutralButton) && (dialog.neutralMessage != null)) {
                msg = Message.obtain(dialog.neutralMessage);
            }

            if (msg != null) {
                msg.sendToTarget();
            }

            // With dismiss-on-click turned off, the listener runs and the dialog stays open.
            if (!params.isDismissOnButtonClick()) {
                return;
            }

            // Post a message so we dismiss after the above handlers are
            // executed
            handler.obtainMessage(WHAT_DISMISS,
                    CustomAlertDialog.this).sendToTarget();
        }

    };

    @Override
    public void setCancelable(boolean cancelable) {
        // Also stored in params, because onCreate reapplies the params value over whatever the
        // Dialog already holds.
        this.params.setCancelable(cancelable);
        super.setCancelable(cancelable);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Null titles are ignored. params keeps a String copy, which drops any spans, while an
        // existing alertTitle view shows the original text. Set before onCreate, a title makes the
        // top panel appear.
        if (title != null) {
            this.params.setTitle((CharSequence) title.toString());
            if (this.titleView != null) {
                this.titleView.setText(title);
            }
        }
    }

    /**
     * Collects options into one AlertParams, which create() hands to the dialog as the same
     * object. canceledOnTouchOutside is a Boolean so that null means never set, and the dialog's
     * default is then left alone.
     */
    public static class Builder {
        private AlertParams params;
        private Boolean canceledOnTouchOutside;

        public Builder(Context context) {
            this.params = new AlertParams(context);
        }

        public Builder setFullWidth(boolean fullWidth) {
            this.params.setFullWidth(fullWidth);
            return this;
        }

        // Links in the message open when tapped.
        public Builder setLinkMovementEnabled(boolean enabled) {
            this.params.setLinkClickable(enabled);
            return this;
        }

        // Stacks the buttons top to bottom.
        public Builder setVerticalOptionStyle(boolean vertical) {
            this.params.setVerticalButtons(vertical);
            return this;
        }

        /**
         * Set a customize config listener for message.
         * @param listener CustomConfigListener
         * @return this builder
         */
        public Builder setCustomConfig(CustomConfigListener listener) {
            // Also forces mode 1, so setupContent takes the message path and passes the message
            // view to this callback.
            this.params.setMode(1);
            this.params.setCustomConfigListener(listener);
            return this;
        }


        public Builder setCancelable(boolean cancelable) {
            this.params.setCancelable(cancelable);
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.params.setCanceledOnTouchOutside(canceledOnTouchOutside);
            // Kept here as well as in params, so create() applies it only when this setter was
            // called.
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setCustomView(View view) {
            // Sets the custom title view. onCreate shows it in customTopPanel only when no title
            // is set.
            this.params.setCustomTitleView(view);
            return this;
        }

        /**
         * Sets the content view with scrolling turned off. A true flag hides the gap below the
         * custom panel, which setupContent reads through isBottomGapHidden.
         */
        public Builder setCustomViewWithGap(View view, boolean customPanelBottomGap) {
            this.params.setCustomView(view);
            this.params.setScrollable(false);
            this.params.setBottomGapHidden(customPanelBottomGap);
            return this;
        }

        /**
         * Same as setCustomViewWithGap, except that the bottom-gap flag is left as it is.
         */
        public Builder setViewWithoutGap(View view) {
            this.params.setCustomView(view);
            this.params.setScrollable(false);
            return this;
        }

        public Builder setDimAmount(float dimAmount) {
            this.params.setDimAmount(dimAmount);
            return this;
        }

        public Builder setContentPadding(int left, int top, int right, int bottom) {
            this.params.setContentPadding(left, top, right, bottom);
            return this;
        }

        public Builder setDescription(String description) {
            this.params.setDescription(description);
            return this;
        }

        public Builder setGravity(int gravity) {
            this.params.setGravity(gravity);
            return this;
        }

        public Builder setHapticFeedback(boolean view) {
            this.params.setHapticFeedback(view);
            return this;
        }

        public Builder setWindowFlag(boolean windowFlag) {
            this.params.setWindowFlag(windowFlag);
            return this;
        }

        public Builder setSummary(String summary) {
            this.params.setSummary(summary);
            return this;
        }

        public Builder setIcon(Drawable icon) {
            this.params.setIcon(icon);
            return this;
        }

        public Builder setListAdapter(ListAdapter listAdapter, android.content.DialogInterface.OnClickListener listener) {
            // Switches to mode 2. A tap calls the listener and then dismisses the dialog.
            this.params.setMode(2);
            this.params.setListAdapter(listAdapter);
            this.params.setListListener(listener);
            return this;
        }

        /**
         * 单选框的dialog
         */
        public Builder setSingleChoiceItems(CharSequence[] items, int checkedItem,
                                            android.content.DialogInterface.OnClickListener listener) {
            // Items and checkedItem are stored for the built-in adapter.
            this.params.setMode(3);
            this.params.setSingleChoice(true);
            this.params.setItems(items);
            this.params.setCheckedItem(checkedItem);
            this.params.setListListener(listener);
            return this;
        }

        /**
         * 自定义样式的单选框dialog
         */
        public Builder setSingleChoiceAdapter(ListAdapter adapter, int checkedItem,
                                              OnClickListener listener) {
            // Uses mode 2 with the caller's adapter, so a tap calls the listener and then
            // dismisses the dialog instead of moving a check mark.
            this.params.setCheckable(true);
            this.params.setMode(2);
            this.params.setListAdapter(adapter);
            this.params.setListListener(listener);
            return this;
        }

        public Builder setChoiceItems(CharSequence[] items, int checkedItem,
                                      android.content.DialogInterface.OnClickListener listener) {
            // Takes the same built-in list path as setSingleChoiceItems (mode 3, check mark moves
            // on tap), with checkable set and single choice turned off.
            this.params.setMode(3);
            this.params.setCheckable(true);
            this.params.setSingleChoice(false);
            this.params.setItems(items);
            this.params.setCheckedItem(checkedItem);
            this.params.setListListener(listener);
            return this;
        }

        /**
         * 设置dialog宽度
         */
        public Builder setWidth(int width) {
            this.params.setWidth(width);
            return this;
        }

        public Builder setTitleRes(int titleResId) {
            this.params.setTitleRes(titleResId);
            return this;
        }

        public Builder setTitleText(CharSequence title) {
            this.params.setTitle(title);
            return this;
        }

        public Builder setTitleString(String title) {
            this.params.setTitleString(title);
            return this;
        }

        public Builder setBackgroundRes(int resId) {
            this.params.setBackgroundRes(resId);
            return this;
        }

        public Builder setMessageText(CharSequence message){
            this.params.setMessage(message);
            return this;
        }

        public Builder setMessageRes(int messageId) {
            // A positive resource id also forces mode 1. Zero or a negative id clears the message
            // and leaves the mode unchanged.
            if(messageId > 0) {
                this.params.setMode(1);
                this.params.setMessage((CharSequence) params.getContext().getString(messageId));
            } else {
                this.params.setMessage((CharSequence)null);
            }
            return this;
        }

        public Builder setMessage(CharSequence messageText) {
            this.params.setMessage(messageText);
            return this;
        }

        public Builder setTitle(int titleResId) {
            // An id of 0 or less clears the title. A null title later makes onCreate hide the top
            // panel.
            if(titleResId > 0) {
                this.params.setTitle((CharSequence) params.getContext().getString(titleResId));
            } else {
                this.params.setTitle((CharSequence)null);
            }
            return this;
        }

        public Builder setTitle(CharSequence title) {
            return setTitleText(title);
        }

        /**
         * The body view, scrolling with the message.
         */
        public Builder setView(View view) {
            this.params.setCustomView(view);
            return this;
        }

        public Builder setAdapter(ListAdapter listAdapter, android.content.DialogInterface.OnClickListener listener) {
            return setListAdapter(listAdapter, listener);
        }

        public Builder setMessage(int messageId) {
            return setMessageRes(messageId);
        }

        public Builder setNegativeButton(int buttonResId, OnClickListener listener) {
            return setNegativeButtonRes(buttonResId, listener);
        }

        public Builder setPositiveButton(int buttonResId, OnClickListener listener) {
            return setPositiveButtonRes(buttonResId, listener);
        }

        public Builder setNegativeButtonRes(int buttonResId, OnClickListener listener) {
            this.params.setNegativeButtonText(params.getContext().getString(buttonResId));
            this.params.setNegativeButtonListener(listener);
            return this;
        }

        public Builder setNegativeButton(String text, OnClickListener listener) {
            this.params.setNegativeButtonText(text);
            this.params.setNegativeButtonListener(listener);
            return this;
        }

        public Builder setPositiveButtonRes(int buttonResId, OnClickListener listener) {
            this.params.setPositiveButtonListener(listener);
            this.params.setPositiveButtonText(params.getContext().getString(buttonResId));
            return this;
        }

        public Builder setPositiveButton(String text, OnClickListener listener) {
            this.params.setPositiveButtonListener(listener);
            this.params.setPositiveButtonText(text);
            return this;
        }

        public Builder setNeutralButtonRes(int buttonResId, OnClickListener listener) {
            this.params.setNeutralButtonText(params.getContext().getString(buttonResId));
            this.params.setNeutralButtonListener(listener);
            return this;
        }

        public Builder setNeutralButton(String text, OnClickListener listener) {
            this.params.setNeutralButtonText(text);
            this.params.setNeutralButtonListener(listener);
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener onDismissListener) {
            this.params.setDismissListener(onDismissListener);
            return this;
        }

        public Button getButton(int which) {
            // Reads from the dialog stored by create(). The buttons exist only after that dialog's
            // onCreate has run.
            return params.getDialog().getButton(which);
        }

        public CustomAlertDialog create() {
            // Each call builds a new dialog that shares the same params, and it replaces the
            // dialog stored there.
            CustomAlertDialog alertDialog = new CustomAlertDialog(this.params, params.getTheme());
            this.params.setDialog(alertDialog);
            alertDialog.setCancelable(this.params.isCancelable());
            if (this.canceledOnTouchOutside != null) {
                alertDialog.setCanceledOnTouchOutside(this.canceledOnTouchOutside);
            }

            if (this.params.getDismissListener() != null) {
                alertDialog.setOnDismissListener(this.params.getDismissListener());
            }

            return alertDialog;
        }

        public void show() {
            // Creates the dialog only on the first call. Later calls show the stored dialog again.
            if (params.getDialog() == null) {
                this.create();
            }

            params.getDialog().show();
        }


        public Builder setTheme(int theme) {
            params.setTheme(theme);
            return this;
        }
    }

    /**
     * Called by setupContent in mode 1 with the message view, in place of setting the message
     * text.
     */
    public interface CustomConfigListener{
        void customize(TextView textView);
    }

}
