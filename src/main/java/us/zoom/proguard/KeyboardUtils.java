/*
 * Static helpers that fetch the InputMethodManager from a context and hide, show or restart the
 * soft keyboard for an activity window or a single view. Apart from hideSoftInput, each public
 * method returns without doing anything when an argument, window, window token or the service is
 * null, and both hide paths end in hideSoftInput.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    /**
     * Uses the decor view's window token, so it works even when no view has focus. The token is
     * null while the window is not attached, and the method stops there.
     */
    public static void hideKeyboard(Activity act) {
        if (act == null) {
            return;
        }

        Window w = act.getWindow();
        if (w == null) {
            return;
        }

        View decorView = w.getDecorView();
        IBinder token = decorView.getWindowToken();
        if (token == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) act.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        hideSoftInput(imm, token, 0);
    }

    /**
     * Passes flags 0, which requests no special hide behavior.
     */
    public static void hideKeyboard(Context ctx, View view) {
        hideKeyboard(ctx, view, 0);
    }

    /**
     * Unlike the activity overload, the token comes from the given view and is not checked for
     * null before the call.
     */
    public static void hideKeyboard(Context ctx, View view, int flags) {
        if (ctx == null || view == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        hideSoftInput(imm, view.getWindowToken(), flags);
    }

    /**
     * Does no null checks of its own, so callers must supply a non-null manager.
     */
    public static void hideSoftInput(InputMethodManager im, IBinder token, int flags) {
        im.hideSoftInputFromWindow(token, flags);
    }

    public static void showKeyboard(Context ctx, View view) {
        showKeyboard(ctx, view, 0);
    }

    public static void showKeyboard(Context ctx, View view, int flags) {
        if (ctx == null || view == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.showSoftInput(view, flags);

    }

    /**
     * Makes the input method re-read the view's input state, which is needed after settings such
     * as its input type change while it has focus.
     */
    public static void restartInput(Context ctx, View view) {
        if (ctx == null || view == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        imm.restartInput(view);
    }
}
