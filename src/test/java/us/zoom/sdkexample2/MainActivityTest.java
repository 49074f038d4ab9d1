/*
 * Drives MainActivity under Robolectric against a BackendServer started before each test. setUp
 * stores a saved user name, resets TokenStore's static fields and builds a resumed activity. Each
 * test then types into views and clicks, and reads back the balloon popup, toasts, dialogs or
 * notifications the screen leaves. Answers from the backend arrive on other threads, so those
 * tests wait with await, which runs the main looper until a condition holds. stream and message
 * build the model objects that tests load into the store before calling SetControlsFromStore.
 */
package us.zoom.sdkexample2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import us.zoom.sdk.ZoomSDK;
import us.zoom.sdkexample2.backend.BackendServer;
import us.zoom.sdkexample2.models.Message;
import us.zoom.sdkexample2.models.StreamsList;
import us.zoom.sdkexample2.models.TokenStore;

/** What MainActivity's screens do, from the program's start, against the backend's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Application app;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        // This is the preferences file the saved user name is read from; commit writes it before
        // the activity is built.
        app.getSharedPreferences("MyPrefsFile2", 0).edit().putString("client-username", "ann").commit();
        // TokenStore's fields are static and would carry one test's streams, announcements or
        // token into the next, so each is reset before the activity reads them.
        TokenStore.StreamsList = null;
        TokenStore.Announcements = null;
        TokenStore.RemainingTime = "";
        TokenStore.StreamsJwt = null;
        // setup runs create, start and resume, so every view exists when a test begins.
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
    public void signInIsRefusedByTheBackend() {
        type(R.id.txtPassword, "secret");
        click(R.id.btnLogin);
        // The refusal text comes back from the backend, so the test waits for it; no token is
        // stored, and StreamsJwt stays null.
        await(() -> "The account server refused the sign-in.".equals(balloonText()));
        assertEquals(View.VISIBLE, view(R.id.viewTabWelcome).getVisibility());
        assertEquals(null, TokenStore.StreamsJwt);
    }

    @Test
    public void signInNeedsUserIdPasswordAndNetwork() {
        // Order matters. The saved user fills the user box, so the missing password is reported
        // first. Then the preferences are cleared and a fresh activity reports the missing user
        // id. Finally, with no active network, a complete sign-in gives the connection error.
        click(R.id.btnLogin);
        assertEquals(app.getString(R.string.password_missing), balloonText());
        app.getSharedPreferences("MyPrefsFile2", 0).edit().clear().commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(R.id.btnLogin);
        assertEquals(app.getString(R.string.userid_missing), balloonText());
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        type(R.id.txtUsername, "ann");
        type(R.id.txtPassword, "secret");
        click(R.id.btnLogin);
        await(() -> app.getString(R.string.internet_conn_error).equals(balloonText()));
    }

    @Test
    public void streamsTabListsTodaysStreamsAndTheirButtonsJoin() {
        // One stream today and one tomorrow; the list holds only today's, so its count is 1.
        TokenStore.StreamsList = new ArrayList<>(Arrays.asList(stream("Final", 0), stream("Semi", 1)));
        activity.SetControlsFromStore();
        RecyclerView list = layout(R.id.recycleView);
        assertEquals(1, list.getAdapter().getItemCount());
        // The team code ic_launcher.png resolves to the app's ic_launcher drawable.
        assertEquals(R.drawable.ic_launcher, TokenStore.StreamsList.get(0).getTeamOneImg());
        assertEquals("Final", ((TextView) list.getChildAt(0).findViewById(R.id.txtDescription)).getText().toString());
        assertEquals(View.GONE, view(R.id.lbl_noData).getVisibility());
        // Watch now answers with zoom_init_error2, the same balloon a valid link gives in
        // streamTapChecksTheLinkAndNeedsTheSdk.
        list.getChildAt(0).findViewById(R.id.WatchNowBtn).performClick();
        assertEquals(app.getString(R.string.zoom_init_error2), balloonText());

        TokenStore.StreamsList = new ArrayList<>();
        activity.SetControlsFromStore();
        assertEquals(View.VISIBLE, view(R.id.lbl_noData).getVisibility());
        assertEquals(app.getString(R.string.lbl_no_data), text(R.id.lblTab2Message));
        // After the refresh with an empty list, no row views are laid out.
        assertEquals(0, layout(R.id.recycleView).getChildCount());
    }

    @Test
    public void scheduleListsTodayAndTomorrow() {
        TokenStore.StreamsList = new ArrayList<>(Arrays.asList(stream("Final", 0), stream("Semi", 1)));
        activity.SetControlsFromStore();
        click(R.id.btnSchedule2);
        String schedule = balloonText();
        // The pattern pins today's block exactly up to the time and allows anything after the
        // tomorrow title; (?s) lets that final .* cross line breaks.
        assertTrue(schedule, schedule.matches("TODAY\n\nFinal\nic_launcher vs ic_launcher - at :.*\n\n\nTOMORROW\n\nSemi\n(?s).*"));
        TokenStore.StreamsList = new ArrayList<>();
        activity.SetControlsFromStore();
        click(R.id.btnSchedule2);
        // With no streams, both days fall back to their no-match lines.
        assertEquals("TODAY\n\nNo matches today.\n\n\nTOMORROW\n\nNo matches tomorrow.\n", balloonText());
    }

    @Test
    public void refreshButtonAndTimerAskTheBackend() {
        TokenStore.StreamsJwt = "jwt";
        // The counter is read first, so each await waits for one more request than before.
        int refreshes = BackendServer.refreshes();
        click(R.id.btnRefresh);
        assertEquals(app.getString(R.string.lbl_loading), text(R.id.lblTab2Message));
        await(() -> BackendServer.refreshes() > refreshes);
        // The timer's task is run by hand instead of waiting for its period, and it must cause a
        // second request.
        activity.timerTask.run();
        await(() -> BackendServer.refreshes() > refreshes + 1);
        controller.destroy();
    }

    @Test
    public void phoneNumberIsSavedAndThePanelHides() {
        TokenStore.StreamsJwt = "jwt";
        type(R.id.txtUserPh, "call me");
        // Text that is not a phone number keeps Save disabled; a full international number enables
        // it.
        assertFalse(view(R.id.btnSavePh).isEnabled());
        type(R.id.txtUserPh, "+61400123456");
        assertTrue(view(R.id.btnSavePh).isEnabled());
        click(R.id.btnSavePh);
        await(() -> view(R.id.phoneNumberPanel).getVisibility() == View.GONE);
        assertEquals("+61400123456", BackendServer.phoneNumber());
        assertEquals("Phone number updated.", ShadowToast.getTextOfLatestToast());
        // A new activity shows the saved number with the panel hidden, so the save outlives the
        // activity that made it.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("+61400123456", text(R.id.txtUserPh));
        assertEquals(View.GONE, view(R.id.phoneNumberPanel).getVisibility());
    }

    @Test
    public void announcementsShowExpiryInRedAndPostTheNotification() {
        TokenStore.StreamsList = new ArrayList<>();
        // Two announcements: the expiry one must be drawn red and the other black, each by its own
        // span in the label's text, with spans in list order.
        TokenStore.Announcements = Arrays.asList(message("Your account will expire in 2 days"), message("New season"));
        activity.SetControlsFromStore();
        TextView label = (TextView) view(R.id.lbl_announcement);
        assertEquals(View.VISIBLE, view(R.id.announcementPanel).getVisibility());
        ForegroundColorSpan[] spans = ((Spanned) label.getText()).getSpans(0, label.length(), ForegroundColorSpan.class);
        assertEquals(Color.RED, spans[0].getForegroundColor());
        assertEquals(Color.BLACK, spans[1].getForegroundColor());
        assertTrue(label.getText().toString().contains("New season"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Two announcements give exactly one notification.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void bothCloseButtonsAskToConfirm() {
        // The sign-in tab's close button and the main tab's are tried in turn, and both must show
        // the same dialog text.
        for (int id : new int[] {R.id.btnCloseApp_Login, R.id.btnCloseApp}) {
            click(id);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Do you want to close app?", shadowOf(dialog).getMessage().toString());
            // Declining closes the dialog without finishing the activity.
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            idle();
            assertFalse(dialog.isShowing());
        }
        assertFalse(activity.isFinishing());
    }

    @Test
    public void callMeShowsItsBalloon() {
        click(R.id.lblPhone);
        assertEquals(app.getString(R.string.callme_message), balloonText());
    }

    @Test
    public void streamTapChecksTheLinkAndNeedsTheSdk() {
        // Each link is refused: one on another host, one with a /s/ path, and a /j/ link without
        // pwd. The link is the assertion's message, so a failure names the link that got through.
        for (String url : new String[] {"https://example.com/j/1?pwd=a", "https://zoom.us/s/1?pwd=a", "https://zoom.us/j/1"}) {
            activity.SteamItemClicked(url, "Final");
            assertEquals(url, app.getString(R.string.invalid_meeting_dtl), balloonText());
        }
        // A /j/ link with a pwd passes the check and then fails on the SDK.
        activity.SteamItemClicked("https://zoom.us/j/123?pwd=abc", "Final");
        assertEquals(app.getString(R.string.zoom_init_error2), balloonText());
    }

    @Test
    public void sdkStartIsRefusedAndTheToastShowsIt() throws Exception {
        ConfigurationInfo gles2 = new ConfigurationInfo();
        gles2.reqGlEsVersion = 0x20000;
        // Gives the shadowed activity manager a device configuration with reqGlEsVersion set
        // before the SDK is started.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
        // InitZoom is private, so it is called by reflection with a token and two null arguments.
        Method init = MainActivity.class.getDeclaredMethod("InitZoom", String.class, String.class, String.class);
        init.setAccessible(true);
        init.invoke(activity, "jwt", null, null);
        idle();
        // The toast's text is what shows the SDK's callback ran: errorCode=1, with the SDK left
        // uninitialised.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("onZoomSDKInitializeResult, errorCode=1,"));
        assertFalse(ZoomSDK.getInstance().isInitialized());
    }

    @Test
    public void returnFromMeetingSelectsTheGivenTab() {
        // newIntent delivers to the running activity as onNewIntent would, and the extra chooses
        // page 2.
        controller.newIntent(new Intent(MainActivity.ACTION_RETURN_FROM_MEETING)
                .putExtra(MainActivity.EXTRA_TAB_ID, MainActivity.TAB_PAGE_2));
        assertEquals(View.VISIBLE, view(R.id.viewTabPage2).getVisibility());
        assertEquals(View.GONE, view(R.id.viewTabWelcome).getVisibility());
    }

    /* A stream of the team code ic_launcher.png, today at 23:59 or the given days ahead. */
    static StreamsList stream(String description, int days) {
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, days);
        // Only today's stream is fixed at 23:59:00, the day's last minute; streams on other days
        // keep the current clock time.
        if (days == 0) {
            start.set(Calendar.HOUR_OF_DAY, 23);
            start.set(Calendar.MINUTE, 59);
            start.set(Calendar.SECOND, 0);
        }
        StreamsList stream = new StreamsList();
        stream.setDescription(description);
        stream.setVideoUrl("https://zoom.us/j/123?pwd=abc");
        stream.setTeamOneCode("ic_launcher.png");
        stream.setTeamTwoCode("ic_launcher.png");
        stream.setTeamOneName("ic_launcher");
        stream.setTeamTwoName("ic_launcher");
        // Formatted in the default locale and time zone, so today's stream gives a value ending in
        // T23:59:00.
        stream.setMatchDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(start.getTime()));
        return stream;
    }

    private static Message message(String text) {
        Message message = new Message();
        message.messageText = text;
        message.messageType = 1;
        return message;
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    private void click(int id) {
        view(id).performClick();
        // Runs posted work, so balloons, dialogs and state changes caused by the click are in
        // place before the caller checks them.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView layout(int id) {
        RecyclerView list = (RecyclerView) view(id);
        // RecyclerView makes no row views until it is measured and laid out, so a 1080 by 1920
        // pass is forced before rows are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /* The text of the balloon shown last. */
    private String balloonText() {
        // Idles first so a balloon posted by the last action is showing; returns null when no
        // popup window has been shown.
        idle();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        return popup == null ? null : ((TextView) popup.getContentView()
                .findViewById(com.skydoves.balloon.R.id.balloon_text)).getText().toString();
    }

    /* Runs the main looper until the backend's answer has been handled. */
    private static void await(BooleanSupplier condition) {
        // Polls for up to 10000 ms. Each round runs the main looper, then sleeps 20 ms so other
        // threads can make progress, which gives about 500 rounds before the timed out failure.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
