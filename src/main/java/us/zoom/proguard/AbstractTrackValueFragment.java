/*
 * Lets the user pick one value for a tracking field, either from a list of preset values or as a
 * custom typed value, and passes the choice to a subclass. onViewCreated reads the field from the
 * arguments, and loadValues splits its preset string into list items and decides whether the
 * current value shows as a list selection or in the custom panel. The selection is kept in step in
 * three places: the items' select flags, selectedValue and the custom panel's check icon. Choosing
 * a preset hides the icon, while choosing or typing a custom value clears every preset flag, and
 * each change is pushed to the adapter with setItems.
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.ptapp.TrackingFieldInfo;
import com.belrozo.videobox.ptapp.dataitem.TrackValueItem;

import java.util.ArrayList;
import java.util.List;

import us.zoom.videomeetings.R;

public abstract class AbstractTrackValueFragment extends ZMDialogFragment implements View.OnClickListener, TrackValueAdapter.OnItemClickListener {

    @Nullable
    private TextView editButton;

    @Nullable
    private View inputValuePanel;

    @Nullable
    private ImageView selectedIcon;

    @Nullable
    private TextView valueText;

    @Nullable
    private View addValueButton;

    /**
     * The one chosen value, either a preset's text or the custom text; it starts as the field's
     * current value and stays null if that is null and nothing is chosen.
     */
    @Nullable
    private String selectedValue;

    @Nullable
    private TrackValueAdapter adapter;

    /**
     * Preset items shared with the adapter; only loadValues fills the list, and setItems is called
     * again after each change to their flags so the list redraws.
     */
    @NonNull
    private List<TrackValueItem> valueItems = new ArrayList<>();

    /**
     * Receives the current selection when the back button is tapped; it can be a preset, a custom
     * entry, or null.
     */
    protected abstract void onValueSelected(@Nullable String value);

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnBack) {
            onValueSelected(selectedValue);
        } else if (id == R.id.btnEdit) {
            editValue();
        } else if (id == R.id.zmInputValuePanel) {
            applyInputValue();
        } else if (id == R.id.txtAddValue) {
            // An empty string opens the value dialog blank, so its Done button starts disabled.
            showValueDialog("");
        }
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zm_track_field_value_item_option, null);
    }


    @Override
    public void onItemClick(View view, int position) {
        // Positions past the end of the list are ignored, and tapping the item already selected
        // does nothing.
        if (position < valueItems.size()) {
            TrackValueItem trackValueItem = valueItems.get(position);
            if (trackValueItem.ismSelect()) {
                return;
            }

            // The flag is set before announceItem so the announcement uses the selected wording;
            // the custom panel's icon and description switch to unselected.
            trackValueItem.setmSelect(true);
            selectedIcon.setVisibility(View.INVISIBLE);
            updateContentDescription(false);

            selectedValue = trackValueItem.getmTrackValue();
            announceItem(view, trackValueItem);

            // Clears every other item so at most one preset stays selected.
            for (int i = 0; i < valueItems.size(); i++) {
                if (i != position) {
                    valueItems.get(i).setmSelect(false);
                }
            }
            adapter.setItems(valueItems);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // Without arguments or field info, no view is bound and no listener is set, so the click
        // paths that use these fields are never reached.
        if (args == null) {
            return;
        }
        TrackingFieldInfo trackFieldItem = args.getParcelable("ARG_SELECT_TRACK_FIELD_ITEM");
        if (trackFieldItem == null) {
            return;
        }

        addValueButton = view.findViewById(R.id.txtAddValue);
        inputValuePanel = view.findViewById(R.id.zmInputValuePanel);
        selectedIcon = view.findViewById(R.id.imgSelected);
        valueText = view.findViewById(R.id.txtTrackValue);
        editButton = view.findViewById(R.id.btnEdit);
        String trackingValue = trackFieldItem.getTrackingValue();
        // loadValues uses this starting value to mark the matching preset or to show it as custom.
        selectedValue = trackFieldItem.getTrackingMtValue();
        loadValues(trackingValue, selectedValue);


        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        ImageButton btnBack = view.findViewById(R.id.btnBack);
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        TextView txtTrackField = view.findViewById(R.id.txtTrackField);
        String trackingField = trackFieldItem.getTrackingField();
        String labelTrackingField = StringUtils.safeString(trackingField);

        if (txtTitle != null) {
            txtTitle.setText(labelTrackingField);
        }
        if (txtTrackField != null) {
            txtTrackField.setText(labelTrackingField);
        }

        btnBack.setOnClickListener(this);
        editButton.setOnClickListener(this);
        inputValuePanel.setOnClickListener(this);
        addValueButton.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        Context context = getContext();
        boolean isAccessibilityEnabled = AccessibilityUtils.isAccessibilityActive(context);
        adapter = new TrackValueAdapter(isAccessibilityEnabled);

        if (isAccessibilityEnabled) {
            recyclerView.setItemAnimator(null);
            adapter.setHasStableIds(true);
        }

        recyclerView.setAdapter(adapter);
        adapter.setmOnItemClickListener(this);
        // Shows the items built by loadValues, with any matching preset already flagged.
        adapter.setItems(valueItems);
    }

    private void editValue() {
        // Opens the dialog prefilled with the custom value shown in the panel, so it can be
        // edited.
        String curTrackValue = valueText.getText().toString();
        showValueDialog(curTrackValue);
    }

    private void applyInputValue() {
        // Reselects the custom value only when it is not already the selection. Example: with
        // preset A chosen and custom text X shown, A differs from X, so X becomes the selection
        // and every preset flag clears; a second tap finds X equal and does nothing.
        if (StringUtils.isEmptyOrNull(selectedValue) || !selectedValue.equals(valueText.getText().toString())) {
            selectedIcon.setVisibility(View.VISIBLE);
            selectedValue = valueText.getText().toString();
            for (TrackValueItem item : valueItems) {
                item.setmSelect(false);
            }
            adapter.setItems(valueItems);
            updateContentDescription(true);
        }
    }

    private void showValueDialog(String value) {
        FragmentActivity activity = getActivity();
        // Without an attached activity, no dialog is shown.
        if (activity == null) {
            return;
        }
        View layout = LayoutInflater.from(activity).inflate(R.layout.zm_add_value_layout, null, false);
        EditText edtValue = layout.findViewById(R.id.edtValue);
        edtValue.setText(value);
        // Places the cursor after any prefilled text.
        edtValue.setSelection(edtValue.length());

        CustomAlertDialog dlg = new CustomAlertDialog.Builder(activity)
                .setView(layout)
                .setNegativeButton(R.string.zm_btn_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        FragmentActivity myActivity = getActivity();
                        if (myActivity != null) {
                            KeyboardUtils.hideKeyboard(myActivity, edtValue);
                        }
                    }
                })
                .setPositiveButton(R.string.zm_btn_done, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        FragmentActivity myActivity = getActivity();
                        if (myActivity != null) {
                            KeyboardUtils.hideKeyboard(myActivity, edtValue);
                            // Only Done applies the typed text, and only while the fragment still
                            // has an activity.
                            applyCustomValue(edtValue.getText().toString());
                        }
                    }
                }).create();
        dlg.show();
        Button btnDone = dlg.getButton(DialogInterface.BUTTON_POSITIVE);
        if (btnDone != null) {
            // Done starts enabled only when the dialog opens with text, which is the edit case;
            // adding starts disabled until something is typed.
            btnDone.setEnabled(!StringUtils.isEmptyOrNull(value));
        }
        edtValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || StringUtils.isEmptyOrNull(s.toString())) {
                    return;
                }
                boolean hasSame = false;
                // Done is disabled when the text exactly matches a preset, compared
                // case-sensitively, so a custom value never duplicates a list entry. Example: with
                // presets A and B, typing B disables Done while b enables it.
                for (TrackValueItem item : valueItems) {
                    if (item.getmTrackValue().equals(s.toString())) {
                        hasSame = true;
                        break;
                    }
                }
                if (btnDone != null) {
                    if (hasSame) {
                        btnDone.setEnabled(false);
                    } else {
                        btnDone.setEnabled(true);
                    }
                }
            }
        });
    }

    private void applyCustomValue(String trackValue) {
        // Switches to custom mode. The panel shows the typed text with its icon, the add button is
        // hidden, and the typed text becomes the selection while every preset is cleared.
        addValueButton.setVisibility(View.GONE);
        inputValuePanel.setVisibility(View.VISIBLE);
        selectedIcon.setVisibility(View.VISIBLE);
        valueText.setText(trackValue);
        editButton.setVisibility(View.VISIBLE);

        selectedValue = trackValue;
        for (TrackValueItem item : valueItems) {
            item.setmSelect(false);
        }
        adapter.setItems(valueItems);
        updateContentDescription(true);
    }

    private void announceItem(@Nullable View view, @NonNull TrackValueItem item) {
        Context context = getContext();
        // Announces only when accessibility is active; the spoken text is the value followed
        // directly by its selected or unselected wording.
        if (view == null || !AccessibilityUtils.isAccessibilityActive(context)) {
            return;
        }

        String announceResId = item.ismSelect() ? context.getString(R.string.zm_accessibility_icon_item_selected_19247) : context.getString(R.string.zm_accessibility_icon_item_unselected_151495);
        String announce = item.getmTrackValue() + announceResId;
        AccessibilityUtils.announceText(view, announce);
    }

    private void updateValueVisibility(boolean isCustom, String customTrackValue) {
        // isCustom true shows the custom panel, icon and edit button and hides the add button;
        // false reverses this and leaves the panel text unchanged.
        addValueButton.setVisibility(isCustom ? View.GONE : View.VISIBLE);
        inputValuePanel.setVisibility(isCustom ? View.VISIBLE : View.GONE);
        selectedIcon.setVisibility(isCustom ? View.VISIBLE : View.GONE);
        if (isCustom) {
            valueText.setText(customTrackValue);
        }
        editButton.setVisibility(isCustom ? View.VISIBLE : View.GONE);
    }

    private void loadValues(String trackFieldValue, String selectedTrackValue) {
        boolean isValueSelected = false;
        int numberOfItems = 0;
        if (!StringUtils.isEmptyOrNull(trackFieldValue)) {
            // Presets are separated by ^^^, with each ^ escaped because it is special in a regex.
            // Example: A^^^B^^^C gives A, B and C; split drops trailing empty pieces, so A^^^B^^^
            // gives A and B.
            String[] trackingValueArray = trackFieldValue.split("\\^\\^\\^");
            if (trackingValueArray.length > 0) {
                numberOfItems = trackingValueArray.length;
                for (int i = 0; i < trackingValueArray.length; i++) {
                    TrackValueItem item = new TrackValueItem();
                    item.setmTrackValue(trackingValueArray[i]);
                    // An item is flagged only when the current value is non-empty and equals it
                    // exactly; duplicate presets equal to it are all flagged.
                    if (!StringUtils.isEmptyOrNull(selectedTrackValue) && selectedTrackValue.equals(trackingValueArray[i])) {
                        item.setmSelect(true);
                        isValueSelected = true;
                    } else {
                        item.setmSelect(false);
                    }
                    valueItems.add(item);
                }
            }
        }

        // A non-empty current value that matches no preset is shown as custom. Otherwise the add
        // button is shown only with fewer than 100 presets; at 100 or more, the views keep the
        // state the layout gave them.
        if (!isValueSelected && !StringUtils.isEmptyOrNull(selectedTrackValue)) {
            updateValueVisibility(true, selectedTrackValue);
        } else if (numberOfItems < 100) {
            updateValueVisibility(false, "");
        }
    }

    private void updateContentDescription(boolean isCustom) {
        // Skips when the views were never bound.
        if (valueText == null || inputValuePanel == null) {
            return;
        }

        // The panel's description is the selected or unselected wording followed by the shown
        // text; it is announced only when the custom value is chosen and accessibility is active.
        String contentDescription = getString(isCustom ? R.string.zm_accessibility_icon_item_selected_19247 : R.string.zm_accessibility_icon_item_unselected_151495);
        String content = contentDescription + valueText.getText().toString();
        inputValuePanel.setContentDescription(content);

        Context ctx = getContext();
        if (isCustom && AccessibilityUtils.isAccessibilityActive(ctx)) {
            AccessibilityUtils.announceText(inputValuePanel, content);
        }
    }
}
