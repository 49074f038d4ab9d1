/*
 * Process-wide manager for the meeting web whiteboard, with an initialized flag that gates every
 * accessor. initialize2 starts the container and event sinks, sets the flag and creates a fresh
 * BooleanFlags. uninitialize clears the flag and releases the JNI manager, the sinks and the
 * flags. Between those calls, attach and detach bind an activity-scoped WebWbViewModel and a
 * WebWbContainerController to a ZMActivity. The JNI manager is created lazily on first request.
 */
package us.zoom.proguard;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.belrozo.videobox.webwb.jni.MeetingWebWbContainerSink;
import com.belrozo.videobox.webwb.jni.MeetingWebWbEventSink;
import com.belrozo.videobox.webwb.jni.MeetingWebWbJniMgr;
import com.belrozo.videobox.webwb.viewmodel.WebWbViewModel;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;

public class MeetingWebWbManager {
    private static final String TAG = "MeetingWebWbMgr";
    /**
     * Created lazily inside the synchronized getInstance, so concurrent first calls share one
     * instance.
     */
    private static MeetingWebWbManager instance;
    private MeetingWebWbJniMgr jniMgr;
    private WebWbContainerController containerController;
    private WebWbViewModel viewModel;
    /**
     * While false, attach and detach do nothing, and getJniMgr and getViewModel return null.
     */
    private boolean initialized;

    private BooleanFlags sessionHelper;

    public synchronized static MeetingWebWbManager getInstance() {
        if (instance == null) {
            instance = new MeetingWebWbManager();
        }
        return instance;
    }

    public BooleanFlags getSessionHelper() {
        return sessionHelper;
    }

    /**
     * Has effect only after initialize2 and only for a ZMActivity; each call builds a new
     * controller and looks up the view model again.
     */
    public void attach(@Nullable Context context) {
        if (!initialized) {
            return;
        }

        if (context instanceof ZMActivity) {
            ZMActivity zmActivity = (ZMActivity) context;
            // The provider is scoped to the activity, so repeated attaches to the same activity
            // return the same WebWbViewModel.
            viewModel = new ViewModelProvider(zmActivity, new ViewModelProvider.NewInstanceFactory())
                    .get(WebWbViewModel.class);

            containerController = new WebWbContainerController();
            containerController.attach(zmActivity);
        }
    }

    public void detach(@Nullable Context context) {
        if (!initialized) {
            return;
        }

        if (!(context instanceof ZMActivity)) {
            return;
        }

        // Detaches only when the current controller belongs to this context, so detaching a
        // different activity leaves the current binding untouched.
        if (containerController == null || !containerController.isAttachedTo(context)) {
            return;
        }

        containerController.detach();

        viewModel = null;
        containerController = null;
    }

    public MeetingWebWbJniMgr getJniMgr() {
        if (!initialized) {
            return null;
        }

        // Created and initialized on first request after initialize2; it is dropped again by
        // uninitialize.
        if (jniMgr == null) {
            jniMgr = new MeetingWebWbJniMgr();
            jniMgr.initialize();
        }
        return jniMgr;
    }

    @Nullable
    public WebWbViewModel getViewModel() {
        if (!initialized) {
            return null;
        }

        return viewModel;
    }

    /**
     * Calling it again starts the sinks once more and replaces sessionHelper with a new
     * BooleanFlags.
     */
    public void initialize2() {
        ZMLog.i(TAG, "initialize");
        MeetingWebWbContainerSink.getInstance().initialize();
        MeetingWebWbEventSink.getInstance().initialize();

        initialized = true;

        sessionHelper = new BooleanFlags();
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void uninitialize() {
        // viewModel and containerController are not cleared here, but getViewModel returns null
        // while the flag is false.
        initialized = false;

        jniMgr = null;

        MeetingWebWbContainerSink.getInstance().uninit();
        MeetingWebWbEventSink.getInstance().uninit();

        sessionHelper = null;
    }


}
