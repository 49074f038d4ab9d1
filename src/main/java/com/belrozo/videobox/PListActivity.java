package com.belrozo.videobox;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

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
        mBinding = PListBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mModel = new ZmNewPListModel(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mModel.start(mBinding.plistView);
    }

    @Override
    protected void onStop() {
        mModel.stop(mBinding.plistView);
        super.onStop();
    }
}
