/*
 * Lays out a participant section as an optional header row at position 0, one row per user in
 * items, and an optional footer row. The ListHeaderItem in state decides which of these rows exist
 * and whether the section is expanded; while state is null the adapter reports no rows and binds
 * nothing. Subclasses create and bind user rows, decide which users belong, and must react in
 * onItemsChanged after filter, removeUser and clear change the list. A header click toggles
 * expansion and issues range notifications, while a footer click is routed to the subclass through
 * onHeaderClicked.
 */
package com.belrozo.videobox.plist.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.confapp.CmmUser;

import java.util.ArrayList;
import java.util.Iterator;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.AbstractConfUser;
import us.zoom.proguard.ConfInstMgr;
import us.zoom.proguard.ContextUtil;
import us.zoom.proguard.ListHeaderItem;
import us.zoom.proguard.RegionUtils;
import us.zoom.proguard.StringHelper;
import us.zoom.proguard.StringUtils;
import us.zoom.videomeetings.R;

public abstract class ZmBasePListRecyclerAdapter extends RecyclerView.Adapter<ZmBasePListRecyclerAdapter.PListViewHolder> {

  private final String tag = "ZmBasePListRecyclerAdapter";
  public static final int defaultCount = 4;
  /**
   * Expand icon rotation in degrees: 90 when expanded, 0 when collapsed.
   */
  private static float expandedRotation = 90;
  private static float collapsedRotation = 0;

  private final int itemViewType = 1;
  /**
   * Read once per adapter; when false the expand control is never shown and getItemCount ignores
   * the expanded flag, so all users always appear.
   */
  protected boolean expandEnabled = ContextUtil.isExpandSupported();
  protected ArrayList<AbstractConfUser> items = new ArrayList<>();
  protected ListHeaderItem state;

  private View.OnClickListener headerClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      // Toggles first, so the notifications below use the new state. Ranges start after the header
      // row and cover the users. Row 0 is rebound so the expand icon rotates.
      state.setExpanded(!state.isExpanded());
      if (state.isExpanded()) {
        notifyItemRangeInserted(1, getUserCount());
      } else {
        // Example: 3 users with a visible footer, collapsing removes rows 1 to 3, and getItemCount
        // then returns 2, so the changed range (1, 1) rebinds the footer row.
        notifyItemRangeRemoved(1, getUserCount());
        notifyItemRangeChanged(1, getItemCount() - 1);
      }
      notifyItemChanged(0);
    }
  };

  /**
   * Linear scan that returns an index into items, not an adapter position, so no header offset is
   * applied; the first match wins and -1 means not found.
   */
  protected int findPositionById(long nodeId) {
    int position = 0;
    for (AbstractConfUser user : items) {
      if (user.getNodeId() == nodeId) {
        return position;
      }
      position++;
    }
    return -1;
  }

  /**
   * The footer does not toggle expansion; its click goes to the subclass hook onHeaderClicked.
   */
  private View.OnClickListener footerClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      onHeaderClicked();
    }
  };

  public class HeaderViewHolder extends PListViewHolder {
    TextView labelText;
    TextView admitAllButton;
    View expandLayout;
    ImageView expandIcon;
    TextView waitingDescText;
    ImageView moreIcon;

    public HeaderViewHolder(View itemView) {
      super(itemView);
      labelText = (TextView) itemView.findViewById(R.id.txtLabel);
      admitAllButton = (TextView) itemView.findViewById(R.id.btn_admit_all);
      expandLayout = itemView.findViewById(R.id.llExpand);
      expandIcon = (ImageView) itemView.findViewById(R.id.icExpand);
      waitingDescText = (TextView) itemView.findViewById(R.id.txtBoWaitingDes);
      moreIcon = (ImageView) itemView.findViewById(R.id.icon_more);
    }

    /**
     * The expand control is hidden first and only shown again when expansion is supported and the
     * state is expandable, so without support it stays gone.
     */
    public void bind(View.OnClickListener onClickListener) {
      if (state == null) { return; }
      if (!state.isHeaderVisible()) {
        itemView.setVisibility(View.GONE);
      } else {
        itemView.setVisibility(View.VISIBLE);
        labelText.setText(state.getLabel());
        expandLayout.setVisibility(View.GONE);
        if(expandEnabled) {
          if (state.isExpandable()) {
            expandLayout.setVisibility(View.VISIBLE);
            expandIcon.setRotation(state.isExpanded()? expandedRotation : collapsedRotation);
            expandLayout.setOnClickListener(onClickListener);
          } else {
            expandLayout.setVisibility(View.GONE);
          }
        }
        if (state.isAdmitAllVisible()) {
          admitAllButton.setVisibility(View.VISIBLE);
          // A new listener is attached on each bind; it admits all silent users through the
          // default conference instance.
          admitAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              ConfInstMgr.getInstance().getDefaultConfInst().admitAllSilentUsersIntoMeeting();
            }
          });
          admitAllButton.setText(state.getAdmitAllText());
        } else {
          admitAllButton.setVisibility(View.GONE);
        }

        if (state.isWaitingDescVisible()) {
          waitingDescText.setVisibility(View.VISIBLE);
        } else {
          waitingDescText.setVisibility(View.GONE);
        }

        if (state.isMoreVisible()) {
          moreIcon.setVisibility(View.VISIBLE);
          moreIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              onMoreClicked();
            }
          });
        } else {
          moreIcon.setVisibility(View.GONE);
        }
      }
    }
  }

  public class FooterViewHolder extends PListViewHolder {
    View attendeeButton;

    public FooterViewHolder(View itemView) {
      super(itemView);
      attendeeButton = itemView.findViewById(R.id.btnViewAttendee);
    }

    public void bind(View.OnClickListener onClickListener) {
      if (state == null) { return; }
      if (!state.isFooterVisible()) {
        itemView.setVisibility(View.GONE);
      } else {
        itemView.setVisibility(View.VISIBLE);
        attendeeButton.setOnClickListener(onClickListener);
      }
    }
  }

  @Override
  public PListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // View types are compared as enum ordinals produced by getItemViewType; every type other than
    // header and footer is created by the subclass.
    if (viewType == plistViewType.VIEW_TYPE_HEADER.ordinal()) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      // Inflate the custom layout
      View contactView = inflater.inflate(R.layout.zm_new_plist_header_label, parent, false);
      return new HeaderViewHolder(contactView);
    } else if (viewType == plistViewType.VIEW_TYPE_FOOTER.ordinal()) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      View contactView = inflater.inflate(R.layout.zm_plist_foot_attendees, parent, false);
      return new FooterViewHolder(contactView);
    } else {
      return createItemViewHolder(parent, viewType);
    }
  }

  /**
   * Fill in the view with content based on the item at the position.
   */
  @Override
  public void onBindViewHolder(PListViewHolder holder, int position) {
    if (holder instanceof HeaderViewHolder) {
      HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
      headerViewHolder.bind(headerClickListener);
    } else if (holder instanceof FooterViewHolder) {
      FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
      footerViewHolder.bind(footerClickListener);
    } else {
      if (state == null) {
        return;
      }
      // When the header is visible, position 0 is never bound as a user. A visible
      // header shifts user indexes down by one.
      if (state.isHeaderVisible() && position == 0) {
        return;
      }
      // Example: with a visible header, adapter position 3 binds items index 2; without a header
      // the position is used unchanged.
      bindItemViewHolder(holder, ((state.isHeaderVisible() && position > 0) ? position - 1 : position));
    }
  }


  /**
   * A null or empty key returns without touching the list, so filtering only ever removes users
   * and never restores them. Names are lowercased in the current locale but the key is used as
   * given, so matching assumes a lowercase key. A null name becomes empty and is therefore always
   * removed, since the key is non-empty.
   */
  public void filter(String nameKey) {
    if (StringUtils.isEmptyOrNull(nameKey)) {
      return;
    }
    for (Iterator<AbstractConfUser> iterator = items.iterator(); iterator.hasNext(); ) {
      AbstractConfUser member = iterator.next();
      String name = member.getName();
      if (name == null) {
        name = "";
      }
      if (!name.toLowerCase(RegionUtils.getCurrentLocale()).contains(nameKey)) {
        // If the member does not match, remove it.
        iterator.remove();
      }
    }
    onItemsChanged();
  }

  public boolean containsUser(CmmUser user) {
    // The lookup key is the conference user ID followed by the device ID, compared with each
    // item's getUserKey; an empty result means no match.
    String testId = user.getConfUserID() + user.getUserDeviceId();
    if(StringUtils.isEmptyOrNull(testId)) {
      return false;
    }
    for(int i = 0; i < items.size(); ++i) {
      AbstractConfUser json = items.get(i);
      if(TextUtils.equals(testId, json.getUserKey())) {
        return true;
      }
    }
    return false;
  }

  protected abstract boolean shouldShowUser(CmmUser newUser, int tab);
  protected abstract PListViewHolder createItemViewHolder(ViewGroup parent, int viewType);

  protected abstract void bindItemViewHolder(PListViewHolder holder, int position);

  /**
   * The index comes from findPositionById; -1 fails the range check and returns false without
   * calling onItemsChanged.
   */
  public boolean removeUser(long nodeId) {
    int position = findPositionById(nodeId);
    if (position >= 0 && position < items.size()) {
      items.remove(position);
      onItemsChanged();
      return true;
    }
    return false;
  }

  public void clear() {
    items.clear();
    onItemsChanged();
  }

  public int getUserCount() {
    return items.size();
  }

  protected boolean isFooterEnabled() {
    return false;
  }

  /**
   * Example with 3 users, header and footer visible: without expand support the count is 5; with
   * it, collapsed gives 2 whatever the user count, and expanded gives 5. Without a header the
   * expanded flag is not consulted.
   */
  @Override
  public int getItemCount() {
    if(state == null){
      return 0;
    }
    int count = getUserCount();
    // Logs the user count before header and footer rows are added.
    ZMLog.i("ZmBasePListRecyclerAdapter ZupdateTitle", StringHelper.concat(" totalItemCount==" , count));
    if(!expandEnabled){

      if(state.isHeaderVisible()){
        count++;
      }
      if(state.isFooterVisible()){
        count++;
      }
      return count;
    }
    if(state.isHeaderVisible()){
      // collapsed: only the header and, if visible, the footer
      if(!state.isExpanded()){
        if(state.isFooterVisible()) {
          return 2;
        }
        return 1;
      }
      count++;
    }
    if(state.isFooterVisible()){
      count++;
    }
    return count;
  }

  /**
   * Tell the recyclerView which type of item it is.
   */
  @Override
  public int getItemViewType(int position) {
    plistViewType type = plistViewType.VIEW_TYPE_NORMAL_ITEM;
    if (state != null) {
      if (state.isHeaderVisible()) {
        if (position == 0) {
          type = plistViewType.VIEW_TYPE_HEADER;
        } else if (state.isFooterVisible() && position > getUserCount()) {
          type = plistViewType.VIEW_TYPE_FOOTER;
        }
      } else {
        // Without a header, users occupy positions 0 to count - 1 and the footer is at position
        // count, so an empty list puts the footer at 0.
        if (state.isFooterVisible() && ((position == 0 && getUserCount() == 0) || position >= getUserCount())) {
          type = plistViewType.VIEW_TYPE_FOOTER;
        }
      }
    }
    return type.ordinal();
  }

  protected abstract void onHeaderClicked();
  protected abstract void onMoreClicked();

  protected abstract void onItemsChanged();

  /**
   * Header and footer holders extend this type, which lets onBindViewHolder tell them apart from
   * subclass rows with instanceof.
   */
  protected class PListViewHolder extends RecyclerView.ViewHolder {

    public PListViewHolder(View itemView) {
      super(itemView);
    }
  }

  /**
   * The ordinals are the integer view types handed to RecyclerView, so reordering the constants
   * changes those values.
   */
  protected enum plistViewType {
    VIEW_TYPE_NORMAL_ITEM,
    VIEW_TYPE_MULTIUSER_ITEM,
    VIEW_TYPE_HEADER,
    VIEW_TYPE_FOOTER
  }
}
