/*
 * Builds a vertically scrolling list of per-user video views inside the fragment's root view and
 * routes taps on it to the subclass's click callbacks. initLiveData runs the three observer hooks
 * in a fixed order. registerUIs creates the adapter, attaches it if the list already exists, and
 * fills it from getRenderUsers. initScrollLayout builds the list once and attaches whatever
 * adapter is current, so the two can run in either order. unRegisterUIs empties and detaches the
 * adapter and drops the list, so a later initScrollLayout builds a new one.
 */
package us.zoom.proguard;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.meeting.scene.ZmBaseRenderScrollRecyclerAdapter;
import com.belrozo.videobox.view.video.VideoRenderer;

import java.util.ArrayList;
import java.util.List;

import us.zoom.common.meeting.render.views.ZmSingleUserSubscribingView;

/**
 * A gallery scrolling through video users: a list of render views, one per user, under the
 * fragment's root. Subclasses give the users, the adapter and what taps do.
 */
public abstract class BaseGalleryFragment extends BaseSceneFragment {
    /**
     * Created by initScrollLayout and set back to null by unRegisterUIs.
     */
    private RecyclerView recyclerView;
    /**
     * Built by createAdapter in registerUIs and kept after unRegisterUIs, which only empties it,
     * so refreshVideos can still push users to it.
     */
    private ZmBaseRenderScrollRecyclerAdapter adapter;

    protected abstract VideoRenderer.Type getRendererType();

    protected abstract int getTotalPageCount();

    @NonNull
    protected abstract List<CmmUser> getRenderUsers();

    @NonNull
    protected abstract ZmBaseRenderScrollRecyclerAdapter createAdapter();

    protected abstract void onVideoEffectsClick();

    // Taps on my own video.
    protected abstract void onThumbnailDoubleClicked();

    protected abstract void onThumbnailLongClicked();

    public abstract void onClick();

    public abstract void onDoubleClickUser(int confInstType, long nodeId);

    public abstract void onLongClickUser(int confInstType, long nodeId);

    /** Conference command observers; subclasses add theirs after calling this. */
    protected void initConfUICmdLiveData() {
    }

    /** Conference live data observers (video changes); subclasses add theirs after calling this. */
    protected void registerVideoLiveData() {
    }

    /** The engine's conference command observers; subclasses add theirs after calling this. */
    protected void registerCommandLiveData() {
    }

    /** Shows or hides the sign language interpreters' videos; only the sign language gallery has them. */
    protected void toggleSignLanguage() {
    }

    @Override
    protected void initLiveData() {
        // A subclass that overrides initLiveData must call these three itself, or none of the
        // observers are registered.
        initConfUICmdLiveData();
        registerVideoLiveData();
        registerCommandLiveData();
    }

    /**
     * Adds the scrolling list to the root view: cacheSize rows are kept off screen, each row
     * itemHeightDp high.
     */
    protected void initScrollLayout(int cacheSize, int itemHeightDp) {
        View root = getView();
        // Stops when the root is missing or not a ViewGroup, or when a list already exists, so
        // repeated calls don't stack lists.
        if (!(root instanceof ViewGroup) || recyclerView != null) {
            return;
        }
        // Converts dp to pixels; for example 120 dp at density 2.0 gives 240 px.
        final int itemHeight = (int) (itemHeightDp * getResources().getDisplayMetrics().density);
        recyclerView = new RecyclerView(root.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
        recyclerView.setItemViewCacheSize(cacheSize);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // Every row that attaches gets this height, whatever height its own layout gave
                // it.
                view.getLayoutParams().height = itemHeight;
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
        // The detector only watches the list's touch stream; a single tap is reported after the
        // double-tap timeout, so a double tap never also triggers onClick.
        final GestureDetector detector = new GestureDetector(root.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onClick();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap over empty space or a row that is not a user view is consumed but
                // does nothing.
                ZmSingleUserSubscribingView view = findUserView(e);
                if (view != null) {
                    onDoubleClickUser(view.getConfInstType(), view.getUserId());
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                ZmSingleUserSubscribingView view = findUserView(e);
                if (view != null) {
                    onLongClickUser(view.getConfInstType(), view.getUserId());
                }
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Returning false means the list never takes the gesture, so scrolling and the
                // rows still receive every event.
                detector.onTouchEvent(e);
                return false;
            }
        });
        ((ViewGroup) root).addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The adapter can still be null here if registerUIs has not run; registerUIs attaches it
        // later.
        recyclerView.setAdapter(adapter);
    }

    private ZmSingleUserSubscribingView findUserView(MotionEvent e) {
        // Coordinates are relative to the list; only a row whose top-level view is itself a
        // ZmSingleUserSubscribingView counts as a user.
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        return child instanceof ZmSingleUserSubscribingView ? (ZmSingleUserSubscribingView) child : null;
    }

    protected void refreshVideos() {
        if (adapter != null) {
            adapter.setUsers(getRenderUsers());
        }
    }

    @Override
    protected void registerUIs() {
        adapter = createAdapter();
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
        // Fills the new adapter at once, so the first frame already shows users.
        refreshVideos();
    }

    @Override
    protected void unRegisterUIs() {
        if (adapter != null) {
            // An empty list rather than null, so the adapter stops showing users but stays usable.
            adapter.setUsers(new ArrayList<CmmUser>());
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            // Clearing the field is what allows initScrollLayout to build a list again.
            recyclerView = null;
        }
    }
}
