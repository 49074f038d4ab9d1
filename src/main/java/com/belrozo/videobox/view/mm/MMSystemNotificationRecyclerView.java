/*
 * Mirrors the messenger's list of subscribe requests: loadAllItems rebuilds the items list from
 * the messenger, notifies the inline adapter and then shows or hides the empty view. Each update
 * callback ignores its arguments and just calls loadAllItems, so every change costs a full reload.
 * Rows are bare TextViews showing the request id.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.mm.GroupAction;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.ZoomSubscribeRequestItem;

import java.util.ArrayList;
import java.util.List;

import us.zoom.proguard.SubscribeRequest;
import us.zoom.proguard.ZoomMessengerProvider;

/**
 * The contact requests list: a row per subscribe request that the messenger holds, and the empty
 * view when it holds none. Every change the messenger reports reloads the list from it.
 */
public class MMSystemNotificationRecyclerView extends RecyclerView {
    /**
     * Rebuilt from scratch on each load; the adapter and the empty view both read it.
     */
    private final List<ZoomSubscribeRequestItem> items = new ArrayList<>();
    @Nullable
    private View emptyView;
    @Nullable
    private Fragment parentFragment;

    public MMSystemNotificationRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public MMSystemNotificationRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // A new TextView per holder, with no layout inflation or styling.
                return new ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(items.get(position).getRequestId());
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
    }

    /**
     * Syncs the new empty view at once, so its visibility is right even before the first load.
     */
    public void setEmptyView(@Nullable View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    public void setParentFragment(@Nullable Fragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    public void loadAllItems() {
        items.clear();
        // A missing messenger gives a count of 0, so the list ends up empty and the empty view
        // shows.
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        int count = messenger == null ? 0 : messenger.getSubscribeRequestCount();
        for (int i = 0; i < count; i++) {
            // Requests that fromSubcribeRequest can't turn into an item are skipped: with 3
            // requests and one yielding null, 2 rows show.
            ZoomSubscribeRequestItem item = ZoomSubscribeRequestItem.fromSubcribeRequest(messenger.getSubscribeRequestAt(i), messenger);
            if (item != null) {
                items.add(item);
            }
        }
        getAdapter().notifyDataSetChanged();
        updateEmptyView();
    }

    /**
     * This and the handlers below share one rule: whatever changed, the whole list reloads.
     */
    public void onRequestUpdated(@NonNull SubscribeRequest request) {
        loadAllItems();
    }

    public void onSubscribeRequestUpdated(String jid) {
        loadAllItems();
    }

    public void onSubscribeRequestUpdatedByEmail(IMProtos.SubscriptionReceivedParam param) {
        loadAllItems();
    }

    public void onBuddyListUpdated() {
        loadAllItems();
    }

    public void onInfoUpdatedWithJID(String jid) {
        loadAllItems();
    }

    public void onGroupAction(int action, GroupAction groupAction, String fromId) {
        loadAllItems();
    }

    /**
     * Does nothing until an empty view is set.
     */
    private void updateEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
