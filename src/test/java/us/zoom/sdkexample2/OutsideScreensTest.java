/*
 * Robolectric tests that open the SDK's screens outside a meeting while the SDK's own
 * initialization stays refused, and drive them with clicks, dialogs and fragment calls. Most steps
 * follow one pattern: an action starts an activity, the test takes that intent from the
 * Robolectric shadow and builds the next activity from it, and idling the main looper runs the
 * work the screens post. Results are checked on the views and on static records kept by the
 * engine's shadow classes, such as CHECKED_URLS, SIGNUP_EMAILS, MEETINGS, CALLS, KEYWORDS and the
 * messenger's messages. The helpers pick tabs on the navigation rail, build meeting protos and
 * read list adapters. Tests that need the navigation rail run with the tablet qualifier.
 */
package us.zoom.sdkexample2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static us.zoom.sdkexample2.MeetingTry.initializeSdk;
import static us.zoom.sdkexample2.MeetingTry.resetStandIn;
import static us.zoom.sdkexample2.MeetingTry.texts;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belrozo.videobox.IMActivity;
import com.belrozo.videobox.IntegrationActivity;
import com.belrozo.videobox.JoinConfActivity;
import com.belrozo.videobox.LoginActivity;
import com.belrozo.videobox.ScheduleActivity;
import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.SignupActivity;
import com.belrozo.videobox.WelcomeActivity;
import com.belrozo.videobox.common.jni.ShadowZmCommonApp;
import com.belrozo.videobox.fragment.ChatSessionFragment;
import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.navigation.ZMNavigationView;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.ptapp.ShadowMeetingHelper;
import com.belrozo.videobox.ptapp.ShadowZmLoginApp;
import com.belrozo.videobox.ptapp.mm.ShadowSearchMgr;
import com.belrozo.videobox.ptapp.mm.ShadowZoomMessenger;
import com.belrozo.videobox.sip.server.CmmSIPCallHistoryItemBean;
import com.belrozo.videobox.sip.server.ShadowCmmSIPCallManager;
import com.belrozo.videobox.view.sip.SipDialKeyboardFragment;
import com.belrozo.videobox.view.ZMSearchBar;
import com.belrozo.videobox.view.sip.SipInCallActivity;
import com.belrozo.videobox.view.sip.SipReasonItem;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowToast;

import us.zoom.core.data.emoji.EmojiIndex;
import us.zoom.proguard.AllSearchFragment;
import us.zoom.proguard.BlockNumberDialog;
import us.zoom.proguard.ChatsTabFragment;
import us.zoom.proguard.DateDialog;
import us.zoom.proguard.EmojiStickerPanel;
import us.zoom.proguard.IMViewPagerAdapter;
import us.zoom.proguard.IMSearchTabFragment;
import us.zoom.proguard.ImageCompressUtils;
import us.zoom.proguard.JoinRoomDialog;
import us.zoom.proguard.LoginHelper;
import us.zoom.proguard.NotificationAddContactFragment;
import us.zoom.proguard.PhoneMeetingInfoDialog;
import us.zoom.proguard.PhoneTabFragment;
import us.zoom.proguard.ScheduleMeetingDialogFragment;
import us.zoom.proguard.SipPhoneNumber;
import us.zoom.proguard.SsoLoginFragment;
import us.zoom.proguard.StickerData;
import us.zoom.proguard.TimePickerDialog;
import us.zoom.proguard.ZmIMVirtualBackgroundMgr;
import us.zoom.sdk.ZoomSDK;
import us.zoom.videomeetings.R;

/** The SDK's screens outside the meeting, started directly behind its licence check, on the engine's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OutsideScreensTest {
    /** A tablet's screen: the home screen's tabs are its navigation rail's. */
    private static final String TABLET = "sw800dp-w1280dp-h800dp";
    /**
     * The application, used to start screens and to look up strings and the cache directory.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The SDK sets itself up and its sign-in, a licence check, is refused: the screens are tried behind it. */
    @Before
    public void signInToTheSdkIsRefused() {
        // The order matters: the shadows are reset first, then the SDK is set up, and the
        // assertion checks that the sign-in really was refused before any screen is tried.
        resetStandIn();
        initializeSdk();
        assertFalse(ZoomSDK.getInstance().isInitialized());
    }

    @Test
    public void theSignInScreensOpenAndTheSignInServiceRefuses() {
        // The workspace is stored before any screen opens, so the login screen and the domain
        // screen read its prefix, postfix and login type.
        ShadowZmLoginApp.workspace = PTAppProtos.ZoomWorkSpace.newBuilder().setPrefix("acme")
                .setPostfix(".zoom.us").setLoginType(2).build();
        WelcomeActivity.show(app, false, false);
        // The welcome screen is built from the intent that show() started on the application.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        welcome.findViewById(R.id.btnLogin).performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(welcome).getNextStartedActivity()).setup().get();
        // The workspace's login type turns the Google sign-in off.
        assertFalse(login.findViewById(R.id.linkGoogleLogin).isShown());
        // Facebook sign-in stays on, so only the Google link depends on the workspace's login
        // type.
        assertTrue(login.findViewById(R.id.linkFacebookLogin).isShown());

        // The company domain screen, as sign-up opens it to add a domain.
        SsoLoginFragment.show(login.getSupportFragmentManager(), true);
        // Idling commits the fragment transaction, so the domain screen's views exist for the
        // lookups below.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.zm_domains_add_url_200642),
                ((TextView) login.findViewById(R.id.txtTitle)).getText().toString());
        EditText domain = login.findViewById(R.id.edtDomail);
        View next = login.findViewById(R.id.btnContinue);
        // The domain field starts filled with the workspace prefix.
        assertEquals("acme", domain.getText().toString());
        domain.setText("");
        // An empty domain disables continue.
        assertFalse(next.isEnabled());
        // Trace: " Acme " is expected to be trimmed and lower-cased, then given the workspace
        // postfix, giving the single checked URL "acme.zoom.us".
        domain.setText(" Acme ");
        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("acme.zoom.us"), ShadowZmLoginApp.CHECKED_URLS);
        // The refused check shows up as the invalid-vanity-URL toast.
        assertEquals(app.getString(R.string.zm_sso_vanity_url_invalid_216537), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSignUpScreenOpensAndTheSignUpServiceRefuses() {
        // A bare login screen is enough to serve as the starting context for sign-up.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        SignupActivity.startSignup(login, "2000-01-01", false); // as the data collection notice opens it
        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        // Idling lets the sign-up screen finish its posted setup before its views are read.
        shadowOf(Looper.getMainLooper()).idle();
        EditText email = signup.findViewById(R.id.edtEmail);
        View next = signup.findViewById(R.id.btnSignupContinue);
        assertFalse(next.isEnabled()); // an empty email can't go on
        email.setText("ann@example.com");
        next.performClick();
        // The clock is moved on by the shadow's round-trip time, so its delayed answer to the
        // sign-up arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ShadowZmLoginApp.ROUND_TRIP_MS));
        assertEquals(List.of("ann@example.com"), ShadowZmLoginApp.SIGNUP_EMAILS);
        // The failed sign-up surfaces as a dialog that carries the sign-up-failed string.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(app.getString(R.string.zm_msg_signup_failed)));
    }

    @Test
    public void theHomeScreensMeetingListShowsTheEnginesMeetings() {
        // Start times are taken from Robolectric's clock, so both meetings lie in the future: one
        // 60 000 ms (a minute) ahead and one 86 400 000 ms (a day) ahead.
        long now = ShadowSystem.currentTimeMillis(); // the device's clock
        ShadowMeetingHelper.MEETINGS.add(meeting(111, "Cup final", now + 60_000));
        ShadowMeetingHelper.MEETINGS.add(meeting(222, "Tomorrow's nets", now + 86_400_000));
        IMActivity home = Robolectric.buildActivity(IMActivity.class).setup().get();
        // The phone's home pager opens on its meetings tab.
        assertEquals(List.of("Cup final", "Tomorrow's nets"), texts(home.findViewById(R.id.scheduledMeetingsView)));
    }

    @Test
    public void aScheduledMeetingsInfoOpensTheScheduleScreenToEditIt() {
        long now = ShadowSystem.currentTimeMillis();
        ShadowMeetingHelper.MEETINGS.add(meeting(333, "Cup final", now + 60_000));
        IMActivity home = Robolectric.buildActivity(IMActivity.class).setup().get();
        ((ViewGroup) home.findViewById(R.id.scheduledMeetingsView)).getChildAt(0).performClick();
        // The row click opens the meeting info dialog through a posted transaction, which idling
        // runs.
        shadowOf(Looper.getMainLooper()).idle();
        View info = PhoneMeetingInfoDialog.find(home.getSupportFragmentManager()).requireView();
        assertEquals("Cup final", ((TextView) info.findViewById(R.id.txtTopic)).getText().toString());
        // Edit starts ScheduleActivity, and its schedule fragment is expected under the fragment's
        // class name.
        info.findViewById(R.id.btnEdit).performClick();
        ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(schedule.getSupportFragmentManager().findFragmentByTag(
                ScheduleMeetingDialogFragment.class.getName()) instanceof ScheduleMeetingDialogFragment);
    }

    /** The home screen opened for a meeting check-in, as the sign-in helper opens it, offers to join that meeting. */
    @Test
    public void aMeetingCheckInOpensTheJoinScreenWithItsNumber() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Trace: the spaced number "123 456 789" is expected to reach the join dialog's arguments
        // as the long 123456789.
        LoginHelper.showImActivityForCheckin(login, false, "123 456 789");
        IMActivity home = Robolectric.buildActivity(IMActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        // The check-in opens the home screen, which in turn starts the join screen; the test
        // follows both hops.
        JoinConfActivity join = Robolectric.buildActivity(JoinConfActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = join.getSupportFragmentManager().findFragmentByTag(JoinRoomDialog.class.getName());
        assertEquals(123456789L, dialog.requireArguments().getLong(JoinRoomDialog.CONF_NUMBER_KEY));
    }

    @Test
    public void theMeetingTabsScheduleButtonSchedulesAMeetingThatTheListShows() {
        // The controller is kept so the home screen can be paused and resumed after the result
        // comes back.
        ActivityController<IMActivity> controller = Robolectric.buildActivity(IMActivity.class).setup();
        IMActivity home = controller.get();
        // This is the home toolbar's schedule button, not the schedule screen's button of the same
        // id clicked later.
        home.findViewById(R.id.linearMeetToolbar).findViewById(R.id.btnSchedule).performClick();
        // The request intent is kept so the result can be delivered to the home screen against it.
        Intent request = shadowOf(home).getNextStartedActivity();
        ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class, request).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) schedule.findViewById(R.id.edtTopic)).setText("Cup final");
        schedule.findViewById(R.id.optionDate).performClick();
        DateDialog date = (DateDialog) ShadowDialog.getLatestDialog();
        // Calendar months count from zero, so MARCH is passed as a constant rather than 3.
        date.updateDate(2031, Calendar.MARCH, 14);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the date choice reach the schedule screen before the time option is opened.
        shadowOf(Looper.getMainLooper()).idle();
        schedule.findViewById(R.id.optionTimeFrom).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 9 and 30 are the hour of day and the minute the picked start time must carry.
        time.setTime(9, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        schedule.findViewById(R.id.btnSchedule).performClick();

        // The start time is read back in the default time zone, so its fields compare directly
        // against the date and time picked above.
        Calendar start = Calendar.getInstance();
        // The first recorded meeting is expected to be the one just scheduled.
        start.setTimeInMillis(ShadowMeetingHelper.MEETINGS.get(0).getStartTime());
        assertEquals(List.of(2031, Calendar.MARCH, 14, 9, 30), List.of(start.get(Calendar.YEAR),
                start.get(Calendar.MONTH), start.get(Calendar.DATE), start.get(Calendar.HOUR_OF_DAY), start.get(Calendar.MINUTE)));
        assertTrue(schedule.isFinishing());
        // The schedule screen's result goes back to the meetings tab, which comes to the front again.
        shadowOf(home).receiveResult(request, shadowOf(schedule).getResultCode(), shadowOf(schedule).getResultIntent());
        // Pausing and resuming brings the meetings tab back to the front, which refreshes its list
        // from the engine.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Cup final"), texts(home.findViewById(R.id.scheduledMeetingsView)));
        // The returned result also opens the new meeting's info dialog.
        View info = PhoneMeetingInfoDialog.find(home.getSupportFragmentManager()).requireView();
        assertEquals("Cup final", ((TextView) info.findViewById(R.id.txtTopic)).getText().toString());
    }

    @Test
    @Config(qualifiers = TABLET)
    public void thePhoneTabDialsANumberAndListsTheCallHistory() {
        // The phone tab depends on SIP being available, so the flag is set before the home screen
        // is built.
        ShadowCmmSIPCallManager.sipAvailable = true;
        ShadowCmmSIPCallManager.HISTORY.add(new CmmSIPCallHistoryItemBean("+44 20 7946 0001", "Nets office"));
        // The second history entry has no name, so the list is expected to show its number
        // instead.
        ShadowCmmSIPCallManager.HISTORY.add(new CmmSIPCallHistoryItemBean("+44 20 7946 0002", null));
        IMActivity home = Robolectric.buildActivity(IMActivity.class).setup().get();
        PhoneTabFragment phone = (PhoneTabFragment) openTab(home, R.id.navigation_phone, PhoneTabFragment.class);
        ListView history = home.findViewById(R.id.listviewAllCalls);
        // Trace: the named entry shows "Nets office", and the unnamed one falls back to "+44 20
        // 7946 0002".
        assertEquals(List.of("Nets office", "+44 20 7946 0002"),
                List.of(history.getAdapter().getItem(0), history.getAdapter().getItem(1)));

        // The dial keyboard is a child fragment of the phone tab, found under its class name.
        View keyboard = phone.getChildFragmentManager()
                .findFragmentByTag(SipDialKeyboardFragment.class.getName()).requireView();
        EditText number = keyboard.findViewById(R.id.txtDialNum);
        // A number made only of spaces places no call, so CALLS stays empty.
        number.setText("  ");
        keyboard.findViewById(R.id.btnDial).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowCmmSIPCallManager.CALLS.isEmpty());

        number.setText("+44 20 7946 0958");
        keyboard.findViewById(R.id.btnDial).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A real number places exactly one call, recorded with that number.
        assertEquals(List.of("+44 20 7946 0958"), List.copyOf(ShadowCmmSIPCallManager.CALLS.values()));
        // The in-call screen is built from the intent the home screen started and shows the
        // dialled number as the buddy name.
        SipInCallActivity call = Robolectric.buildActivity(SipInCallActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("+44 20 7946 0958", ((TextView) call.findViewById(R.id.txtOneBuddyName)).getText().toString());
    }

    /** Blocking a number: the reason picked in the first step is the reason the confirmation carries. */
    @Test
    public void aBlockedNumbersPickedReasonIsTheOneItCarries() {
        IMActivity home = Robolectric.buildActivity(IMActivity.class).setup().get();
        // The same number is given for both constructor arguments.
        SipPhoneNumber number = new SipPhoneNumber("+44 20 7946 0958", "+44 20 7946 0958");
        BlockNumberDialog.show(home, number);
        shadowOf(Looper.getMainLooper()).idle();
        // The reason list is the first child of the dialog's content panel.
        ListView reasons = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.contentPanel)).getChildAt(0);
        // Position 1 holds the "other" reason.
        assertEquals(app.getString(R.string.zm_sip_block_number_reason_other_125232),
                ((SipReasonItem) reasons.getAdapter().getItem(1)).getLabel());
        // A click on position 1, with id 1 and no row view, stands for the user's pick.
        reasons.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment confirm = home.getSupportFragmentManager().findFragmentByTag(BlockNumberDialog.class.getName());
        // The confirmation's arguments carry the picked reason, which the test expects to have
        // type 2 for position 1.
        assertEquals(2, ((SipReasonItem) confirm.requireArguments().getParcelable("args_reason")).getReasonType());
    }

    @Test
    public void theChatsListShowsTheEnginesSessionsAndAMessageSentShowsInItsSession() {
        // Two sessions and one received message are placed in the messenger shadow, and messaging
        // is switched on, all before the home screen is built so it sees them.
        ShadowZoomMessenger.addSession("squad", "Cup squad", true);
        ShadowZoomMessenger.addSession("ann", "Ann", false);
        ShadowZoomMessenger.receive("squad", "ann", "Nets at six");
        ShadowZmCommonApp.messenger = true;
        IMActivity home = Robolectric.buildActivity(IMActivity.class).setup().get();
        // A phone's home: the tab row under the pager; its Chats tab lists the sessions.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.imView)).getChildAt(1);
        // Each tab is a TextView; the one reading "Chats" is clicked, and contentEquals compares
        // its CharSequence text without converting it.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if ("Chats".contentEquals(((TextView) tabs.getChildAt(i)).getText())) {
                tabs.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        ListView chats = home.findViewById(R.id.chatsListView);
        assertTrue(chats.isShown());
        // The sessions are listed in the order they were added.
        assertEquals(List.of("Cup squad", "Ann"), items(chats));

        // A tap on the first row opens its chat (the chat screen, as IntegrationActivity opens it).
        assertTrue(chats.getChildAt(0).isShown());
        // MeetingTry.tap is expected to land on the first visible row, so the row is checked for
        // visibility first.
        MeetingTry.tap(chats); // a finger on the list's first row
        // Opening a chat takes two hops, home to IntegrationActivity and then to a new IMActivity,
        // and each is built from the previous screen's started intent.
        Activity integration = Robolectric.buildActivity(IntegrationActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        IMActivity chatScreen = Robolectric.buildActivity(IMActivity.class,
                shadowOf(integration).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ChatSessionFragment chat = (ChatSessionFragment) chatScreen.getSupportFragmentManager()
                .findFragmentByTag(ChatSessionFragment.class.getName());
        EditText box = chat.requireView().findViewById(R.id.edtMessage);
        // A message of spaces is not sent, so the session still holds only the one received
        // message.
        box.setText("  ");
        chat.requireView().findViewById(R.id.btnSend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowZoomMessenger.messages("squad").size());

        box.setText("Bring your pads");
        chat.requireView().findViewById(R.id.btnSend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Index 1 is the message just sent, after the received one at index 0.
        assertEquals("Bring your pads", ShadowZoomMessenger.messages("squad").get(1).body);
        assertEquals(List.of("Nets at six", "Bring your pads"), items(chat.requireView().findViewById(R.id.messageList)));
        // The input box is cleared after a successful send.
        assertEquals("", box.getText().toString());
    }

    /** The chat's emoji sticker panel, filled again, shows one grid of three rows, not a second one below it. */
    @Test
    public void theEmojiStickerPanelFilledAgainShowsOneGrid() {
        EmojiStickerPanel panel = new EmojiStickerPanel(app);
        List<StickerData> stickers = List.of(new StickerData(new EmojiIndex(0, 2, R.drawable.zm_mm_delete_btn)));
        // setContent runs twice on the same data; the child count must stay at the three rows of
        // one grid.
        panel.setContent(stickers);
        panel.setContent(stickers);
        assertEquals(3, panel.getChildCount());
    }

    @Test
    @Config(qualifiers = TABLET)
    public void theChatsTabsSearchFindsTheEnginesContacts() {
        ShadowZoomMessenger.addSession("squad", "Cup squad", true);
        ShadowZoomMessenger.addSession("ann", "Ann", false);
        ShadowZoomMessenger.addSession("bob", "Bob", false);
        ShadowZmCommonApp.messenger = true;
        IMActivity home = Robolectric.buildActivity(IMActivity.class).setup().get();
        ChatsTabFragment tab = (ChatsTabFragment) openTab(home, R.id.navigation_chats, ChatsTabFragment.class);
        // The chat search is opened with an empty keyword; typing into the search bar is what
        // starts a search.
        tab.showChatSearch("");
        shadowOf(Looper.getMainLooper()).idle();
        IMSearchTabFragment search = (IMSearchTabFragment) tab.getChildFragmentManager()
                .findFragmentByTag(IMSearchTabFragment.class.getName());
        ZMSearchBar bar = search.requireView().findViewById(R.id.panelSearchBar);
        // Only "an" is searched, and of the three sessions only Ann is expected back; "Cup squad"
        // and "Bob" do not match.
        bar.setText("an");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("an"), ShadowSearchMgr.KEYWORDS);
        // The first child fragment of the search is the all-results page, whose root view is the
        // result list.
        AllSearchFragment all = (AllSearchFragment) search.getChildFragmentManager().getFragments().get(0);
        assertEquals(List.of("Ann"), items((ListView) all.requireView()));

        bar.setText(""); // an emptied keyword is not searched
        shadowOf(Looper.getMainLooper()).idle();
        // The emptied keyword adds no search, so KEYWORDS still holds only "an".
        assertEquals(List.of("an"), ShadowSearchMgr.KEYWORDS);
    }

    /** The notification contacts screen, opened with no contacts kept, lists a contact that the picker gives back. */
    @Test
    public void aContactPickedForNotificationsShowsInTheList() {
        ShadowZoomMessenger.addSession("ann", "Ann", false);
        ShadowZmCommonApp.messenger = true;
        IMActivity home = Robolectric.buildActivity(IMActivity.class).setup().get();
        // The contacts screen is opened with an empty Bundle, so it starts with no contacts kept.
        SimpleActivity.show(home, NotificationAddContactFragment.class.getName(), new Bundle(), 0);
        SimpleActivity screen = Robolectric.buildActivity(SimpleActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment contacts = screen.getSupportFragmentManager().getFragments().get(0);
        ZmBuddyMetaInfo ann = new ZmBuddyMetaInfo();
        ann.setJid("ann");
        // The picker's result is handed straight to the fragment as request code 1 with RESULT_OK,
        // in place of a real picker screen.
        contacts.onActivityResult(1, Activity.RESULT_OK,
                new Intent().putExtra("selectedItems", new ArrayList<>(List.of(ann))));
        shadowOf(Looper.getMainLooper()).idle();
        // The list shows Ann's name, taken from the messenger session whose id matches the picked
        // jid.
        assertTrue(texts(contacts.requireView().findViewById(R.id.listView)).contains("Ann"));
    }

    /**
     * A PNG re-encoded to fit its size limit into a .png path, as the virtual background's temp copy falls back to
     * doing, is written as a PNG and keeps its transparency.
     */
    @Test
    public void aPngCompressedUnderItsSizeLimitStaysAPngWithItsTransparency() throws Exception {
        // A 40 by 30 ARGB bitmap; only columns 0 to 19 are painted, so columns 20 to 39 keep alpha
        // 0.
        Bitmap picked = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 20; x++) {
            for (int y = 0; y < 30; y++) {
                // Worked numbers: x*12 reaches at most 19*12 = 228 and y*8 at most 29*8 = 232, so
                // both stay within a channel's 0 to 255 range.
                picked.setPixel(x, y, Color.rgb(x * 12, y * 8, 200)); // the right half stays transparent
            }
        }
        File source = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            // PNG is lossless, so quality 100 has no effect and the saved source keeps the
            // transparent half.
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The copy's path ends in .png, which the compressor is expected to follow when choosing
        // the output format.
        String copy = new File(app.getCacheDir(), "zmvb.png").getPath();
        assertTrue(ImageCompressUtils.compressImageToPath(source.getPath(), copy, 100,
                ZmIMVirtualBackgroundMgr.MAX_IMAGE_PIXELS, Bitmap.Config.ARGB_8888));
        byte[] head = Arrays.copyOf(Files.readAllBytes(new File(copy).toPath()), 4);
        // These four bytes open every PNG file's signature, so the copy was written as a PNG and
        // not as another format.
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, head);
        Bitmap copied = BitmapFactory.decodeFile(copy);
        // The top-right pixel, at x = 39, lies in the unpainted half and must still be fully
        // transparent after re-encoding.
        assertEquals(0, Color.alpha(copied.getPixel(copied.getWidth() - 1, 0)));
    }

    /** Picks a tab on the home screen's navigation rail, as the user's tap does, and gives the pager's page for it. */
    private static Fragment openTab(IMActivity home, int item, Class<? extends Fragment> page) {
        ((ZMNavigationView) home.findViewById(R.id.navigation_rail)).setSelectedItemId(item);
        // Selecting the rail item posts the page change, so the looper is idled before the pager's
        // current item is read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = home.findViewById(R.id.viewpager);
        Fragment tab = ((IMViewPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        // The page's class is checked before the caller casts the returned fragment.
        assertEquals(page, tab.getClass());
        return tab;
    }

    private static MeetingInfoProtos.MeetingInfoProto meeting(long number, String topic, long start) {
        // Only number, topic and start time are set; the meeting list needs no other fields in
        // these tests.
        return MeetingInfoProtos.MeetingInfoProto.newBuilder().setMeetingNumber(number).setTopic(topic)
                .setStartTime(start).build();
    }

    private static List<Object> items(ListView list) {
        List<Object> items = new ArrayList<>();
        // Adapter items are collected rather than drawn rows, so rows off screen count too, and
        // each item is compared to the expected value as an object.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            items.add(list.getAdapter().getItem(i));
        }
        return items;
    }
}
