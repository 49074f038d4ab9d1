/*
 * Keeps its own copy of the user list and binds each row's video view to the user at that position
 * by node id. It starts the view on bind and stops it when the row is recycled, so subclasses only
 * supply the view.
 */
package com.belrozo.videobox.confapp.meeting.scene;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.conference.ui.view.render.ZmUserVideoView;

import java.util.ArrayList;
import java.util.List;

/** A scrolling gallery: one video view per user, running while its row is bound. */
public abstract class ZmBaseRenderScrollRecyclerAdapter extends RecyclerView.Adapter<ZmBaseRenderScrollRecyclerAdapter.RenderHolder> {
    /**
     * A private copy, so later changes to the caller's list do not reach the adapter until
     * setUsers runs again.
     */
    private final List<CmmUser> users = new ArrayList<>();

    /** The video view of one row. */
    protected abstract ZmUserVideoView createRenderView(ViewGroup parent);

    public void setUsers(List<CmmUser> users) {
        this.users.clear();
        this.users.addAll(users);
        // Rebinds every visible row so each view starts with the user now at its position.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RenderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RenderHolder(createRenderView(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull RenderHolder holder, int position) {
        // The instance type comes from the view itself, while the node id comes from the user at
        // this position.
        holder.view.startRunning(holder.view.getConfInstType(), users.get(position).getNodeId());
    }

    @Override
    public void onViewRecycled(@NonNull RenderHolder holder) {
        // Pairs with the start in onBindViewHolder, so a row scrolled out of use stops rendering.
        holder.view.stopRunning();
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public static class RenderHolder extends RecyclerView.ViewHolder {
        final ZmUserVideoView view;

        RenderHolder(ZmUserVideoView view) {
            super(view);
            this.view = view;
        }
    }
}
