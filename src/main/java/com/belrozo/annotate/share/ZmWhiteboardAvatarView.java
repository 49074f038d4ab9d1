/*
 * Displays a horizontal row of whiteboard share user avatars and at most one extra indicator,
 * either a more icon or a capped count label, picked by the externalIcon XML attribute. init
 * inflates the layout, reads that attribute, attaches an AvatarAdapter with a horizontal layout
 * manager and sets the list width by device type. Callers pass data to showList, which replaces
 * the adapter list and sets the indicator. They then call refresh or update to redraw all rows or
 * one row after item data changes.
 */
package com.belrozo.annotate.share;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintProperties;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.annotate.AnnoUtil;

import java.util.ArrayList;
import java.util.List;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.proguard.BaseListAdapter;
import us.zoom.proguard.CommonViewHolder;
import us.zoom.proguard.ErrorReporter;
import us.zoom.proguard.ImageLoadInfo;
import us.zoom.proguard.ImageLoader;
import us.zoom.proguard.ZmUiUtils;
import us.zoom.videomeetings.R;

public class ZmWhiteboardAvatarView extends ConstraintLayout {
    public static final float CORNER_RADIUS_RATIO_DEF_VALUE = 0.32f;
    /**
     * Counts above this value appear as "99+" in the count label.
     */
    private static final int VALUE_MAX_SHOW_COUNT = 99;
    private RecyclerView avatarList;
    /**
     * 0 means no indicator, 1 the more icon and 2 the count label, as in ExternalIconType; set
     * once in init and read by showList.
     */
    private int externalIconType = 0;
    private ImageView mImgMore;
    private AvatarAdapter mShareAdapter;
    private TextView tvCount;

    /**
     * Binds each share user item to an avatar image loaded with rounded corners and a white corner
     * colour.
     */
    private static class AvatarAdapter extends BaseListAdapter<ZmWhiteboardShareUserItem, CommonViewHolder> {
        private ImageLoadInfo.CornerParam mCornerParam;

        private @interface ExternalIconType {
            public static final int COUNT = 2;
            public static final int MORE = 1;
            public static final int NONE = 0;
        }

        public AvatarAdapter(List<ZmWhiteboardShareUserItem> list) {
            super(R.layout.zm_whiteboard_share_avatar_item, list);
            initCornerParam();
        }

        /**
         * Lazy: if the application context is not available yet, the param stays null and convert
         * tries again on each bind.
         */
        private void initCornerParam() {
            if (this.mCornerParam == null) {
                Context context = ZmBaseApplication.getAppContext();
                if (context != null) {
                    this.mCornerParam = new ImageLoadInfo.CornerParam(0.32f, context.getResources().getColor(R.color.zm_v1_white), true, 0);
                }
            }
        }

        private void setMargins(ImageView imageView, int rightMargin) {
            if (imageView != null && (imageView.getLayoutParams() instanceof MarginLayoutParams)) {
                ((MarginLayoutParams) imageView.getLayoutParams()).rightMargin = rightMargin;
                imageView.requestLayout();
            }
        }

        @Override
        protected void convert(@NonNull CommonViewHolder commonViewHolder, @Nullable ZmWhiteboardShareUserItem zmWhiteboardShareUserItem) {
            if (zmWhiteboardShareUserItem != null) {
                ImageView imageView = (ImageView) commonViewHolder.getView(R.id.ivAvatar);
                if (imageView == null) {
                    ErrorReporter.reportNullPointer("convert ivAvatar is null");
                    return;
                }
                Context context = getContext();
                if (context != null) {
                    // Before layout the image view has zero size, so each side falls back to 24 dp
                    // when the loader is asked for a size.
                    int width = imageView.getWidth() > 0 ? imageView.getWidth() : ZmUiUtils.dpToPx(context, 24.0f);
                    int height = imageView.getHeight() > 0 ? imageView.getHeight() : ZmUiUtils.dpToPx(context, 24.0f);
                    if (this.mCornerParam == null) {
                        initCornerParam();
                    }
                    ImageLoader.getInstance().loadImage(new ImageLoadInfo(imageView, width, height, R.drawable.zm_ic_whiteboard_share_avatar_default, zmWhiteboardShareUserItem.getShowAvatarPath(), zmWhiteboardShareUserItem.getUserName(), zmWhiteboardShareUserItem.getUserId(), this.mCornerParam), 0, true, R.drawable.zm_no_avatar);
                    // The user name doubles as the content description, so screen readers announce
                    // whose avatar this is.
                    imageView.setContentDescription(zmWhiteboardShareUserItem.getUserName());
                }
            }
        }
    }

    public ZmWhiteboardAvatarView(Context context) {
        this(context, null);
    }

    public ZmWhiteboardAvatarView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ZmWhiteboardAvatarView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context, attributeSet);
    }

    /**
     * Fixes the list width from the avatar size dimension; for example, a 24 dp size gives a 96 dp
     * list on tablets and a 24 dp list on phones, truncated to whole pixels. It is skipped when
     * the list is missing or its parent is not a ConstraintLayout, because ConstraintProperties
     * works on constraint layout params.
     */
    private void checkAvatatListWidth(Context context) {
        RecyclerView recyclerView = this.avatarList;
        if (recyclerView != null && (recyclerView.getParent() instanceof ConstraintLayout)) {
            float dimension = context.getResources().getDimension(R.dimen.zm_whiteboard_share_temporary_item_avatar_size);
            ConstraintProperties listConstraints = new ConstraintProperties(this.avatarList);
            // list width: four avatar sizes on tablets, one on phones
            if (AnnoUtil.isTablet(context)) {
                listConstraints.constrainWidth((int) (dimension * 4.0f)).apply();
            } else {
                listConstraints.constrainWidth((int) (dimension * 1.0f)).apply();
            }
        }
    }

    private void init(Context context, AttributeSet attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.zm_whiteboard_share_avatar_view, this);
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.ZmWhiteboardAvatarView, 0, 0);
            // Defaults to 0, no indicator, when the attribute is absent; views built in code
            // without attributes also stay at 0.
            this.externalIconType = obtainStyledAttributes.getInt(R.styleable.ZmWhiteboardAvatarView_externalIcon, 0);
            obtainStyledAttributes.recycle();
        }
        this.avatarList = (RecyclerView) findViewById(R.id.avatarList);
        this.tvCount = (TextView) findViewById(R.id.tvCount);
        this.mImgMore = (ImageView) findViewById(R.id.imgMore);
        if (this.avatarList != null) {
            this.mShareAdapter = new AvatarAdapter(new ArrayList<>());
            this.avatarList.setAdapter(this.mShareAdapter);
            // Orientation 0 is horizontal and not reversed, so avatars line up left to right.
            this.avatarList.setLayoutManager(new LinearLayoutManager(context, 0, false));
            // Sends list touches through this view's onTouchEvent; when that returns true, the
            // list does not handle the event itself.
            this.avatarList.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return ZmWhiteboardAvatarView.this.onTouchEvent(motionEvent);
                }
            });
        }
        checkAvatatListWidth(context);
    }

    /**
     * Redraws every row without replacing the list, for items that were changed in place.
     */
    public void refresh() {
        RecyclerView.Adapter adapter = this.mShareAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * totalCount is shown as given, apart from the cap, and does not depend on the list's size;
     * showExternalIcon decides whether the configured indicator becomes visible.
     */
    public void showList(List<ZmWhiteboardShareUserItem> list, int totalCount, boolean showExternalIcon) {
        BaseListAdapter baseListAdapter = this.mShareAdapter;
        if (baseListAdapter != null) {
            baseListAdapter.setList(list);
        }
        TextView textView = this.tvCount;
        // Both extras are hidden first, so only the configured one can show.
        int visibility = View.GONE;
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }
        ImageView imageView = this.mImgMore;
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
        int iconType = this.externalIconType;
        if (iconType == 1) {
            ImageView moreView = this.mImgMore;
            if (moreView != null) {
                if (showExternalIcon) {
                    visibility = View.VISIBLE;
                }
                moreView.setVisibility(visibility);
            }
        } else if (iconType == 2) {
            TextView countView = this.tvCount;
            if (countView != null) {
                // For example, 150 shows "99+", while 99 shows "99".
                countView.setText(totalCount > 99 ? "99+" : String.valueOf(totalCount));
                TextView countLabel = this.tvCount;
                if (showExternalIcon) {
                    visibility = View.VISIBLE;
                }
                countLabel.setVisibility(visibility);
            }
        }
    }

    /**
     * position indexes into the list last passed to showList.
     */
    public void update(int position) {
        RecyclerView.Adapter adapter = this.mShareAdapter;
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
    }
}
