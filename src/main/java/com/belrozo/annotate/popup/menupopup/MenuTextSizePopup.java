/*
 * Single-column popup listing text sizes built from SizePopupModel rows. Selection is keyed by the
 * show number: a tap highlights the tapped show and hands both value and show to the listener.
 * setSelectedValue also expects a show number. The public constants are shared with the toolbar
 * label, so the label renders sizes the same way as the list.
 */
package com.belrozo.annotate.popup.menupopup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.annotate.popup.BaseToolbarPopup;

import java.util.ArrayList;
import java.util.List;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.proguard.BaseListAdapter;
import us.zoom.proguard.CommonViewHolder;
import us.zoom.proguard.BaseListItemClickListener;
import us.zoom.videomeetings.R;

public class MenuTextSizePopup extends BaseToolbarPopup {
    /**
     * Show value that means automatic size; rows with it render the localized auto text.
     */
    public static final int SIZE_AUTO = 0;
    public static final int SIZE_MIX_DRAWABLE = R.drawable.zm_ic_whiteboard_text_size_mix;
    /**
     * Sizes passed to TextView.setTextSize, which treats them as sp: the smaller one is for the
     * auto label, the larger for numbers.
     */
    public static final int TEXT_SIZE_AUTO = 10;
    public static final int TEXT_SIZE_NUMBER = 12;
    private final FuncAdapter mAdapter;
    private OnPopupFuncSelectedListener mListener;

    public MenuTextSizePopup(Context context) {
        super(context);
        View rootView = getContentView();
        RecyclerView rvList = rootView.findViewById(R.id.rvList);
        mAdapter = new FuncAdapter(context);
        mAdapter.setOnItemClickListener(new BaseListItemClickListener() {
            @Override
            public void onItemClick(BaseListAdapter<?, ?> adapter, View view, int position) {
                final SizePopupModel item = mAdapter.getData().get(position);
                if (item == null) {
                    return;
                }
                mAdapter.setCurrentValue(item.getShow());
                if (mListener != null) {
                    mListener.onPopupFuncSelect(item.getValue(), item.getShow());
                }
            }
        });
        if (rvList != null) {
            rvList.setAdapter(mAdapter);
            rvList.setLayoutManager(new GridLayoutManager(context, 1));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zm_whiteboard_menu_popup_common;
    }

    public void setData(List<SizePopupModel> data) {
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
        void onPopupFuncSelect(int value, int show);
    }

    private static class FuncAdapter extends BaseListAdapter<SizePopupModel, CommonViewHolder> {

        /**
         * Starts at 0, which equals SIZE_AUTO, so an auto row is highlighted until setCurrentValue
         * sets another show.
         */
        private int currentShow;

        public FuncAdapter(Context context) {
            super(R.layout.zm_whiteboard_menu_popup_textsize_item, new ArrayList());
        }

        @Override
        protected void convert(CommonViewHolder holder, SizePopupModel item) {
            if (item == null) {
                return;
            }
            // Compares show, not value. For example, with currentShow 36 the row {99, 36} is
            // selected.
            final boolean selected = item.getShow() == currentShow;
            holder.itemView.setSelected(selected);

            final TextView textView = holder.itemView.findViewById(R.id.tvItem);
            if (textView != null) {
                final int show = item.getShow();
                if (show == SIZE_AUTO) {
                    if (ZmBaseApplication.getAppContext() != null) {
                        String autoTxt = ZmBaseApplication.getAppContext().getString(R.string.zm_whiteboard_text_menu_auto);
                        textView.setText(autoTxt);
                        textView.setTextSize(TEXT_SIZE_AUTO);
                    } else {
                        // Without an app context the auto row keeps whatever text the recycled
                        // view already held.
                        return;
                    }
                } else {
                    textView.setText(String.valueOf(show));
                    textView.setTextSize(TEXT_SIZE_NUMBER);
                }
            }
        }

        public void setCurrentValue(int show) {
            this.currentShow = show;
            notifyDataSetChanged();
        }
    }

    public static class SizePopupModel {
        private final int show;
        private final int value;

        /**
         * Arguments follow the {value, show} order of the size table rows, not the field order.
         */
        public SizePopupModel(int value, int show) {
            this.show = show;
            this.value = value;
        }

        public int getShow() {
            return show;
        }

        public int getValue() {
            return value;
        }
    }
}
