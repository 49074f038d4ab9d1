/*
 * Robolectric tests that drive the app's MainActivity and the SDK's meeting screens against the
 * engine's shadow classes, and check what those screens show and what the shadows record. setUp
 * first calls resetStandIn, then starts BackendServer, writes a client username and only then
 * builds MainActivity, so every test begins from the same shadow state and a built main screen.
 * The tests reach a meeting in one of two ways. One calls initializeSdk and replays the join path
 * by hand. The other uses MeetingTry's openMeeting or joinMeeting to get a ConfActivityNormal with
 * named users already joined. Static fields on the shadows, such as USERS, myAudioMuted, myVideoOn
 * and webinar, carry engine state between the code under test and the assertions.
 */
package us.zoom.sdkexample2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static us.zoom.sdkexample2.MeetingTry.initializeSdk;
import static us.zoom.sdkexample2.MeetingTry.joinMeeting;
import static us.zoom.sdkexample2.MeetingTry.openMeeting;
import static us.zoom.sdkexample2.MeetingTry.resetStandIn;
import static us.zoom.sdkexample2.MeetingTry.tap;
import static us.zoom.sdkexample2.MeetingTry.texts;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belrozo.videobox.ConfActivityNormal;
import com.belrozo.videobox.JoinByURLActivity;
import com.belrozo.videobox.PListActivity;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ShadowAudioSessionMgr;
import com.belrozo.videobox.confapp.ShadowCmmConfContext;
import com.belrozo.videobox.confapp.ShadowVideoSessionMgr;
import com.belrozo.videobox.confapp.TipMessageType;
import com.belrozo.videobox.confapp.meeting.scene.uservideo.ZmUserVideoGalleryView;
import com.belrozo.videobox.conference.jni.confinst.ShadowZmBaseConfInst;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import us.zoom.internal.impl.ZoomSdkManager;
import us.zoom.proguard.ConfUiDispatcher;
import us.zoom.proguard.LeaveMeetingTip;
import us.zoom.proguard.LeaveMeetingUtils;
import us.zoom.proguard.MeetingServiceImpl;
import us.zoom.proguard.MeetingSettingsImpl;
import us.zoom.proguard.WeakRefHolder;
import us.zoom.proguard.ZoomUiServiceImpl;
import us.zoom.sdk.CustomizedNotificationData;
import us.zoom.sdk.JoinMeetingOptions;
import us.zoom.sdk.JoinMeetingParams;
import us.zoom.sdk.MeetingParameter;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.MeetingServiceListener;
import us.zoom.sdk.MeetingSettingsHelper;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.VideoAspectRatioType;
import us.zoom.sdk.ZoomSDK;
import us.zoom.sdkexample2.backend.BackendServer;

/** The SDK's sign-in (a licence check) and the meeting screen behind it, on the engine's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MeetingTest {
    /**
     * The Robolectric application, used to read shared preferences and to find popups and started
     * activities at the application level.
     */
    private Application app;
    /**
     * A fresh MainActivity built in setUp for each test; later tests start meetings and
     * notifications through it and its handle.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Runs before anything touches the shadows, so state left by an earlier test cannot leak
        // into this one.
        resetStandIn();
        BackendServer.start();
        // commit writes synchronously, so the username is already stored when MainActivity is
        // created on the next line.
        app.getSharedPreferences("MyPrefsFile2", 0).edit().putString("client-username", "ann").commit();
        // setup() runs create, start, resume and makes the activity visible, so its views and
        // listeners are live when a test begins.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void theSdkSignInIsRefusedAndTheJoinStopsThere() {
        // The test reads a return of 1, together with isInitialized staying false, as the refused
        // sign-in.
        assertEquals(1, initializeSdk());
        assertFalse(ZoomSDK.getInstance().isInitialized());

        // startMeeting posts its work to the main looper, and idling the looper on the next line
        // runs that work so the error balloon exists before it is looked up.
        main.startMeeting("123456789", "pw");
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow balloon = shadowOf(app).getLatestPopupWindow();
        // The balloon's texts must include the init-error string, which shows the refusal reached
        // the user.
        assertTrue(texts(balloon.getContentView()).contains(main.getString(R.string.zoom_init_error2)));
        // No activity was started, so the join went no further than the balloon.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void behindTheLicenceCheckTheMeetingScreenShowsTheUsersAndLeaves() {
        // The result is ignored here; the SDK stays uninitialized, which is why the steps below
        // build the SDK's implementation classes directly.
        initializeSdk();
        // What startMeeting does once the SDK is signed in, on the SDK's own classes.
        MeetingSettingsHelper settings = new MeetingSettingsImpl();
        settings.setCustomizedMeetingUIEnabled(false);
        settings.setSwitchVideoLayoutAccordingToUserCountEnabled(true);
        settings.setGalleryViewCapacity(12);
        settings.setNoUserJoinOrLeaveTipEnabled(true);
        settings.setHideNoVideoUsersEnabled(true);
        settings.setTurnOffMyVideoWhenJoinMeeting(true);
        settings.setAutoConnectVoIPWhenJoinMeeting(true);
        settings.setGalleryVideoViewDisabled(false);
        settings.setSwitchVideoLayoutUserCountThreshold(1);
        settings.enable720p(true);
        settings.setVideoAspectRatio(VideoAspectRatioType.Original);
        settings.disableShowMeetingNotification(true);
        settings.hideAnnotationInScreenShareToolbar(true);
        settings.setMuteMyMicrophoneWhenJoinMeeting(true);
        // The notification data is set together with main's handle.
        settings.setCustomizedNotificationData(new CustomizedNotificationData(R.string.this_app_name,
                R.string.cs_meeting_in_progress, R.drawable.cs_n_icon, R.drawable.cs_n_icon, R.color.zm_white,
                R.drawable.cs_n_icon), main.handle);
        // A service built over the ZoomSdkManager singleton, with main registered as its listener;
        // the listener is removed again at the end of the test.
        MeetingService meetings = new MeetingServiceImpl(ZoomSdkManager.getInstance());
        meetings.addListener(main);
        JoinMeetingOptions opts = new JoinMeetingOptions();
        opts.no_titlebar = true;
        opts.custom_meeting_id = "Cric Sports";
        JoinMeetingParams params = new JoinMeetingParams();
        params.meetingNo = "123456789";
        params.password = "pw";
        params.displayName = "cs_ann_PHONE";
        // A return of 0 means the join was accepted; the join then shows up as a started
        // JoinByURLActivity whose data carries the join link.
        assertEquals(0, meetings.joinMeetingWithParams(main, params, opts));
        Intent join = shadowOf(main).getNextStartedActivity();
        assertEquals(JoinByURLActivity.class.getName(), join.getComponent().getClassName());
        // The engine (here its stand-in) holds the meeting; it opens the meeting screen on the join link.
        ShadowZmBaseConfInst.join("cs_ann_PHONE");
        ShadowZmBaseConfInst.join("Bob");
        ShadowZmBaseConfInst.join("Cid");
        // The meeting screen is built from an intent carrying the join link's data, in the same
        // way the engine would open it.
        ConfActivityNormal conf = Robolectric.buildActivity(ConfActivityNormal.class,
                new Intent(app, ConfActivityNormal.class).setData(join.getData())).setup().get();
        // custom_meeting_id set on the join options comes through to the screen's conference
        // parameters.
        assertEquals("Cric Sports", conf.getConfParams().getCustomMeetingId());
        // The screen's own view shows its main scene: the active speaker's video.
        assertTrue(conf.findViewById(R.id.mainFrameLayout).findViewById(R.id.videoView).isShown());
        // No assertion follows these two calls; they only need to complete without throwing while
        // the meeting runs.
        new ZoomUiServiceImpl().switchToNextPage();
        meetings.returnToMeeting(main);

        conf.showPList();
        // The participant list is built from the intent the meeting screen just started, not from
        // a hand-made one.
        Activity plist = Robolectric.buildActivity(PListActivity.class, shadowOf(conf).getNextStartedActivity()).setup().get();
        assertTrue(texts(plist.findViewById(R.id.plistView)).containsAll(List.of("cs_ann_PHONE", "Bob", "Cid")));
        plist.finish();

        // Leaving as a non-host finishes the screen at once and removes only my user: three joined
        // minus one leaves 2 in USERS.
        LeaveMeetingUtils.leaveWithPresentCheck(conf);
        assertTrue(conf.isFinishing());
        assertEquals(2, ShadowZmBaseConfInst.USERS.size());
        // Removing the listener keeps main from hearing later service events once this test is
        // done.
        meetings.removeListener(main);
    }

    @Test
    public void theMeetingScreenShowsItsControls() {
        ConfActivityNormal conf = openMeeting("cs_ann_PHONE", "Bob", "Cid");
        // The leave button is hidden until the toolbar is shown, and a tap on the video shows it.
        assertFalse(conf.findViewById(R.id.btnLeave).isShown());
        tap(conf.findViewById(R.id.videoView));
        assertTrue(conf.findViewById(R.id.btnLeave).isShown());
        // The count in "Participants (3)" follows the three names joined by openMeeting.
        assertTrue(texts(conf.findViewById(R.id.bottomControlPanel)).containsAll(
                List.of("Unmute", "Start video", "Share", "Participants (3)", "More")));
    }

    @Test
    public void aSecondTapOnTheVideoHidesTheToolbarAndTheSpeakerViewSaysSo() {
        ConfActivityNormal conf = openMeeting("cs_ann_PHONE", "Bob");
        View video = conf.findViewById(R.id.videoView);
        tap(video);
        // The speaker view's scene is the main frame's view.
        View scene = ((ViewGroup) conf.findViewById(R.id.mainFrameLayout)).getChildAt(0);
        // After the first tap the scene's content description says the toolbar is showing.
        assertEquals(conf.getString(R.string.zm_description_scene_normal_toolbar_showed), scene.getContentDescription());
        // A second tap toggles the toolbar off again, and the description switches to the hidden
        // form.
        tap(video);
        assertFalse(conf.findViewById(R.id.btnLeave).isShown());
        assertEquals(conf.getString(R.string.zm_description_scene_normal_toolbar_hided), scene.getContentDescription());
    }

    @Test
    public void theToolbarMutesAndUnmutesMeAndStartsAndStopsMyVideo() {
        // Both permissions are granted before the screen opens; the button clicks are then
        // expected to act on the shadow session managers.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        ConfActivityNormal conf = openMeeting("cs_ann_PHONE", "Bob");
        View toolbar = conf.findViewById(R.id.bottomControlPanel);
        TextView audio = toolbar.findViewById(R.id.btnAudio);
        TextView video = toolbar.findViewById(R.id.btnVideo);
        audio.performClick();
        assertFalse(ShadowAudioSessionMgr.myAudioMuted);
        assertEquals("Mute", audio.getText().toString());
        audio.performClick();
        assertTrue(ShadowAudioSessionMgr.myAudioMuted);
        assertEquals("Unmute", audio.getText().toString());
        // Video starts off; one click turns it on ("Stop video"), and a second click turns it off
        // ("Start video").
        video.performClick();
        assertTrue(ShadowVideoSessionMgr.myVideoOn);
        assertEquals("Stop video", video.getText().toString());
        video.performClick();
        assertFalse(ShadowVideoSessionMgr.myVideoOn);
        assertEquals("Start video", video.getText().toString());
    }

    @Test
    public void theParticipantsButtonListsTheUsersAsInTheMeetingAndFollowsJoinsAndLeaves() {
        ConfActivityNormal conf = openMeeting("cs_ann_PHONE", "Bob", "Cid");
        // The tap shows the toolbar, which makes btnPList visible and clickable.
        tap(conf.findViewById(R.id.videoView));
        conf.findViewById(R.id.btnPList).performClick();
        Activity plist = Robolectric.buildActivity(PListActivity.class, shadowOf(conf).getNextStartedActivity()).setup().get();
        List<String> rows = texts(plist.findViewById(R.id.plistView));
        // The rows are passed as the assertion message, so a failure prints what the list actually
        // held.
        assertTrue(rows.toString(), rows.containsAll(List.of("In the meeting (3)", "cs_ann_PHONE", "Bob", "Cid")));
        ShadowZmBaseConfInst.join("Dan");
        // The list updates through the main looper, so the clock is moved on a second before the
        // rows are read again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        rows = texts(plist.findViewById(R.id.plistView));
        assertTrue(rows.toString(), rows.containsAll(List.of("In the meeting (4)", "Dan")));
        // Index 1 is expected to be Bob, the second name joined, which the check below confirms by
        // Bob's absence.
        ShadowZmBaseConfInst.leave(ShadowZmBaseConfInst.userIds().get(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        rows = texts(plist.findViewById(R.id.plistView));
        assertTrue(rows.toString(), rows.contains("In the meeting (3)") && !rows.contains("Bob"));
    }

    @Test
    public void inAWebinarTheParticipantListEndsWithTheViewAttendeesButton() {
        // The webinar flag is set before the screen opens, so the participant list is built in its
        // webinar form.
        ShadowCmmConfContext.webinar = true;
        ConfActivityNormal conf = openMeeting("cs_ann_PHONE", "Bob");
        conf.showPList();
        Activity plist = Robolectric.buildActivity(PListActivity.class, shadowOf(conf).getNextStartedActivity()).setup().get();
        View attendees = plist.findViewById(R.id.plistView).findViewById(R.id.btnViewAttendee);
        // findViewById can return null, so null is checked before isShown.
        assertTrue(attendees != null && attendees.isShown());
    }

    @Test
    public void theLeaveButtonTakesMeOutOfTheMeetingAndTheServiceHearsIt() {
        ConfActivityNormal conf = openMeeting("cs_ann_PHONE", "Bob");
        List<MeetingStatus> heard = new ArrayList<>();
        // A second service over the same SDK manager; its listener collects every meeting status
        // it hears into the list.
        new MeetingServiceImpl(ZoomSdkManager.getInstance()).addListener(new MeetingServiceListener() {
            @Override
            public void onMeetingStatusChanged(MeetingStatus status, int errorCode, int internalErrorCode) {
                heard.add(status);
            }

            @Override
            public void onMeetingParameterNotification(MeetingParameter parameter) {
            }
        });
        tap(conf.findViewById(R.id.videoView));
        // As a non-host, leave goes straight out; the looper is idled so the posted leave steps
        // run.
        conf.findViewById(R.id.btnLeave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(conf.isFinishing());
        // Only Bob remains in the engine shadow: two joined minus me.
        assertEquals(List.of("Bob"), new ArrayList<>(ShadowZmBaseConfInst.USERS.values()));
        // The app's listener hears exactly one status, the disconnect, and nothing else.
        assertEquals(List.of(MeetingStatus.MEETING_STATUS_DISCONNECTING), heard);
    }

    @Test
    public void asHostTheLeaveButtonAsksToLeaveOrEndForAllAndLeavingTakesMeOut() {
        ConfActivityNormal conf = openMeeting("cs_ann_PHONE", "Bob");
        ShadowZmBaseConfInst.makeHost(ShadowZmBaseConfInst.myself());
        List<MeetingStatus> heard = hearMeetingStatus();
        tap(conf.findViewById(R.id.videoView));
        conf.findViewById(R.id.btnLeave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tip is found by LeaveMeetingTip.TAG in the screen's fragment manager, and its view
        // holds both choices.
        View tip = ((LeaveMeetingTip) conf.getSupportFragmentManager().findFragmentByTag(LeaveMeetingTip.TAG)).getTip();
        // For a host the order is end-for-all first, then leave.
        assertEquals(List.of("End meeting for all", "Leave meeting"), texts(tip));
        // Showing the tip alone does not finish the screen; only a choice does.
        assertFalse(conf.isFinishing());
        tip.findViewById(R.id.btnLeaveMeeting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(conf.isFinishing());
        // Choosing to leave, rather than end for all, removes only me, so Bob is still in the
        // meeting.
        assertEquals(List.of("Bob"), new ArrayList<>(ShadowZmBaseConfInst.USERS.values()));
        assertEquals(List.of(MeetingStatus.MEETING_STATUS_DISCONNECTING), heard);
    }

    /** The meeting statuses that an app's MeetingServiceListener hears from now on. */
    private static List<MeetingStatus> hearMeetingStatus() {
        // The returned list is live: statuses are added to it as the listener hears them after
        // this call.
        List<MeetingStatus> heard = new ArrayList<>();
        new MeetingServiceImpl(ZoomSdkManager.getInstance()).addListener(new MeetingServiceListener() {
            @Override
            public void onMeetingStatusChanged(MeetingStatus status, int errorCode, int internalErrorCode) {
                heard.add(status);
            }

            @Override
            public void onMeetingParameterNotification(MeetingParameter parameter) {
            }
        });
        return heard;
    }

    /**
     * The meeting screen's sessions register at create and let go at destroy: after the screen
     * stops and starts again its dialog and tip sessions still answer the engine's conference
     * status, and a lifecycle listener hears resume, and destroy only when the screen goes.
     */
    @Test
    public void theMeetingScreenStartedAgainStillShowsTheEnginesAlertsAndTipsAndItsListenersHearResume() {
        // The controller is kept so the test can drive the screen's lifecycle by hand.
        ActivityController<ConfActivityNormal> screen = joinMeeting("cs_ann_PHONE", "Bob");
        ConfActivityNormal conf = screen.get();
        List<String> heard = new ArrayList<>();
        // The listener wraps the screen in a WeakRefHolder and overrides only resume and destroy,
        // so only those two events land in heard.
        ConfUiDispatcher.addConfViewLifeCycle(conf, new WeakRefHolder<>(conf) {
            @Override
            public void onActivityResume() {
                heard.add("resume");
            }

            @Override
            public void onActivityDestroy() {
                heard.add("destroy");
            }
        });
        // After a full stop and restart, the list holds exactly one resume, and no destroy yet.
        screen.pause().stop().restart().resume();
        assertEquals(List.of("resume"), heard);
        // The test expects this status to raise a dialog with the recording-timeout string, which
        // shows the dialog session still answers the engine after the restart.
        ShadowZmBaseConfInst.confStatus(52, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(conf.getString(R.string.zm_record_msg_start_cmr_timeout)));
        // The test expects this status to add a tip tagged TIP_LIVE_STREAM_START_FAIL, which shows
        // the tip session is still registered.
        ShadowZmBaseConfInst.confStatus(56, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(conf.getSupportFragmentManager()
                .findFragmentByTag(TipMessageType.TIP_LIVE_STREAM_START_FAIL.name()) != null);
        // Destroy is heard only now that the screen goes away, after the resume from the restart.
        screen.pause().stop().destroy();
        assertEquals(List.of("resume", "destroy"), heard);
    }

    @Test
    public void theNextPageShowsTheGalleryWithATilePerUser() {
        ConfActivityNormal conf = openMeeting("cs_ann_PHONE", "Bob", "Cid");
        // What MainActivity asks once the meeting runs (its SDK handle stays behind the licence check).
        new ZoomUiServiceImpl().switchToNextPage();
        // Idling lets the page switch posted by the UI service take effect before the pager is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = conf.findViewById(R.id.galleryViewPager);
        // instantiateItem with the current index returns the page fragment the adapter already
        // holds for that index.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        ZmUserVideoGalleryView gallery = page.requireView().findViewById(R.id.galleryView);
        assertTrue(gallery.isShown());
        // The users the page makes its tiles for (drawing them needs a GL surface, which the test has not);
        // my own video joins the gallery only when the setting shows it.
        ZmUserVideoGalleryView.IUserSource tiles = ReflectionHelpers.getField(gallery, "userSource");
        List<String> users = new ArrayList<>();
        // The page's content index picks which users this page asks for.
        for (CmmUser user : tiles.getDisplayUsers(gallery.getPageContentIndex(), 9)) {
            users.add(user.getScreenName());
        }
        // Three users joined, and my own tile is left out, so exactly Bob and Cid remain, in join
        // order.
        assertEquals(List.of("Bob", "Cid"), users);
    }

    @Test
    public void theWaitingRoomShowsWhileTheEngineKeepsMeThereAndTheMeetingWhenAdmitted() {
        ConfActivityNormal conf = openMeeting("cs_ann_PHONE", "Bob");
        // Putting me in the waiting room should replace the meeting with the silent
        // conference-state view showing the waiting-room title.
        ShadowZmBaseConfInst.putInWaitingRoom();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(conf.findViewById(R.id.confStateSilent)).contains(conf.getString(R.string.zm_msg_waiting_room_title)));
        ShadowZmBaseConfInst.admit();
        shadowOf(Looper.getMainLooper()).idle();
        View waiting = conf.findViewById(R.id.confStateSilent);
        assertTrue(waiting == null || !waiting.isShown());
        assertTrue(conf.findViewById(R.id.mainFrameLayout).findViewById(R.id.videoView).isShown());
    }

    @Test
    public void theReturnToMeetingNotificationStopsAtTheLicenceCheck() {
        // An empty intent is enough for the notification handler to start the return screen.
        main.handle.handleReturnToConfNotify(main, new Intent());
        Intent launch = shadowOf(main).getNextStartedActivity();
        Activity back = Robolectric.buildActivity(MyMeetingActivity.class, launch).setup().get();
        // With the SDK still uninitialized, the return screen finishes itself at once and starts
        // nothing further.
        assertTrue(back.isFinishing());
        assertNull(shadowOf(back).getNextStartedActivity());
    }
}
