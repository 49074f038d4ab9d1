/*
 * Abstract base for in-meeting scene fragments that ties conference live data to the fragment
 * lifecycle and keeps the root view's accessibility description in step with the toolbar. When the
 * view is created it registers a base observer set for toolbar visibility and silent-mode changes,
 * then calls the subclass's registerUIs; on destroy it undoes both in reverse order. Each real
 * resume calls initLiveData and refreshes the description, and each real pause releases the second
 * binder. Subclasses supply the fragment tag that picks the description, plus the log tag and the
 * registration hooks.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;

import java.util.HashMap;

import us.zoom.core.helper.ZMLog;
import us.zoom.module.api.meeting.IZmMeetingService;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public abstract class BaseSceneFragment extends ResumeStateFragment {
    /**
     * Possible getFragmentTAG values. Only the scroll gallery, immersive, user share and user
     * video tags select a description in refreshContentDesc; any other tag leaves the view
     * untouched.
     */
    public static final String CLOUD_DOCUMENT_FRAGMENT = "cloud_document_fragment";
    public static final String GALLERY_FRAGMENT = "gallery_fragment";
    public static final String HOST_WILL_BE_BACK_FRAGMENT = "host_will_be_back_fragment";
    public static final String IMMERSIVE_FRAGMENT = "immersive_fragment";
    public static final String OFF_AIR_FRAGMENT = "off_air_fragment";
    public static final String PRODUCTION_STUDIO_VIEWER_FRAGMENT = "production_studio_viewer_fragment";
    public static final String SCROLL_GALLERY_FRAGMENT = "scroll_gallery_fragment";
    private static final String TAG = "ZmBaseSceneFragment";
    public static final String USER_SHARE_FRAGMENT = "user_share_fragment";
    public static final String USER_SHARE_PRESENTER_FRAGMENT = "user_share_presenter_fragment";
    public static final String USER_SIGN_IN_LANGUAGE_FRAGMENT = "user_sign_in_language_fragment";
    public static final String USER_VIDEO_FRAGMENT = "user_video_fragment";
    /**
     * Released on every onRealPause, while onRealResume calls initLiveData again, so observers
     * bound here live only from a real resume to the next real pause.
     */
    protected LiveDataBinder mAddOrRemoveConfLiveDataImpl = new LiveDataBinder();
    /**
     * Holds the observers added in initBaseConfLiveLiveData and is released only in onDestroyView,
     * so they last for the whole view lifetime, across pauses.
     */
    protected LiveDataBinder mBaseAddOrRemoveConfLiveDataImpl = new LiveDataBinder();

    private void initBaseConfLiveLiveData() {
        // Maps each conference live-data type to its observer; the whole map is registered at once
        // against the view lifecycle owner in the last step.
        HashMap<ZmConfLiveDataType, Observer> hashMap = new HashMap<>();
        hashMap.put(ZmConfLiveDataType.ON_TOOLBAR_VISIBILITY, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bool) {
                ZMLog.d(BaseSceneFragment.TAG, "onChanged: ON_TOOLBAR_VISIBILITY");
                // The emitted Boolean is never read beyond the null check. A null is only
                // reported, and with no attached activity nothing happens; otherwise
                // refreshContentDesc reads the toolbar state fresh from the meeting service.
                if (bool == null) {
                    ErrorReporter.reportNullPointer("ON_TOOLBAR_VISIBILITY");
                } else if (BaseSceneFragment.this.getActivity() == null) {
                } else {
                    BaseSceneFragment.this.refreshContentDesc();
                }
            }
        });
        hashMap.put(ZmConfLiveDataType.CONF_SILENT_MODE_SCENE_CHANGED, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bool) {
                // Silent mode drives the same hooks as the resume-state lifecycle. True runs
                // onRealPause, which releases mAddOrRemoveConfLiveDataImpl; false runs
                // onRealResume, which re-runs initLiveData and the description refresh. A null is
                // reported and ignored.
                if (bool == null) {
                    ErrorReporter.reportNullPointer("CONF_SILENT_MODE_SCENE_CHANGED");
                } else if (bool.booleanValue()) {
                    BaseSceneFragment.this.onRealPause();
                } else {
                    BaseSceneFragment.this.onRealResume();
                }
            }
        });
        // Uses the view lifecycle owner, so this can only run once the view exists, which is why
        // onViewCreated calls it.
        this.mBaseAddOrRemoveConfLiveDataImpl.addConfLiveDatas(getActivity(), ZmUiUtils.getViewLifecycleOwner(this), hashMap);
    }

    private void refreshContentDesc() {
        // Needs both the meeting service and a ZMActivity host to read toolbar visibility; without
        // either, or without a view, the description is not changed.
        IZmMeetingService iZmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        FragmentActivity activity = getActivity();
        if (!(activity instanceof ZMActivity) || iZmMeetingService == null) {
            return;
        }
        boolean isToolbarShowing = iZmMeetingService.isToolbarShowing(iZmMeetingService.getMainConfViewModel((ZMActivity) activity));
        int descriptionRes;
        // Stays -1 when no tag matches, and both index switches return on it, so descriptionRes is
        // read only after one of the four cases assigns it.
        int sceneIndex = -1;
        if (isToolbarShowing) {
            if (getView() == null) {
                return;
            }
            String fragmentTAG = getFragmentTAG();
            // A switch on a String throws NullPointerException when the value is null, so
            // getFragmentTAG must never return null. The "immersive_fragment" literal is the same
            // text as IMMERSIVE_FRAGMENT.
            switch (fragmentTAG) {
                case SCROLL_GALLERY_FRAGMENT:
                    sceneIndex = 3;
                    break;
                case "immersive_fragment":
                    sceneIndex = 2;
                    break;
                case USER_SHARE_FRAGMENT:
                    sceneIndex = 1;
                    break;
                case USER_VIDEO_FRAGMENT:
                    sceneIndex = 0;
                    break;
            }
            // The content description is set whether or not accessibility is on, but the spoken
            // announcement is made only while it is active. Example: a user share fragment with
            // the toolbar shown gets index 1, so zm_description_scene_share_toolbar_showed becomes
            // its description and, with accessibility active, is also announced.
            switch (sceneIndex) {
                case 0:
                    getView().setContentDescription(getString(R.string.zm_description_scene_normal_toolbar_showed));
                    if (!AccessibilityUtils.isAccessibilityActive(getContext())) {
                        return;
                    }
                    descriptionRes = R.string.zm_description_scene_normal_toolbar_showed;
                    break;
                case 1:
                    getView().setContentDescription(getString(R.string.zm_description_scene_share_toolbar_showed));
                    if (!AccessibilityUtils.isAccessibilityActive(getContext())) {
                        return;
                    }
                    descriptionRes = R.string.zm_description_scene_share_toolbar_showed;
                    break;
                case 2:
                    getView().setContentDescription(getString(R.string.zm_description_scene_immersive_toolbar_showed_250024));
                    if (!AccessibilityUtils.isAccessibilityActive(getContext())) {
                        return;
                    }
                    descriptionRes = R.string.zm_description_scene_immersive_toolbar_showed_250024;
                    break;
                case 3:
                    getView().setContentDescription(getString(R.string.zm_description_scene_gallery_video_toolbar_showed));
                    if (!AccessibilityUtils.isAccessibilityActive(getContext())) {
                        return;
                    }
                    descriptionRes = R.string.zm_description_scene_gallery_video_toolbar_showed;
                    break;
                default:
                    return;
            }
        } else if (getView() == null) {
            return;
        } else {
            // Hidden-toolbar branch: the same tag-to-index mapping as above, but each index
            // selects the matching _hided string.
            String fragmentTAG2 = getFragmentTAG();
            switch (fragmentTAG2) {
                case SCROLL_GALLERY_FRAGMENT:
                    sceneIndex = 3;
                    break;
                case "immersive_fragment":
                    sceneIndex = 2;
                    break;
                case USER_SHARE_FRAGMENT:
                    sceneIndex = 1;
                    break;
                case USER_VIDEO_FRAGMENT:
                    sceneIndex = 0;
                    break;
                default:
                    sceneIndex = -1;
                    break;
            }
            switch (sceneIndex) {
                case 0:
                    getView().setContentDescription(getString(R.string.zm_description_scene_normal_toolbar_hided));
                    if (!AccessibilityUtils.isAccessibilityActive(getContext())) {
                        return;
                    }
                    descriptionRes = R.string.zm_description_scene_normal_toolbar_hided;
                    break;
                case 1:
                    getView().setContentDescription(getString(R.string.zm_description_scene_share_toolbar_hided));
                    if (!AccessibilityUtils.isAccessibilityActive(getContext())) {
                        return;
                    }
                    descriptionRes = R.string.zm_description_scene_share_toolbar_hided;
                    break;
                case 2:
                    getView().setContentDescription(getString(R.string.zm_description_scene_immersive_toolbar_hided_250024));
                    if (!AccessibilityUtils.isAccessibilityActive(getContext())) {
                        return;
                    }
                    descriptionRes = R.string.zm_description_scene_immersive_toolbar_hided_250024;
                    break;
                case 3:
                    getView().setContentDescription(getString(R.string.zm_description_scene_gallery_video_toolbar_hided));
                    if (!AccessibilityUtils.isAccessibilityActive(getContext())) {
                        return;
                    }
                    descriptionRes = R.string.zm_description_scene_gallery_video_toolbar_hided;
                    break;
                default:
                    return;
            }
        }
        // Reached only from a matched case with accessibility active, and the view was already
        // checked to be non-null.
        AccessibilityUtils.announceText(getView(), getString(descriptionRes));
    }

    protected abstract String getFragmentTAG();

    @Override
    protected abstract String getTAG();

    protected abstract void initLiveData();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onDestroyView() {
        // Subclass UI listeners are removed and the base binder is released before super tears the
        // view down, which is the reverse of the order in onViewCreated.
        unRegisterUIs();
        this.mBaseAddOrRemoveConfLiveDataImpl.release();
        super.onDestroyView();
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        ZMLog.d(getTAG(), "onPictureInPictureModeChanged isInPictureInPictureMode=%b", Boolean.valueOf(isInPictureInPictureMode));
    }

    @Override
    protected void onRealPause() {
        super.onRealPause();
        this.mAddOrRemoveConfLiveDataImpl.release();
    }

    @Override
    protected void onRealResume() {
        super.onRealResume();
        // Live data is bound again before the refresh. The refresh runs on every real resume, so
        // after a pause or a silent-mode exit the description matches the current toolbar state.
        initLiveData();
        refreshContentDesc();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Base observers are added first and subclass UI registration second; onDestroyView undoes
        // them in the opposite order.
        initBaseConfLiveLiveData();
        registerUIs();
    }

    public boolean recreateOnConfigChange() {
        return false;
    }

    protected abstract void registerUIs();

    protected void switchToolbar() {
        // Toggles the toolbar through the meeting service's main conference view model, and does
        // nothing if the service is unavailable.
        IZmMeetingService iZmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (iZmMeetingService != null) {
            iZmMeetingService.switchToolbar(iZmMeetingService.getMainConfViewModel(getActivity()));
        }
    }

    protected abstract void unRegisterUIs();
}
