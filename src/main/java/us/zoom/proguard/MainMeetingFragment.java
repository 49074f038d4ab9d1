/*
 * Hosts the meeting's main content area and swaps the fragment inside mainFrameLayout to match the
 * scene that the conference view model expects. On real resume it shows the expected scene and
 * then observes ON_SCENE_CHANGING, which re-runs the default-scene check and the expected-scene
 * check; on real pause the observers are released. switchTo maps a numeric main scene type to a
 * content fragment and commits synchronously. It replaces the current fragment only when that
 * fragment is of a different kind. mainSceneType records the last type given to switchTo and is
 * shared by both checks. Resume and stop calls are forwarded to the content fragment, and some
 * content fragments are rebuilt on configuration change.
 */
package us.zoom.proguard;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.confapp.meeting.immersive.ZmImmersiveFragmentImplNew;
import com.belrozo.videobox.confapp.meeting.immersive.ZmImmersiveMgr;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmSceneLiveDataType;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmMainSceneUIInfo;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmSceneUIInfo;

import java.util.HashMap;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public class MainMeetingFragment extends ResumeStateFragment {
    /**
     * Tag given to every content fragment that switchTo places into mainFrameLayout.
     */
    private static final String contentFragmentTag = "TAG_CONTENT_FRAGMENT";
    /**
     * The mainFrameLayout container, set in onCreateView. While it is null, switchTo reports the
     * problem and does nothing.
     */
    private View contentView;
    /**
     * Holds the scene observers registered by observeSceneChanges until onRealPause releases them.
     */
    protected LiveDataBinder sceneDataHelper = new LiveDataBinder();
    /**
     * Last main scene type passed to switchTo. It starts at 0, so the first default-scene check
     * switches unless the default type is also 0.
     */
    private int mainSceneType = 0;

    private void checkAndShowContent() {
        // Without the scene view model, this returns silently.
        SceneConfModel sceneModel = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), SceneConfModel.class.getName());
        if (sceneModel != null) {
            SceneState sceneState = sceneModel.getSceneManager();
            ZmSceneUIInfo sceneUIInfo = sceneState.getExpectScene();
            if (sceneUIInfo == null) {
                return;
            }
            ZMLog.d(getTAG(), "checkAndShowContent=%s", sceneUIInfo.toString());
            // Only main scenes (type 2) are handled, and any other expected scene is ignored. The
            // switch happens only when scene data exists and the scene is not already the current
            // one.
            if (sceneUIInfo.getSceneType() == 2) {
                ZmMainSceneUIInfo mainSceneUIInfo = (ZmMainSceneUIInfo) sceneUIInfo.getSceneData();
                if (mainSceneUIInfo != null && !sceneState.isCurrentScene(sceneUIInfo)) {
                    switchTo(mainSceneUIInfo);
                } else {
                    ZMLog.d(getTAG(), "checkAndShowContent can not switch to =%s", sceneUIInfo.toString());
                }
            }
        }
    }

    private void checkShowAndResetMainContent() {
        SceneConfModel sceneModel = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), SceneConfModel.class.getName());
        if (sceneModel != null) {
            // shouldResetMainContent feeds the default scene. It returns false here, and
            // subclasses can override it.
            ZmSceneUIInfo defaultSceneInfo = ZmSceneUIInfo.createDefaultSceneInfo(null, shouldResetMainContent());
            ZMLog.d(getTAG(), "checkShowAndResetMainContent mMainSceneType=%d defaultSceneInfo=%s", mainSceneType,
                    defaultSceneInfo.toString());
            Object sceneType = defaultSceneInfo.getSceneData();
            // Example: with mainSceneType 1 and a default main scene type of 4, switchTo runs.
            // With both at 4, nothing happens.
            if (defaultSceneInfo.getSceneType() == 2 && sceneType instanceof ZmMainSceneUIInfo) {
                // Only switch when the main scene type changed
                if (mainSceneType != ((ZmMainSceneUIInfo) sceneType).getMainSceneType()) {
                    switchTo((ZmMainSceneUIInfo) sceneType);
                }
            }
        } else {
            ErrorReporter.reportNullPointer("checkShowAndResetMainContent");
        }
    }

    private void observeSceneChanges() {
        HashMap<ZmSceneLiveDataType, Observer> liveDatas = new HashMap<ZmSceneLiveDataType, Observer>();
        liveDatas.put( ZmSceneLiveDataType.ON_SCENE_CHANGING, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean value) {
                // A null value is reported and skipped. Any non-null value, true or false, runs
                // both checks.
                if (value == null) {
                    ErrorReporter.reportNullPointer("ON_SCENE_CHANGING");
                    return;
                }
                // The default-scene check runs first, so when both checks switch, the expected
                // scene from checkAndShowContent is the one left showing.
                checkShowAndResetMainContent();
                checkAndShowContent();
            }
        });
        // Observers are tied to the view lifecycle owner rather than the fragment's own lifecycle.
        sceneDataHelper.addSceneLiveDatas(getActivity(), ZmUiUtils.getViewLifecycleOwner(this), liveDatas);
    }

    public MainMeetingFragment() {
    }

    public static MainMeetingFragment newInstance() {
        Bundle args = new Bundle();

        MainMeetingFragment fragment = new MainMeetingFragment();
        fragment.setArguments(args);

        return fragment;
    }


    /**
     * Hook for subclasses. Returning false here passes no reset request to createDefaultSceneInfo.
     */
    protected boolean shouldResetMainContent() {
        return false;
    }

    protected void switchTo(ZmMainSceneUIInfo mainSceneUIInfo) {
        // Uses the type-2 fragment manager to find and replace the child of mainFrameLayout.
        // Without that manager or the container view, nothing is switched.
        FragmentManager fm = getFragmentManagerByType(2);
        if (contentView == null || fm == null){
            ErrorReporter.reportNullPointer("switchTo");
            return;
        }
        // Recorded before a fragment is chosen, so it updates even when no transaction follows,
        // for example type 5 with no templates.
        mainSceneType = mainSceneUIInfo.getMainSceneType();
        FragmentTransaction newFragmentTransition = null;
        Fragment findFragment = fm.findFragmentById(R.id.mainFrameLayout);
        // Immersive type 5 with no custom layout templates is only logged. The chain below then
        // adds no fragment for it.
        if (mainSceneType == 5 && !(findFragment instanceof ZmImmersiveFragmentImplNew) &&
                ZmImmersiveMgr.getInstance().getDataMgr().getCustomLayout().getTemplates().isEmpty()) {
            ZMLog.d(getTAG(), "ImmersiveUI & getTemplates().isEmpty()");
        }
        ZMLog.d(getTAG(), "switchTo mainSceneUIInfo=%s fragment=%s", mainSceneUIInfo.toString(),
                (findFragment == null)? "": findFragment.getClass().getName());
        // Each branch replaces the content only when the current fragment is not already of the
        // required kind, so repeated calls with the same type do nothing. Types other than 1 to 9
        // match no branch. Example: type 2 while a UserVideoFragment is shown replaces it with a
        // new UserShareFragment under contentFragmentTag.
        if (mainSceneType == 1 &&
                !(findFragment instanceof UserVideoFragment)) {
            newFragmentTransition = fm.beginTransaction();
            Fragment f = UserVideoFragment.newInstance();
            newFragmentTransition.replace(R.id.mainFrameLayout, f, contentFragmentTag);
        } else if (mainSceneType == 2 &&
                !(findFragment instanceof UserShareFragment)) {
            newFragmentTransition = fm.beginTransaction();
            Fragment f = UserShareFragment.newInstance();
            newFragmentTransition.replace(R.id.mainFrameLayout, f, contentFragmentTag);
        } else if (mainSceneType == 3 &&
                !ZmCommonShareUtils.isZmSharePresenterFragment(findFragment)) {
            newFragmentTransition = fm.beginTransaction();
            Fragment f = ZmCommonShareUtils.getNewZmSharePresenterFragment();
            // The share presenter helper may return null. In that case the transaction stays empty
            // and is still committed.
            if (f != null) {
                newFragmentTransition.replace(R.id.mainFrameLayout, f, contentFragmentTag);
            }
        } else if (mainSceneType == 5 &&
                !(findFragment instanceof ZmImmersiveFragmentImplNew) &&
                !ZmImmersiveMgr.getInstance().getDataMgr().getCustomLayout().getTemplates().isEmpty()) {
            newFragmentTransition = fm.beginTransaction();
            Fragment f = ZmImmersiveFragmentImplNew.newInstance(0);
            newFragmentTransition.replace(R.id.mainFrameLayout, f, contentFragmentTag);
        } else if (mainSceneType == 8 &&
                !CloudDocUtil.isCloudDocPresenterFragment(findFragment)) {
            newFragmentTransition = fm.beginTransaction();
            Fragment f = CloudDocUtil.getPresenterFragment();
            if (f != null) {
                newFragmentTransition.replace(R.id.mainFrameLayout, f, contentFragmentTag);
            }
        } else if (mainSceneType == 4) {
            if (VideoUtils.isVideoCaptureActive()) {
                if (!(findFragment instanceof MainScrollableGalleryFragment)) {
                    newFragmentTransition = fm.beginTransaction();
                    Fragment f = MainScrollableGalleryFragment.newInstance();
                    newFragmentTransition.replace(R.id.mainFrameLayout, f, contentFragmentTag);
                }
            } else {
                if (!(findFragment instanceof ZmGalleryContainerFragment)) {
                    newFragmentTransition = fm.beginTransaction();
                    Fragment f = ZmGalleryContainerFragment.newInstance(false);
                    newFragmentTransition.replace(R.id.mainFrameLayout, f, contentFragmentTag);
                }
            }
        } else if (mainSceneType == 6 &&
            !(findFragment instanceof OffAirFragment)) {
            newFragmentTransition = fm.beginTransaction();
            Fragment f = OffAirFragment.newInstance();
            newFragmentTransition.replace(R.id.mainFrameLayout, f, contentFragmentTag);
        } else if (mainSceneType == 7 &&
            !(findFragment instanceof HostWillBeBackFragment)) {
            newFragmentTransition = fm.beginTransaction();
            Fragment f = HostWillBeBackFragment.newInstance();
            newFragmentTransition.replace(R.id.mainFrameLayout, f, contentFragmentTag);
        } else  if (mainSceneType == 9 &&
            !(findFragment instanceof ProductionStudioViewerFragment)){
            newFragmentTransition = fm.beginTransaction();
            Fragment f = ProductionStudioViewerFragment.newInstance();
            newFragmentTransition.replace(R.id.mainFrameLayout, f, contentFragmentTag);
        }
        if (newFragmentTransition != null) {
            // commitNow applies the replacement before switchTo returns, so findFragmentById sees
            // the new fragment on the next call.
            newFragmentTransition.commitNow();
        }
    }

    @Override
    protected String getTAG() {
        return "ZmMainMeetingFragment";
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        FragmentManager fm = getFragmentManagerByType(2);
        if (fm == null) {
            return;
        }

        Fragment fragment = fm.findFragmentById(R.id.mainFrameLayout);

        // Only a BaseSceneFragment that is added and asks for recreation is rebuilt. Any other
        // content fragment is left in place.
        if (fragment instanceof BaseSceneFragment && fragment.isAdded() && ((BaseSceneFragment) fragment).recreateOnConfigChange()) {
            // Recreate it
            fm.beginTransaction().remove(fragment).commitNow();

            // After the synchronous removal the frame is empty, so switchTo finds no fragment and
            // adds a fresh one of the required kind. This happens provided checkAndShowContent
            // does not see the expected scene as current after onSceneDestroy.
            SceneConfModel sceneModel = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), SceneConfModel.class.getName());
            if (sceneModel != null) {
                sceneModel.getSceneManager().onSceneDestroy();
            }

            checkAndShowContent();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_main_meeting, container, false);
        // Cached so that switchTo can confirm the container exists before replacing content.
        contentView = root.findViewById(R.id.mainFrameLayout);
        return root;
    }

    @Override
    protected void onRealPause() {
        super.onRealPause();
        // With the observers dropped here, scene changes while paused do not switch content.
        sceneDataHelper.release();
    }

    @Override
    protected void onRealResume() {
        super.onRealResume();
        // Content is brought up to date before observing, so it matches the expected scene even if
        // no change event arrives.
        checkAndShowContent();
        observeSceneChanges();
    }

    @Override
    public boolean performResume() {
        ZMLog.d(getTAG(), "performResume mResumed=%b", mResumed);
        // Returns false when the base class declines, when the fragment is not attached (which is
        // also reported), or when the type-2 manager is missing. Otherwise a content fragment that
        // is a ResumeStateFragment is resumed too.
        if (!super.performResume()) {
            return false;
        }
        if (!isAdded()) {
            ErrorReporter.reportRuntimeException(new IllegalStateException("--Fragment " + this + " has not been attached yet."));
            return false;
        }
        FragmentManager fm = getFragmentManagerByType(2);
        if (fm == null) {
            return false;
        }
        Fragment fragment = fm.findFragmentById(R.id.mainFrameLayout);
        if (fragment instanceof ResumeStateFragment) {
            ((ResumeStateFragment) fragment).performResume();
        }
        return true;
    }

    @Override
    public boolean performStop() {
        // Mirrors performResume with the same checks, then forwards the stop to the content
        // fragment.
        if (!super.performStop()) {
            return false;
        }
        if (!isAdded()) {
            ErrorReporter.reportRuntimeException(new IllegalStateException("--Fragment " + this + " has not been attached yet."));
            return false;
        }

        FragmentManager fm = getFragmentManagerByType(2);
        if (fm == null) {
            return false;
        }
        Fragment fragment = fm.findFragmentById(R.id.mainFrameLayout);
        if (fragment instanceof ResumeStateFragment) {
            ((ResumeStateFragment) fragment).performStop();
        }

        return true;
    }
}
