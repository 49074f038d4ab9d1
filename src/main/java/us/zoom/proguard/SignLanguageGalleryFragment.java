package us.zoom.proguard;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.confapp.meeting.scene.ZmBaseRenderScrollRecyclerAdapter;
import com.belrozo.videobox.confapp.meeting.scene.uservideo.ZmGalleryDataCache;
import com.belrozo.videobox.confapp.meeting.scene.uservideo.ZmGalleryRecyclerAdapter;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.view.video.VideoRenderer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.feature.videoeffects.VideoEffectsMgr;
import us.zoom.videomeetings.R;

/**
 * Gallery fragment for sign language interpreter video. It supplies its own renderer type,
 * adapter, layout and live-data observers on top of BaseGalleryFragment.
 */
public class SignLanguageGalleryFragment extends BaseGalleryFragment {

    private static final String TAG = "ZmSignLanguageFragment";

    /**
     * Opens the video menu for the given user in the given conference instance, using the current
     * activity as host.
     */
    private void notifyUserAction(int nConfInst, long userId) {
        ZmVideoMenuFragment.show(getActivity(), nConfInst, userId);
    }

    /**
     * Only a conference instance type of 1 causes the shared gallery data cache to refresh. All
     * other types are ignored here.
     */
    private void onActiveVideoChanged(@NonNull ShareSourceInfo shareSourceInfo) {
        if (shareSourceInfo.getConfInstType() == 1) {
            ZmGalleryDataCache.getInstance().onGalleryDataChanged(shareSourceInfo.getConfInstType());
        }
    }

    public static SignLanguageGalleryFragment newInstance() {
        return new SignLanguageGalleryFragment();
    }

    @Override
    protected VideoRenderer.Type getRendererType() {
        return VideoRenderer.Type.SignLanguageGalleryVideo;
    }

    @Override
    protected void onVideoEffectsClick() {
        VideoEffectsMgr.getInstance().openVideoEffects(getActivity());
    }


    @Override
    protected void onThumbnailDoubleClicked() {
        ZMLog.d(TAG, "onThumbnailDoubleClicked() called");
    }

    /**
     * A long press on a thumbnail opens the menu for the local user. Nothing happens when the
     * current instance has no myself user.
     */
    @Override
    protected void onThumbnailLongClicked() {
        ZMLog.d(TAG, "onThumbnailLongClicked() called");
        CmmUser myself = ConfInstMgr.getInstance().getCurrentConfInst().getMyself();
        int nConfInst = ConfInstTypeKt.getConfInstType();
        if (myself != null) {
            notifyUserAction(nConfInst, myself.getNodeId());
        }
    }

    @Override
    protected String getFragmentTAG() {
        return "user_sign_in_language_fragment";
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    /**
     * In a view-only meeting, and when I interpret sign language myself, the helper refreshes with
     * true. Otherwise it refreshes for the local node id with false.
     */
    @Override
    protected void toggleSignLanguage() {
        if (ViewOnlyMeetingUtils.isViewOnlyMeeting2()) {
            SignLanguageVideoHelper.refresh(true);
        } else {
            int nConfInstType = ConfInstTypeKt.getConfInstType();
            if (!MeetingUtils.isHostedSignLanguageInterpretation()) {
                long nodeId = MeetingUtils.getMyNodeId(nConfInstType);
                SignLanguageVideoHelper.refresh(nConfInstType, nodeId, false);
            } else {
                SignLanguageVideoHelper.refresh(true);
            }
        }
    }

    /**
     * Returns an empty list, never null, when the fragment is detached or the view model is not
     * available. Otherwise it returns the interpreters matched against the stored sign language
     * id.
     */
    @NonNull
    @Override
    protected List<CmmUser> getRenderUsers() {

        String userId = ConfDataHelper.getInstance().getSignlanguageId();

        LiveTranscriptConfModel model;
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return new ArrayList<>();
        }
        model = (LiveTranscriptConfModel) ConfViewModelMgr.getInstance().getViewModel(activity, LiveTranscriptConfModel.class.getName());
        if (model == null) {
            return new ArrayList<>();
        }
        return model.getSignLanguageInterpreters(userId);
    }

    @NonNull
    @Override
    protected ZmBaseRenderScrollRecyclerAdapter createAdapter() {
        return new ZmGalleryRecyclerAdapter();
    }

    /**
     * Returns 0 when the view model is not found. The value comes from the model's page count, not
     * from a count of users.
     */
    @Override
    protected int getTotalPageCount() {
        LiveTranscriptConfModel model = (LiveTranscriptConfModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), LiveTranscriptConfModel.class.getName());
        if (model == null) {
            return 0;
        }
        return model.getPageCount();
    }

    /**
     * Adds the active video observer after the base registrations. It is bound to the view
     * lifecycle owner, so it stops when the view is destroyed.
     */
    @Override
    protected void registerVideoLiveData() {
        super.registerVideoLiveData();
        HashMap<ZmConfLiveDataType, Observer> liveData = new HashMap<>();
        liveData.put(ZmConfLiveDataType.ACTIVE_VIDEO_CHANGED, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(ShareSourceInfo value) {
                ZMLog.d(getTAG(), "ACTIVE_VIDEO_CHANGED : onChanged() called with: value = [" + value + "]");
                // A null value is reported and dropped, so onActiveVideoChanged never sees null.
                if (value == null) {
                    ErrorReporter.reportNullPointer("ACTIVE_VIDEO_CHANGED");
                    return;
                }
                onActiveVideoChanged(value);
            }
        });
        mAddOrRemoveConfLiveDataImpl.addConfLiveDatas(getActivity(), ZmUiUtils.getViewLifecycleOwner(this), liveData);
    }

    /**
     * Command 11 is only logged, and a null value is reported. It triggers no state change here.
     */
    @Override
    protected void registerCommandLiveData() {
        super.registerCommandLiveData();
        SparseArray<Observer> cmdList = new SparseArray<>();
        cmdList.put(11, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(ShareSourceInfo value) {
                ZMLog.d(getTAG(), "CMD_ACTIVE_VIDEO: onChanged() called with: value = [" + value + "]");
                if (value == null) {
                    ErrorReporter.reportNullPointer("CMD_ACTIVE_VIDEO");
                }
            }
        });
        mAddOrRemoveConfLiveDataImpl.addConfCmdLiveDatas(getActivity(), ZmUiUtils.getViewLifecycleOwner(this), cmdList);
    }


    @Override
    public void onClick() {
        switchToolbar();
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     * This is optional, and non-graphical fragments can return null (which
     * is the default implementation).  This will be called between
     * {@link #onCreate(Bundle)} and {@link #onActivityCreated(Bundle)}.
     * <p>
     * <p>If you return a View from here, you will later be called in
     * {@link #onDestroyView} when the view is being released.
     *
     * @param inflater           The LayoutInflater object that can be used to inflate
     *                           any views in the fragment,
     * @param container          If non-null, this is the parent view that the fragment's
     *                           UI should be attached to.  The fragment should not add the view itself,
     *                           but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     * @return Return the View for the fragment's UI, or null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false keeps the inflater from attaching the view; the fragment manager attaches
        // it.
        return inflater.inflate(R.layout.fragment_sign_gallery, container, false);
    }

    @Override
    public void onDoubleClickUser(int nConfInstType, long userId) {
        ZMLog.d(TAG, "onDoubleClickUser() called with: confInstType = [" + nConfInstType + "], userId = [" + userId + "]");
    }

    @Override
    public void onLongClickUser(int nConfInstType, long userId) {
        ZMLog.d(TAG, "onLongClickUser() called with: confInstType = [" + nConfInstType + "], userId = [" + userId + "]");
        notifyUserAction(nConfInstType, userId);
    }

    /**
     * Called immediately after {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     *
     * @param view               The View returned by {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initScrollLayout(5, 80);
    }
}
