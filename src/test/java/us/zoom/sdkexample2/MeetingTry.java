/*
 * Drives the SDK up to its meeting screen under Robolectric, then taps that screen's views and
 * reads their text. initializeSdk gives the device an OpenGL ES 3.0 report and runs the SDK's
 * initialize. joinMeeting calls it, lets joinMeetingWithParams start its activity, seats the users
 * in ShadowZmBaseConfInst and builds ConfActivityNormal from the started intent's data. leave and
 * resetStandIn empty the static state that the shadows and the app's singletons keep between
 * tests; OutsideScreensTest runs resetStandIn before every test. tap, tapMore, tapRow and texts
 * click and read views, each idling the main looper so that posted work has run before the caller
 * checks.
 */
package us.zoom.sdkexample2;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.os.Looper;
import android.util.SparseLongArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.ConfActivityNormal;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.ShadowAudioSessionMgr;
import com.belrozo.videobox.confapp.ShadowCmmConfContext;
import com.belrozo.videobox.confapp.ShadowCmmConfStatus;
import com.belrozo.videobox.confapp.ShadowVideoSessionMgr;
import com.belrozo.videobox.confapp.ShadowZmFeatureManager;
import com.belrozo.videobox.confapp.poll.ShadowPollingMgr;
import com.belrozo.videobox.common.jni.ShadowZmCommonApp;
import com.belrozo.videobox.conference.jni.confinst.ShadowZmBaseConfInst;
import com.belrozo.videobox.conference.jni.confinst.ShadowZmDefaultConfInst;
import com.belrozo.videobox.ptapp.ShadowMeetingHelper;
import com.belrozo.videobox.ptapp.ShadowZmLoginApp;
import com.belrozo.videobox.ptapp.mm.ShadowSearchMgr;
import com.belrozo.videobox.ptapp.mm.ShadowZoomMessenger;
import com.belrozo.videobox.sip.server.ShadowCmmSIPCallManager;
import com.belrozo.videobox.util.ShadowZMPolicyDataHelper;
import com.belrozo.videobox.webwb.jni.ShadowMeetingWebWbJniMgr;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import us.zoom.feature.newbo.ShadowZmBOControl;
import us.zoom.feature.qa.ShadowQAMgr;
import us.zoom.internal.impl.ZoomSdkManager;
import us.zoom.internal.jni.helper.ShadowZoomMeetingSDKChatHelper;
import us.zoom.internal.jni.helper.ShadowZoomMeetingSDKAnnotationHelper;
import us.zoom.internal.jni.helper.ShadowZoomMeetingSDKShareHelper;
import us.zoom.proguard.ClickThrottle;
import us.zoom.proguard.ConfStateManager;
import us.zoom.proguard.LeaveMeetingUtils;
import us.zoom.proguard.MeetingServiceImpl;
import us.zoom.proguard.MeetingWebWbManager;
import us.zoom.sdk.JoinMeetingOptions;
import us.zoom.sdk.JoinMeetingParams;
import us.zoom.sdk.ZoomSDK;
import us.zoom.sdk.ZoomSDKInitParams;
import us.zoom.sdk.ZoomSDKInitializeListener;

/**
 * The meeting try that the tests and the start share: the SDK's sign-in (a licence check, refused by
 * the engine's stand-in) and behind it the join link that MeetingService.joinMeetingWithParams builds,
 * opening ConfActivityNormal on the stand-in's meeting; and what the tests read off a screen.
 */
final class MeetingTry {
    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private MeetingTry() {
    }

    /**
     * MainActivity's InitZoom, on a device with OpenGL ES 3.0 as the SDK requires (Robolectric's
     * reports none): the SDK sets itself up and asks the engine for its sign-in; returns its result.
     */
    static int initializeSdk() {
        ConfigurationInfo gles = new ConfigurationInfo();
        // ConfigurationInfo packs the GL ES version with the major number in the upper 16 bits and
        // the minor in the lower, so 0x30000 reads as 3.0.
        gles.reqGlEsVersion = 0x30000;
        Application app = RuntimeEnvironment.getApplication();
        // This is set on the ActivityManager's shadow before initialize runs, so the SDK's check
        // sees it.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles);
        // A one-slot array lets the anonymous listener hand the code back. The -1 stays if no
        // callback has arrived by the time initialize returns, so a real code comes back only when
        // the listener fires during the call.
        int[] result = {-1};
        ZoomSDKInitParams params = new ZoomSDKInitParams();
        params.jwtToken = "jwt";
        params.domain = "zoom.us";
        ZoomSDK.getInstance().initialize(app, new ZoomSDKInitializeListener() {
            @Override
            public void onZoomSDKInitializeResult(int errorCode, int internalErrorCode) {
                // Only the public error code is kept; internalErrorCode is dropped.
                result[0] = errorCode;
            }

            @Override
            public void onZoomAuthIdentityExpired() {
            }
        }, params);
        return result[0];
    }

    /** Behind the licence check, the join link that joinMeetingWithParams builds opens the meeting screen, with these users in (the first being me). */
    static ActivityController<ConfActivityNormal> joinMeeting(String... users) {
        Application app = RuntimeEnvironment.getApplication();
        // The SDK is initialized before the join. Its sign-in is refused, but the join still
        // produces its intent.
        initializeSdk();
        JoinMeetingParams params = new JoinMeetingParams();
        params.meetingNo = "123456789";
        // users[0] names me, so calling with no users throws ArrayIndexOutOfBoundsException.
        params.displayName = users[0];
        new MeetingServiceImpl(ZoomSdkManager.getInstance()).joinMeetingWithParams(app, params, new JoinMeetingOptions());
        // Robolectric only records started activities on the application's shadow, so the join's
        // intent is taken from there for its data URI. If nothing was started, join is null and
        // getData throws.
        Intent join = shadowOf(app).getNextStartedActivity();
        // Everyone, me included, joins the shadow before the activity is built, so the screen
        // finds them all present on its first setup.
        for (String user : users) {
            ShadowZmBaseConfInst.join(user);
        }
        // Only the join intent's data URI is copied onto a fresh explicit intent. setup() then
        // carries the activity through create, start, post-create, resume and visible.
        return Robolectric.buildActivity(ConfActivityNormal.class,
                new Intent(app, ConfActivityNormal.class).setData(join.getData())).setup();
    }

    /**
     * The controller is dropped, so a screen opened this way cannot be passed to leave; use
     * joinMeeting where the test must close the screen.
     */
    static ConfActivityNormal openMeeting(String... users) {
        return joinMeeting(users).get();
    }

    /** Leaves the meeting as its leave button does, closes the screen and empties the stand-in. */
    static void leave(ActivityController<ConfActivityNormal> screen) {
        // The leave happens while the screen is still resumed, before its lifecycle is run down.
        LeaveMeetingUtils.leaveWithPresentCheck(screen.get());
        screen.pause().stop().destroy();
        // The reset comes only after destroy, so the screen's teardown still sees the meeting's
        // state.
        resetStandIn();
    }

    /** The stand-in's state is static and Robolectric resets only its own shadows: each test starts on an empty engine. */
    static void resetStandIn() {
        // The app's conference-state singleton outlives a test, and its routers' timers went with the last test's looper.
        ReflectionHelpers.callInstanceMethod(ConfStateManager.getInstance(), "stopCache");
        // So does the leave button's throttle, whose last tap the new test's restarted clock would still block.
        ((SparseLongArray) ReflectionHelpers.getField(ClickThrottle.getInstance(), "lastClickTimes")).clear();
        // Every shadow below has static state. One left out of this list would carry its users,
        // meetings or flags into the next test.
        ShadowZmBaseConfInst.reset();
        // The reactions are a static collection, cleared in place because there is no reset call
        // for them.
        ShadowZmDefaultConfInst.REACTIONS.clear();
        ShadowAudioSessionMgr.reset();
        ShadowVideoSessionMgr.reset();
        ShadowCmmConfContext.reset();
        ShadowZmFeatureManager.reset();
        ShadowZmBOControl.reset();
        ShadowQAMgr.reset();
        ShadowPollingMgr.reset();
        ShadowZMPolicyDataHelper.reset();
        ShadowZoomMeetingSDKChatHelper.reset();
        ShadowZoomMeetingSDKShareHelper.reset();
        ShadowZoomMeetingSDKAnnotationHelper.reset();
        ShadowZmLoginApp.reset();
        ShadowZoomMessenger.reset();
        ShadowSearchMgr.reset();
        ShadowMeetingHelper.reset();
        ShadowCmmSIPCallManager.reset();
        ShadowCmmConfStatus.reset();
        ShadowZmCommonApp.reset();
        ShadowMeetingWebWbJniMgr.reset();
        // The app's web whiteboard manager outlives a test too.
        MeetingWebWbManager.getInstance().uninitialize();
        // So does the SDK's application object, which would tell this test the screen (tablet or phone) of the first.
        ReflectionHelpers.setStaticField(VideoBoxApplication.class, "sInstance", null);
        // Clearing sInstance by reflection drops the previous test's object, and initialize is
        // then handed this test's Application, whose qualifiers may differ.
        VideoBoxApplication.initialize(RuntimeEnvironment.getApplication(), true, 0);
    }

    /** A single tap, as the user's finger makes it. */
    static void tap(View view) {
        // The coordinates are local to the view, so (10, 10) lands near its top-left corner; for a
        // list, that is its first row. Down at 0 ms and up at 50 ms keeps the press far shorter
        // than a long press.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // The main looper is paused. The click the view posts on ACTION_UP, and any work delayed
        // within that second, runs only when the clock is advanced here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps the toolbar's More, after a tap on the video shows the toolbar; returns the more menu's sheet that opens. */
    static View tapMore(ConfActivityNormal conf) {
        // The toolbar may be hidden, so a tap on the video brings it up first. When More is
        // already shown, no extra tap is made.
        if (!conf.findViewById(R.id.btnMore).isShown()) {
            tap(conf.findViewById(R.id.videoView));
        }
        tap(conf.findViewById(R.id.btnMore));
        // The sheet is found by its fragment tag. If no sheet with that tag opened, the lookup
        // gives null and this line throws NullPointerException.
        return ((DialogFragment) conf.getSupportFragmentManager().findFragmentByTag("ZmNewMoreActionSheet")).requireView();
    }

    /** Taps the toolbar's More, then the more menu's row that shows this label, scrolling the menu to it. */
    static void tapMoreRow(ConfActivityNormal conf, String label) {
        tapRow(tapMore(conf).findViewById(R.id.menu_list), label);
    }

    /** Taps a sheet's row that shows this label, scrolling the sheet's list to it. */
    static void tapRow(RecyclerView menu, String label) {
        // Only rows laid out on screen are children of the RecyclerView, so each adapter position
        // is scrolled into view in turn and the attached children are scanned after each scroll.
        // For a label at position 15 of 20, the earlier scrolls miss it and the scroll to 15
        // brings it in.
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            menu.scrollToPosition(i);
            // Advancing 100 ms lets the scroll's layout run, so the children match the new
            // position.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (int j = 0; j < menu.getChildCount(); j++) {
                // Each of the row's visible texts must equal the label as a whole, not contain it.
                // The first matching row is clicked and the search stops.
                if (texts(menu.getChildAt(j)).contains(label)) {
                    menu.getChildAt(j).performClick();
                    // idle() runs what the click posted without moving the clock on.
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
        // This is reached only after every adapter position has been tried.
        throw new AssertionError("The sheet has no " + label);
    }

    /** The texts that the view and its shown children show, in order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is INVISIBLE or GONE is skipped along with all its children. Only the view
        // passed in and its descendants are checked, never its ancestors.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Buttons and EditTexts are TextViews too, so their labels and contents count.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        // The instanceof test in the loop condition makes a non-group loop zero times. Children
        // are visited depth-first in child order, so a parent's own text comes before its
        // children's.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
