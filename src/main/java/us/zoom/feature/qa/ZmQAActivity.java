/*
 * Opens the meeting's Q&A screen. show starts this activity with a fragment class name in its
 * intent. On a fresh start, onCreate builds that fragment through the fragment factory and adds it
 * over the whole content area, tagged with its own class name.
 */
package us.zoom.feature.qa;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import us.zoom.uicommon.activity.ZMActivity;

/**
 * The meeting's Q&A screen: it hosts the one Q&A fragment it is opened with.
 */
public class ZmQAActivity extends ZMActivity {
    private static final String ARG_FRAGMENT_CLASS = "fragmentClass";

    /**
     * Does nothing without a calling activity. The class name is not checked here, so a null name
     * makes the new screen finish at once in onCreate.
     */
    public static void show(ZMActivity activity, String fragmentClass) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, ZmQAActivity.class);
        intent.putExtra(ARG_FRAGMENT_CLASS, fragmentClass);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a restart the fragment manager brings the fragment back by itself.
        if (savedInstanceState != null) {
            return;
        }
        String fragmentClass = getIntent().getStringExtra(ARG_FRAGMENT_CLASS);
        if (fragmentClass == null) {
            finish();
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.getFragmentFactory().instantiate(getClassLoader(), fragmentClass);
        fragmentManager.beginTransaction().add(android.R.id.content, fragment, fragmentClass).commit();
    }
}
