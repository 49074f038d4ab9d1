/*
 * Hosts the sign-language gallery as a child fragment and keeps it in step with the meeting's
 * scene model. On each real resume it checks the expected scene. If that scene is a sign-language
 * scene that is not yet current, it reports the scene as shown and swaps the gallery child into
 * its container, then observes scene-changing events to repeat the check. Observers are released
 * on real pause and on view destruction. performResume and performStop forward to the child in
 * that container when the child is a ResumeStateFragment.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.conference.viewmodel.livedata.ZmSceneLiveDataType;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmSceneUIInfo;

import java.util.HashMap;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public class MainSignLanguageGalleryFragment extends ResumeStateFragment {
    /**
     * Also used as the tag of the child fragment added by switchTo.
     */
    private final static String TAG = "TagSignLanguageGalleryFragment";

    // observer live datas
    protected LiveDataBinder liveDataObserver = new LiveDataBinder();

    @NonNull
    public static MainSignLanguageGalleryFragment newInstance() {
        return new MainSignLanguageGalleryFragment();
    }

    @Override
    protected String getTAG() {
        return "ZmMainSignLanguageGalleryFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_signlanguage_gallery, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Releasing before super stops scene callbacks before the view is destroyed.
        liveDataObserver.release();
        super.onDestroyView();
    }

    @Override
    protected void onRealPause() {
        super.onRealPause();
        // Pairs with onRealResume, which registers new observers each time; releasing here keeps
        // repeated resumes from stacking duplicate observers.
        liveDataObserver.release();
    }

    @Override
    protected void onRealResume() {
        super.onRealResume();
        // The check runs once directly so that a scene change made while observers were released
        // is applied, and observation then covers later changes.
        checkAndShowContent();
        observeSceneChanges();
    }

    @Override
    public boolean performResume() {
        ZMLog.d(getTAG(), "performResume mResumed=%b", mResumed);
        // Forwarding to the child happens only when this fragment's own resume succeeds; a
        // detached fragment reports an error and returns false before any fragment manager lookup.
        if (super.performResume()) {
            if (!isAdded()) {
                ErrorReporter.reportRuntimeException(new IllegalStateException("--Fragment " + this + " has not been attached yet."));
                return false;
            }
            FragmentManager fragmentManager = getFragmentManagerByType(2);
            if (fragmentManager == null) {
                return false;
            }
            // If the child is absent or of another type, nothing is forwarded, but true is still
            // returned.
            Fragment fragmentToPerform = fragmentManager.findFragmentById(R.id.sigualnguageGalleryFragment);
            if (fragmentToPerform instanceof ResumeStateFragment) {
                ((ResumeStateFragment) fragmentToPerform).performResume();
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean performStop() {
        // Mirrors performResume for stop, with the same attachment and manager checks.
        if (super.performStop()) {
            if (!isAdded()) {
                ErrorReporter.reportRuntimeException(new IllegalStateException("--Fragment " + this + " has not been attached yet."));
                return false;
            }
            FragmentManager fragmentManager = getFragmentManagerByType(2);
            if (fragmentManager == null) {
                return false;
            }
            Fragment fragmentToPause = fragmentManager.findFragmentById(R.id.sigualnguageGalleryFragment);
            if (fragmentToPause instanceof ResumeStateFragment) {
                ((ResumeStateFragment) fragmentToPause).performStop();
            }
            return true;
        }
        return false;
    }

    private void checkAndShowContent() {
        // The scene model is looked up through the activity on every call; a null model is
        // reported and no switch happens.
        SceneConfModel sceneCtrl = (SceneConfModel) ConfViewModelMgr.getInstance()
                .getViewModel(getActivity(), SceneConfModel.class.getName());
        if (sceneCtrl != null) {
            SceneState sceneMgr = sceneCtrl.getSceneManager();
            ZmSceneUIInfo expectScene = sceneMgr.getExpectScene();
            // With no expected scene there is nothing to show yet.
            if (expectScene == null) {
                return;
            }
            ZMLog.d(getTAG(), "checkAndShowContent=%s", expectScene.toString());
            // Scenes that are not sign-language scenes are ignored here.
            if (expectScene.isSignLanguageScene()) {
                //判断展示的视图是否有变化
                if (!sceneMgr.isCurrentScene(expectScene)) {
                    switchTo(expectScene);
                } else {
                    ZMLog.d(getTAG(), "checkAndShowContent can not switch to =%s", expectScene.toString());
                }
            }
        } else {
            ErrorReporter.reportNullPointer("checkAndShowContent");
        }
    }


    private void switchTo(@NonNull ZmSceneUIInfo scene) {
        ZMLog.d(getTAG(), "switchTo=%s", scene.toString());
        SceneConfModel sceneCtrl = (SceneConfModel) ConfViewModelMgr.getInstance()
                .getViewModel(getActivity(), SceneConfModel.class.getName());
        if (sceneCtrl != null) {
            // The model is told the scene is shown before the child swap, even when the swap is
            // later skipped for a missing fragment manager.
            sceneCtrl.onSceneUIShowed(scene);
            FragmentManager fragmentManager = getFragmentManagerByType(2);
            if (fragmentManager == null) {
                return;
            }
            Fragment currentChild = fragmentManager.findFragmentById(R.id.sigualnguageGalleryFragment);
            // An existing gallery child is kept. Otherwise replace is committed with commitNow,
            // which applies synchronously, so a later lookup by id in performResume or performStop
            // finds the new child.
            if (!(currentChild instanceof SignLanguageGalleryFragment)) {
                androidx.fragment.app.FragmentTransaction addTransition = fragmentManager.beginTransaction();
                addTransition.replace(R.id.sigualnguageGalleryFragment, SignLanguageGalleryFragment.newInstance(),
                        TAG);
                addTransition.commitNow();
            }
        } else {
            ErrorReporter.reportNullPointer("switchGalleryViewTo");
        }
    }

    private void observeSceneChanges() {
        HashMap<ZmSceneLiveDataType, androidx.lifecycle.Observer> sceneChangeOb = new HashMap<>();
        sceneChangeOb.put(ZmSceneLiveDataType.ON_SCENE_CHANGING, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable final Boolean aBoolean) {
                // A null value is reported and ignored; both true and false trigger the recheck.
                if (aBoolean == null) {
                    ErrorReporter.reportNullPointer("ON_SCENE_CHANGING");
                    return;
                }
                //check show content
                checkAndShowContent();
            }
        });
        liveDataObserver.addSceneLiveDatas(getActivity(), ZmUiUtils.getViewLifecycleOwner(this), sceneChangeOb);
    }
}
