/*
 * Decides from the scene model's expected scene when to place ScrollableGalleryFragment into this
 * fragment's container. onRealResume runs the check once and then observes scene-change events,
 * each of which runs the same check again. Pause and view destruction release those observers. A
 * switch first reports the scene as shown and stores the gallery mode in the model, then adds the
 * child with commitNow. performResume and performStop forward to that child only after this
 * fragment's own call succeeds.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.conference.viewmodel.livedata.ZmSceneLiveDataType;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmSceneUIInfo;

import java.util.HashMap;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

/**
 * Host for the scrollable gallery. It follows scene changes and places ScrollableGalleryFragment
 * in its container, passing resume and stop on to it.
 */
public class MainScrollableGalleryFragment extends ResumeStateFragment {

    /**
     * This is the log tag returned by getTAG.
     */
    private static final String MAIN_TAG = "ZmMainScrollableGalleryFragment";
    /**
     * The child gallery is added to the container under this tag.
     */
    private static final String TAG_FRAGMENT_TAG = "TagScrollableGalleryFragment";
    /**
     * Holds the scene live-data observers from observeSceneChanges until release is called.
     */
    protected LiveDataBinder sceneHelper = new LiveDataBinder();

    /**
     * check the scene ui info and show it
     */
    private void checkAndShowContent() {
        // Without the scene model, the missing value is reported and nothing is shown or switched.
        SceneConfModel sceneController = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), SceneConfModel.class.getName());
        if (null == sceneController) {
            ErrorReporter.reportNullPointer("checkAndShowContent");
            return;
        }
        SceneState sceneState = sceneController.getSceneManager();
        // Only the expected scene is acted on. A gallery or pip scene with a non-zero gallery mode
        // switches, unless it is already the current scene.
        ZmSceneUIInfo sceneUIInfo = sceneState.getExpectScene();
        if (sceneUIInfo == null) {
            return;
        }
        ZMLog.d(getTAG(), "checkAndShowContent sceneState=%s  sceneUIInfo=%s", sceneState.toString(), sceneUIInfo.toString());
        if (sceneUIInfo.isGalleryScene() || sceneUIInfo.isPipScene()) {
            // For example, a gallery scene with mode 0 only logs that it cannot switch. A pip
            // scene with mode 2 that is not the current scene switches with count 2.
            int count = sceneUIInfo.getGalleryViewMode();
            if (count != 0 && !sceneState.isCurrentScene(sceneUIInfo)) {
                switchGalleryViewTo(sceneUIInfo, count);
            } else {
                ZMLog.d(getTAG(), "checkAndShowContent can not switch to =%s", sceneUIInfo.toString());
            }
        }
    }

    /**
     * show fragment scrollable gallery view
     */
    private void switchGalleryViewTo(ZmSceneUIInfo sceneUIInfo, int count) {
        ZMLog.d(getTAG(), "switchGalleryViewTo=%s galleryMode=%d", sceneUIInfo.toString(), count);
        SceneConfModel sceneController = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), SceneConfModel.class.getName());
        if (null == sceneController) {
            ErrorReporter.reportNullPointer("switchGalleryViewTo");
            return;
        }
        // The scene is marked as shown and the gallery mode recorded before the child fragment is
        // placed, even if the fragment manager turns out to be unavailable.
        sceneController.onSceneUIShowed(sceneUIInfo);
        sceneController.getPosInfo().setActiveGalleryViewMode(count);
        FragmentManager fragmentManager = getFragmentManagerByType(2);
        if (fragmentManager == null) {
            return;
        }
        // The same container id is looked up again in performResume and performStop to find the
        // child.
        Fragment oldFragment = fragmentManager.findFragmentById(R.id.scrollalbeGalleryFragment);
        // The child is replaced only when the container does not already hold a gallery fragment,
        // so repeated scene events do not recreate it.
        if (!(oldFragment instanceof ScrollableGalleryFragment)) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.scrollalbeGalleryFragment, ScrollableGalleryFragment.newInstance(), TAG_FRAGMENT_TAG);
            // commitNow applies the replace at once, so a following findFragmentById already sees
            // the new child.
            fragmentTransaction.commitNow();
        }
    }

    /**
     * listener for scene changing
     */
    private void observeSceneChanges() {
        HashMap<ZmSceneLiveDataType, Observer> observerMap = new HashMap<>();
        // The boolean's value is not used beyond the null check. Any non-null change re-runs
        // checkAndShowContent.
        observerMap.put(ZmSceneLiveDataType.ON_SCENE_CHANGING, new Observer<Boolean>() {

            @Override
            public void onChanged(Boolean needClose) {
                if (null == needClose) {
                    ErrorReporter.reportNullPointer("ON_SCENE_CHANGING");
                    return;
                }
                checkAndShowContent();
            }
        });
        // Observers are bound to the view lifecycle. They are released in onRealPause and
        // onDestroyView and added again in onRealResume.
        sceneHelper.addSceneLiveDatas(getActivity(), ZmUiUtils.getViewLifecycleOwner(this), observerMap);
    }

    public static MainScrollableGalleryFragment newInstance() {
        return new MainScrollableGalleryFragment();
    }

    @Override
    protected String getTAG() {
        return MAIN_TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_scrollable_gallery, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        // The observers are released before the view goes away, because they were bound to the
        // view lifecycle owner.
        sceneHelper.release();
        super.onDestroyView();
    }

    @Override
    protected void onRealPause() {
        super.onRealPause();
        // Releasing here means the observers added again in onRealResume are the only ones active
        // after each pause and resume cycle.
        sceneHelper.release();
    }

    @Override
    protected void onRealResume() {
        super.onRealResume();
        // check and show the scene ui
        checkAndShowContent();
        // Observing starts after the direct check, so the current expected scene is handled even
        // if no change event ever follows.
        observeSceneChanges();
    }

    @Override
    public boolean performResume() {
        ZMLog.d(getTAG(), "performResume mResumed=%b", mResumed);
        // The child fragment is resumed by hand, and only after this fragment has resumed and is
        // still added.
        if (!super.performResume()) {
            // When the base class did not resume, the child is left alone and false is returned.
            return false;
        }
        if (!isAdded()) {
            ErrorReporter.reportRuntimeException(new IllegalStateException("--Fragment " + this + " has not been attached yet."));
            return false;
        }
        FragmentManager fragmentManager = getFragmentManagerByType(2);
        if (fragmentManager == null) {
            return false;
        }
        Fragment frgToResume = fragmentManager.findFragmentById(R.id.scrollalbeGalleryFragment);
        // The child's own return value is ignored. The result depends only on this fragment's
        // checks.
        if (frgToResume instanceof ResumeStateFragment) {
            ((ResumeStateFragment) frgToResume).performResume();
        }
        return true;
    }

    @Override
    public boolean performStop() {
        // This mirrors performResume: the base stop must succeed and the fragment must be added
        // before the child is stopped.
        if (!super.performStop()) {
            return false;
        }
        if (!isAdded()) {
            ErrorReporter.reportRuntimeException(new IllegalStateException("--Fragment " + this + " has not been attached yet."));
            return false;
        }
        FragmentManager fragmentManager = getFragmentManagerByType(2);
        if (fragmentManager == null) {
            return false;
        }
        Fragment frgToResume = fragmentManager.findFragmentById(R.id.scrollalbeGalleryFragment);
        if (frgToResume instanceof ResumeStateFragment) {
            ((ResumeStateFragment) frgToResume).performStop();
        }
        return true;
    }
}
