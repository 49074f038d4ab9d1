/*
 * A click calls the callback, sets the count to COUNTDOWN_SECONDS and restarts the tick. The tick
 * lowers the count each second and reposts itself while the count stays positive. updateState
 * derives both the enabled state and the label from sendEnabled and secondsLeft, so each change of
 * either goes through it.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import us.zoom.videomeetings.R;

/**
 * The button that asks for a verification code by SMS. After a request it counts down 60 seconds
 * before it may ask again; reset ends the count.
 */
public class ZMVerifyCodeView extends AppCompatTextView {
    private static final int COUNTDOWN_SECONDS = 60;

    public interface VerifyCodeCallBack {
        void requestSmsCode();
    }

    @Nullable
    private VerifyCodeCallBack mVerifyCodeCallBack;
    private boolean sendEnabled = true;
    private int secondsLeft;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            // Starting from 60, the sixtieth tick brings the count to 0. It does not repost, and
            // updateState re-enables the button and restores the resend label.
            if (secondsLeft > 0) {
                postDelayed(this, 1000);
            }
            updateState();
        }
    };

    public ZMVerifyCodeView(Context context) {
        this(context, null);
    }

    public ZMVerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (mVerifyCodeCallBack != null) {
                mVerifyCodeCallBack.requestSmsCode();
            }
            secondsLeft = COUNTDOWN_SECONDS;
            // Any pending tick is dropped before a new one is posted; otherwise two ticks could
            // run at once and count down twice per second.
            removeCallbacks(tick);
            postDelayed(tick, 1000);
            updateState();
        });
        updateState();
    }

    public void setmVerifyCodeCallBack(@Nullable VerifyCodeCallBack callBack) {
        mVerifyCodeCallBack = callBack;
    }

    public void setSendEnabled(boolean enabled) {
        sendEnabled = enabled;
        updateState();
    }

    public void reset() {
        removeCallbacks(tick);
        secondsLeft = 0;
        updateState();
    }

    private void updateState() {
        // The button is enabled only when sending is allowed and the countdown has ended, so
        // setSendEnabled(true) during a countdown still waits for it to finish.
        setEnabled(sendEnabled && secondsLeft <= 0);
        setText(secondsLeft > 0 ? getContext().getString(R.string.zm_description_resend_code_seconds_109213, secondsLeft)
                : getContext().getString(R.string.zm_msg_resend_70707));
    }
}
