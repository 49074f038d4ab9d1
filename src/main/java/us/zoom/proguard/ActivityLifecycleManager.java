/*
 * Tracks activity lifecycle events for the whole app through one shared instance. The callbacks
 * that init registers do three things: they forward events for meeting activities to
 * ActivityLifecycleMgr, keep a count of started activities that sets the foreground flag, and
 * remember the latest started or resumed activity. Tasks queued with postWhenForeground wait until
 * that count next rises from zero to one, then run once. When a ZmFoldableConfActivity is created,
 * its scene-change LiveData is bound so that the ConfToolbarMgr listener gets the previous and
 * current VideoScene. MainboardLifecycleHandler passes create and stop events on only after the
 * mainboard reports its conference app created.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.belrozo.videobox.CallInActivity;
import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.ConfActivityNormal;
import com.belrozo.videobox.GreenRoomTransformActivity;
import com.belrozo.videobox.InMeetingSettingsActivity;
import com.belrozo.videobox.PListActivity;
import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.SimpleInMeetingActivity;
import com.belrozo.videobox.ZmPollingActivity;
import com.belrozo.videobox.conference.ui.ZmConfPipActivity;
import com.belrozo.videobox.conference.ui.ZmFoldableConfActivity;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmSceneLiveDataType;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmMainSceneUIInfo;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmSceneUIInfo;
import com.belrozo.videobox.mainboard.Mainboard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.feature.videoeffects.VideoEffectsActivity;
import us.zoom.sdk.VideoScene;
import us.zoom.sdk.ZoomUIDelegate;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.activity.ZMFileListActivity;

/**
 * Constructed only through getInstance, so every caller shares the same counters, queue and
 * callbacks.
 */
public class ActivityLifecycleManager {
    private static final String TAG = "SDKActivityLifecycleMgr";
    private static ActivityLifecycleManager instance;
    /**
     * Matched by exact class through contains, so a subclass of a listed activity is not accepted
     * by this list.
     */
    private static List<Class> confActivityClasses = new ArrayList();
    /**
     * Set on every start and resume, whether or not the activity is a meeting activity, and
     * cleared only when that same activity is destroyed.
     */
    private Activity currentActivity;
    private boolean isForeground;
    /**
     * A single callbacks object, so init and release register and unregister the same instance.
     */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        // Maps a scene's numeric types to VideoScene. For example, scene type 2 with main scene
        // type 3 gives SHARE. Type 2 with a sub-scene that is not a ZmMainSceneUIInfo, or with an
        // unlisted main type such as 9, falls through to ACTIVE_SPEAKER. Any scene type other than
        // 1 to 4 gives UNKNOWN.
        private VideoScene toVideoScene(ZmSceneUIInfo zmSceneUIInfo) {
            int e = zmSceneUIInfo.getSceneType();
            if (e == 1) {
                return VideoScene.DRIVER;
            }
            if (e == 2) {
                Object b = zmSceneUIInfo.getSubSceneUIInfo();
                if (b instanceof ZmMainSceneUIInfo) {
                    ZmMainSceneUIInfo zmMainSceneUIInfo = (ZmMainSceneUIInfo) b;
                    switch (zmMainSceneUIInfo.getMainSceneType()) {
                        case 0:
                        case 1:
                            return VideoScene.ACTIVE_SPEAKER;
                        case 2:
                        case 3:
                            return VideoScene.SHARE;
                        case 4:
                            return VideoScene.SPOTLIGHT;
                        case 5:
                            return VideoScene.IMMERSIVE;
                        case 6:
                            return VideoScene.OFF_AIR;
                        case 7:
                            return VideoScene.HOST_WILL_BE_BACK;
                        case 8:
                            return VideoScene.CLOUD_DOCUMENT_UI;
                    }
                }
                return VideoScene.ACTIVE_SPEAKER;
            } else if (e == 3) {
                return VideoScene.SIGN_LANGUAGE;
            } else {
                if (e != 4) {
                    return VideoScene.UNKNOWN;
                }
                return VideoScene.GALLERY;
            }
        }

        // When the SDK custom UI is on, nothing is forwarded. Otherwise the flag picks the family
        // to accept: any ZmFoldableConfActivity under the new UI, any ConfActivity under the old
        // one. After that, exact classes from confActivityClasses are still accepted, so a plain
        // ZmFoldableConfActivity passes with either flag.
        private boolean shouldHandleActivity(Activity activity) {
            if (ConfUiPreloader.isSdkCustomUi()) {
                return false;
            }
            if (InstanceHolder.getInstance().isNewMeetingUIEnabled()) {
                if (activity instanceof ZmFoldableConfActivity) {
                    return true;
                }
            } else if (activity instanceof ConfActivity) {
                return true;
            }
            if (ActivityLifecycleManager.confActivityClasses.contains(activity.getClass())) {
                return true;
            }
            return false;
        }

        @Override
        public void onActivityCreated(final Activity activity, Bundle bundle) {
            if (activity instanceof ZMActivity) {
                // Recorded for any ZMActivity, not only meeting activities.
                ZMActivity.setHasActivityCreated(true);
            }
            if (activity instanceof ZmFoldableConfActivity) {
                FoldableConfHelper.getInstance().setFoldableConfActivity((ZmFoldableConfActivity) activity);
                // The shared binder is released before the new activity's scene data is added.
                ActivityLifecycleManager.this.sceneObserver.release();
                final ZmFoldableConfActivity zmFoldableConfActivity = (ZmFoldableConfActivity) activity;
                HashMap<ZmSceneLiveDataType, Observer> hashMap = new HashMap<>();
                hashMap.put(ZmSceneLiveDataType.ON_SCENE_CHANGED, new Observer<Boolean>() {

                    @Override
                    public void onChanged(Boolean bool) {
                        // A null change value is logged and dropped without reading the scene
                        // model.
                        if (bool == null) {
                            ZMLog.e(ActivityLifecycleManager.TAG, "ON_SCENE_CHANGED null error", new Object[0]);
                            return;
                        }
                        SceneConfModel confSceneController2 = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(zmFoldableConfActivity, SceneConfModel.class.getName());
                        if (confSceneController2 == null) {
                            ZMLog.e(ActivityLifecycleManager.TAG, "onVideoSceneChanged sceneConfModel is null", new Object[0]);
                            return;
                        }
                        // A listener is notified only when both the current and the last shown
                        // scene exist, so a change with no earlier scene reports nothing.
                        ZmSceneUIInfo d = confSceneController2.getSceneManager().getCurrentShowScene();
                        ZmSceneUIInfo g = confSceneController2.getSceneManager().getLastShowScene();
                        if (d != null) {
                            if (g != null) {
                                ZoomUIDelegate listener = ConfToolbarMgr.getInstance().getListener();
                                if (listener != null) {
                                    listener.onVideoSceneChanged(toVideoScene(g), toVideoScene(d));
                                }
                            }
                        }
                    }
                });
                ActivityLifecycleManager.this.sceneObserver.addSceneLiveDatas(zmFoldableConfActivity, zmFoldableConfActivity, hashMap);
            }
            // Forwarding happens after the foldable setup above, so the foldable helper already
            // holds this activity when ActivityLifecycleMgr sees it.
            if (shouldHandleActivity(activity)) {
                ActivityLifecycleMgr.getInstance().onActivityCreated(activity, bundle);
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (shouldHandleActivity(activity)) {
                ActivityLifecycleMgr.getInstance().onActivityDestroyed(activity);
            }
            // The stored activity is cleared only if it is the one being destroyed; destroying any
            // other activity leaves it in place.
            if (activity == ActivityLifecycleManager.this.currentActivity) {
                ActivityLifecycleManager.this.currentActivity = null;
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (shouldHandleActivity(activity)) {
                ActivityLifecycleMgr.getInstance().onActivityPaused(activity);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (shouldHandleActivity(activity)) {
                ActivityLifecycleMgr.getInstance().onActivityResumed(activity);
            }
            // Resume overwrites the activity stored at start, so returning to an already started
            // activity makes it current again.
            ActivityLifecycleManager.this.currentActivity = activity;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            if (shouldHandleActivity(activity)) {
                ActivityLifecycleMgr.getInstance().onActivitySaveInstanceState(activity, bundle);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (shouldHandleActivity(activity)) {
                ActivityLifecycleMgr.getInstance().onActivityStarted(activity);
            }
            // Counts every started and not yet stopped activity in the app, not only meeting
            // activities. For example, A starts (1, foreground), B starts (2), A stops (1), B
            // stops (0, background).
            ActivityLifecycleManager.this.startedCount++;
            if (ActivityLifecycleManager.this.startedCount == 1) {
                ActivityLifecycleManager.getInstance().markForeground(activity);
            }
            ActivityLifecycleManager.this.currentActivity = activity;
            ZMLog.i(ActivityLifecycleManager.TAG, StringBuilderHelper.createStringBuilder("LifecycleCallbacks onActivityStarted ").append(activity.toString()).append(", ").append(ActivityLifecycleManager.this.startedCount).toString(), new Object[0]);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (shouldHandleActivity(activity)) {
                ActivityLifecycleMgr.getInstance().onActivityStopped(activity);
            }
            // Drops back to 0 after the last stop, which marks the app as in the background.
            ActivityLifecycleManager.this.startedCount--;
            if (ActivityLifecycleManager.this.startedCount == 0) {
                ActivityLifecycleManager.getInstance().markBackground(activity);
            }
            ZMLog.i(ActivityLifecycleManager.TAG, StringBuilderHelper.createStringBuilder("LifecycleCallbacks onActivityStopped ").append(activity.toString()).append(", ").append(ActivityLifecycleManager.this.startedCount).toString(), new Object[0]);
        }
    };
    /**
     * Filled by postWhenForeground and drained only by markForeground.
     */
    private List<Runnable> pendingTasks = new ArrayList();
    /**
     * Binds scene LiveData for the latest ZmFoldableConfActivity; it is released each time a new
     * one is created.
     */
    private final LiveDataBinder sceneObserver = new LiveDataBinder();
    private int startedCount;

    static {
        // These exact classes are forwarded even when the type checks in shouldHandleActivity do
        // not match them.
        confActivityClasses.add(ConfActivityNormal.class);
        confActivityClasses.add(ZmFoldableConfActivity.class);
        confActivityClasses.add(PListActivity.class);
        confActivityClasses.add(VideoEffectsActivity.class);
        confActivityClasses.add(InMeetingSettingsActivity.class);
        confActivityClasses.add(SimpleActivity.class);
        confActivityClasses.add(SimpleInMeetingActivity.class);
        confActivityClasses.add(ZmPollingActivity.class);
        confActivityClasses.add(ZMFileListActivity.class);
        confActivityClasses.add(GreenRoomTransformActivity.class);
        confActivityClasses.add(CallInActivity.class);
        confActivityClasses.add(ZmConfPipActivity.class);
    }

    private ActivityLifecycleManager() {
    }

    private void markBackground(Activity activity) {
        this.isForeground = false;
    }

    /**
     * Creates the instance on first use, checking again inside the class lock so two threads
     * racing here do not build two instances.
     */
    public static ActivityLifecycleManager getInstance() {
        if (instance == null) {
            synchronized (ActivityLifecycleManager.class) {
                if (instance == null) {
                    instance = new ActivityLifecycleManager();
                }
            }
        }
        return instance;
    }

    private void markForeground(Activity activity) {
        this.isForeground = true;
        // Pending tasks are dropped from the queue and then run in the order they were queued, so
        // each task runs at most once.
        if (!this.pendingTasks.isEmpty()) {
            // Iterating over a copy means a task that calls postWhenForeground while it runs adds
            // to the now-empty queue. That new task then waits for the next transition to the
            // foreground instead of changing the list being iterated.
            List<Runnable> tasks = new ArrayList<>(this.pendingTasks);
            this.pendingTasks.clear();
            for (Runnable runnable : tasks) {
                runnable.run();
            }
        }
    }

    /**
     * Unregistering before registering keeps a repeated init from registering the callbacks twice
     * with the application.
     */
    public void init(Application application) {
        ActivityLifecycleMgr.getInstance().addUIStateListener(new MainboardLifecycleHandler());
        application.unregisterActivityLifecycleCallbacks(this.lifecycleCallbacks);
        application.registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
    }

    /**
     * Queues the task even when the app is already in the foreground; it runs only at the next
     * transition from zero started activities to one.
     */
    public void postWhenForeground(Runnable runnable) {
        this.pendingTasks.add(runnable);
    }

    /**
     * Unregisters the callbacks, so the counter, current activity and pending tasks stop updating
     * until init is called again.
     */
    public void release(Application application) {
        ActivityLifecycleMgr.getInstance().setListener((ActivityStackListener) null);
        application.unregisterActivityLifecycleCallbacks(this.lifecycleCallbacks);
    }

    public Activity getCurrentActivity() {
        return this.currentActivity;
    }

    public boolean isForeground() {
        return this.isForeground;
    }

    /**
     * Gates ActivityLifecycleMgr's create and stop notifications on mainboard readiness; the base
     * class handles them once the checks pass.
     */
    class MainboardLifecycleHandler extends LifecycleHandler {
        MainboardLifecycleHandler() {
        }

        @Override // us.zoom.proguard.LifecycleHandler
        public void onActivityCreated2(Activity activity) {
            Mainboard mainboard = Mainboard.getMainboard();
            // Every check must hold: the mainboard exists, it is initialized, and its SDK
            // conference app has been created.
            if (mainboard != null && mainboard.isInitialized() && mainboard.getSdkMainBoard().isSDKConfAppCreated()) {
                super.onActivityCreated2(activity);
            }
        }

        @Override // us.zoom.proguard.LifecycleHandler
        public void onActivityStopped2(Activity activity) {
            Mainboard mainboard = Mainboard.getMainboard();
            // The stop event is also withheld when the instance controller's hasPendingCmd() flag is set.
            if (mainboard != null && mainboard.isInitialized() && mainboard.getSdkMainBoard().isSDKConfAppCreated() && !ConfInstMgr.getInstance().getInstanceCtrl().hasPendingCmd()) {
                super.onActivityStopped2(activity);
            }
        }
    }
}
