/*
 * Shows a list of classification levels and lets the user pick one, either to write it straight
 * into a group's properties or to hand it back to the caller as a result. launchWithOptions packs
 * the mode, group id, operate flag and preselected id into the arguments. onViewCreated reads
 * them, builds the view model and asks it to load levels, and each non-empty list it publishes is
 * passed to the adapter. A row tap is routed by the UI mode to the group update or to the result
 * path, and the screen then closes. readArguments must run after onCreateView so the adapter
 * already exists when the selected id and multi-select flag are pushed into it.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.mm.ZoomGroup;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.mm.MMClassificationLevelAdapter;
import com.belrozo.videobox.view.mm.MMClassificationLevelViewModel;

import java.util.List;

import com.google.protobuf.GeneratedMessageLite;
import us.zoom.libtools.ZmBaseApplication;
import us.zoom.videomeetings.R;

public class ClassificationLevelFragment extends ZMDialogFragment
    implements View.OnClickListener, ActionSheetAdapter.OnItemClickListener {

    /**
     * Argument keys read by readArguments and written by launchWithOptions; RESULT_SELECTED_ID is
     * also the extra key of the result intent.
     */
    public static final String ARG_UI_MODE = "classification_level_ui_mode";
    public static final String ARG_GROUP_ID = "classification_level_group_id";
    public static final String ARG_GROUP_IS_OPERATE = "classification_level_group_is_operate";
    public static final String ARG_SELECTED_ID = "selected_classification_level_id";
    public static final String RESULT_SELECTED_ID = "result_selected_classification_id";
    /**
     * Values of ARG_UI_MODE: update group writes the choice into the group, select result returns
     * it to the caller; any other value makes a row tap only close the screen.
     */
    public static final int MODE_UPDATE_GROUP = 0;
    public static final int MODE_SELECT_RESULT = 1;

    private ImageButton cancelButton;
    private RecyclerView listView;
    private View emptyView;

    private Button closeButton;

    private MMClassificationLevelAdapter adapter;

    /**
     * Filled from the arguments; when no arguments were passed they keep their defaults: mode 0
     * (MODE_UPDATE_GROUP), null ids and false.
     */
    private int uiMode;
    private String groupId;
    private boolean isOperate;
    private String selectedId;
    private MMClassificationLevelViewModel viewModel;

    /**
     * Leaves every field unchanged when no arguments were passed.
     */
    private void readArguments() {
        if (getArguments() == null) {
            return;
        }
        Bundle args = getArguments();
        uiMode = args.getInt(ARG_UI_MODE);
        groupId = args.getString(ARG_GROUP_ID);
        isOperate = args.getBoolean(ARG_GROUP_IS_OPERATE);
        selectedId = args.getString(ARG_SELECTED_ID);
        // The adapter is created in onCreateView, so calling this from onViewCreated lets the
        // selected id and multi-select flag reach the list.
        if (adapter != null) {
            adapter.setSelectedId(selectedId);
            adapter.setMultiSelect(isOperate);
        }
    }

    private void applySelection() {
        if (viewModel == null) {
            return;
        }
        // Only an update-group screen that is not in operate mode asks the view model to mark the
        // preselected id; every other combination loads the full list.
        if (uiMode == MODE_UPDATE_GROUP && !isOperate) {
            viewModel.loadWithSelection(selectedId);
        } else {
            viewModel.loadAll();
        }
    }

    private void closeSelf() {
        dismiss();
    }

    /**
     * Opens the picker with an empty group id and operate set to true; with an empty group id
     * saveGroupClassification returns early, so in update mode nothing is written.
     */
    public static void launch(Fragment fragment, int uiMode, String selectedId, int requestCode) {
        launchWithOptions(fragment, uiMode, "", true, selectedId, requestCode);
    }

    public static void launchWithOptions(Fragment fragment, int uiMode, String groupId, boolean isOperate, String selectedId, int requestCode) {
        Bundle args = new Bundle();
        args.putInt(ARG_UI_MODE, uiMode);
        args.putString(ARG_GROUP_ID, groupId);
        args.putBoolean(ARG_GROUP_IS_OPERATE, isOperate);
        args.putString(ARG_SELECTED_ID, selectedId);
        SimpleActivity.show(fragment, ClassificationLevelFragment.class.getName(), args, requestCode, 3, false, 1);
    }

    /**
     * Does nothing if the fragment is detached from its activity. The default-level row maps to an
     * empty id and a classification row to its own id; any other item type sets a result with no
     * extra.
     */
    private void setResultAndFinish(@NonNull Object item) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Copy of the original arguments, so the result id travels together with the mode and
        // group data.
        Bundle arguments = new Bundle(getArguments());
        Intent intent = new Intent();
        if (item instanceof MMClassificationLevelAdapter.DefaultLevelItem) {
            intent.putExtra(RESULT_SELECTED_ID, "");
            arguments.putString(RESULT_SELECTED_ID, "");
        } else if (item instanceof IMProtos.ChatClassificationInfo) {
            IMProtos.ChatClassificationInfo selected = (IMProtos.ChatClassificationInfo) item;
            intent.putExtra(RESULT_SELECTED_ID, selected.getId());
            arguments.putString(RESULT_SELECTED_ID, selected.getId());
        }
        // On tablets the copied arguments carrying the chosen id are also passed to
        // onFragmentResult, in addition to the activity result.
        activity.setResult(Activity.RESULT_OK, intent);
        if (DeviceUtils.isTablet(ZmBaseApplication.getInstance())) {
            onFragmentResult(arguments);
        }
    }

    /**
     * Writes the chosen level only in operate mode with a non-empty group id, and stops without a
     * change if the messenger, the group or its current property is unavailable.
     */
    private void saveGroupClassification(@NonNull Object item) {
        if (!isOperate || StringUtils.isEmptyOrNull(groupId)) {
            return;
        }
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return;
        }
        ZoomGroup zoomGroup = zoomMessenger.getGroupById(groupId);
        if (zoomGroup == null) {
            return;
        }
        GeneratedMessageLite groupProperty = zoomGroup.getGroupProperty();
        if (groupProperty == null) {
            return;
        }

        // Any item that is not a classification info, such as the default row, clears the group's
        // classification with an empty id.
        String classificationId = "";
        if (item instanceof IMProtos.ChatClassificationInfo) {
            classificationId = ((IMProtos.ChatClassificationInfo) item).getId();
        }

        // Starts from a builder over the group's existing property, sets the description again
        // from the group and replaces the classification id before sending the change.
        IMProtos.zGroupProperty updateResult =
                ((IMProtos.zGroupProperty.Builder) groupProperty.toBuilder())
                        .setDesc(zoomGroup.getGroupDesc())
                        .setClassificationID(classificationId)
                        .build();
        zoomMessenger.modifyGroupProperty(groupId, updateResult);
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(MMClassificationLevelViewModel.class);
        // Observed for the fragment's lifecycle; a null or empty list is ignored and each
        // non-empty list is handed to adapter.addAll.
        viewModel.getLevelList().observe(this, new Observer<List<Object>>() {
            @Override
            public void onChanged(List<Object> items) {
                if (CollectionUtils.isEmpty(items)) {
                    return;
                }
                if (adapter != null) {
                    adapter.addAll(items);
                }
            }
        });
    }

    /**
     * Dismissing goes through finishFragment(true), so the close buttons and row taps all finish
     * the fragment the same way.
     */
    @Override
    public void dismiss() {
        finishFragment(true);
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        int id = v.getId();
        // Cancel and close share one action; clicks on any other view are ignored.
        if (id == R.id.btnCancel || id == R.id.btnClose) {
            closeSelf();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.zm_classification_level, container, false);
        cancelButton = contentView.findViewById(R.id.btnCancel);
        listView = contentView.findViewById(R.id.list_view_classification);
        emptyView = contentView.findViewById(R.id.panelEmptyView);
        closeButton = contentView.findViewById(R.id.btnClose);

        // Created before the list is attached, so readArguments, run later in onViewCreated, can
        // configure it.
        adapter = new MMClassificationLevelAdapter(requireContext());
        adapter.setOnRecyclerViewListener(this);

        if (listView != null) {
            listView.setLayoutManager(new LinearLayoutManager(requireContext()));
            listView.setAdapter(adapter);
        }

        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }
        if (closeButton != null) {
            closeButton.setOnClickListener(this);
        }
        // The empty panel starts hidden; nothing in this class shows it again.
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        // On tablets the title bar gets a white background with primary text colour, and the close
        // button takes the place of the cancel button.
        if (DeviceUtils.isTablet(ZmBaseApplication.getInstance())) {
            contentView.findViewById(R.id.panelTitleBar)
                .setBackgroundColor(getResources().getColor(R.color.zm_white));
            TextView titleView = contentView.findViewById(R.id.txtTitle);
            titleView.setTextColor(getResources().getColor(R.color.zm_v2_txt_primary));
            closeButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.GONE);
        }
        return contentView;
    }

    @Override
    public void onItemClick(View v, int position) {
        if (adapter == null) {
            return;
        }
        Object item = adapter.getItem(position);
        // The mode decides what happens to the tapped item: group update, result delivery, or
        // neither for an unknown mode; in every case the screen is dismissed afterwards.
        if (uiMode == MODE_UPDATE_GROUP) {
            saveGroupClassification(item);
        } else if (uiMode == MODE_SELECT_RESULT) {
            setResultAndFinish(item);
        }
        dismiss();
    }

    @Override
    public boolean onItemLongClick(View v, int position) {
        // Long presses are not consumed.
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must be read before applySelection, which branches on uiMode and isOperate and
        // passes selectedId to the view model.
        readArguments();
        initViewModel();
        applySelection();
    }
}
