/*
 * Robolectric tests of the meeting screen opened through MeetingTry, run against the engine's
 * shadow classes. Before each test, setUp gets the application, starts BackendServer and builds
 * MainActivity; after each test, tearDown calls resetStandIn. The breakout test sets shadow flags
 * and rooms before opening the meeting, then walks the rooms list, the join and the leave tip,
 * checking ShadowZmBOControl.myRoom at each step. The waiting-room test drives a
 * ZmJoinOrLeaveGrState by hand and advances the main looper's clock to reach its timeout.
 */
package us.zoom.sdkexample2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static us.zoom.sdkexample2.MeetingTry.resetStandIn;
import static us.zoom.sdkexample2.MeetingTry.tap;
import static us.zoom.sdkexample2.MeetingTry.texts;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.ConfActivityNormal;
import com.belrozo.videobox.confapp.ShadowCmmConfContext;
import com.belrozo.videobox.confapp.gr.ZmJoinOrLeaveGrState;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import us.zoom.common.model.ZmBaseJoinOrLeaveState;
import us.zoom.feature.newbo.ShadowZmBOControl;
import us.zoom.feature.newbo.view.ZmNewBORoomTransformActivity;
import us.zoom.proguard.BoRoomsListFragment;
import us.zoom.proguard.BoServiceHelper;
import us.zoom.proguard.LeaveMeetingTip;
import us.zoom.sdkexample2.backend.BackendServer;
import us.zoom.videomeetings.R;

/** Breakout rooms and the waiting room, from the meeting screen on the engine's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MeetingRoomsTest {
    private Application app;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Started before MainActivity is built, so the create-to-resume lifecycle that setup()
        // runs happens with the backend already up.
        BackendServer.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        resetStandIn();
    }

    @Test
    public void breakoutRoomsAreListedAndJoiningOneMovesMeThere() {
        // Both flags are set before openMeeting, so the meeting screen is created with them
        // already on.
        ShadowCmmConfContext.webinar = true;
        ShadowCmmConfContext.newBO = true;
        // The id addRoom returns for Red room is kept, to compare with myRoom once the join
        // completes.
        long red = ShadowZmBOControl.addRoom("Red room");
        ShadowZmBOControl.addRoom("Blue room");
        ConfActivityNormal conf = openMeeting();
        // Rooms are opened only after the meeting exists; idling the main looper lets posted
        // updates land before the breakout button is tapped.
        ShadowZmBOControl.openRooms();
        shadowOf(Looper.getMainLooper()).idle();

        tap(conf.findViewById(R.id.videoView));
        tap(conf.findViewById(R.id.btnBreakout));
        BoRoomsListFragment list = (BoRoomsListFragment) conf.getSupportFragmentManager().findFragmentByTag("ZmNewBORoomsFragment");
        RecyclerView rooms = list.requireView().findViewById(R.id.zmJoinBOlist);
        assertTrue(texts(rooms).containsAll(List.of("Red room", "Blue room")));

        // Join with no room picked: nothing reaches the engine.
        list.requireView().findViewById(R.id.btnJoinBO).performClick();
        // A myRoom of 0 means no breakout room, the same value checked after leaving below.
        assertEquals(0, ShadowZmBOControl.myRoom);
        // The first row is picked; the transform screen's "Joining Red room" text below shows that
        // this row is Red room.
        rooms.getChildAt(0).performClick();
        list.requireView().findViewById(R.id.btnJoinBO).performClick();
        // Robolectric only records the started intent, so the transform activity is built from it
        // by hand.
        Intent transform = shadowOf(conf).getNextStartedActivity();
        assertEquals(ZmNewBORoomTransformActivity.class.getName(), transform.getComponent().getClassName());
        Activity moving = Robolectric.buildActivity(ZmNewBORoomTransformActivity.class, transform).setup().get();
        assertEquals("Joining Red room", ((TextView) moving.findViewById(R.id.transformText)).getText().toString());
        // Idling lets the move the transform screen started finish before myRoom is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(red, ShadowZmBOControl.myRoom);
        assertTrue(BoServiceHelper.isInNewBoMeeting());

        // The top bar's Leave, then the leave tip's "leave the room", brings me back to the main meeting.
        tap(conf.findViewById(R.id.btnLeave));
        View tip = ((LeaveMeetingTip) conf.getSupportFragmentManager().findFragmentByTag(LeaveMeetingTip.TAG)).getTip();
        tap(tip.findViewById(R.id.btnLeaveBO));
        assertEquals(0, ShadowZmBOControl.myRoom);
        assertFalse(BoServiceHelper.isInNewBoMeeting());
    }

    @Test
    public void afterAMoveTheJoiningScreenEndsOnceTheRecreatedScreenTimesOutWithoutSayingItIsReady() {
        openMeeting();
        // The waiting room's move: its screen is recreated, and here nothing reports the new one ready.
        ZmJoinOrLeaveGrState move = new ZmJoinOrLeaveGrState();
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Two calls to onConfUIStarted walk the state from the start of the move to its success on
        // the same screen.
        move.setState(ZmBaseJoinOrLeaveState.State.BeginJoinOrleave);
        move.onConfUIStarted(screen);
        move.setState(ZmBaseJoinOrLeaveState.State.JoinOrleavedSucess);
        move.onConfUIStarted(screen);
        // Right after success the joining UI still shows, because nothing has reported the
        // recreated screen ready.
        assertFalse(move.needHideJoinOrLeavingUI());
        // Advancing the clock by exactly RECREATE_TIME_OUT is enough for the pending timeout to
        // fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ZmBaseJoinOrLeaveState.RECREATE_TIME_OUT));
        assertTrue(move.needHideJoinOrLeavingUI());
    }

    private ConfActivityNormal openMeeting() {
        // Every test here opens the same meeting, with "ann" and "Bob" as its users.
        return MeetingTry.openMeeting("ann", "Bob");
    }
}
