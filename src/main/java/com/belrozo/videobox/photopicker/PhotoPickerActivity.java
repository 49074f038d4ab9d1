/*
 * Hands photo choosing to the system content picker and turns its answer into a list of URI
 * strings for the caller. onCreate launches the picker once, and onActivityResult collects up to
 * the allowed number and finishes. Both read the same maximum-count extra from the starting
 * intent.
 */
package com.belrozo.videobox.photopicker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import us.zoom.proguard.PhotoPicker;
import us.zoom.uicommon.activity.ZMActivity;

/**
 * Lets the user pick photos (up to MAX_COUNT) with the system's picker and answers with their
 * addresses under SELECTED_PHOTOS.
 */
public class PhotoPickerActivity extends ZMActivity {
    /**
     * Request code of the one picker launch.
     */
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance is already waiting for the picker's result, so it does not launch a
        // second picker.
        if (savedInstanceState == null) {
            // Multiple selection is offered only when the maximum is above 1; for example, a
            // maximum of 1 gives a single-choice picker.
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE,
                            getIntent().getIntExtra(PhotoPicker.MAX_COUNT_KEY, PhotoPicker.DEFAULT_MAX_COUNT) > 1);
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On cancel or no data, the activity finishes without setResult, so the caller receives
        // RESULT_CANCELED.
        if (resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }
        int max = getIntent().getIntExtra(PhotoPicker.MAX_COUNT_KEY, PhotoPicker.DEFAULT_MAX_COUNT);
        ArrayList<String> photos = new ArrayList<>();
        if (data.getClipData() != null) {
            // Stops at the maximum; for example, 5 picked items with a maximum of 3 return the
            // first 3.
            for (int i = 0; i < data.getClipData().getItemCount() && photos.size() < max; i++) {
                photos.add(data.getClipData().getItemAt(i).getUri().toString());
            }
        } else if (data.getData() != null) {
            Uri uri = data.getData();
            photos.add(uri.toString());
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.SELECTED_PHOTOS_KEY, photos));
        finish();
    }
}
