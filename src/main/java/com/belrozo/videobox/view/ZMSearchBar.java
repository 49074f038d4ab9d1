/*
 * Builds its two children in code: a single-line search field that fills the free width, and a
 * clear button hidden while the field is empty. A TextWatcher forwards each edit to the optional
 * listener and, after each change, shows or hides the clear button. The keyboard's editor action
 * is forwarded as well. Clearing empties the field, which runs the watcher first, and then reports
 * onClearSearch. Every callback checks the listener, so it may be null or replaced at any time.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * A search field with a clear button; tells its listener about edits, the keyboard's search action
 * and clearing.
 */
public class ZMSearchBar extends LinearLayout {
    public interface OnSearchBarListener {
        void afterTextChanged(Editable s);
        void beforeTextChanged(CharSequence s, int start, int count, int after);
        void onClearSearch();
        boolean onEditorAction(TextView v, int actionId, KeyEvent event);
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    private final EditText mEditText;
    private final ImageView mBtnClear;
    @Nullable
    private OnSearchBarListener mListener;

    public ZMSearchBar(Context context) {
        this(context, null);
    }

    public ZMSearchBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mEditText = new EditText(context);
        mEditText.setSingleLine(true);
        mEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Width 0 with weight 1 gives the field whatever space is left after the wrap-content
        // clear button.
        addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mBtnClear = new ImageView(context);
        mBtnClear.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // The button starts hidden because the field starts empty; afterTextChanged is the only
        // place that shows it again.
        mBtnClear.setVisibility(GONE);
        mBtnClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the field fires the watcher before onClearSearch. The listener
                // therefore sees afterTextChanged with empty text first, and the button is already
                // hidden.
                mEditText.setText("");
                if (mListener != null) {
                    mListener.onClearSearch();
                }
            }
        });
        addView(mBtnClear, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (mListener != null) {
                    mListener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mListener != null) {
                    mListener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This also runs for text set in code through setText, so the clear button always
                // follows the field's content.
                mBtnClear.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
                if (mListener != null) {
                    mListener.afterTextChanged(s);
                }
            }
        });
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // With no listener this returns false, which leaves the action to the field's
                // default handling.
                return mListener != null && mListener.onEditorAction(v, actionId, event);
            }
        });
    }

    public void setOnSearchBarListener(@Nullable OnSearchBarListener listener) {
        mListener = listener;
    }

    public EditText getEditText() {
        return mEditText;
    }

    /** The typed text. */
    public String getText() {
        return mEditText.getText().toString();
    }

    public void setText(@Nullable CharSequence text) {
        mEditText.setText(text);
        // The caret is moved to the end so that further typing continues after the set text.
        mEditText.setSelection(mEditText.length());
    }

    /** Light text for a dark background, or dark text for a light one. */
    public void setOnDark(boolean onDark) {
        mEditText.setTextColor(onDark ? Color.WHITE : Color.BLACK);
        mEditText.setHintTextColor(onDark ? Color.LTGRAY : Color.GRAY);
    }

    @Override
    public void clearFocus() {
        // The inner field is cleared explicitly because it is the child that takes keyboard focus.
        mEditText.clearFocus();
        super.clearFocus();
    }
}
