/*
 * Backs a RecyclerView list of meeting audio settings: a header row with the audio-type choices,
 * then one row per selected dial-in country, then an optional footer with a toll-free toggle and
 * an edit-countries action. The items list keeps this order, told apart by view type (0 header, 1
 * country, 2 footer), while the shared AudioOptionParcelItem holds the selected type, country
 * lists and toll-free flag. Picking an audio type in the header's nested SingleChoiceAdapter can
 * add or drop the country rows and footer. The overridden onSizeChanged and canHandleSize
 * callbacks remove or swap country rows, and updateSelectedCountries applies added and deleted
 * countries; all three write the resulting country list back to the parcel item.
 */
package us.zoom.proguard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.common.user.PTUserSetting;
import com.belrozo.videobox.confapp.meeting.AudioOptionItemModel;
import com.belrozo.videobox.confapp.meeting.AudioOptionParcelItem;
import com.belrozo.videobox.fragment.schedule.ZmBaseSelectDialInCountryFragment;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.ZmPTApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class AudioOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RenderSurfaceListener {

    /**
     * Used for string lookups and accessibility checks inside the nested view holders.
     */
    protected final ZMActivity activity;
    /**
     * Shared settings: read for the selected audio type, both country lists and the toll-free
     * flag, and written back whenever the country rows are removed, moved or updated.
     */
    private final AudioOptionParcelItem audioOption;
    /**
     * Passed to every user-setting query here, which decide toll-free visibility and which audio
     * types are offered.
     */
    private String meetingId;
    /**
     * When true, getItemId returns each row model's hashCode instead of the base adapter's id.
     */
    private final boolean hasStableIds;

    /**
     * Row models in display order: position 0 is the header (type 0), then country rows (type 1),
     * and the footer (type 2) last when it exists.
     */
    private List<AudioOptionItemModel<?>> items;
    /**
     * Read by FooterViewHolder when it is created; it stays true unless initItems finds dial-in
     * country settings that turn it off.
     */
    private boolean canShowTollFree = true;
    /**
     * Null until setCountryEditListener is called; the footer's edit action does nothing while it
     * is null.
     */
    private CountrySelectListener countryEditListener;

    public AudioOptionAdapter(ZMActivity activity, AudioOptionParcelItem option, boolean hasStableIds, String meetingId) {
        this.hasStableIds = hasStableIds;
        this.activity = activity;
        this.audioOption = option;
        this.meetingId = meetingId;
        // Builds the rows before the adapter is attached, so canShowTollFree is settled before the
        // first footer holder is created.
        initItems();
    }

    /**
     * Takes whether country editing was allowed before and after an audio-type change; losing it
     * removes every row after the header, gaining it inserts the shown countries plus a footer
     * right after the header.
     */
    private void updateCountryItems(boolean pervCanEditCountry, boolean currCanEditCountry) {
        if(pervCanEditCountry && !currCanEditCountry){//remove country items and footer
            if(items != null && !items.isEmpty()){
                int startIndex = 1;
                int endIndex = items.size() - 1;
                // Example: [header, A, B, footer] has size 4, so count is 3 and index 1 is removed
                // three times, because each removal shifts the next row into index 1, leaving
                // [header].
                int count = endIndex - startIndex + 1;
                if(count > 0){
                    for (int i = 0; i < count; i++) { //remove country items
                        items.remove(startIndex);
                    }
                    notifyItemRangeRemoved(startIndex, count);
                }
            }
        }else if(!pervCanEditCountry && currCanEditCountry){
            // A null list is treated as empty, so only the footer is inserted.
            List<String> countries = audioOption.getmShowSelectedDialInCountries();
            if (countries == null) {
                countries = new ArrayList<>();
            }
            List<AudioOptionItemModel<?>> countriesData = new ArrayList<>();
            for (String country : countries) {
                countriesData.add(new AudioOptionItemModel<>(1, country));
            }
            // Footer row; its data value is never read when binding, only its type matters.
            countriesData.add(new AudioOptionItemModel<>(2, 2));
            int index = 1; //0 is header
            items.addAll(index, countriesData);
            int itemsCount = countriesData.size();
            notifyItemRangeInserted(index, itemsCount);
            // Rows from the insertion point to the end have shifted, so they are also marked
            // changed.
            if (index != items.size() - 1) {
                int itemCount = items.size() - index;
                notifyItemRangeChanged(index, itemCount);
            }
        }
        // Runs in every case, also when neither transition applies, rebinding the whole list after
        // the finer notifications.
        notifyDataSetChanged();
    }

    /**
     * Returns the last row's position, which is the footer when present, so new countries land
     * just before it; an empty list gives 0 and puts them at the front.
     */
    private int getLastCountryIndex(){
        if(items == null || items.isEmpty()){
            return 0;
        }
        return items.size() -1;
    }

    /**
     * Drops one row, then rebuilds the stored selection from the remaining country rows.
     */
    private void removeSelectedCountry(int position) {
        items.remove(position);
        notifyItemRemoved(position);
        audioOption.setmSelectedDialInCountries(getSelectedCountries());
    }

    /**
     * Swaps the two rows and stores the new country order; out-of-range positions make
     * Collections.swap throw IndexOutOfBoundsException.
     */
    private void moveItem(int moveStart, int moveEnd) {
        Collections.swap(items, moveStart, moveEnd);
        notifyItemMoved(moveStart, moveEnd);
        audioOption.setmSelectedDialInCountries(getSelectedCountries());
    }

    private void initItems() {
        List<AudioOptionItemModel<?>> options = new ArrayList<>();
        // The header row carries the shown-country list as its data, but onBindViewHolder binds
        // the header from audioOption instead.
        options.add(new AudioOptionItemModel<>(0, audioOption.getmShowSelectedDialInCountries()));

        List<String> countries = audioOption.getmShowSelectedDialInCountries();
        if (countries != null && !countries.isEmpty()) {
            for (String country : countries) {
                options.add(new AudioOptionItemModel<>(1, country));
            }
        }
        // The footer is added only when country editing is allowed and a user setting is
        // available; otherwise the list ends with the last country.
        if (audioOption.isCanEditCountry()) {
            PTUserSetting userSetting = UserSettingAccess.getUserSetting2();
            if (userSetting != null) {
                MeetingInfoProtos.AvailableDialinCountry availableDialinCountry = userSetting.getAvailableDialinCountry(meetingId);
                if (availableDialinCountry != null) {
                    // Overwritten only when the meeting has dial-in country settings; otherwise
                    // the default true stays.
                    canShowTollFree = availableDialinCountry.getEnableShowIncludeTollfree();
                }
                options.add(new AudioOptionItemModel<>(2, 2));
            }
        }
        this.items = options;
    }


    /**
     * Null when there are no rows or the position is out of range, which getItemId treats as a
     * reason to fall back to the base id.
     */
    public Object getItem(int position) {
        if (this.items == null) {
            return null;
        }
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public void onSizeChanged(int h, int w) {
        // Treats h as the position of the country row to remove; w is not used.
        removeSelectedCountry(h);
    }

    /**
     * Deletions map a country's index in the shown list to its row by adding 1 for the header;
     * additions go before the last row. Example: shown [A, B, C], items [header, A, B, C, footer]:
     * deleting B finds index 1 and removes row 2; adding D then inserts at position 3, giving
     * [header, A, C, D, footer], and [A, C, D] is stored.
     */
    public void updateSelectedCountries(List<String> add, List<String> delete) {
        List<String> lastCountries = audioOption.getmShowSelectedDialInCountries();
        // Works on a copy; audioOption gets the result only through the setter at the end.
        ArrayList<String> currentCountries = lastCountries == null ? new ArrayList<>() : new ArrayList<>(lastCountries);
        if (delete != null && !delete.isEmpty()) {
            for (String country : delete) {
                int index = currentCountries.indexOf(country);
                int position = index + 1; //0 is header
                // Countries not in the shown list, or whose row would lie past the end, are
                // skipped.
                if (index != -1 && position < items.size()) {
                    currentCountries.remove(index);
                    items.remove(position);
                    notifyItemRemoved(position);
                    if (position != items.size() - 1) {
                        notifyItemRangeChanged(position, items.size() - position);
                    }
                }
            }
        }
        if (add != null && !add.isEmpty()) {
            List<AudioOptionItemModel<?>> countriesData = new ArrayList<>();
            for (String country : add) {
                countriesData.add(new AudioOptionItemModel<>(1, country));
            }
            if (items == null) {
                items = new ArrayList<>();
            }
            int index = getLastCountryIndex();
            items.addAll(index, countriesData);
            currentCountries.addAll(add);
            int itemsCount = countriesData.size();
            notifyItemRangeInserted(index, itemsCount);
            if (index != items.size() - 1) {
                int itemCount = items.size() - index;
                notifyItemRangeChanged(index, itemCount);
            }
        }
        // Runs even when both lists are null or empty, storing an unchanged copy.
        audioOption.setmSelectedDialInCountries(currentCountries);
    }

    public void setCountryEditListener(CountrySelectListener listener) {
        countryEditListener = listener;
    }

    @Override
    public boolean isReady() {
        List<String> selectedCountries = audioOption.getmShowSelectedDialInCountries();
        // Ready only with two or more shown countries; null or a single entry gives false.
        return selectedCountries != null && selectedCountries.size() > 1;
    }

    @Override
    public boolean canHandleSize(int moveStart, int moveEnd) {
        // Performs the swap and stores the new order, and always reports false.
        moveItem(moveStart, moveEnd);
        return false;
    }

    /**
     * Collects non-empty country strings in row order; null when there are no rows at all, an
     * empty list when no row is a country.
     */
    public ArrayList<String> getSelectedCountries() {
        if (items == null || items.isEmpty()) {
            return null;
        }
        ArrayList<String> list = new ArrayList<>();
        for (AudioOptionItemModel<?> item : items) {
            if (item != null && item.type == 1) {
                String country = (String) item.data;
                if (!StringUtils.isEmptyOrNull(country)) {
                    list.add(country);
                }
            }
        }
        return list;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : this.items.size();
    }

    @Override
    public long getItemId(final int position) {
        if (hasStableIds) {
            Object  item = getItem(position);
            if (item == null) {
                return super.getItemId(position);
            } else if (item instanceof AudioOptionItemModel) {
                return ((AudioOptionItemModel<?>) item).hashCode();
            }
        }

        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The row type doubles as the view type, matching the 0, 2 and fallback cases in
        // onCreateViewHolder.
        return items.get(position).type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header binds from the currently selected audio type in audioOption, not from its row
        // data.
        if (holder instanceof AudioOptionViewHolder) {
            ((AudioOptionViewHolder) holder).bindOptions(activity, audioOption.getmSelectedAudioType());
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).setTollFreeChecked(audioOption.isIncludeTollFree());
        } else if (holder instanceof CountryViewHolder) {
            Object data = items.get(position).data;
            // Country rows hold a String, so toString returns the stored value.
            String countryFullName = data.toString();
            ((CountryViewHolder) holder).bindCountry(countryFullName);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than 0 or 2, that is a country row, gets the selected-country layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zm_item_audio_option, parent, false);
            return new AudioOptionViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zm_item_audio_option_footer, parent, false);
            return new FooterViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zm_item_selected_dial_in_country, parent, false);
            return new CountryViewHolder(view);
        }
    }

    /**
     * audio option start
     */
    public class AudioOptionViewHolder extends RecyclerView.ViewHolder {
        /**
         * Nested list of audio-type choices shown inside the header row.
         */
        final RecyclerView optionList;
        final TextView descriptionText;
        final SingleChoiceAdapter optionAdapter;

        public AudioOptionViewHolder(@NonNull View itemView) {
            super(itemView);
            optionList = itemView.findViewById(R.id.recyclerViewAudioOption);
            optionList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            descriptionText = itemView.findViewById(R.id.txtDialInSelectDesc);

            // Accessibility is checked once per holder, so its animation and stable-id setup stays
            // fixed for the holder's life.
            boolean usingAccessibility = AccessibilityUtils.isAccessibilityActive(activity);
            optionAdapter = new SingleChoiceAdapter(usingAccessibility);
            if (usingAccessibility) {
                optionList.setItemAnimator(null);
                optionAdapter.setHasStableIds(true);
            }
            optionAdapter.setItemClickListener(new SingleChoiceAdapter.ItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    ValueHolder<?> item = optionAdapter.getItemAt(position);
                    if (item != null) {
                        String option = item.getName();
                        // Telephony options are ignored when no dial-in countries exist; otherwise
                        // the edit flag is read before and after storing the new type so
                        // updateCountryItems knows whether to add or remove the country rows.
                        if (isOptionAvailable(option)) {
                            boolean pervCanEditCountry = audioOption.isCanEditCountry();
                            audioOption.setmSelectedAudioType((int) item.getValue());
                            boolean currCanEditCountry = audioOption.isCanEditCountry();
                            updateCountryItems(pervCanEditCountry, currCanEditCountry);
                            announceSelection(view, item);
                        }
                    }
                }
            });
            optionList.setAdapter(optionAdapter);
        }

        private void announceSelection(View view, ValueHolder<?> item) {
            // Announces "<option name> <selected text>" only while accessibility is active.
            if (view == null || !AccessibilityUtils.isAccessibilityActive(activity)) {
                return;
            }
            String selectedString = item.getName() + " " + activity.getString(R.string.zm_accessibility_icon_item_selected_19247);
            AccessibilityUtils.announceText(view, selectedString);
        }

        /**
         * Telephony and VoIP-plus-telephony, recognized by their label text, are available only
         * when the all-countries list is non-empty; every other option, including an empty name,
         * is available.
         */
        private boolean isOptionAvailable(String option) {
            boolean ret = true;
            boolean isHasCountries = audioOption.getmAllDialInCountries() != null && audioOption.getmAllDialInCountries().size() > 0;
            if (!StringUtils.isEmptyOrNull(option) && (option.equals(activity.getString(R.string.zm_lbl_audio_option_telephony)) || option.equals(activity.getString(R.string.zm_lbl_audio_option_voip_and_telephony_detail_127873)))) {
                ret = isHasCountries;
            }
            return ret;
        }

        /**
         * Builds VoIP (value 0) first, then telephony and the combined option when allowed, then
         * third-party; each entry is marked selected when its value equals selectedKey.
         */
        private void buildOptions(Context context, int selectedKey) {
            List<ValueHolder<?>> data = new ArrayList<>();

            ValueHolder<Integer> voipOption = new ValueHolder<>(0,
                    context.getString(R.string.zm_lbl_audio_option_voip),
                    R.drawable.zm_group_type_select,
                    context.getString(R.string.zm_accessibility_icon_item_selected_19247),
                    selectedKey == 0);
            data.add(voipOption);

            PTUserSetting setting = ZmPTApp.getInstance().getLoginApp().getUserSetting();
            if (setting == null) {
                // Without a user setting it returns before setItems, so the nested adapter keeps
                // its previous items and the VoIP entry built here is dropped.
                return;
            }

            //telephony options are only offered when telephony is not disabled
            if (!setting.isTelephonyDisabled(meetingId)) {

                ValueHolder<Integer> telephonyOption = new ValueHolder<>(AudioTypeConstants.TELEPHONY,
                        context.getString(R.string.zm_lbl_audio_option_telephony),
                        R.drawable.zm_group_type_select,
                        context.getString(R.string.zm_accessibility_icon_item_selected_19247),
                        selectedKey == AudioTypeConstants.TELEPHONY);
                data.add(telephonyOption);

                // Nested inside the telephony check, so the combined option only appears alongside
                // plain telephony.
                if (!setting.isVoipAndTelephonyDisabled(meetingId)) {
                    ValueHolder<Integer> bothOption = new ValueHolder<>(AudioTypeConstants.VOIP_AND_TELEPHONY,
                            context.getString(R.string.zm_lbl_audio_option_voip_and_telephony_detail_127873),
                            R.drawable.zm_group_type_select,
                            context.getString(R.string.zm_accessibility_icon_item_selected_19247),
                            selectedKey == AudioTypeConstants.VOIP_AND_TELEPHONY);
                    data.add(bothOption);
                }
            }

            // Checked independently of the telephony settings.
            if (setting.isThirdPartyAudioEnabled(meetingId)) {
                ValueHolder<Integer> thirdPartyOption = new ValueHolder<>(AudioTypeConstants.THIRD_PARTY,
                        context.getString(R.string.zm_lbl_audio_option_3rd_party_127873),
                        R.drawable.zm_group_type_select,
                        context.getString(R.string.zm_accessibility_icon_item_selected_19247),
                        selectedKey == AudioTypeConstants.THIRD_PARTY);
                data.add(thirdPartyOption);
            }

            optionAdapter.setItems(data);
        }

        /**
         * Options are rebuilt on every bind; the description shows only while country editing is
         * allowed.
         */
        public void bindOptions(Context context, int selectedKey) {
            buildOptions(context, selectedKey);
            descriptionText.setVisibility(audioOption.isCanEditCountry() ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * edit country start
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final CheckedTextView tollFreeCheckBox;

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            tollFreeCheckBox = itemView.findViewById(R.id.chkIncludeTollFree);
            View layout = itemView.findViewById(R.id.optionIncludeTollFree);
            View footerDivider = itemView.findViewById(R.id.viewFooterDivider);
            // Visibility is fixed when the holder is created, so a later change to canShowTollFree
            // only reaches newly created footers.
            layout.setVisibility(canShowTollFree ? View.VISIBLE : View.GONE);
            footerDivider.setVisibility(canShowTollFree ? View.VISIBLE : View.GONE);

            itemView.findViewById(R.id.optionIncludeTollFree).setOnClickListener(this);
            itemView.findViewById(R.id.txtEditCountry).setOnClickListener(this);
        }

        /**
         * Pairs each country in the all-countries list with whether the shown list contains it; an
         * empty result when there are no countries.
         */
        private ArrayList<ZmBaseSelectDialInCountryFragment.DialInCountryItem> getAllCountryItems() {
            ArrayList<ZmBaseSelectDialInCountryFragment.DialInCountryItem> filteredItems = new ArrayList<>();
            List<String> allCountries = audioOption.getmAllDialInCountries();
            if (allCountries == null || allCountries.isEmpty()) {
                return filteredItems;
            }
            List<String> selectedCountries = audioOption.getmShowSelectedDialInCountries();
            if (selectedCountries == null) {
                selectedCountries = new ArrayList<>();
            }
            for (String country : audioOption.getmAllDialInCountries()) {
                filteredItems.add(new ZmBaseSelectDialInCountryFragment.DialInCountryItem(country, selectedCountries.contains(country)));
            }
            return filteredItems;
        }

        public void setTollFreeChecked(boolean checked) {
            tollFreeCheckBox.setChecked(checked);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.optionIncludeTollFree) {
                // Flips the checkbox's current state and stores it in audioOption, which
                // onBindViewHolder reads back when the footer is rebound.
                boolean isChecked = !tollFreeCheckBox.isChecked();
                tollFreeCheckBox.setChecked(isChecked);
                audioOption.setIncludeTollFree(isChecked);
            } else if (id == R.id.txtEditCountry) {
                if (countryEditListener != null) {
                    // Hands over every country with its selected flag plus the current shown list.
                    countryEditListener.onCountriesSelected(getAllCountryItems(), audioOption.getmShowSelectedDialInCountries());
                }
            }
        }
    }


    /**
     * selected country
     */
    public static class CountryViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {

        /**
         * Static, so it holds no reference to the adapter's state.
         */
        final TextView countryText;
        public CountryViewHolder(@NonNull View itemView) {
            super(itemView);
            countryText = itemView.findViewById(R.id.txtCountry);
        }


        @Override
        public void onItemSelected(int motionEvent) {
            // Any nonzero value marks the row pressed; 0 leaves it as is, and onItemClear resets
            // it.
            if (motionEvent != 0) {
                itemView.setPressed(true);
            }
        }

        public void bindCountry(String countryFullName) {
            // Shows the name DebugLog.getCountryName derives from the stored country string.
            countryText.setText(DebugLog.getCountryName(countryFullName));
        }

        @Override
        public void onItemClear() {
            itemView.setPressed(false);
        }

    }

    /**
     * callback
     */
    public interface CountrySelectListener {
        /**
         * Receives all dial-in countries flagged as selected or not, plus the currently shown
         * selection.
         */
        void onCountriesSelected(ArrayList<ZmBaseSelectDialInCountryFragment.DialInCountryItem> items, List<String> selectItems);
    }

}
