/*
 * Builds and launches an intent for PhotoPickerActivity. Builder setters store options in a Bundle
 * and return the builder so calls can be chained. createIntent() copies that Bundle onto one
 * Intent that the builder keeps. Each start method first checks permissions: media permissions
 * when ZmOsUtils.isAtLeastT() is true, storage permission otherwise. It launches the intent
 * through ActivityStarter only if that check returns true; otherwise nothing starts and no result
 * arrives.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.photopicker.PhotoPickerActivity;

import java.util.ArrayList;

import us.zoom.libtools.utils.ZmOsUtils;

public class PhotoPicker {
    /**
     * Request code used by startForResultDefault and startFromFragment; the receiving
     * onActivityResult must match on it.
     */
    public static final int REQUEST_CODE_PICK = 233;

    public static final int DEFAULT_MAX_COUNT = 9;
    public static final int DEFAULT_COLUMN_COUNT = 4;

    /**
     * Setters write under these keys, so renaming one changes the extra name the launched activity
     * receives.
     */
    public static final String SELECTED_PHOTOS_KEY = "SELECTED_PHOTOS";
    public static final String MAX_COUNT_KEY = "MAX_COUNT";
    public static final String SHOW_CAMERA_KEY = "SHOW_CAMERA";
    public static final String SHOW_GIF_KEY = "SHOW_GIF";
    public static final String COLUMN_KEY = "column";
    public static final String ORIGINAL_PHOTOS_KEY = "ORIGINAL_PHOTOS";
    public static final String ORIGINAL_GIF_KEY = "ORIGINAL_GIF";
    public static final String PREVIEW_ENABLED_KEY = "PREVIEW_ENABLED";
    public static final String IS_PBX_MMS_KEY = "IS_PBX_MMS";
    public static final String ONLY_SHOW_SELECTED_KEY = "ONLY_SHOW_SELECTED";
    public static final String SHOW_VIDEO_KEY = "SHOW_VIDEO";
    public static final String FROM_SESSION_ID_KEY = "from_session_id";

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        /**
         * Options accumulate here across setter calls; setting the same option twice keeps the
         * last value.
         */
        private Bundle extras = new Bundle();

        /**
         * One Intent per builder; every createIntent call updates and returns this same object.
         */
        private Intent intent = new Intent();

        public Intent createIntent(Context context) {
            intent.setClass(context, PhotoPickerActivity.class);
            // putExtras copies the Bundle's current entries into the intent, so setters called
            // afterwards only show up after createIntent is called again.
            intent.putExtras(extras);
            return intent;
        }

        /**
         * @param currentItem the index of current photo
         */
        public Builder setCurrentItem(int currentItem) {
            // This key is a literal rather than one of the constants above.
            extras.putInt("ARG_CURRENT_ITEM", currentItem);
            return this;
        }

        public Builder setFromSessionId(String fromSessionId) {
            extras.putString(FROM_SESSION_ID_KEY, fromSessionId);
            return this;
        }

        public Builder setOriginalPhotos(ArrayList<String> selectedPhotos) {
            extras.putStringArrayList(ORIGINAL_PHOTOS_KEY, selectedPhotos);
            return this;
        }

        public Builder setPbxMms(boolean isPbxMms) {
            extras.putBoolean(IS_PBX_MMS_KEY, isPbxMms);
            return this;
        }

        public void startForResultDefault(Activity activity) {
            startForResult(activity, REQUEST_CODE_PICK);
        }

        public void startForResult(Activity activity, int reqCode) {
            // When the permission check returns false the method returns silently, with no launch
            // and no result callback.
            if (ZmOsUtils.isAtLeastT() ? MediaPermissionHelper.checkMediaPermissions(activity) : MediaPermissionHelper.checkStoragePermission(activity)) {
                ActivityStarter.startActivityForResultSafely(activity, createIntent(activity),
                        reqCode);
            }
        }

        public void startFromFragment(Context context, Fragment fragment) {
            // The permission check uses the fragment's activity while the intent is built from the
            // given context, so both must belong to the same screen.
            if (ZmOsUtils.isAtLeastT() ? MediaPermissionHelper.checkMediaPermissions(fragment.getActivity()) : MediaPermissionHelper.checkStoragePermission(fragment.getActivity())) {
                // The result is delivered to the fragment, matched by REQUEST_CODE_PICK.
                ActivityStarter.startFragmentForResultSafely(fragment,
                        createIntent(context), REQUEST_CODE_PICK);
            }
        }
        public void startFromFragmentForResult(Context context, Fragment fragment, int reqCode) {
            if (ZmOsUtils.isAtLeastT() ? MediaPermissionHelper.checkMediaPermissions(fragment.getActivity()) : MediaPermissionHelper.checkStoragePermission(fragment.getActivity())) {
                ActivityStarter.startFragmentForResultSafely(fragment,
                        createIntent(context), reqCode);
            }
        }

        public void startFragmentForResult(Fragment fragment, int reqCode) {
            FragmentActivity activity = fragment.getActivity();
            // A fragment not attached to an activity has no context to check or launch from, so
            // nothing happens.
            if (activity == null) {
                return;
            }
            if (ZmOsUtils.isAtLeastT() ? MediaPermissionHelper.checkMediaPermissions(activity) : MediaPermissionHelper.checkStoragePermission(activity)) {
                // Unlike startFromFragment, the intent is built from the fragment's own activity,
                // so no separate context is needed.
                ActivityStarter.startFragmentForResultSafely(fragment,
                        createIntent(activity),
                        reqCode);
            }
        }

        public Builder setColumn(int cols) {
            extras.putInt(COLUMN_KEY, cols);
            return this;
        }

        public Builder setOriginalGifs(ArrayList<String> selectedGifs) {
            extras.putStringArrayList(ORIGINAL_GIF_KEY, selectedGifs);
            return this;
        }
        public Builder setOnlyShowSelected(boolean isOnlyShowSelected) {
            extras.putBoolean(ONLY_SHOW_SELECTED_KEY, isOnlyShowSelected);
            return this;
        }

        /**
         * Stored as given; this class does not check the value against zero, negative numbers or
         * DEFAULT_MAX_COUNT.
         */
        public Builder setMaxCount(int maxCount) {
            extras.putInt(MAX_COUNT_KEY, maxCount);
            return this;
        }

        public Builder setPreviewEnabled(boolean previewEnabled) {
            extras.putBoolean(PREVIEW_ENABLED_KEY, previewEnabled);
            return this;
        }

        public Builder setShowCamera(boolean showCamera) {
            extras.putBoolean(SHOW_CAMERA_KEY, showCamera);
            return this;
        }

        // 显示Gif
        public Builder setShowGif(boolean showGif) {
            extras.putBoolean(SHOW_GIF_KEY, showGif);
            return this;
        }

        public Builder setShowVideo(boolean showVideo) {
            extras.putBoolean(SHOW_VIDEO_KEY, showVideo);
            return this;
        }
    }
}
