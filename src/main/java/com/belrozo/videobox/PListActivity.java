/*
 * onCreate registers the participant-list session, inflates the binding and creates the model
 * once. onStart hands the list view to the model and onStop takes it back, so the two calls always
 * come in pairs around the visible period. The back button only finishes the screen.
 */
package com.belrozo.videobox;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.belrozo.videobox.conference.context.ZmContextGroupSessionType;

import us.zoom.proguard.ConfSessionFactory;
import us.zoom.proguard.ContextGroupSessionManager;
import us.zoom.proguard.PListBinding;
import us.zoom.proguard.ZmNewPListModel;
import us.zoom.uicommon.activity.ZMActivity;

/**
 * The meeting's participant list: the list view filled and kept current by ZmNewPListModel while
 * the screen is started.
 */
public class PListActivity extends ZMActivity {
    private PListBinding mBinding;
    private ZmNewPListModel mModel;

    public static void show(@Nullable ZMActivity activity, int requestCode) {
        if (activity != null) {
            activity.startActivityForResult(new Intent(activity, PListActivity.class), requestCode);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The participant list's session: the engine's user events reach the list through it.
        ContextGroupSessionManager.getInstance().onContextGroupSessionUpdated(this, ZmContextGroupSessionType.CONF_PLIST, ConfSessionFactory.getInstance());
        mBinding = PListBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result is set, so the caller gets the default RESULT_CANCELED.
                finish();
            }
        });
        // Created once per activity instance, while start and stop may run many times as the
        // screen goes in and out of view.
        mModel = new ZmNewPListModel(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mModel.start(mBinding.plistView);
    }

    @Override
    protected void onStop() {
        // Stopped before super.onStop, mirroring the start after super.onStart.
        mModel.stop(mBinding.plistView);
        super.onStop();
    }
}
