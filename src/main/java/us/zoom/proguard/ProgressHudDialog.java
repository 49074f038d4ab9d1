/*
 * Shows a short-lived centered dialog with an optional image and message, then closes it on the
 * main thread after three seconds. The static show builds the dialog, shows it, fills the image
 * and text views, and posts the delayed dismiss holding only a weak reference. setImage and
 * setMessage each hide their view when given null.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import us.zoom.videomeetings.R;

/**
 * A style "progress HUD" for Android. 
 */
public class ProgressHudDialog extends Dialog {
    /**
     * Delay before the automatic dismiss posted by show, in milliseconds.
     */
    private static final long DISMISS_DELAY_MS = 3000;

    public ProgressHudDialog(Context context) {
        super(context);
    }

    public ProgressHudDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Shortly show the HUD dialog with image and message
     */
    public static void show(Context context, Drawable image, int tintColor, String message) {
        // A null context makes the call a no-op; nothing is shown.
        if (context == null) {
            return;
        }
        final ProgressHudDialog dialog = new ProgressHudDialog(context);
        dialog.setTitle("");
        dialog.setContentView(R.layout.zm_dialog_progress_hud);
        dialog.getWindow().setWindowAnimations(R.style.ZMProgressHUD);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        dialog.show();
        dialog.setMessage(message);
        dialog.setImage(image, tintColor);

        // The weak reference keeps the pending runnable from holding the dialog in memory; if it
        // has been collected, dismissFromRef does nothing.
        final WeakReference<ProgressHudDialog> dialogRef = 
                new WeakReference<ProgressHudDialog>(dialog);
        // Posting through a handler on the main looper runs the dismiss on the main thread.
        Handler uiHandler = new Handler(Looper.getMainLooper());
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissFromRef(dialogRef);
            }
        }, DISMISS_DELAY_MS);
    }
    
    private static void dismissFromRef(WeakReference<ProgressHudDialog> dialogRef) {
        ProgressHudDialog dialog = dialogRef.get();
        if (dialog == null) {
            return;
        } else {
            dialog.dismiss();
        }
    }

   /**
     * Set image for HUD
     */
    public void setImage(Drawable image, int tintColor) {
        ImageView imageView = (ImageView)findViewById(R.id.image);
        if (image != null) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(image);
        } else {
            imageView.setVisibility(View.GONE);
        }
        // Tint is applied only with an image and a non-zero color; a tintColor of 0 skips
        // setColorFilter.
        if (image != null && tintColor != 0) {
            imageView.setColorFilter(tintColor);
        }
        imageView.invalidate();
    }

    public void setMessage(String msg) {
        TextView messageView = (TextView)findViewById(R.id.textView);
        if (msg != null) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(msg);
        } else {
            messageView.setVisibility(View.GONE);
        }
        messageView.invalidate();
    }
}
