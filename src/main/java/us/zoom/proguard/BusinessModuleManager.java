/*
 * Keeps one process-wide registry of IModule instances, together with a mode flag, a main-thread
 * Handler, an optional MainBoard and two JNI wrapper objects built once in the constructor.
 * Callers register modules with addModule, then call initialize and later unInitialize, which pass
 * through the list in registration order. Registration, initialize and unInitialize should run on
 * the main thread; when they do not, they report the thread state through ErrorReporter.
 * isModuleAvailable answers feature queries by looking up service interfaces on MainThreadFacade.
 */
package us.zoom.proguard;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.ZoomUiModeHelper;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import us.zoom.business.jni.ZoomCommonModuleJni;
import us.zoom.business.jni.ZoomCommonPTApp;
import us.zoom.business.model.ZmBusinessModuleType;
import us.zoom.core.helper.ZMLog;
import us.zoom.core.interfaces.IModule;
import us.zoom.module.api.annoter.IZmCloudDocService;
import us.zoom.module.api.bo.IZmBOService;
import us.zoom.module.api.bo.IZmNewBOService;
import us.zoom.module.api.chat.IChatService;
import us.zoom.module.api.polling.IZmPollingService;
import us.zoom.module.api.qa.IZmQAService;
import us.zoom.module.api.render.IZmRenderService;
import us.zoom.module.api.share.IZmShareService;
import us.zoom.module.api.webwb.IMeetingWebWbService;
import us.zoom.module.api.zapp.IZmZappService;
import us.zoom.module.api.zcalendar.IZCalendarService;
import us.zoom.module.api.zmail.IZMailService;

/**
 * Implements IModule itself, so the manager can be driven like any one of the modules it holds.
 */
public class BusinessModuleManager implements IModule {

    /**
     * The mode constants match the literals 0, 1 and 2 that isModeOff, isModeOn and isModePaused
     * compare against; no predicate here tests MODE_OTHER.
     */
    public static final int MODE_OFF = 0;

    public static final int MODE_ON = 1;

    public static final int MODE_PAUSED = 2;

    public static final int MODE_OTHER = 3;

    private static final String logTag = "ZmBusinessModuleMgr";

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static BusinessModuleManager INSTANCE = new BusinessModuleManager();

    /**
     * Bound to the main looper, so posted runnables run on the main thread whichever thread posts
     * them.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private MainBoard mainBoard;

    /**
     * A plain ArrayList with no synchronization or duplicate check, so a module added twice is
     * initialized twice.
     */
    private List<IModule> modules = new ArrayList<>();

    private final ZoomCommonPTApp ptApp;

    // -1 until a mode has been set
    protected int mode = -1;

    private final ZoomCommonModuleJni moduleJni;

    public static BusinessModuleManager getInstance() {
        return INSTANCE;
    }

    /** True once the business modules were switched off. */
    public boolean isDisabled() {
        return mode == MODE_OFF;
    }

    private BusinessModuleManager() {
        this.moduleJni = new ZoomCommonModuleJni();
        this.ptApp = new ZoomCommonPTApp();
    }

    public ZoomCommonModuleJni getModuleJni() {
        return moduleJni;
    }

    /**
     * Stores any int without checking it; for example 3 leaves isModeOn, isModeOff and
     * isModePaused all false.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * A null runnable is dropped without posting anything.
     */
    public void postToMainThread(Runnable runnable) {
        if (runnable != null) {
            mainHandler.post(runnable);
        }
    }

    /**
     * iModule must be non-null, because its toString() is called for the log before it is added.
     */
    public void addModule(IModule iModule) {
        ZMLog.d(logTag, "addBusinessModule module=%s", iModule.toString());
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("addBusinessModule");
        }
        this.modules.add(iModule);
    }

    public void setMainBoard(MainBoard board) {
        this.mainBoard = board;
    }

    /**
     * Each listed type maps to one service interface and counts as available when MainThreadFacade
     * returns a non-null service; chat also needs isEnabled() to be true, so a registered but
     * disabled chat service gives false.
     */
    public boolean isModuleAvailable(ZmBusinessModuleType zmBusinessModuleType) {
        boolean available = false;
        if (zmBusinessModuleType == ZmBusinessModuleType.zapp) {
            if (MainThreadFacade.getInstance().getService(IZmZappService.class) != null) {
                available = true;
            }
            return available;
        } else if (zmBusinessModuleType == ZmBusinessModuleType.render) {
            if (MainThreadFacade.getInstance().getService(IZmRenderService.class) != null) {
                available = true;
            }
            return available;
        } else if (zmBusinessModuleType == ZmBusinessModuleType.bo) {
            if (MainThreadFacade.getInstance().getService(IZmBOService.class) != null) {
                available = true;
            }
            return available;
        } else if (zmBusinessModuleType == ZmBusinessModuleType.newbo) {
            if (MainThreadFacade.getInstance().getService(IZmNewBOService.class) != null) {
                available = true;
            }
            return available;
        } else if (zmBusinessModuleType == ZmBusinessModuleType.polling) {
            if (MainThreadFacade.getInstance().getService(IZmPollingService.class) != null) {
                available = true;
            }
            return available;
        } else if (zmBusinessModuleType == ZmBusinessModuleType.chat) {
            IChatService iChatService = MainThreadFacade.getInstance().getService(IChatService.class);
            if (iChatService != null && iChatService.isEnabled()) {
                available = true;
            }
            return available;
        } else if (zmBusinessModuleType == ZmBusinessModuleType.share) {
            if (MainThreadFacade.getInstance().getService(IZmShareService.class) != null) {
                available = true;
            }
            return available;
        } else if (zmBusinessModuleType == ZmBusinessModuleType.mail) {
            if (MainThreadFacade.getInstance().getService(IZMailService.class) != null) {
                available = true;
            }
            return available;
        } else if (zmBusinessModuleType == ZmBusinessModuleType.calendar) {
            if (MainThreadFacade.getInstance().getService(IZCalendarService.class) != null) {
                available = true;
            }
            return available;
        } else if (zmBusinessModuleType == ZmBusinessModuleType.clouddoc) {
            if (MainThreadFacade.getInstance().getService(IZmCloudDocService.class) != null) {
                available = true;
            }
            return available;
        } else if (zmBusinessModuleType == ZmBusinessModuleType.qa) {
            if (MainThreadFacade.getInstance().getService(IZmQAService.class) != null) {
                available = true;
            }
            return available;
        } else if (zmBusinessModuleType != ZmBusinessModuleType.webwb) {
            return false;
        } else {
            if (MainThreadFacade.getInstance().getService(IMeetingWebWbService.class) != null) {
                available = true;
            }
            return available;
        }
    }

    public ZoomCommonPTApp getPtApp() {
        return this.ptApp;
    }

    public MainBoard getMainBoard() {
        return this.mainBoard;
    }

    public int getMode() {
        return this.mode;
    }

    public String getRunningAbi() {
        // Reads the field into a local once, so the null check and the call use the same board; an
        // empty string stands in when none is set.
        MainBoard board = this.mainBoard;
        return board == null ? "" : board.getRunningABI();
    }

    public boolean isModeOn() {
        return this.mode == 1;
    }

    public boolean isMainBoardReady() {
        MainBoard board = this.mainBoard;
        // False both when no board is set and when the board reports it is not yet initialized.
        return board != null && board.isMainBoardInitialized();
    }

    public boolean isModeOff() {
        return this.mode == 0;
    }

    @Override
    public void initialize() {
        ZMLog.d(logTag, "initialize start", new Object[0]);
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("initialize");
        }
        // Goes in registration order, skips null entries and leaves out modules whose
        // needDynamicInit() is true, so those must be initialized elsewhere.
        for (IModule iModule : this.modules) {
            if (!(iModule == null || iModule.needDynamicInit())) {
                iModule.initialize();
            }
        }
        ZMLog.d(logTag, "initialize end", new Object[0]);
    }

    public boolean isModePaused() {
        return this.mode == 2;
    }

    @Override
    public boolean needDynamicInit() {
        return false;
    }

    @Override
    public void unInitialize() {
        ZMLog.d(logTag, "unInitialize start", new Object[0]);
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("unInitialize");
        }
        // Unlike initialize, this calls every non-null module, including the dynamic-init ones
        // that initialize skipped.
        for (IModule iModule : this.modules) {
            if (iModule != null) {
                iModule.unInitialize();
            }
        }
        ZMLog.d(logTag, "unInitialize end", new Object[0]);
    }


    public boolean isSdkMode() {
        return ZoomUiModeHelper.isSDKMode();
    }

    public void runOnMainThread(Runnable runnable) {
        // Always posts, even on the main thread, so the runnable runs later rather than inline.
        postToMainThread(runnable);
    }

    public boolean isConfProcessRunning() {
        VideoBoxApplication app = VideoBoxApplication.getInstance();
        // Returns false while the application instance is still null.
        return app != null && app.isConfProcessRunning();
    }
}
