/*
 * Fills a caller-supplied map with the UI session handlers for one context group type. The main
 * conference group gets six sessions: dialog, tip, view, texture, immersive and main thumbnail.
 * The participant-list and raise-hand groups, and every unmatched type, get three: dialog, tip and
 * view. The video-effects group gets only a video-effects session. Every handler is built from the
 * same event source and dependency provider that the caller passes in. The factory itself holds
 * only the lazily created shared instance.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;

import com.belrozo.videobox.conference.context.ZmContextGroupSessionType;
import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.context.uisession.ZmMainThumbnailSession;

import java.util.HashMap;

public class ConfSessionFactory extends ContextGroupSessionHandler {

    /**
     * Created on the first getInstance call and reused afterwards. getInstance does no locking.
     */
    private static ConfSessionFactory instance;

    public static ConfSessionFactory getInstance() {
        if (instance == null) {
            instance = new ConfSessionFactory();
        }
        return instance;
    }

    @Override
    public void dispatchSession(@NonNull ZmContextGroupSessionType type,
            @NonNull HashMap<ZmUISessionType, InConfActivityHandler> sessions,
            @NonNull ConfUiEventsNode confEventSource,
            @NonNull ConfInnerMsgNode dependencyProvider) {
        // Each put replaces any handler already stored under the same key. Keys that a branch does
        // not set keep whatever the map held before the call.
        if (type == ZmContextGroupSessionType.CONF_MAIN) {
            // Dialog具体实现
            ConfMainDialogSession dialogSession = new ConfMainDialogSession(confEventSource, dependencyProvider);
            sessions.put(ZmUISessionType.Dialog, dialogSession);
            // 提示信息实现
            TipSession tipSession = new TipSession(confEventSource, dependencyProvider);
            // Only the main conference group uses TipSession for tips. The participant-list,
            // raise-hand and default branches all use InviteResultHandler for that key.
            sessions.put(ZmUISessionType.Tip, tipSession);
            // frame View具体实现
            ListenerDispatchPresenter viewSession = new ListenerDispatchPresenter(confEventSource, dependencyProvider);
            // All four branches that register a view session use ListenerDispatchPresenter; only
            // the dialog and tip handlers differ between them.
            sessions.put(ZmUISessionType.View, viewSession);
            // Renderer具体实现
            ConfTextureSession textureSession = new ConfTextureSession(confEventSource, dependencyProvider);
            sessions.put(ZmUISessionType.Texture, textureSession);
            // 沉浸模式
            ImmersiveSession immersiveSession = new ImmersiveSession(confEventSource, dependencyProvider);
            sessions.put(ZmUISessionType.Immersive, immersiveSession);
            // Main 小画面
            ZmMainThumbnailSession mainThumbnailSession = new ZmMainThumbnailSession(confEventSource, dependencyProvider);
            sessions.put(ZmUISessionType.Main_Thumbnail, mainThumbnailSession);

        } else if (type == ZmContextGroupSessionType.CONF_PLIST) {
            // Dialog具体实现
            ParticipantListDialogSession dialogSession = new ParticipantListDialogSession(confEventSource,
                    dependencyProvider);
            sessions.put(ZmUISessionType.Dialog, dialogSession);
            // 提示信息实现
            InviteResultHandler tipSession = new InviteResultHandler(confEventSource, dependencyProvider);
            sessions.put(ZmUISessionType.Tip, tipSession);
            // frame View具体实现
            ListenerDispatchPresenter viewSession = new ListenerDispatchPresenter(confEventSource, dependencyProvider);
            sessions.put(ZmUISessionType.View, viewSession);

        } else if (type == ZmContextGroupSessionType.CONF_RAISEHNAD) {
            // Dialog具体实现
            RaiseHandDialogSession dialogSession = new RaiseHandDialogSession(confEventSource, dependencyProvider);
            sessions.put(ZmUISessionType.Dialog, dialogSession);
            // 提示信息实现
            InviteResultHandler tipSession = new InviteResultHandler(confEventSource, dependencyProvider);
            sessions.put(ZmUISessionType.Tip, tipSession);
            // frame View具体实现
            ListenerDispatchPresenter viewSession = new ListenerDispatchPresenter(confEventSource, dependencyProvider);
            sessions.put(ZmUISessionType.View, viewSession);

        } else if (type == ZmContextGroupSessionType.CONF_VIDEO_EFFECTS) {
            // 视频特效具体实现
            VideoEffectsSession videoEffectsSession = new VideoEffectsSession(confEventSource, dependencyProvider);
            // This branch registers no dialog, tip or view session. A map that starts empty ends
            // with the single video-effects entry.
            sessions.put(ZmUISessionType.Video_Effects, videoEffectsSession);
        } else {
            // 会议默认状态
            // Dialog具体实现
            ConfEventHandler dialogSession = new ConfEventHandler(confEventSource, dependencyProvider);
            // Any type not matched above lands here with ConfEventHandler as its dialog session,
            // CONF_MAIN being handled in the first branch.
            sessions.put(ZmUISessionType.Dialog, dialogSession);
            // 提示信息实现
            InviteResultHandler tipSession = new InviteResultHandler(confEventSource, dependencyProvider);
            sessions.put(ZmUISessionType.Tip, tipSession);
            // frame View具体实现
            ListenerDispatchPresenter viewSession = new ListenerDispatchPresenter(confEventSource, dependencyProvider);
            sessions.put(ZmUISessionType.View, viewSession);

        }
    }
}
