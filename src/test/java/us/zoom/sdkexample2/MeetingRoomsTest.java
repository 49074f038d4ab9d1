package us.zoom.sdkexample2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.ConfActivityNormal;
import com.belrozo.videobox.confapp.ShadowCmmConfContext;
import com.belrozo.videobox.confapp.ShadowZmFeatureManager;
import com.belrozo.videobox.conference.jni.confinst.ShadowZmBaseConfInst;
import com.belrozo.videobox.view.panel.LeaveBtnAction;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import us.zoom.feature.newbo.ShadowZmBOControl;
import us.zoom.feature.newbo.view.ZmNewBORoomTransformActivity;
import us.zoom.internal.impl.ZoomSdkManager;
import us.zoom.proguard.BoConfModel;
import us.zoom.proguard.BoRoomsListFragment;
import us.zoom.proguard.BoServiceHelper;
import us.zoom.proguard.ConfViewModelMgr;
import us.zoom.proguard.MeetingServiceImpl;
import us.zoom.sdk.JoinMeetingOptions;
import us.zoom.sdk.JoinMeetingParams;
import us.zoom.sdk.ZoomSDK;
import us.zoom.sdk.ZoomSDKInitParams;
import us.zoom.sdk.ZoomSDKInitializeListener;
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
        ConfigurationInfo gles = new ConfigurationInfo();
        gles.reqGlEsVersion = 0x30000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles);
        BackendServer.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        ShadowZmBaseConfInst.reset();
        ShadowZmBOControl.reset();
        ShadowCmmConfContext.reset();
        ShadowZmFeatureManager.reset();
    }

    @Test
    public void breakoutRoomsAreListedAndJoiningOneMovesMeThere() {
        ShadowCmmConfContext.webinar = true;
        ShadowCmmConfContext.newBO = true;
        long red = ShadowZmBOControl.addRoom("Red room");
        ShadowZmBOControl.addRoom("Blue room");
        ConfActivityNormal conf = openMeeting();
        ShadowZmBOControl.openRooms();
        shadowOf(Looper.getMainLooper()).idle();

        BoConfModel bo = ConfViewModelMgr.getInstance().getViewModel(conf, BoConfModel.class.getName());
        bo.onStartBoClicked();
        shadowOf(Looper.getMainLooper()).idle();
        BoRoomsListFragment list = (BoRoomsListFragment) conf.getSupportFragmentManager().findFragmentByTag("ZmNewBORoomsFragment");
        RecyclerView rooms = list.requireView().findViewById(R.id.zmJoinBOlist);
        assertTrue(texts(rooms).containsAll(List.of("Red room", "Blue room")));

        // Join with no room picked: nothing reaches the engine.
        list.requireView().findViewById(R.id.btnJoinBO).performClick();
        assertEquals(0, ShadowZmBOControl.myRoom);
        rooms.getChildAt(0).performClick();
        list.requireView().findViewById(R.id.btnJoinBO).performClick();
        // The engine began the move; the meeting toolbar's observer of it (BaseMeetingControlContainer,
        // not in the build yet) tells the join-or-leave state that the meeting screen is up.
        BoServiceHelper.getJoinLeaveState().onConfUIStarted(conf);
        Intent transform = shadowOf(conf).getNextStartedActivity();
        assertEquals(ZmNewBORoomTransformActivity.class.getName(), transform.getComponent().getClassName());
        Activity moving = Robolectric.buildActivity(ZmNewBORoomTransformActivity.class, transform).setup().get();
        assertEquals("Joining Red room", ((TextView) moving.findViewById(R.id.transformText)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(red, ShadowZmBOControl.myRoom);
        assertTrue(BoServiceHelper.isInNewBoMeeting());

        // The leave menu's "leave the room" brings me back to the main meeting.
        conf.getmBOComponent().selectBOLeaveType(LeaveBtnAction.BO_LEAVE_BO_BTN);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ShadowZmBOControl.myRoom);
        assertFalse(BoServiceHelper.isInNewBoMeeting());
    }

    private ConfActivityNormal openMeeting() {
        ZoomSDKInitParams init = new ZoomSDKInitParams();
        init.jwtToken = "jwt";
        init.domain = "zoom.us";
        ZoomSDK.getInstance().initialize(main, new ZoomSDKInitializeListener() {
            @Override
            public void onZoomSDKInitializeResult(int errorCode, int internalErrorCode) {
            }

            @Override
            public void onZoomAuthIdentityExpired() {
            }
        }, init);
        JoinMeetingParams params = new JoinMeetingParams();
        params.meetingNo = "123456789";
        params.displayName = "ann";
        new MeetingServiceImpl(ZoomSdkManager.getInstance()).joinMeetingWithParams(main, params, new JoinMeetingOptions());
        Intent join = shadowOf(main).getNextStartedActivity();
        ShadowZmBaseConfInst.join("ann");
        ShadowZmBaseConfInst.join("Bob");
        return Robolectric.buildActivity(ConfActivityNormal.class,
                new Intent(app, ConfActivityNormal.class).setData(join.getData())).setup().get();
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
