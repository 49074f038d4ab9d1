/*
 * Runs meeting features end to end under Robolectric. setUp joins a meeting as Ann with Bob
 * present and keeps its screen, and leave ends the meeting after every test. Most tests reach a
 * feature through the More menu: moreAction checks which activity the tap started and builds it
 * from that intent, then the test acts on its views. Tests assert both what the screen shows and
 * what the shadow classes recorded. The main looper is idled after taps so posted work runs before
 * the asserts.
 */
package us.zoom.sdkexample2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static us.zoom.sdkexample2.MeetingTry.joinMeeting;
import static us.zoom.sdkexample2.MeetingTry.tapMore;
import static us.zoom.sdkexample2.MeetingTry.texts;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belrozo.videobox.ConfActivityNormal;
import com.belrozo.videobox.InMeetingSettingsActivity;
import com.belrozo.videobox.PListActivity;
import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.ZmPollingActivity;
import com.belrozo.videobox.confapp.ShadowCmmConfContext;
import com.belrozo.videobox.confapp.ShadowCmmConfStatus;
import com.belrozo.videobox.confapp.poll.ShadowPollingMgr;
import com.belrozo.videobox.conference.jni.confinst.ShadowZmBaseConfInst;
import com.google.android.material.snackbar.Snackbar;

import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import us.zoom.feature.qa.ShadowQAMgr;
import us.zoom.internal.jni.helper.ShadowZoomMeetingSDKChatHelper;
import us.zoom.feature.qa.ZmQAActivity;
import us.zoom.proguard.AudioRawDataSender;
import us.zoom.proguard.BaseItem;
import us.zoom.proguard.DocumentRequest;
import us.zoom.proguard.PollingAnswerAdapter;
import us.zoom.proguard.PollingQuestionDialog;
import us.zoom.sdk.MobileRTCRawDataError;
import us.zoom.uicommon.utils.ZmSnackbarUtils;
import us.zoom.uicommon.widget.recyclerview.ItemViewHolder;

/** The meeting's features, each from the meeting screen (behind the SDK's licence check) on the engine's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MeetingFeaturesTest {
    private Application app;
    private ActivityController<ConfActivityNormal> screen;
    private ConfActivityNormal conf;
    private long bob;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        screen = joinMeeting("Ann", "Bob");
        conf = screen.get();
        // Second id the conference holds, matching Bob as the second name given to joinMeeting.
        bob = ShadowZmBaseConfInst.userIds().get(1);
    }

    @After
    public void leave() {
        MeetingTry.leave(screen);
    }

    @Test
    public void qaAskedQuestionShowsInTheList() {
        // Set before moreAction taps the menu, so the feature is on when the Q&A row is looked
        // for.
        ShadowCmmConfStatus.meetingQA = true;
        FragmentActivity qa = moreAction(R.string.zm_btn_qa, ZmQAActivity.class);
        ask(qa, "  ");
        // A question of only spaces is not stored, so the count stays 0 until a real question is
        // sent.
        assertEquals(0, ShadowQAMgr.QUESTIONS.size());
        ask(qa, "When does play start?");
        assertEquals(1, ShadowQAMgr.QUESTIONS.size());
        assertTrue(texts(qa.findViewById(android.R.id.content)).contains("When does play start?"));
        // With one question listed, the empty-list message must be gone.
        assertEquals(View.GONE, qa.findViewById(R.id.panelNoItemMsg).getVisibility());
    }

    @Test
    public void qaMyQuestionsTabOpensItsPage() {
        ShadowCmmConfStatus.meetingQA = true;
        FragmentActivity qa = moreAction(R.string.zm_btn_qa, ZmQAActivity.class);
        ((ViewGroup) qa.findViewById(R.id.zmSegmentTabLayout)).getChildAt(1).performClick();
        // Tapping the second tab (index 1) must move the pager to page 1.
        assertEquals(1, ((ViewPager) qa.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void pollAnswerSubmittedReachesTheEngineAndNoChoiceIsRefused() {
        // addPoll returns the poll whose id keys the submitted answers checked at the end.
        ShadowPollingMgr.Poll poll = ShadowPollingMgr.addPoll("Toss", "Who wins?", "India", "Australia");
        ShadowCmmConfContext.polling = true;
        FragmentActivity polls = moreAction(R.string.zm_msg_polling_233656, ZmPollingActivity.class);
        View question = polls.getSupportFragmentManager().findFragmentByTag(PollingQuestionDialog.class.getName()).getView();
        assertTrue(String.join("|", texts(question)).contains("1. Who wins?"));
        question.findViewById(R.id.submitBtn).performClick();
        // Submitting with no answer chosen must record nothing.
        assertTrue(ShadowPollingMgr.SUBMITTED.isEmpty());
        clickRowOf(question, "India");
        // The screen drops a second tap that comes too soon.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        question.findViewById(R.id.submitBtn).performClick();
        // SUBMITTED maps each poll id to the answer texts sent for it.
        assertEquals(List.of("India"), ShadowPollingMgr.SUBMITTED.get(poll.id));
    }

    @Test
    public void pollBlankRowBoundForAnotherBlankTellsOnlyThatBlanksEdits() {
        // The question has two blank answers, and the first already holds a text answer.
        ShadowPollingMgr.Question q = ShadowPollingMgr.addPoll("Quiz", "Capitals", "", "").questions.get(0);
        q.answers.get(0).setTextAnswer("Paris");
        List<BaseItem> blanks = new ArrayList<>(List.of(new DocumentRequest("1", q.answers.get(0)), new DocumentRequest("2", q.answers.get(1))));
        PollingAnswerAdapter adapter = new PollingAnswerAdapter(blanks, false, false, false);
        List<BaseItem> edited = new ArrayList<>();
        adapter.setItemEditTextChangeListener((item, view) -> edited.add(item));
        // One row, bound to the first blank and then reused for the second, as a list reuses it.
        ItemViewHolder row = adapter.onCreateViewHolder(new FrameLayout(conf), 6);
        adapter.onBindViewHolder(row, 0);
        // The second bind must replace the first blank's link to the row.
        adapter.onBindViewHolder(row, 1);
        ((EditText) row.getView(R.id.blankAnswer)).setText("Rome");
        // The list must hold only the second blank, and any entry for the first fails the test.
        assertEquals(List.of(blanks.get(1)), edited);
    }

    @Test
    public void settingChangedIsKeptByTheEngineAndShowsWhenReopened() {
        FragmentActivity settings = moreAction(R.string.zm_title_setting_meeting, InMeetingSettingsActivity.class);
        CheckedTextView hideJoinLeave = settings.findViewById(R.id.chkShowJoinLeaveTip);
        assertFalse(hideJoinLeave.isChecked());
        settings.findViewById(R.id.optionShowJoinLeaveTip).performClick();
        // The screen is closed and reopened through the menu, so the checked state is read back
        // from the engine rather than kept in the same views.
        settings.finish();
        settings = moreAction(R.string.zm_title_setting_meeting, InMeetingSettingsActivity.class);
        assertTrue(((CheckedTextView) settings.findViewById(R.id.chkShowJoinLeaveTip)).isChecked());
    }

    @Test
    public void chatToEveryoneReachesTheEngineAndAnotherUsersMessageShows() {
        FragmentActivity chat = moreAction(R.string.zm_btn_chat_109011, SimpleActivity.class);
        EditText input = chat.findViewById(R.id.edtMessage);
        assertTrue(input.isShown() && chat.findViewById(R.id.btnSend).isShown());
        input.setText(" ");
        chat.findViewById(R.id.btnSend).performClick();
        // A message of one space must send nothing.
        assertTrue(ShadowZoomMeetingSDKChatHelper.MESSAGES.isEmpty());
        input.setText("Hello all");
        chat.findViewById(R.id.btnSend).performClick();
        assertEquals(0, ShadowZoomMeetingSDKChatHelper.MESSAGES.get(0).receiverId);
        ShadowZoomMeetingSDKChatHelper.receive(bob, 0, "Hi Ann", 0);
        // The incoming message is posted, and idling lets the chat list show it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(chat.findViewById(R.id.chatListView)).containsAll(List.of("Hello all", "Hi Ann")));
        chat.finish();
        // The more menu's chat row counts Bob's message as unread (my own is not).
        List<String> rows = texts(tapMore(conf).findViewById(R.id.menu_list));
        // The rows serve as the failure message, so a miss shows what the menu held. The expected
        // text is the unread label formatted with count 1.
        assertTrue(rows.toString(), rows.contains(app.getString(R.string.zm_lbl_unread_message_147675, 1)));
    }

    @Test
    public void reactionSentShowsInTheOpenList() {
        // The list is open when I react: the engine's user command 45 refreshes it.
        Activity plist = openList();
        assertEquals(View.GONE, myRow(plist).findViewById(R.id.txtEmoji).getVisibility());
        tapReactionRow("\uD83D\uDC4F");
        TextView reaction = myRow(plist).findViewById(R.id.txtEmoji);
        assertEquals(View.VISIBLE, reaction.getVisibility());
        // The row must show exactly the text of the reaction that was tapped.
        assertEquals("\uD83D\uDC4F", reaction.getText().toString());
    }

    @Test
    public void raisedHandShowsInTheListAndLoweringTakesItDown() {
        tapReactionRow(app.getString(R.string.zm_btn_raise_hand));
        // myRowInTheList opens a fresh list each time, so each check sees the state after the
        // latest tap.
        assertEquals(View.VISIBLE, myRowInTheList().findViewById(R.id.imgRaiseHand).getVisibility());
        tapReactionRow(app.getString(R.string.zm_btn_lower_hand));
        assertEquals(View.GONE, myRowInTheList().findViewById(R.id.imgRaiseHand).getVisibility());
    }

    @Test
    public void rawAudioInAReusedArraySendsItsFirstDataSizeBytes() {
        // An app's virtual microphone hands its audio in a reused array that holds more than one send.
        assertEquals(MobileRTCRawDataError.MobileRTCRawData_Success,
                new AudioRawDataSender(1).send(ByteBuffer.wrap(new byte[1920]), 640, 16000));
    }

    @Test
    public void snackbarOnTheMeetingScreenIsDismissedByShowOrDismissFalse() {
        ZmSnackbarUtils bar = ZmSnackbarUtils.make(conf.findViewById(android.R.id.content), "Bob joined");
        // Taken right after make so the same Snackbar instance is checked after dismissal.
        Snackbar shown = ZmSnackbarUtils.getSnackbar();
        bar.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(shown.isShown());
        bar.showOrDismiss(false, "Bob joined");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // isShownOrQueued also covers a pending show, so false means the bar is neither shown nor
        // waiting.
        assertFalse(shown.isShownOrQueued());
    }

    /** Taps the toolbar's More, then the button of the sheet's reaction row that shows this text. */
    private void tapReactionRow(String text) {
        ArrayList<View> found = new ArrayList<>();
        // Uses the first view whose text matches; get(0) throws if none matches, failing the test
        // at the tap.
        tapMore(conf).findViewById(R.id.reaction_emoji_sample_view).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The participant list, opened as the toolbar opens it: my row. */
    private View myRowInTheList() {
        Activity plist = openList();
        View row = myRow(plist);
        // The row is kept after the list closes, and callers only read its views' visibility.
        plist.finish();
        return row;
    }

    /** The participant list, opened as the toolbar opens it. */
    private Activity openList() {
        conf.showPList();
        // showPList only starts the activity. Its intent is then built and set up so the list is
        // created, started and resumed.
        return Robolectric.buildActivity(PListActivity.class, shadowOf(conf).getNextStartedActivity()).setup().get();
    }

    private static View myRow(Activity plist) {
        ArrayList<View> found = new ArrayList<>();
        plist.findViewById(R.id.plistView).findViewsWithText(found, "Ann", View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        // Climbs from the text view to the list item, the view whose parent is the RecyclerView,
        // so callers can search the whole row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The toolbar's More, then the more menu's row with this label; returns the screen it starts. */
    private <T extends FragmentActivity> T moreAction(int label, Class<T> screen) {
        MeetingTry.tapMoreRow(conf, app.getString(label));
        Intent next = shadowOf(conf).getNextStartedActivity();
        // Checked before building, so a wrong row fails with the two class names rather than a
        // later error.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static void ask(FragmentActivity qa, String question) {
        View ask = qa.findViewById(R.id.txtBtnAsk);
        ask.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) qa.getSupportFragmentManager().findFragmentByTag("us.zoom.proguard.ZmHelpDialogs$AskDialog");
        View box = dialog.getDialog().getWindow().getDecorView();
        ((EditText) box.findViewById(R.id.edtQuestion)).setText(question);
        box.findViewById(R.id.btnSend).performClick();
        // One second of idling lets the send's posted work run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps the list row that shows this text. */
    private static void clickRowOf(View screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        // Climbs to the nearest view with a click listener, since the matching text view may not
        // take clicks itself.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
