/*
 * Base dialog for picking one template from a list. It restores the chosen template and user id
 * from the arguments or saved state, then loads that user's templates into a RecyclerView and
 * marks the chosen one selected. Tapping a row moves the selection, refreshes the adapter,
 * announces the change when accessibility is active and shows or hides the description text. That
 * description carries a link that opens the selected template's URL. Clicking btnBack hands the
 * current selection to the subclass through onTemplateSelected. onViewCreated must restore userId
 * and selectedItem before loadTemplates runs, because the load and the preselection both read
 * them.
 */
package us.zoom.proguard;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.common.user.PTUserSetting;
import com.belrozo.videobox.ptapp.TemplateItem;

import java.util.ArrayList;
import java.util.List;

import us.zoom.videomeetings.R;

public abstract class BaseTemplateFragment extends ZMDialogFragment implements View.OnClickListener,
        TemplateAdapter.TemplateItemClickListener {
    /**
     * Replaced wholesale by each loadTemplates call; onItemClick indexes into it by adapter
     * position, so it must be the same list the adapter was last given.
     */
    private List<TemplateItem> templateItems = new ArrayList<>();

    private TemplateAdapter adapter;

    private TextView descriptionView;

    private TextView titleView;

    /**
     * Set from the arguments, then from saved state, then by the loadTemplates fallback or a row
     * tap; written back in onSaveInstanceState.
     */
    private TemplateItem selectedItem;
    private String userId;

    /**
     * Receives the selection when btnBack is clicked; it can be null if nothing was passed in and
     * no template was loaded.
     */
    protected abstract void onTemplateSelected(TemplateItem item);

    /**
     * Fetches the user's templates and marks the one whose template id matches selectedItem. With
     * no match (no selection, an empty id, or an id not in the list) the first item is marked and
     * becomes selectedItem. For example, a saved id b with list [a, b] marks b, while a saved id z
     * marks a. An empty list leaves selectedItem as it was.
     */
    private void loadTemplates() {
        templateItems = DataRegionsRepository.getTemplateItems(userId);

        boolean isContained = false;
        if (selectedItem != null && !StringUtils.isEmptyOrNull(selectedItem.getTemplateId())) {
            for (TemplateItem item : templateItems) {
                if (item == null || !selectedItem.getTemplateId().equals(item.getTemplateId())) {
                    continue;
                }
                item.setSelect(true);
                isContained = true;
                break;
            }
        }

        if (!isContained && templateItems.size() > 0) {
            templateItems.get(0).setSelect(true);
            selectedItem = templateItems.get(0);
        }

        if (adapter != null) {
            adapter.setItems(templateItems);
        }
    }

    /**
     * Does nothing without a selected template id or a user setting. Otherwise it asks
     * PTUserSetting for the URL of that template for userId and opens it with the default handler,
     * only while the fragment has a context.
     */
    private void openTemplateLink() {
        if (selectedItem == null || StringUtils.isEmptyOrNull(selectedItem.getTemplateId())) {
            return;
        }

        PTUserSetting userSetting = UserSettingAccess.getUserSetting2();
        if (userSetting == null) {
            return;
        }

        String accountUrl = userSetting.getTemplateUrl(selectedItem.getTemplateId(), userId);
        if (getContext() != null) {
            ZmIntentUtils.openUrlDefault(getContext(), accountUrl);
        }
    }

    @Override
    public void onClick(View v) {
        // btnBack is the only view registered with this listener in onViewCreated.
        if (v.getId() == R.id.btnBack) {
            onTemplateSelected(selectedItem);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.zm_data_regions_option, null);
    }

    /**
     * Marks the tapped row selected and clears every row whose template id differs, so rows
     * sharing its id keep their current flag. It then refreshes the adapter, announces the new
     * state and updates the description for the new selection.
     */
    @Override
    public void onItemClick(View view, int position) {
        TemplateItem item = templateItems.get(position);
        if (item == null) {
            return;
        }

        if (!item.isSelect()) {
            item.setSelect(true);
        }

        for (TemplateItem templateItem : templateItems) {
            if (!templateItem.getTemplateId().equals(item.getTemplateId())) {
                templateItem.setSelect(false);
            }
        }
        selectedItem = item;

        if (adapter != null) {
            adapter.setItems(templateItems);
        }

        updateAccessibility(view, item);
        updateDetailsVisibility();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys match the ones read in onViewCreated, so a recreated fragment restores the
        // same selection and user.
        outState.putParcelable("ARG_SELECT_TEMPLATE_ITEM", selectedItem);
        outState.putString("ARG_USER_ID", userId);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            TemplateItem templateItem = bundle.getParcelable("ARG_SELECT_TEMPLATE_ITEM");
            if (templateItem != null) {
                selectedItem = templateItem;
            }

            userId = bundle.getString("ARG_USER_ID");
        }

        // Saved state wins over arguments; when present it replaces both fields even if a key is
        // absent, leaving that field null.
        if (savedInstanceState != null) {
            selectedItem = savedInstanceState.getParcelable("ARG_SELECT_TEMPLATE_ITEM");
            userId = savedInstanceState.getString("ARG_USER_ID");
        }

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        descriptionView = view.findViewById(R.id.txtTemplateDesp);
        titleView = view.findViewById(R.id.txtTitle);
        titleView.setText(R.string.zm_lbl_select_template_title_220898);

        view.findViewById(R.id.btnBack).setOnClickListener(this);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        boolean isAccessibility = AccessibilityUtils.isAccessibilityActive(getContext());
        adapter = new TemplateAdapter(isAccessibility);
        // With accessibility active, the item animator is removed and stable ids are enabled; the
        // adapter also receives the mode through its constructor.
        if (isAccessibility) {
            recyclerView.setItemAnimator(null);
            adapter.setHasStableIds(true);
        }
        recyclerView.setAdapter(adapter);
        adapter.setmOnItemClickListener(this);

        // Runs after the adapter exists so the loaded list reaches it, and after userId and
        // selectedItem are restored.
        loadTemplates();

        if (descriptionView != null) {
            String details = getString(R.string.zm_lbl_template_details_220898);

            // LinkMovementMethod makes the links in the HTML details text clickable; any link tap
            // opens the selected template's URL, whatever url the link carries.
            descriptionView.setMovementMethod(LinkMovementMethod.getInstance());
            descriptionView.setText(HtmlLinkHelper.toLinkedText(getContext(),
                    details, new HtmlLinkHelper.LinkClickListener() {
                        @Override
                        public void onLinkClick(View widget, String url, String content) {
                            openTemplateLink();
                        }
                    }, R.color.zm_v2_txt_action));

            // Under accessibility, a click anywhere on the description also opens the link, not
            // only the inline link.
            if (AccessibilityUtils.isAccessibilityActive(getContext())) {
                descriptionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openTemplateLink();
                    }
                });
            }
        }

        // Sets the initial visibility for the selection that loadTemplates resolved.
        updateDetailsVisibility();
    }

    private void updateDetailsVisibility() {
        if (descriptionView == null) {
            return;
        }

        // The description shows only for a selected template whose type is nonzero; type 0 or no
        // selection hides it.
        descriptionView.setVisibility(selectedItem == null || selectedItem.getTemplateType() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Announces the template name followed by the selected or unselected label, and only when
     * accessibility is active and a view was given.
     */
    private void updateAccessibility(View view, TemplateItem item) {
        Context context = getContext();
        if (view == null || !AccessibilityUtils.isAccessibilityActive(context)) {
            return;
        }
        String select = context.getString(item.isSelect() ? R.string.zm_accessibility_icon_item_selected_19247 : R.string.zm_accessibility_icon_item_unselected_151495);
        String content = item.getTemplateName() + select;
        AccessibilityUtils.announceText(view, content);
    }
}
