/*
 * Feeds a RecyclerView with one row per workspace, optionally followed by a trailing "add" row,
 * and forwards taps to an OnDomainActionListener. setWorkspaces, setEditMode and setShowAddItem
 * change the state that onBindViewHolder and getItemCount read; when the add row is on, it sits at
 * index workspaces.size(). In edit mode, rows of type 1 show a delete icon that reports their URL
 * and active flag, and row taps are turned off. Outside edit mode, a tap on the text area reports
 * the URL. The listener is read at tap time, so one set after binding still receives the events.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.ptapp.ZmPTApp;

import java.util.ArrayList;
import java.util.List;

import us.zoom.videomeetings.R;

public class DomainListAdapter extends RecyclerView.Adapter<DomainListAdapter.DomainViewHolder> {

    /**
     * Never null: it starts empty, and setWorkspaces replaces it with either the given list or a
     * filtered copy.
     */
    @NonNull
    private List<PTAppProtos.ZoomWorkSpace> workspaces = new ArrayList<>();
    private boolean editMode = false;
    private boolean showAddItem = true;
    /**
     * Stays null until setListener receives a non-null value; each click handler checks it before
     * calling.
     */
    private OnDomainActionListener listener = null;

    public interface OnDomainActionListener {
        void onAddClicked();

        void onDomainClicked(String url);

        void onDomainDeleted(String url, boolean active);
    }

    /**
     * Caches the row's child views, which are found once when the row is inflated and reused on
     * every rebind.
     */
    public static class DomainViewHolder extends RecyclerView.ViewHolder {
        private ImageView activeIcon;
        private ImageView addIcon;

        @NonNull
        private TextView descText;

        @NonNull
        private ImageView deleteIcon;

        @NonNull
        private LinearLayout textArea;

        @NonNull
        private TextView urlText;

        public DomainViewHolder(@NonNull View view) {
            super(view);
            this.addIcon = (ImageView) view.findViewById(R.id.add);
            this.urlText = (TextView) view.findViewById(R.id.url);
            this.descText = (TextView) view.findViewById(R.id.desc);
            this.deleteIcon = (ImageView) view.findViewById(R.id.delete);
            this.activeIcon = (ImageView) view.findViewById(R.id.active);
            this.textArea = (LinearLayout) view.findViewById(R.id.textArea);
        }
    }

    @NonNull
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public DomainViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        return new DomainViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.zm_domains_list_item, viewGroup, false));
    }

    /**
     * The list is kept by reference when the add row is shown and it holds no nulls. Otherwise
     * it is copied without nulls. Set showAddItem before calling this, because the flag is read
     * here.
     */
    public void setWorkspaces(List<PTAppProtos.ZoomWorkSpace> list) {
        if (this.showAddItem && !list.contains(null)) {
            this.workspaces = list;
        } else {
            ArrayList<PTAppProtos.ZoomWorkSpace> arrayList = new ArrayList<>();
            for (PTAppProtos.ZoomWorkSpace zoomWorkSpace : list) {
                if (zoomWorkSpace != null) {
                    arrayList.add(zoomWorkSpace);
                }
            }
            this.workspaces = arrayList;
        }
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull final DomainViewHolder domainViewHolder, int position) {
        // Guards against positions outside getItemCount. For example, with 3 workspaces and the
        // add row on, only positions 0 to 3 are bound.
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        // A position equal to workspaces.size() is reachable only when the add row is on, since
        // otherwise the guard above has already returned. That add row is handled after this
        // block.
        if (position != this.workspaces.size()) {
            final PTAppProtos.ZoomWorkSpace zoomWorkSpace = this.workspaces.get(position);
            // Each icon's visibility is set on every bind, because rows are recycled and may have
            // shown the add row or the delete icon before.
            domainViewHolder.addIcon.setVisibility(View.GONE);
            domainViewHolder.urlText.setText(zoomWorkSpace.getPostfix());
            // When a URL is both gov cloud and default, the gov-cloud label wins over the default
            // label.
            if (ZmPTApp.getInstance().getLoginApp().isZoomGovCloud(zoomWorkSpace.getUrl())) {
                domainViewHolder.descText.setText(R.string.zm_domains_label_gov_200642);
                domainViewHolder.descText.setVisibility(View.VISIBLE);
            } else if (zoomWorkSpace.getBDefault()) {
                domainViewHolder.descText.setText(R.string.zm_domains_label_default_200642);
                domainViewHolder.descText.setVisibility(View.VISIBLE);
            } else {
                domainViewHolder.descText.setVisibility(View.GONE);
            }
            domainViewHolder.activeIcon.setVisibility(zoomWorkSpace.getBActive() ? View.VISIBLE : View.GONE);
            if (this.editMode) {
                // Only workspaces of type 1 get a delete icon. Their active icon is hidden while
                // the delete icon shows.
                if (zoomWorkSpace.getType() == 1) {
                    domainViewHolder.activeIcon.setVisibility(View.GONE);
                    domainViewHolder.deleteIcon.setVisibility(View.VISIBLE);
                    domainViewHolder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                        @Override // android.view.View.OnClickListener
                        public void onClick(View view) {
                            if (DomainListAdapter.this.listener != null) {
                                DomainListAdapter.this.listener.onDomainDeleted(zoomWorkSpace.getUrl(), zoomWorkSpace.getBActive());
                            }
                        }
                    });
                } else {
                    domainViewHolder.activeIcon.setVisibility(zoomWorkSpace.getBActive() ? View.VISIBLE : View.GONE);
                    domainViewHolder.deleteIcon.setVisibility(View.GONE);
                }
                // Turning off clicks stops a listener left over from an earlier bind from firing
                // onDomainClicked while editing.
                domainViewHolder.textArea.setClickable(false);
                return;
            }
            domainViewHolder.deleteIcon.setVisibility(View.GONE);
            // Re-enabled here because an edit-mode bind of this recycled row may have turned it
            // off.
            domainViewHolder.textArea.setClickable(true);
            domainViewHolder.textArea.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    if (DomainListAdapter.this.listener != null) {
                        DomainListAdapter.this.listener.onDomainClicked(zoomWorkSpace.getUrl());
                    }
                }
            });
            return;
        }
        // On the add row, both the icon and the text area call onAddClicked, and the other icons
        // are hidden. Edit mode does not change this row.
        domainViewHolder.addIcon.setVisibility(View.VISIBLE);
        domainViewHolder.addIcon.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                if (DomainListAdapter.this.listener != null) {
                    DomainListAdapter.this.listener.onAddClicked();
                }
            }
        });
        domainViewHolder.textArea.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                if (DomainListAdapter.this.listener != null) {
                    DomainListAdapter.this.listener.onAddClicked();
                }
            }
        });
        domainViewHolder.urlText.setText(R.string.zm_domains_add_url_200642);
        domainViewHolder.descText.setVisibility(View.GONE);
        domainViewHolder.activeIcon.setVisibility(View.GONE);
        domainViewHolder.deleteIcon.setVisibility(View.GONE);
    }

    public void setListener(OnDomainActionListener onDomainActionListener) {
        // A null argument is ignored, so this method cannot clear the current listener.
        if (onDomainActionListener != null) {
            this.listener = onDomainActionListener;
        }
    }

    public void setShowAddItem(boolean showAddItem) {
        // This does not call notifyDataSetChanged, so the new row count shows only after a refresh
        // such as setWorkspaces or setEditMode. setWorkspaces also reads this flag.
        this.showAddItem = showAddItem;
    }

    public void setEditMode(boolean editMode) {
        // Rebinds every row so the delete icons and click handling switch over at once.
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // Adds one item for the add row when it is on; for example, 2 workspaces give a count of
        // 3.
        return this.showAddItem ? this.workspaces.size() + 1 : this.workspaces.size();
    }
}
