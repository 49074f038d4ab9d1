/*
 * Lists the user's personal folders, keeps the list in step with folder events, and opens a
 * folder's members or the folder-creation screen. The fragment's folders list is the same list
 * object the adapter holds. loadFolders refills it directly, while add, remove and update go
 * through the adapter, and each of these ends in the adapter's notifyDataSetChanged, which sorts
 * by index and toggles the create button. The folder listener is added in onCreateView and removed
 * in onDestroyView. On tablets, navigation is sent as a fragment result under
 * "tablet_chats_fragment_route" on the manager from getFragmentManagerByType(1); on phones,
 * screens are started directly.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.ZoomPersonalFolderUI;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.ptapp.mm.ZoomPersonalFolderMgr;
import com.belrozo.videobox.view.AvatarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class PersonalFolderFragment extends
        ZMDialogFragment implements View.OnClickListener {

    private Button createFolderButton;
    private ImageButton btnBack;
    private ListView folderListView;
    private View emptyView;
    private FolderAdapter folderAdapter;
    private ImageButton addFolderBtn;

    /**
     * Notify_ callbacks carry changes pushed to this client. On_ callbacks answer requests and
     * carry an errorCode; any nonzero value shows the same generic failure toast and leaves the
     * list as it is.
     */
    ZoomPersonalFolderUI.IZoomPersonalFolderUIListener folderListener = new ZoomPersonalFolderUI.SimpleZoomPersonalFolderUIListener() {
        @Override
        public void Notify_CreateFolder(IMProtos.CreatePersonalFolderParam param) {
            // A create event without folder info adds nothing.
            if (param.getInfo() != null) {
                addFolder(param.getInfo());
            }
        }

        @Override
        public void Notify_DeleteFolder(String folderId) {
            removeFolder(folderId);
        }

        @Override
        public void Notify_PersonalFolderDataReady() {
            loadFolders();
        }

        @Override
        public void Notify_UpdateFolder(List<IMProtos.PersonalFolderInfo> folderInfos) {
            updateFolders(folderInfos);
        }

        @Override
        public void On_CreateFolder(IMProtos.CreatePersonalFolderParam param, String requestId, int errorCode) {
            if (errorCode != 0) {
                ZMToast.showToast(getString(R.string.zm_mm_folder_unknow_failed_409627), Toast.LENGTH_LONG);
            } else {
                if (param.getInfo() != null) {
                    addFolder(param.getInfo());
                }
            }
        }

        @Override
        public void On_DeleteFolder(String folderId, String requestId, int errorCode) {
            if (errorCode != 0) {
                ZMToast.showToast(getString(R.string.zm_mm_folder_unknow_failed_409627), Toast.LENGTH_LONG);
            } else {
                removeFolder(folderId);
            }
        }

        @Override
        public void On_UpdateFolder(List<IMProtos.PersonalFolderInfo> folderInfos, String requestId, int errorCode) {
            if (errorCode != 0) {
                ZMToast.showToast(getString(R.string.zm_mm_folder_unknow_failed_409627), Toast.LENGTH_LONG);
            } else {
                updateFolders(folderInfos);
            }

        }
    };


    /**
     * Rebuilds the folder list from the personal folder manager. If the messenger or manager is
     * unavailable it returns before clearing, so the previous rows stay; a null or empty folder
     * list leaves the list empty.
     */
    private void loadFolders() {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return;
        }

        ZoomPersonalFolderMgr personalFolderMgr = zoomMessenger.getZoomPersonalFolderMgr();
        if (personalFolderMgr == null) {
            return;
        }

        folders.clear();
        IMProtos.PersonalFolderInfoList folderInfoList = personalFolderMgr.getFolderList();
        if (folderInfoList != null) {
            List<IMProtos.PersonalFolderInfo> ls = folderInfoList.getFolderInfosList();
            if (!CollectionUtils.isEmpty(ls)) {
                for (IMProtos.PersonalFolderInfo f : ls) {
                    folders.add(new FolderItem(f));
                }
            }
        }

        // Before onActivityCreated the adapter is null, yet the list is still filled. The adapter
        // picks it up when it is created because it wraps this same list.
        if (folderAdapter != null) {
            folderAdapter.notifyDataSetChanged();
        }
    }

    /**
     * An id not in the list leaves it unchanged, though the adapter still re-sorts and refreshes.
     */
    private void removeFolder(String folderId) {
        if (folderAdapter != null) {
            folderAdapter.removeItem(folderId);
            folderAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The item is appended without checking for an existing folder id; the following notify call
     * re-sorts so it lands in index order.
     */
    private void addFolder(IMProtos.PersonalFolderInfo folderInfo) {
        if (folderAdapter != null) {
            folderAdapter.addItem(new FolderItem(folderInfo));
            folderAdapter.notifyDataSetChanged();
        }
    }

    public static void launch(ZMActivity activity) {
        Bundle args = new Bundle();
        SimpleActivity.show(activity, PersonalFolderFragment.class.getName(), args, 0,
                0, false, 1);
    }

    /**
     * Only replaces rows whose folder id already exists; infos for unknown ids are dropped rather
     * than added. A null or empty list returns without a refresh.
     */
    private void updateFolders(List<IMProtos.PersonalFolderInfo> folderInfos) {
        if (CollectionUtils.isEmpty(folderInfos)) {
            return;
        }
        if (folderAdapter != null) {
            for (IMProtos.PersonalFolderInfo folderInfo : folderInfos) {
                folderAdapter.replaceItem(new FolderItem(folderInfo));
            }
            folderAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Hides the keyboard first. On tablets it then asks the route host to close this screen
     * instead of finishing it; on phones it finishes the fragment.
     */
    @Override
    public void dismiss() {
        KeyboardUtils.hideKeyboard(getActivity(), getView());
        if (DeviceUtils.isTablet(getActivity())) {
            FragmentManager fragmentManagerByType = getFragmentManagerByType(1);
            if (fragmentManagerByType != null) {
                FragmentResultUtil.sendFragmentResult("route_action", "fragment_route_close", fragmentManagerByType, "tablet_chats_fragment_route");
            }
        } else {
            finishFragment(true);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter gets the fragment's own folders list, so changes through either reference
        // are seen by both. Events that arrive between onCreateView, where the listener is added,
        // and this point find no adapter, so add, remove and update calls are ignored.
        folderAdapter = new FolderAdapter(getContext(), folders);
        folderListView.setAdapter(folderAdapter);
        folderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks do nothing unless the host is a ZMActivity, which the phone path casts to
                // for MMFolderMembersFragment.start.
                if (getActivity() instanceof ZMActivity) {
                    FolderItem folderItem = (FolderItem) folderAdapter.getItem(position);
                    if (DeviceUtils.isTablet(ZmBaseApplication.getInstance())) {
                        FragmentManager fragmentManagerByType = getFragmentManagerByType(1);
                        if (fragmentManagerByType != null) {
                            Bundle args = new Bundle();
                            // Route arguments: open MMFolderMembersFragment for this folder, allow
                            // returning, and clear the route stack first.
                            args.putString("folder_id", folderItem.getFolderId());
                            args.putString("folder_name", folderItem.getName());
                            args.putString("route_classname", MMFolderMembersFragment.class.getName());
                            args.putString("route_action", "fragment_route_open");
                            args.putBoolean("fragment_route_args_returnable", true);
                            args.putBoolean("fragment_route_args_clear_all_stack", true);
                            fragmentManagerByType.setFragmentResult("tablet_chats_fragment_route", args);
                        }
                    } else {
                        MMFolderMembersFragment.start((ZMActivity) getActivity(), folderItem.getFolderId(), folderItem.getName(), 0);
                    }
                }
            }
        });
    }

    /**
     * On tablets, a successful result whose intent carries folderId and folderName opens that
     * folder's members through the tablet route. requestCode is not checked, and on phones nothing
     * beyond the superclass call happens.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bundle args;
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (DeviceUtils.isTablet(ZmBaseApplication.getInstance())) {
                FragmentManager fm = this.getFragmentManagerByType(1);
                if (fm != null) {
                    args = new Bundle();
                    args.putString("folder_id", data.getStringExtra("folderId"));
                    args.putString("folder_name", data.getStringExtra("folderName"));
                    args.putString("route_classname", MMFolderMembersFragment.class.getName());
                    args.putString("route_action", "fragment_route_open");
                    args.putBoolean("fragment_route_args_returnable", true);
                    args.putBoolean("fragment_route_args_clear_all_stack", true);
                    fm.setFragmentResult("tablet_chats_fragment_route", args);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btnBack || viewId == R.id.btnClose) {
            dismiss();
        } else if (viewId == R.id.addFolderBtn || viewId == R.id.zm_mm_folder_create) {
            // Finds the highest folder index, starting from 0, so an empty list or one with only
            // indexes at or below 0 yields 0; for indexes 3, 1 and 7 it yields 7. The value is
            // passed to the creation screen.
            int curMaxIndex = 0;
            if (!CollectionUtils.isEmpty(folders)) {
                for (FolderItem item : folders) {
                    if (item.getIndex() > curMaxIndex) {
                        curMaxIndex = item.getIndex();
                    }
                }
            }
            if (DeviceUtils.isTablet(ZmBaseApplication.getInstance())) {
                RoutedDialogFragment.show(this.getFragmentManagerByType(1), "ZMDialogFragment", curMaxIndex, 0);
            } else {
                CreateFolderFragment.start(this, curMaxIndex, null, 0);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.zm_mm_folders, container, false);
        this.btnBack = contentView.findViewById(R.id.btnBack);
        this.addFolderBtn = contentView.findViewById(R.id.addFolderBtn);
        this.folderListView = contentView.findViewById(R.id.zm_mm_folders_listView);
        this.emptyView = contentView.findViewById(R.id.zm_mm_folder_empty_linear);
        // The ListView shows emptyView whenever the adapter reports zero items.
        this.folderListView.setEmptyView(this.emptyView);
        this.createFolderButton = contentView.findViewById(R.id.zm_mm_folder_create);
        // On tablets the title bar gets a white background and primary text colour, the close
        // button replaces back, and the add icon is tinted to match.
        if (DeviceUtils.isTablet(ZmBaseApplication.getInstance())) {
            contentView.findViewById(R.id.panelTitleBar).setBackgroundColor(this.getResources().getColor(R.color.zm_white));
            TextView titleView = contentView.findViewById(R.id.txtTitle);
            titleView.setTextColor(this.getResources().getColor(R.color.zm_v2_txt_primary));
            contentView.findViewById(R.id.btnClose).setVisibility(View.VISIBLE);
            this.btnBack.setVisibility(View.GONE);
            // getContext can be null when detached, and ContextCompat needs a context to resolve
            // the colour list.
            if (this.getContext() != null) {
                Drawable drawable = TintUtils.tintDrawableWithColorStateList(
                        this.addFolderBtn.getDrawable(), ContextCompat.getColorStateList(this.getContext(), R.color.zm_v2_txt_primary));
                this.addFolderBtn.setImageDrawable(drawable);
            }
        }
        contentView.findViewById(R.id.btnClose).setOnClickListener(this);
        this.btnBack.setOnClickListener(this);
        this.addFolderBtn.setOnClickListener(this);
        this.createFolderButton.setOnClickListener(this);
        // Registered here and removed in onDestroyView, so the listener lives only while this view
        // exists.
        ZoomPersonalFolderUI.getInstance().addListener(this.folderListener);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ZoomPersonalFolderUI.getInstance().removeListener(this.folderListener);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads on every start so the list reflects changes made while another screen was on
        // top.
        this.loadFolders();
        // At 200 or more folders both create controls are hidden, while 199 keeps them visible.
        // Only this check updates addFolderBtn, since the adapter's refresh toggles
        // createFolderButton alone.
        if (this.folders.size() >= 200) {
            this.createFolderButton.setVisibility(View.GONE);
            this.addFolderBtn.setVisibility(View.GONE);
        } else {
            this.createFolderButton.setVisibility(View.VISIBLE);
            this.addFolderBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shared with FolderAdapter, which sorts it in place and adds, removes and replaces its
     * entries.
     */
    private List<FolderItem> folders = new ArrayList();

    /**
     * Holder for one folder's index, name, id and version. The index drives sort order, and the id
     * identifies the row in find, replace and remove.
     */
    static class FolderItem {
        private int index;
        private String name;
        private String folderId;
        private String version;

        public FolderItem(int index, String name, String folderId, String version) {
            this.index = index;
            this.name = name;
            this.folderId = folderId;
            this.version = version;
        }

        public FolderItem(IMProtos.PersonalFolderInfo folderInfo) {
            this(folderInfo.getIndex(), folderInfo.getName(), folderInfo.getFolderId(), folderInfo.getVersion());
        }

        public String getFolderId() {
            return folderId;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setFolderId(String folderId) {
            this.folderId = folderId;
        }

        public int getIndex() {
            return index;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getVersion() {
            return version;
        }
    }

    /**
     * Inner class so notifyDataSetChanged can reach the fragment's createFolderButton.
     */
    class FolderAdapter extends BaseAdapter {
        private List<FolderItem> items = new ArrayList<>();
        private LayoutInflater inflater;

        /**
         * Stores the given list reference, replacing the field's initial empty list.
         */
        public FolderAdapter(Context context, List<FolderItem> items) {
            this.items = items;
            inflater = LayoutInflater.from(context);
        }

        /**
         * Sorts in place in ascending index order, which reorders the fragment's folders list too;
         * a null entry compares equal to anything.
         */
        private void sortItems() {
            Collections.sort(items, new Comparator<FolderItem>() {
                @Override
                public int compare(FolderItem o1, FolderItem o2) {
                    if (o1 != null && o2 != null) {
                        return o1.getIndex() - o2.getIndex();
                    }
                    return 0;
                }
            });
        }

        public void removeItem(String folderId) {
            int index = findIndex(folderId);
            if (index >= 0) {
                items.remove(index);
            }
        }

        public void addItem(FolderItem item) {
            items.add(item);
        }

        /**
         * Linear search for the first row with the given folder id, compared with TextUtils.equals
         * so null ids match each other; returns -1 when none match.
         */
        public int findIndex(String folderId) {
            for (int i = 0; i < items.size(); i++) {
                if (TextUtils.equals(items.get(i).folderId, folderId)) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * The replacement takes the old row's position; the next refresh moves it if its index
         * changed.
         */
        public void replaceItem(FolderItem item) {
            int index = findIndex(item.getFolderId());
            if (index >= 0) {
                items.set(index, item);
            }
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are positions, so they change whenever the list is re-sorted.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a row only when no recycled view is passed in; the lookups below run on
            // every call.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.zm_mm_folder_list_item, parent, false);
            }

            AvatarView avatarView = convertView.findViewById(R.id.zm_mm_folder_list_item_avatarView);
            TextView nameText = convertView.findViewById(R.id.zm_mm_folder_list_item_Name);
            FolderItem item = (FolderItem) getItem(position);
            // Every row shows the same folder avatar resource; only the name varies.
            avatarView.setAvatar(new AvatarView.AvatarParams(0, true).setResource(R.drawable.zm_mm_folder_avatar, null));
            nameText.setText(item.getName());
            return convertView;
        }

        @Override
        public void notifyDataSetChanged() {
            // Sorting here means every load, add, remove or update ends with rows in index order
            // before the ListView redraws.
            sortItems();
            if (items.size() >= 200) {
                createFolderButton.setVisibility(View.GONE);
            } else {
                createFolderButton.setVisibility(View.VISIBLE);
            }
            super.notifyDataSetChanged();
        }
    }
}
