/*
 * Makes an edit text accept a numeric code of `CODE_LENGTH` digits. Every edit passes through
 * `onCodeChanged`, which reports the code once it is complete. In normal mode a length filter caps
 * input at six characters. In parse mode the filter is dropped and non-digits are stripped
 * instead. Reporting is left to the pass that finds the text already clean.
 */
package com.belrozo.videobox.login.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * The field for a verification code sent by SMS, e-mail or an authenticator app: digits only, and
 * once all CODE_LENGTH digits are in, the listener gets the code. With parsing on, pasted text
 * keeps only its digits.
 */
public class ZmVerifySmsCodeView extends AppCompatEditText {
    public static final int CODE_LENGTH = 6;

    public interface VerifyCodeListener {
        void onInputComplete(String verifyCode);
    }

    @Nullable
    private VerifyCodeListener mVerifyCodeListener;
    private boolean enableParseText;

    public ZmVerifySmsCodeView(Context context) {
        this(context, null);
    }

    public ZmVerifySmsCodeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Caps typed or pasted text at six characters while parsing is off.
        setFilters(new InputFilter[] {new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onCodeChanged(s);
            }
        });
    }

    /**
     * Setting the text again from here calls this method again with the new text. Example in parse
     * mode: a paste of "12-34 56" is replaced by "123456" and this pass returns. The nested pass
     * then sees clean text and notifies the listener exactly once.
     */
    private void onCodeChanged(Editable s) {
        String text = s.toString();
        if (enableParseText) {
            String digits = text.replaceAll("[^0-9]", "");
            // Keeps only the first six digits, so "1234567" becomes "123456".
            if (digits.length() > CODE_LENGTH) {
                digits = digits.substring(0, CODE_LENGTH);
            }
            if (!digits.equals(text)) {
                s.replace(0, s.length(), digits);
                return;
            }
        }
        // Fires each time an edit leaves exactly six characters; a shorter or empty text never
        // notifies.
        if (text.length() == CODE_LENGTH && mVerifyCodeListener != null) {
            mVerifyCodeListener.onInputComplete(text);
        }
    }

    public void setmVerifyCodeListener(@Nullable VerifyCodeListener listener) {
        mVerifyCodeListener = listener;
    }

    public void setEnableParseText(boolean enable) {
        enableParseText = enable;
        // Parse mode drops the length filter, so a longer pasted text arrives whole. For example,
        // "Code: 123456" keeps its digits instead of being cut to its first six characters.
        setFilters(enable ? new InputFilter[0] : new InputFilter[] {new InputFilter.LengthFilter(CODE_LENGTH)});
    }

    public void clearCode() {
        // Empty text passes through the watcher without reaching the listener.
        setText("");
    }

    public void requestCodeFocus() {
        requestFocus();
    }
}
