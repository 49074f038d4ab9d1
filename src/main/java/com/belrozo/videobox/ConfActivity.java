package com.belrozo.videobox;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belrozo.videobox.conference.ui.ZmBaseConfPermissionActivity;
import com.belrozo.videobox.confapp.meeting.ConfParams;

import us.zoom.proguard.MainMeetingFragment;
import us.zoom.proguard.ZmConfMainActivityBinding;

/**
 * The meeting screen: hosts the main meeting fragment, which switches between the meeting's
 * scenes. The join/start URI in the intent's data gives the screen's options (ConfParams).
 */
public class ConfActivity extends ZmBaseConfPermissionActivity {
    private static final String TAG_MAIN_FRAGMENT = "MainMeetingFragment";

    /** Set when a custom join-before-host screen has finished. */
    public boolean isCustomJBHActivityFinished;
    /** Set when the meeting screen is closed because the SDK is uninitialized. */
    public boolean isFinishByUnInit;
    private final ConfParams mConfParams = new ConfParams();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mConfParams.parseFromUri(getIntent().getData());
        View root = ZmConfMainActivityBinding.inflate(getLayoutInflater()).getRoot();
        root.setId(View.generateViewId());
        setContentView(root);
        if (getSupportFragmentManager().findFragmentByTag(TAG_MAIN_FRAGMENT) == null) {
            getSupportFragmentManager().beginTransaction()
                .replace(root.getId(), createMainFragment(), TAG_MAIN_FRAGMENT).commit();
        }
    }

    @NonNull
    protected Fragment createMainFragment() {
        return MainMeetingFragment.newInstance();
    }

    @NonNull
    public ConfParams getConfParams() {
        return mConfParams;
    }

    /** Called before the meeting ends: the meeting screen goes away. */
    public void onBeforeEndConf() {
        if (!isFinishing()) {
            finish();
        }
    }
}
