/*
 * Shows CommonPopupModel items in a grid with columnCount columns and reports taps to one
 * OnPopupFuncSelectedListener. A tap first moves the adapter highlight to the tapped value, then
 * passes the value and the model's src resource id to the listener. setSelectedValue moves the
 * highlight without calling the listener.
 */
package com.belrozo.annotate.popup.menupopup;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.annotate.popup.BaseToolbarPopup;

import java.util.ArrayList;
import java.util.List;

import us.zoom.videomeetings.R;

public class MenuListPopup extends BaseToolbarPopup {
    protected final MenuListAdapter mAdapter;
    private OnPopupFuncSelectedListener mListener;

    public MenuListPopup(Context context, int columnCount) {
        super(context);
        View rootView = getContentView();
        RecyclerView rvList = rootView.findViewById(R.id.rvList);
        // isColorItem() is called here, so a subclass that overrides it gets a color adapter from
        // this constructor.
        mAdapter = new MenuListAdapter(new ArrayList(), isColorItem());
        initRecy(context, columnCount, rvList);
    }


    /**
     * Uses an adapter supplied by the caller; click wiring and layout setup are skipped when the
     * layout has no rvList.
     */
    public MenuListPopup(Context context, int columnCount, MenuListAdapter adapter) {
        super(context);
        View rootView = getContentView();
        mAdapter = adapter;
        if (rootView != null) {
            RecyclerView rvList = rootView.findViewById(R.id.rvList);
            if (rvList != null) {
                initRecy(context, columnCount, rvList);
            }
        }
    }

    private void initRecy(Context context, int columnCount, RecyclerView rvList) {
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                final CommonPopupModel item = mAdapter.getData().get(position);
                if (item == null) {
                    return;
                }
                mAdapter.setCurrentValue(item.getValue());
                if (mListener != null) {
                    // For color lists the src resource id holds the color itself, so drawableId
                    // then carries a color rather than a drawable.
                    mListener.onPopupFuncSelect(item.getValue(), item.getSrcResId());
                }
            });
        }
        if (rvList != null) {
            rvList.setAdapter(mAdapter);
            rvList.setLayoutManager(new GridLayoutManager(context, columnCount));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zm_whiteboard_menu_popup_common;
    }

    public int getSelectedValue() {
        // Returns -1 when there is no adapter, the same as the adapter's unset value.
        return mAdapter != null ? mAdapter.getCurrentValue() : -1;
    }

    protected boolean isColorItem() {
        return false;
    }

    public void setData(List<CommonPopupModel> data) {
        if (mAdapter != null) {
            mAdapter.setList(data);
        }
    }

    public void setListener(OnPopupFuncSelectedListener listener) {
        this.mListener = listener;
    }

    public void setSelectedValue(int value) {
        if (mAdapter != null) {
            mAdapter.setCurrentValue(value);
        }
    }

    public interface OnPopupFuncSelectedListener {
        void onPopupFuncSelect(int value, int drawableId);
    }
}
