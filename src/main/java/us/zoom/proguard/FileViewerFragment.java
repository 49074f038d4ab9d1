/*
 * Shows a swipeable pager of file previews, one PbxContentPreviewFragment per file id, opened at
 * the current file. start packs the session id, current file id and id list into arguments.
 * onCreateView reads them back, and initFragments builds the page fragments that the inner adapter
 * serves by index. When there are no ids or no session id, the fragment finishes itself.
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
import androidx.viewpager.widget.ViewPager;

import com.belrozo.videobox.SimpleActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class FileViewerFragment extends ZMDialogFragment {

    private static final String KEY_SESSION_ID = "arg_session_id";
    private static final String KEY_CURRENT_FILE_ID = "arg_current_file_id";
    private static final String KEY_FILE_IDS = "arg_file_ids";

    @Nullable
    private ViewPager viewPager;

    private FileViewerPagerAdapter pagerAdapter;

    /**
     * Page list shared with FileViewerPagerAdapter: its size is the page count, and its order
     * matches fileIds.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String currentFileId;
    private List<String> fileIds;
    private String sessionId;

    public static void start(
            @Nullable Fragment fragment,
            @Nullable String sessionId,
            @Nullable String currentFileId,
            @Nullable List<String> fileIds,
            int requestCode) {
        Bundle bundle = BundleUtil.createBundle(KEY_SESSION_ID, sessionId,
                KEY_CURRENT_FILE_ID, currentFileId);
        // The list is cast to Serializable, so a caller must pass null or a serializable List such
        // as ArrayList; any other list makes the cast throw ClassCastException.
        bundle.putSerializable(KEY_FILE_IDS, (Serializable) fileIds);

        SimpleActivity.show(fragment, FileViewerFragment.class.getName(), bundle,
                requestCode);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_pbx_contents_viewer, container, false);
        viewPager = view.findViewById(R.id.zm_mm_content_view_pager);
        pagerAdapter = new FileViewerPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // Turns off finishing the host activity by gesture, and is skipped when the fragment has
        // no activity.
        ZMActivity activity = (ZMActivity) getActivity();
        if (activity != null) {
            activity.disableFinishActivityByGesture(true);
        }

        Bundle arguments = getArguments();
        if (arguments != null) {
            sessionId = arguments.getString(KEY_SESSION_ID);
            currentFileId = arguments.getString(KEY_CURRENT_FILE_ID);
            fileIds = (List<String>) arguments.getSerializable(KEY_FILE_IDS);
        }

        // Runs again each time the view is recreated and rebuilds the same list, so page count
        // matches the id list.
        initFragments();
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the current file id and the id list are saved. sessionId is not saved and is read
        // from the arguments again in onCreateView.
        outState.putString(KEY_CURRENT_FILE_ID, currentFileId);
        outState.putSerializable(KEY_FILE_IDS, (Serializable) fileIds);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            currentFileId = savedInstanceState.getString(KEY_CURRENT_FILE_ID);
            fileIds = (List<String>) savedInstanceState.getSerializable(KEY_FILE_IDS);
        }
    }

    private void initFragments() {
        // Any of the three empty cases closes the viewer instead of showing an empty pager.
        if (fileIds == null || fileIds.isEmpty() || StringUtils.isEmptyOrNull(sessionId)) {
            finishFragment(false);
            return;
        }
        // Cleared first so a rebuild replaces the pages rather than appending a second set.
        fragments.clear();
        for (String fileId : fileIds) {
            Bundle bundle = new Bundle();
            bundle.putString(KEY_SESSION_ID, sessionId);
            // Each page gets the shared session id and its own file id.
            bundle.putString("arg_file_id", fileId);
            Fragment fragment = new PbxContentPreviewFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        pagerAdapter.notifyDataSetChanged();
        // indexOf gives the page of the current file. For example, ids [a, b, c] with current b
        // opens page 1. An absent or null id gives -1.
        viewPager.setCurrentItem(fileIds.indexOf(currentFileId));
    }

    /**
     * As an inner class it reads the fragments list directly, and getItem returns the prebuilt
     * fragment at that index rather than creating one.
     */
    class FileViewerPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        public FileViewerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

}
