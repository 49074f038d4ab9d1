/*
 * Adds a BaseTemplateFragment subclass over a ZMActivity's content and forwards a selected
 * TemplateItem to its host activity. show stores the item and the user id in the fragment's
 * arguments under fixed keys before adding it.
 */
package us.zoom.proguard;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.TemplateOptionActivity;
import com.belrozo.videobox.ptapp.TemplateItem;

import us.zoom.uicommon.activity.ZMActivity;

public class TemplateOptionFragment extends BaseTemplateFragment {
    private static final String logTag = "ZmTemplateOptionFragment";

    public static void show(ZMActivity zMActivity, TemplateItem templateItem, String userId) {
        TemplateOptionFragment templateOptionFragment = new TemplateOptionFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ARG_SELECT_TEMPLATE_ITEM", templateItem);
        bundle.putString("ARG_USER_ID", userId);
        templateOptionFragment.setArguments(bundle);
        // commit schedules the add instead of running it at once; the tag is the class name, so
        // findFragmentByTag can find the fragment later.
        zMActivity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, templateOptionFragment, TemplateOptionFragment.class.getName()).commit();
    }

    @Override
    protected void onTemplateSelected(TemplateItem templateItem) {
        FragmentActivity activity = getActivity();
        // Any other host type gets no callback, and the selection is not forwarded.
        if (activity instanceof TemplateOptionActivity) {
            ((TemplateOptionActivity) activity).onTemplateSelected(templateItem);
        }
    }
}
