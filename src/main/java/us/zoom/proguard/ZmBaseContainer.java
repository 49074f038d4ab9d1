/*
 * Base for containers that bind to a ViewGroup inside a ZMActivity. attachToContainer stores the
 * container and a weak activity reference, sets mIsInit and registers a detach listener. Detaching
 * the container from the window calls uninit. uninit releases both live-data holders, drops the
 * references and clears mIsInit. The static addPanel and removePanel helpers show, inflate or
 * remove a child panel by view ID.
 */
package us.zoom.proguard;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

import us.zoom.core.helper.ZMLog;
import us.zoom.module.api.meeting.IZmMeetingService;
import us.zoom.uicommon.activity.ZMActivity;

public abstract class ZmBaseContainer {

    /**
     * True only between a successful attachToContainer and uninit. Subclasses check it before
     * touching views.
     */
    protected boolean mIsInit = false;

    protected LiveDataBinder mPrimaryState = new LiveDataBinder();
    protected ConfLiveDataRegistry mSecondaryState = new ConfLiveDataRegistry();

    protected ViewGroup mContainer;
    /**
     * A weak reference so the container does not keep the activity alive; getActivity returns null
     * once it is collected or cleared.
     */
    protected WeakReference<ZMActivity> mActivityRef = null;

    /**
     * @decs 添加子view
     */
    @Nullable
    public static ViewGroup addPanel(Context context, ViewGroup parentView, int viewId, int view) {
        if (parentView == null) {
            ErrorReporter.reportNullPointer("addPanel");
            return null;
        }
        ViewGroup container;
        // An existing child with viewId is reused and made visible instead of inflating a
        // duplicate.
        container = (ViewGroup) parentView.findViewById(viewId);
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
        if (container == null) {
            // With attachToRoot true, LayoutInflater returns parentView itself rather than the
            // inflated child. In this branch the returned group is therefore the parent.
            container = (ViewGroup) LayoutInflater.from(context)
                    .inflate(view, parentView, true);
            ZMLog.d("ZmBaseContainer",
                    "addPanel successfully container=" + container);
        }
        if (container == null) {
            ErrorReporter.reportNullPointer("container is null");
        }
        return container;
    }

    public static void removePanel(ViewGroup parentView, int viewid) {
        if (parentView == null) {
            return;
        }
        View container = parentView.findViewById(viewid);
        if (container == null) {
            return;
        }

        // 如果View挂载在window上，则直接remove
        if (container.isAttachedToWindow()) {
            parentView.removeView(container);
            ZMLog.d("ZmBaseContainer",
                    "removePanel successfully container=" + container);
        } else {
            // 如果View未挂载在window上，则设置View的visibility为gone
            container.setVisibility(View.GONE);
        }
    }

    protected abstract String getLogTag();

    /**
     * @decs 挂载到对应的view
     */
    public void attachToContainer(ViewGroup container) {
        // The container is stored before the activity check, so it stays set even when the method
        // returns early with mIsInit still false.
        this.mContainer = container;
        ZMActivity activity = ActivityUtil.getZMActivity(container);
        if (activity == null) {
            ErrorReporter.reportNullPointer(getLogTag());
            return;
        }

        this.mActivityRef = new WeakReference<>(activity);
        // A listener is added on every call, so attaching the same container again adds another
        // one, and each calls uninit on detach.
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(@NonNull View v) {
            }

            @Override
            public void onViewDetachedFromWindow(@NonNull View v) {
                uninit();
            }
        });
        // Set last, after the activity reference and listener exist.
        mIsInit = true;
    }

    /**
     * @decs padding状态变化回调
     */
    public void onPaddingChanged(PaddingInfo paddingInfo) {
        ZMLog.i(getLogTag(), "onPaddingChanged isInit=%b paddingInfo=%s", mIsInit, paddingInfo.toString());
    }

    public View findChildView(int viewId) {
        if (mContainer != null) {
            return mContainer.findViewById(viewId);
        }
        return null;
    }

    @Nullable
    protected ZMActivity getActivity() {
        // Null before attach, after uninit, or once the activity has been collected.
        return this.mActivityRef == null ? null : this.mActivityRef.get();
    }

    @Nullable
    public PaddingInfo getPaddingInfo() {
        ZMActivity activity = getActivity();
        if (activity == null) {
            return null;
        }
        // Padding comes from the meeting service. A missing activity, service or rectangle gives
        // null rather than zero padding.
        IZmMeetingService service = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (service == null) {
            return null;
        }

        Rect paddingRect = service.getPaddingInfo(activity);
        if (paddingRect == null) {
            return null;
        }
        // Copies the Rect's left, top, right and bottom edges in that order into a PaddingInfo.
        return new PaddingInfo(paddingRect.left, paddingRect.top, paddingRect.right, paddingRect.bottom);
    }

    /**
     * @decs container刷新
     */
    public abstract void onRefresh();

    /**
     * @decs container销毁
     */
    public void uninit() {
        ZMLog.i(getLogTag(), "uninit");
        // Both live-data holders are released before the references are cleared, so their
        // observers are removed while the container is still known.
        mPrimaryState.release();
        mSecondaryState.release();
        if (this.mActivityRef != null) {
            this.mActivityRef.clear();
            this.mActivityRef = null;
        }
        this.mContainer = null;
        this.mIsInit = false;
    }
}
