/*
 * Shows one shared toast at a time and hides it after a fixed delay. The public entry points end
 * in showToastInternal, mostly after turning a negative duration into LENGTH_SHORT.
 * showToastInternal cancels any pending hide, picks the delay, shows the system toast on Android R
 * and above or a custom-layout toast below that, then schedules hideRunnable. The toast, offsets,
 * default gravity and isShown are static, so every caller shares them; hideRunnable clears the
 * toast so that the next call builds a new one.
 */
package us.zoom.proguard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.ZmBaseApplication;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.videomeetings.R;

@SuppressLint("UnsafeToast") public abstract class ZMToast {

    private static final String TAG = "ZMToast";

    /**
     * Single toast reused while visible; hideRunnable cancels it and sets it to null, so the next
     * show creates a fresh instance.
     */
    private static Toast toast = null;

    /**
     * A Handler built without a looper uses the looper of the thread that initialises this class,
     * and hides and delayed shows run on that thread.
     */
    private static Handler handler = new Handler();

    public static final int LENGTH_SHORT = 0;

    public static final int LENGTH_LONG = 1;

    /**
     * Default gravity captured from the first custom toast and used whenever a caller passes null
     * gravity.
     */
    private static int gravity = 0;

    //Toast视图是否已显示
    private static boolean isShown = false;

    //Toast布局的x偏移量
    public static int offsetX = 0;
    //Toast布局的y偏移量
    public static int offsetY = 0;


    /**
     * 隐藏Toast
     */
    private static Runnable hideRunnable = new Runnable() {
        // Resets isShown as well as the toast, so the next custom toast can show even if the
        // detach callback has not yet run.
        @Override
        public void run() {
            if (toast != null) {
                toast.cancel();
                toast = null;
            }
            isShown = false;
        }
    };



    public static void showToast(int resId) {
        Context context = ZmBaseApplication.getAppContext();
        if(context == null)  {
            return;
        }
        String msg = context.getString(resId);
        showToast(msg);
    }

    public static void showToast(int resId, int duration) {
        Context context = ZmBaseApplication.getAppContext();
        if(context == null)  {
            return;
        }
        // A negative duration becomes LENGTH_SHORT; any other value except LENGTH_LONG also falls
        // to the 1000 ms delay in showToastInternal.
        int duration1 = duration < 0 ? LENGTH_SHORT : duration;
        String msg = context.getResources().getString(resId);
        showToastInternal(msg, duration1, null);
    }

    /**
     * The system toast is always made with LENGTH_LONG. Its visible time is set by hideRunnable
     * cancelling it after the computed delay, so later calls only replace the text and show again.
     */
    private static void showSystemToast(Context context, CharSequence msg) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_LONG);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    /**
     * Builds the custom view once and later only updates its text. Gravity falls back to the
     * stored default when null. While isShown is true the view is still attached, so show is
     * skipped and the text update alone changes what is on screen.
     */
    private static void showCustomToast(Context context, CharSequence msg, Integer gravity) {
        if (toast == null) {
            Context applicationContext = context.getApplicationContext();
            toast = new Toast(applicationContext);
            View view = View.inflate(applicationContext, R.layout.zm_toast, null);
            TextView textView = view.findViewById(R.id.text);
            textView.setText(msg);
            // Captures the toast's gravity before any setGravity call, so null-gravity calls keep
            // that default.
            ZMToast.gravity = toast.getGravity();
            // The attach listener is what drives isShown for the custom view.
            view.addOnAttachStateChangeListener(attachStateListener);
            toast.setView(view);
        } else {
            final View view = toast.getView();
            if (view != null) {
                final TextView textView = view.findViewById(R.id.text);
                if (textView != null) {
                    textView.setText(msg);
                }
            }
        }
        //设置Toast的位置
        toast.setGravity(gravity != null ? gravity : ZMToast.gravity, offsetX, offsetY);
        //将Toast显示出来
        if (toast != null && !isShown) {
            try {
                toast.show();
            } catch (Exception e) {
            }
        } else {
            ZMLog.d(TAG, "mToast.show() ignored, because it's already shown");
        }
    }


    /**
     * Shows at bottom gravity with a y offset of 100, using the offset overload so the offsets are
     * reset afterwards.
     */
    public static void showToast(CharSequence msg) {
        if (ZmBaseApplication.getAppContext() == null) {return;}
        showToast(msg, LENGTH_SHORT, Gravity.BOTTOM, 0,100);
    }

    public static void showToast(CharSequence msg, int duration) {
        int duration1 = duration < 0 ? LENGTH_SHORT : duration;
        showToastInternal(msg, duration1, null);
    }

    /**
     * Duration and gravity are fixed when the task is posted; the message is shown after
     * delayMillis on the handler's thread.
     */
    public static void showDelayedToast(final CharSequence msg, final int duration, final int gravity, long delayMillis) {
        int duration1 = duration < 0 ? LENGTH_SHORT : duration;
        final int finalDuration = duration1;
        handler.postDelayed(new Runnable() {
            @Override public void run() {
                showToastInternal(msg, finalDuration, gravity);
            }
        }, delayMillis);
    }

    /**
     * @param duration   {@link #LENGTH_SHORT} or {@link #LENGTH_LONG}
     * @param gravity    设置Toast的显示位置,居中,靠上,靠下
     * @param offsetX    Toast显示位置的x偏移量
     * @param offsetY    Toast显示位置的y偏移量
     */
    public static void showToast(CharSequence msg, int duration, Integer gravity, int offsetX, int offsetY) {
        // The offsets are set only for this call and reset to 0 afterwards, so later calls are not
        // shifted; for example showToast(msg) sets offsetY to 100, shows, then restores 0.
        int duration1 = duration < 0 ? LENGTH_SHORT : duration;
        ZMToast.offsetX = offsetX;
        ZMToast.offsetY = offsetY;
        showToastInternal(msg, duration1, gravity);
        ZMToast.offsetX = 0;
        ZMToast.offsetY = 0;
    }

    /**
     * @param duration   {@link #LENGTH_SHORT} or {@link #LENGTH_LONG}
     */
    public static void showToast(CharSequence msg, int duration, Integer gravity) {
        int duration1 = duration < 0 ? LENGTH_SHORT : duration;
        showToastInternal(msg, duration1, gravity);
    }

    private static void showToastInternal(CharSequence msg, int duration, Integer gravity) {
        Context context = ZmBaseApplication.getAppContext();
        if (context == null) {return;}
        ZMLog.d(TAG, "toast() called with: ctx = [" + context + "], msg = [" + msg + "], duration = [" + duration + "], gravity = [" + gravity + "]");
        // Removing a pending hide first gives each new message its full delay: a short toast shown
        // at 0 and another at 800 ms is hidden at 1800 ms, not at 1000 ms.
        handler.removeCallbacks(hideRunnable);

        int delayTime;
        // LENGTH_SHORT and any unrecognised value give 1000 ms; LENGTH_LONG gives 3000 ms.
        switch (duration) {
            case LENGTH_SHORT:
            default:
                delayTime = 1000;//显示时长
                break;
            case LENGTH_LONG: {
                delayTime = 3000;
            } break;
        }

        if (ZmOsUtils.isAtLeastR()) {// Android R及以上使用系统Toast，否则使用自定义布局
            showSystemToast(context, msg);
        } else {
            showCustomToast(context, msg, gravity);
        }
        // The hide is always scheduled after the show, so every call ends with the toast cancelled
        // and cleared once the delay passes unless another call comes first.
        handler.postDelayed(hideRunnable, delayTime);
    }

    /**
     * Tracks whether the custom toast view is attached, so that showCustomToast can skip a repeat
     * show; the system-toast path never sets this listener.
     */
    private static View.OnAttachStateChangeListener attachStateListener = new View.OnAttachStateChangeListener() {

        @Override
        public void onViewAttachedToWindow(View v) {
            ZMLog.d(TAG, "onViewAttachedToWindow() called with: v = [" + v + "], toast showed");
            isShown = true;
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            ZMLog.d(TAG, "onViewDetachedFromWindow() called with: v = [" + v + "], toast canceled");
            isShown = false;
        }
    };
}
