/*
 * Shows a dialog of custom data regions that the user can toggle, and returns the chosen region
 * keys to a subclass. onViewCreated reads the earlier selection and user id from the arguments,
 * builds the adapter, and then calls loadRegions. loadRegions fills regionList from the repository
 * and marks each region selected if its dc key is in the earlier selection. A tap flips one entry
 * in regionList, refreshes the adapter and, under accessibility, announces the new state. Pressing
 * back gathers the selected dc keys into selectedRegions and passes it to onResultSelected.
 */
package us.zoom.proguard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.confapp.meeting.DataRegionsParcelItem;
import com.belrozo.videobox.ptapp.CustomDCInfo;

import java.util.ArrayList;
import java.util.List;

import us.zoom.videomeetings.R;

/**
 * Dialog listing custom data regions as toggles; the chosen dc keys are handed to onResultSelected
 * when the back button is pressed.
 */
public abstract class BaseDataRegionsOptionFragment extends ZMDialogFragment implements View.OnClickListener, CustomDataRegionAdapter.OnItemClickListener {
    /**
     * Starts empty so that loadRegions and saveSelection always have an object, even with no
     * arguments. saveSelection replaces its key list in place and hands this same object to the
     * subclass.
     */
    private DataRegionsParcelItem selectedRegions = new DataRegionsParcelItem();
    /**
     * Holds only the regions that pass loadRegions' filters, in repository order.
     */
    private List<CustomDCInfo> regionList = new ArrayList<>();
    private CustomDataRegionAdapter adapter;
    private String userId;

    /**
     * Receives the item after its key list has been replaced by the selected dc keys, in
     * regionList order.
     */
    protected abstract void onResultSelected(DataRegionsParcelItem item);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();

        // Without arguments, selectedRegions keeps its empty default and userId stays null.
        if (args != null) {
            DataRegionsParcelItem item = args.getParcelable("ARG_SELECT_DATA_REGIONS_ITEM");
            // If a bundle is present but has no item, the selection is reset to a fresh empty one.
            if (item != null) {
                selectedRegions = item;
            } else {
                selectedRegions = new DataRegionsParcelItem();
            }

            // May be null; it is passed unchanged to the repository lookup.
            userId = args.getString("ARG_USER_ID");
        }

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        ImageButton btnBack = view.findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Read once to set up the list; updateItemAccessibility checks it again on each tap.
        boolean isAccessibilityEnabled = AccessibilityUtils.isAccessibilityActive(getContext());
        adapter = new CustomDataRegionAdapter(isAccessibilityEnabled);

        // With accessibility on, animations are dropped and ids are kept stable, so list refreshes
        // do not disturb announcements.
        if (isAccessibilityEnabled) {
            recyclerView.setItemAnimator(null);
            adapter.setHasStableIds(true);
        }

        recyclerView.setAdapter(adapter);
        adapter.setmOnItemClickListener(this);

        // Runs after the adapter exists, because loadRegions pushes the items into it.
        loadRegions();
    }

    /**
     * Entries that are null or have an empty dc are skipped; each kept entry's selection is set
     * from whether its dc is in the saved keys.
     */
    private void loadRegions() {
        List<String> selectedRegionKeys = selectedRegions.getmSelectDataRegions();
        List<CustomDCInfo> allRegions = DataRegionsRepository.getCustomDataRegions(userId);
        for (CustomDCInfo region : allRegions) {
            if (region == null) {
                continue;
            }

            String dc = region.getDc();
            if (StringUtils.isEmptyOrNull(dc)) {
                continue;
            }

            // Assumes getmSelectDataRegions returns a non-null list.
            region.setSelect(selectedRegionKeys.contains(dc));

            String name = region.getName();

            // dc is already known to be non-empty here, so a region with an empty name always
            // takes its dc as its name. For example, a null name with dc set ends up showing the
            // dc. The first branch only writes the same name back.
            if (!StringUtils.isEmptyOrNull(name)) {
                region.setName(name);
            } else if (!StringUtils.isEmptyOrNull(dc)) {
                region.setName(dc);
            }

            // regionList is only appended to, so a second call would add every region again.
            regionList.add(region);
        }

        adapter.setItems(regionList);
    }

    @Override
    public void onClick(View v) {
        // Clicks on any other view are ignored.
        if (v.getId() == R.id.btnBack) {
            saveSelection();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container is not used as a parent here.
        return inflater.inflate(R.layout.zm_data_regions_option, null);
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes regionList, which matches the adapter only because both hold the same
        // filtered list.
        CustomDCInfo item = regionList.get(position);
        if (item == null) {
            return;
        }
        // Only the in-memory flag changes; nothing is reported until back is pressed.
        item.setSelect(!item.isSelect());
        // The whole list is re-set after a toggle rather than a single item being refreshed.
        adapter.setItems(regionList);
        updateItemAccessibility(view, item);
    }

    /**
     * Only the back button triggers this, so leaving the dialog any other way reports nothing.
     */
    private void saveSelection() {
        // Built fresh on each save, so a region toggled off is left out of the result.
        ArrayList<String> items = new ArrayList<>();

        for (CustomDCInfo item : regionList) {
            if (item == null) {
                continue;
            }

            if (item.isSelect()) {
                // A null dc becomes an empty string rather than being dropped.
                String key = StringUtils.safeString(item.getDc());
                items.add(key);
            }
        }

        selectedRegions.setmSelectDataRegions(items);
        onResultSelected(selectedRegions);
    }

    private void updateItemAccessibility(View view, CustomDCInfo item) {
        Context context = getContext();
        // The announcement is made only when a view was given and accessibility is active at the
        // moment of the tap.
        if (view != null && AccessibilityUtils.isAccessibilityActive(context)) {
            String actionString = context.getString(
                    item.isSelect() ?
                            R.string.zm_accessibility_icon_item_selected_19247 :
                            R.string.zm_accessibility_icon_item_unselected_151495);
            // The name is joined to the state string with no separator.
            AccessibilityUtils.announceText(view, item.getName() + actionString);
        }
    }
}
