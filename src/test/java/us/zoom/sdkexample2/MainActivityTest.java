package us.zoom.sdkexample2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;


import us.zoom.sdkexample2.backend.BackendServer;
import us.zoom.sdkexample2.models.StreamsList;
import us.zoom.sdkexample2.models.TokenStore;

/** MainActivity's jobs, from the program's start, against the backend's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Application app;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("MyPrefsFile2", 0).edit().putString("client-username", "ann").commit();
        TokenStore.StreamsList = null;
        TokenStore.Announcements = null;
        TokenStore.RemainingTime = "";
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @Test
    public void opensOnTheSignInTabWithTheSavedUser() {
        assertEquals(View.VISIBLE, view(R.id.viewTabWelcome).getVisibility());
        assertEquals(View.GONE, view(R.id.viewTabPage2).getVisibility());
        assertEquals("ann", text(R.id.txtUsername));
    }

    @Test
    public void bothCloseButtonsAskToConfirm() {
        for (int id : new int[] {R.id.btnCloseApp_Login, R.id.btnCloseApp}) {
            click(id);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Do you want to close app?", shadowOf(dialog).getMessage().toString());
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            idle();
            assertFalse(dialog.isShowing());
        }
        assertFalse(activity.isFinishing());
    }

    @Test
    public void returnFromMeetingSelectsTheGivenTab() {
        controller.newIntent(new Intent(MainActivity.ACTION_RETURN_FROM_MEETING)
                .putExtra(MainActivity.EXTRA_TAB_ID, MainActivity.TAB_PAGE_2));
        assertEquals(View.VISIBLE, view(R.id.viewTabPage2).getVisibility());
        assertEquals(View.GONE, view(R.id.viewTabWelcome).getVisibility());
    }



    private View view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void click(int id) {
        view(id).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }




}
