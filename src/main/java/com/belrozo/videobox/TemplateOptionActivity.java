/*
 * On first creation, passes the preselected template and user id from the launch intent to
 * TemplateOptionFragment.show. When the user picks a template, onTemplateSelected returns it as an
 * OK result and closes. Leaving without a pick ends with the default canceled result and no data.
 */
package com.belrozo.videobox;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belrozo.videobox.ptapp.TemplateItem;

import us.zoom.proguard.TemplateOptionFragment;
import us.zoom.uicommon.activity.ZMActivity;

/** Hosts the template picker; the picked template goes back under "ARG_SELECT_TEMPLATE_ITEM". */
public class TemplateOptionActivity extends ZMActivity {
    /**
     * Used both for the preselected template passed in and for the picked template passed back.
     */
    private static final String ARG_SELECT_TEMPLATE_ITEM = "ARG_SELECT_TEMPLATE_ITEM";
    private static final String ARG_USER_ID = "ARG_USER_ID";

    public static void show(Fragment fragment, int requestCode, TemplateItem selectedItem, String userId) {
        Intent intent = new Intent(fragment.requireContext(), TemplateOptionActivity.class)
                .putExtra(ARG_SELECT_TEMPLATE_ITEM, selectedItem).putExtra(ARG_USER_ID, userId);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation, not when the activity is recreated from saved state.
        if (savedInstanceState == null) {
            TemplateOptionFragment.show(this, getIntent().getParcelableExtra(ARG_SELECT_TEMPLATE_ITEM),
                    getIntent().getStringExtra(ARG_USER_ID));
        }
    }

    public void onTemplateSelected(TemplateItem item) {
        // RESULT_OK with the picked item under the same key as the input, then finish delivers it
        // to the caller.
        setResult(RESULT_OK, new Intent().putExtra(ARG_SELECT_TEMPLATE_ITEM, item));
        finish();
    }
}
