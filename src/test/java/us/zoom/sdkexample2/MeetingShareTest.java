package us.zoom.sdkexample2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static us.zoom.sdkexample2.MeetingTry.joinMeeting;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.belrozo.annotate.AnnoDrawingView;
import com.belrozo.annotate.AnnoToolType;
import com.belrozo.videobox.ConfActivityNormal;
import com.belrozo.videobox.ConfService;
import com.belrozo.videobox.confapp.ShadowCmmConfContext;
import com.belrozo.videobox.confapp.ShadowCmmConfStatus;
import com.belrozo.videobox.confapp.ShadowShareSessionMgr;
import com.belrozo.videobox.conference.jni.confinst.ShadowZmBaseConfInst;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.LeaveLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmShareLiveDataType;
import com.belrozo.videobox.share.ScreenShareServiceForSDK;
import com.belrozo.videobox.view.ToolbarDragView;
import com.belrozo.videobox.webwb.jni.ShadowMeetingWebWbJniMgr;
import com.belrozo.videobox.webwb.view.MeetingWebWbContainerLayout;
import com.belrozo.videobox.webwb.viewmodel.WebWbViewModel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntFunction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import us.zoom.internal.jni.helper.ShadowZoomMeetingSDKAnnotationHelper;
import us.zoom.internal.jni.helper.ShadowZoomMeetingSDKShareHelper;
import us.zoom.module.api.meeting.IZmMeetingService;
import us.zoom.proguard.CloudDocumentDialog;
import us.zoom.proguard.CloudDocumentFragment;
import us.zoom.proguard.ConfViewModelMgr;
import us.zoom.proguard.InMeetingShareControllerImpl;
import us.zoom.proguard.LeaveConfModel;
import us.zoom.proguard.MainThreadFacade;
import us.zoom.proguard.MeetingWebDashboardFragment;
import us.zoom.proguard.ZmNewShareActionSheet;
import us.zoom.proguard.ZmSingleMutableLiveData;
import us.zoom.proguard.ShareToolbarBinding;
import us.zoom.proguard.ShareUiHelper;
import us.zoom.proguard.CloudDocWhiteboardTipDialog;
import us.zoom.sdk.MobileRTCSDKError;
import us.zoom.videomeetings.R;

/** Share and annotation from the meeting screen (behind the SDK's licence check) on the engine's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MeetingShareTest {
    private Application app;
    private ActivityController<ConfActivityNormal> screen;
    private long bob;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        screen = joinMeeting("Ann", "Bob");
        bob = ShadowZmBaseConfInst.userIds().get(1);
    }

    @After
    public void leave() {
        MeetingTry.leave(screen);
    }

    /** In a meeting where nobody shares and the engine told of no flashing content, my share isn't refused. */
    @Test
    public void shareIsNotRefusedWhenNothingBlocksIt() {
        assertNull(ShareUiHelper.getShareState());
    }

    /**
     * The toolbar's Share, the share sheet's screen item and the device's consent start my screen share: its service
     * runs and the engine holds it, with its toolbar floating over the screen; annotate and pen, and a line drawn
     * reaches the annotation engine; the toolbar's stop ends the share and the toolbar; while another user shares mine
     * is refused.
     */
    @Test
    public void myScreenShareStartsWithItsToolbarAndStoppingEndsIt() {
        InMeetingShareControllerImpl share = new InMeetingShareControllerImpl();
        ShadowZoomMeetingSDKShareHelper.sharer = bob;
        assertEquals(MobileRTCSDKError.SDKERR_NO_PERMISSION, share.startShareScreenSession(new Intent()));
        ShadowZoomMeetingSDKShareHelper.sharer = 0;
        ConfActivityNormal conf = screen.get();
        // The device: the system's screen-capture consent screen; the microphone and the overlay allowed.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Intent consent = ((MediaProjectionManager) app.getSystemService(Context.MEDIA_PROJECTION_SERVICE)).createScreenCaptureIntent();
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(consent.getComponent());
        ShadowSettings.setCanDrawOverlays(true);
        // The meeting's service that the meeting screen started, as the device runs it.
        Intent started;
        do {
            started = shadowOf(app).getNextStartedService();
        } while (!ConfService.class.getName().equals(started.getComponent().getClassName()));
        ServiceController<ConfService> meetingService = Robolectric.buildService(ConfService.class, started).create();
        MeetingTry.tap(conf.findViewById(R.id.videoView));
        MeetingTry.tap(conf.findViewById(R.id.btnShare));
        ZmNewShareActionSheet sheet = (ZmNewShareActionSheet) conf.getSupportFragmentManager().findFragmentByTag("ZmNewShareActionSheet");
        MeetingTry.tapRow(sheet.requireView().findViewById(R.id.menu_list), conf.getString(R.string.zm_btn_share_screen));
        // The system's screen-capture consent: the device answers that the user allowed it.
        ShadowActivity device = shadowOf(conf);
        device.receiveResult(device.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ScreenShareServiceForSDK.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(share.isSharingOut());

        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        ShareToolbarBinding toolbar = ShareToolbarBinding.bind(windows.getViews().stream()
                .filter(v -> v instanceof ToolbarDragView).findFirst().get());
        assertFalse(toolbar.penButton.isShown());
        MeetingTry.tap(toolbar.annotationButton);
        MeetingTry.tap(toolbar.penButton);
        View drawing = windows.getViews().stream().filter(v -> v instanceof AnnoDrawingView).findFirst().get();
        drawing.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));
        drawing.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 40, 50, 0));
        drawing.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, 70, 80, 0));
        ShadowZoomMeetingSDKAnnotationHelper.Stroke line = ShadowZoomMeetingSDKAnnotationHelper.STROKES.get(0);
        assertEquals(AnnoToolType.ANNO_TOOL_TYPE_PEN.ordinal(), line.tool);
        assertArrayEquals(new float[] {10, 20}, line.points.get(0), 0);
        assertArrayEquals(new float[] {70, 80}, line.points.get(2), 0);

        MeetingTry.tap(toolbar.stopShareButton);
        assertEquals(ScreenShareServiceForSDK.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(share.isSharingOut());
        assertTrue(windows.getViews().stream().noneMatch(v -> v instanceof ToolbarDragView || v instanceof AnnoDrawingView));
        meetingService.destroy();
    }

    /**
     * Another user's share: the engine tells the meeting screen, whose every part that watches for it hears it once, and
     * which switches to the share view; when it closes the video shows again.
     */
    @Test
    public void anotherUsersShareShowsInTheShareView() {
        ZmBaseConfViewModel meeting = ConfViewModelMgr.getInstance().getViewModel(screen.get());
        ZmSingleMutableLiveData<Boolean> otherShares = meeting.getLiveDataMgr().getShareLiveData(ZmShareLiveDataType.SHARE_EVENT_OTHER_SHARE_STATUS_CHANGED);
        List<Boolean> heardByOne = new ArrayList<>();
        List<Boolean> heardByAnother = new ArrayList<>();
        otherShares.observeWrapped(screen.get(), heardByOne::add);
        otherShares.observeWrapped(screen.get(), heardByAnother::add);
        ShadowZoomMeetingSDKShareHelper.share(bob);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true), heardByOne);
        assertEquals(List.of(true), heardByAnother);
        View main = screen.get().findViewById(R.id.mainFrameLayout);
        assertTrue(main.findViewById(R.id.shareVideoView).isShown());
        ShadowZoomMeetingSDKShareHelper.share(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.findViewById(R.id.videoView).isShown());
    }

    /**
     * While I remote-control another user's share, a two-finger drag down the share scrolls their screen down, a step
     * for each move of the drag, and up scrolls it up; a one-finger drag doesn't scroll it.
     */
    @Test
    public void inRemoteControlATwoFingerDragScrollsTheSharersScreenItsWay() {
        // The stand-in's list outlives the tests before.
        ShadowShareSessionMgr.SCROLLS.clear();
        ShadowZoomMeetingSDKShareHelper.share(bob);
        shadowOf(Looper.getMainLooper()).idle();
        // Remote control is on, as the remote-control panel turns it on once the sharer gives me control.
        IZmMeetingService meeting = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        meeting.setmInRemoteControlMode(meeting.getMainConfViewModel(screen.get()), true);
        View share = screen.get().findViewById(R.id.mainFrameLayout).findViewById(R.id.shareVideoView);
        drag(share, 1, 100, 300);
        assertEquals(List.of(), ShadowShareSessionMgr.SCROLLS);
        drag(share, 2, 100, 300);
        assertEquals(List.of(-1f, -1f, -1f, -1f), ShadowShareSessionMgr.SCROLLS);
        ShadowShareSessionMgr.SCROLLS.clear();
        drag(share, 2, 300, 100);
        assertEquals(List.of(1f, 1f, 1f, 1f), ShadowShareSessionMgr.SCROLLS);
    }

    /** A drag down or up the view with one or two fingers side by side, a move each 200 ms (remote control takes one each 150 ms). */
    private static void drag(View view, int fingers, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] pointers = new MotionEvent.PointerProperties[fingers];
        for (int i = 0; i < fingers; i++) {
            pointers[i] = new MotionEvent.PointerProperties();
            pointers[i].id = i;
            pointers[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
        }
        IntFunction<MotionEvent.PointerCoords[]> at = step -> {
            MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers];
            for (int i = 0; i < fingers; i++) {
                coords[i] = new MotionEvent.PointerCoords();
                coords[i].x = 100 + 100 * i;
                coords[i].y = fromY + (toY - fromY) * step / 4;
            }
            return coords;
        };
        int secondFinger = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, pointers, at.apply(0), 0, 0, 1, 1, 0, 0, 0, 0));
        if (fingers > 1) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_POINTER_DOWN | secondFinger, 2, pointers, at.apply(0), 0, 0, 1, 1, 0, 0, 0, 0));
        }
        for (int step = 1; step <= 4; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, fingers, pointers, at.apply(step), 0, 0, 1, 1, 0, 0, 0, 0));
        }
        long end = SystemClock.uptimeMillis();
        if (fingers > 1) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, end, MotionEvent.ACTION_POINTER_UP | secondFinger, 2, pointers, at.apply(4), 0, 0, 1, 1, 0, 0, 0, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, end, MotionEvent.ACTION_UP, 1, pointers, at.apply(4), 0, 0, 1, 1, 0, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The whiteboard from the more menu: while attendees may not share one I get the tip; once allowed its dashboard shows. */
    @Test
    public void whiteboardOpensFromTheMoreMenu() {
        ShadowCmmConfContext.cloudWhiteboard = true;
        FragmentManager fragments = screen.get().getSupportFragmentManager();
        MeetingTry.tapMoreRow(screen.get(), app.getString(R.string.zm_dashboard_title_296308));
        assertTrue(fragments.getFragments().stream().anyMatch(f -> f instanceof CloudDocWhiteboardTipDialog));
        ShadowCmmConfStatus.allowShareWhiteboard = true;
        MeetingTry.tapMoreRow(screen.get(), app.getString(R.string.zm_dashboard_title_296308));
        assertTrue(fragments.getFragments().stream().anyMatch(f -> f instanceof CloudDocumentDialog && f.getView().isShown()));
    }

    /** With the web whiteboard, once the engine sets it up the more menu's whiteboard opens on the page the engine gives its dashboard. */
    @Test
    public void webWhiteboardOpensOnItsFirstPage() {
        ShadowWebView page = openWebDashboard();
        assertEquals(ShadowMeetingWebWbJniMgr.PAGES.get(ShadowMeetingWebWbJniMgr.DASHBOARD), page.getLastLoadedUrl());
        assertEquals("true", page.getLastAdditionalHttpHeaders().get("is-native-inmeeting"));
    }

    /** An Italian user's whiteboard page is asked for in Italian. */
    @Test
    @Config(qualifiers = "it-rIT")
    public void webWhiteboardAsksForTheUsersLanguage() {
        String url = openWebDashboard().getLastLoadedUrl();
        assertTrue(CookieManager.getInstance().getCookie(url).contains("_zm_lang=it-IT"));
    }

    /** The cloud document's canvas keeps its whiteboard observers no longer than its view: made again and gone, none is left. */
    @Test
    public void cloudDocumentCanvasLeavesNoObserverWhenItsViewGoes() {
        FragmentManager fragments = screen.get().getSupportFragmentManager();
        CloudDocumentFragment canvas = new CloudDocumentFragment();
        fragments.beginTransaction().add(android.R.id.content, canvas).commitNow();
        fragments.beginTransaction().detach(canvas).commitNow();
        fragments.beginTransaction().attach(canvas).commitNow();
        fragments.beginTransaction().detach(canvas).commitNow();
        WebWbViewModel whiteboard = new ViewModelProvider(screen.get(), new ViewModelProvider.NewInstanceFactory()).get(WebWbViewModel.class);
        assertFalse(whiteboard.getExportFile().hasObservers());
        assertFalse(whiteboard.getWebWbEvent().hasObservers());
    }

    /** While the leave tip's assign-host page follows the meeting's users, a user who joins refreshes its host candidates. */
    @Test
    public void aUserWhoJoinsWhileTheAssignHostPageListensRefreshesItsCandidates() {
        LeaveConfModel leave = ConfViewModelMgr.getInstance().getViewModel(screen.get(), LeaveConfModel.class.getName());
        List<Object> refreshes = new ArrayList<>();
        leave.getLeaveLiveData(LeaveLiveDataType.LEAVE_TIP_REFRESH_ASSIGN_HOST).observeForever(refreshes::add);
        // As the assign-host page does while it shows and its tip is resumed.
        leave.setListening(true);
        ShadowZmBaseConfInst.join("Cid");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        leave.setListening(false);
        assertEquals(List.of(false), refreshes);
    }

    private ShadowWebView openWebDashboard() {
        ShadowCmmConfContext.webWhiteboard = true;
        ShadowCmmConfContext.cloudWhiteboard = true;
        ShadowCmmConfStatus.allowShareWhiteboard = true;
        ShadowZmBaseConfInst.shareReady();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager fragments = screen.get().getSupportFragmentManager();
        MeetingTry.tapMoreRow(screen.get(), app.getString(R.string.zm_dashboard_title_296308));
        Fragment dashboard = fragments.findFragmentByTag(MeetingWebDashboardFragment.class.getName());
        ViewGroup container = dashboard.requireView().findViewById(R.id.container_webview);
        return shadowOf(((MeetingWebWbContainerLayout) container.getChildAt(0)).getWebView());
    }
}
