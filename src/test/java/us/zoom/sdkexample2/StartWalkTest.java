/*
 * Drives MainActivity through one walk of touches on a 360 by 740 dp screen: a login with no
 * password, a refused close, a return to the second tab from a meeting, and a last close. Every
 * touch goes through touch(View, View). That method first uses assertOnScreen to check the control
 * is shown, sized, inside the window and wide enough for its words. It then uses target to check
 * that no other clickable view covers the control's centre, and only then sends a down and an up
 * to the window. Results are read from the latest balloon popup or from labels, after the main
 * looper has run.
 */
package us.zoom.sdkexample2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

import us.zoom.sdkexample2.models.TokenStore;

/**
 * The app on a phone of 360 by 740 dp with native graphics, walked by touch from its start: each
 * control that a step touches has a size, lies on the screen, is wide enough for each word it shows
 * and takes the touch at its centre.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class StartWalkTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void eachControlTakesTheTouchOnThePhone() {
        // Written before the activity is built, so that its start finds a stored user and phone
        // number; commit() writes at once, where apply() could finish later.
        app.getSharedPreferences("MyPrefsFile2", 0).edit().putString("client-username", "ann")
                .putString("phone-number-saved", "true").putString("phone-number", "+61400123456").commit();
        // setup() takes the activity through create, start, resume and visible, so its views are
        // attached and laid out before the first touch.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        View screen = activity.getWindow().getDecorView();

        touch(screen, R.id.btnLogin);
        assertEquals(app.getString(R.string.password_missing), balloonText());
        touch(screen, R.id.btnCloseApp_Login);
        // Answering No keeps the activity alive for the rest of the walk.
        touchDialogNo();

        // Behind the sign-in, which the backend refuses: the streams that it would have sent, and a return from a meeting.
        TokenStore.StreamsJwt = "jwt";
        TokenStore.RemainingTime = "2";
        TokenStore.Announcements = null;
        TokenStore.StreamsList = new ArrayList<>();
        TokenStore.StreamsList.add(MainActivityTest.stream("Final", 0));
        // The intent reaches the running activity through onNewIntent; the store is then applied
        // by calling SetControlsFromStore directly, and the queued work is run before the tab 2
        // label is checked.
        controller.newIntent(new Intent(MainActivity.ACTION_RETURN_FROM_MEETING).putExtra(MainActivity.EXTRA_TAB_ID, MainActivity.TAB_PAGE_2));
        activity.SetControlsFromStore();
        idle();
        assertOnScreen(screen, activity.findViewById(R.id.lblTab2Message));
        touch(screen, R.id.btnSchedule2);
        assertTrue(balloonText().startsWith("TODAY\n\nFinal"));
        touch(screen, R.id.lblPhone);
        assertEquals(app.getString(R.string.callme_message), balloonText());
        touch(screen, R.id.btnEditPhoneNumber);
        ((EditText) activity.findViewById(R.id.txtUserPh)).setText("+61400123457");
        touch(screen, R.id.txtUserPh);
        assertOnScreen(screen, activity.findViewById(R.id.btnSavePh));
        RecyclerView list = activity.findViewById(R.id.recycleView);
        assertEquals("Final", ((TextView) list.getChildAt(0).findViewById(R.id.txtDescription)).getText().toString());
        touch(screen, list.getChildAt(0).findViewById(R.id.WatchNowBtn));
        assertEquals(app.getString(R.string.zoom_init_error2), balloonText());
        touch(screen, R.id.btnRefresh);
        assertEquals(app.getString(R.string.lbl_loading), ((TextView) activity.findViewById(R.id.lblTab2Message)).getText().toString());
        touch(screen, R.id.btnCloseApp);
        touchDialogNo();
        controller.destroy();
    }

    /* Answers No on the close dialog that is showing, by touch. */
    private static void touchDialogNo() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog has its own window, so its decor view, not the activity's, gives the touch
        // coordinates.
        touch(dialog.getWindow().getDecorView(), dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
    }

    private static void touch(View screen, int id) {
        touch(screen, screen.findViewById(id));
    }

    /* A tap at the control's centre, as the finger gives it to the window; the control must be the one that takes it. */
    private static void touch(View screen, View control) {
        assertOnScreen(screen, control);
        int[] place = new int[2];
        control.getLocationInWindow(place);
        // Centre in window pixels: a control at (40, 200) that is 100 by 48 px is touched at (90,
        // 224).
        float x = place[0] + control.getWidth() / 2f;
        float y = place[1] + control.getHeight() / 2f;
        // Checked before dispatch, so a covering clickable view fails with this control's name
        // instead of taking the tap.
        assertSame(name(control) + " is covered", control, target(screen, x, y));
        long now = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // View posts its click on the up event, so the looper must run before the click and what
        // it shows take effect.
        idle();
    }

    private static void assertOnScreen(View screen, View control) {
        assertNotNull(control);
        assertTrue(name(control) + " is not shown", control.isShown());
        assertTrue(name(control) + " is 0 px", control.getWidth() > 0 && control.getHeight() > 0);
        int[] place = new int[2];
        control.getLocationInWindow(place);
        assertTrue(name(control) + " is off the screen", place[0] >= 0 && place[1] >= 0
                && place[0] + control.getWidth() <= screen.getWidth() && place[1] + control.getHeight() <= screen.getHeight());
        if (control instanceof TextView) {
            TextView text = (TextView) control;
            // Each word must fit inside the padding: a 200 px view with 16 px padding on each side
            // leaves 168 px. Empty text splits into one empty word of width 0 and passes.
            for (String word : text.getText().toString().split("\\s+")) {
                assertTrue(name(control) + " is too narrow for its word " + word, text.getPaint().measureText(word)
                        <= text.getWidth() - text.getTotalPaddingLeft() - text.getTotalPaddingRight());
            }
        }
    }

    /* The topmost clickable view under the point, as the window's touch dispatch finds it. */
    private static View target(View view, float x, float y) {
        int[] place = new int[2];
        view.getLocationInWindow(place);
        // Bounds are half-open, so a point on the right or bottom edge is outside this view.
        if (!view.isShown() || x < place[0] || y < place[1] || x >= place[0] + view.getWidth() || y >= place[1] + view.getHeight()) {
            return null;
        }
        // Children are searched from last to first, because later children draw on top. A view
        // that is not a ViewGroup starts at -1 and skips the loop.
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View child = target(((ViewGroup) view).getChildAt(i), x, y);
            if (child != null) {
                return child;
            }
        }
        // With no clickable child under the point, the view itself answers if it is clickable;
        // otherwise null lets the parent keep looking.
        return view.isClickable() ? view : null;
    }

    private static String name(View control) {
        // Called eagerly in every assert message, so each checked control needs an id; a view with
        // no id makes getResourceEntryName throw Resources.NotFoundException.
        return control.getResources().getResourceEntryName(control.getId());
    }

    /* The text of the balloon shown last, which must fit the screen's width. */
    private String balloonText() {
        idle();
        // This is the popup shown last, so a step that shows no new balloon reads the text of the
        // one before.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        TextView text = popup.getContentView().findViewById(com.skydoves.balloon.R.id.balloon_text);
        assertTrue(text.getWidth() > 0 && text.getWidth() <= app.getResources().getDisplayMetrics().widthPixels);
        return text.getText().toString();
    }

    private static void idle() {
        // Runs the main looper's tasks that are due now; delayed posts stay queued because the
        // clock is not moved.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
