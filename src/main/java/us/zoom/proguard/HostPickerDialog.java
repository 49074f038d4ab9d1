/*
 * Cancelable list dialog for choosing a person: an "everyone" row with an empty id, then the
 * signed-in user when available, then each alternative host of the current conference. show()
 * stores the preselected person id in the fragment arguments. onCreateDialog reads that id back,
 * builds the adapter with the first matching row marked selected, and sends each tap through
 * notifyItemSelected to the registered listener. The listener is kept only in a field, set through
 * show() or setOnItemSelectedListener.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.common.user.PTUserProfile;
import com.belrozo.videobox.conference.jni.ZmConfApp;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.ZmPTApp;

import java.util.ArrayList;

import us.zoom.uicommon.adapter.ZMChoiceAdapter;
import us.zoom.videomeetings.R;

public class HostPickerDialog extends ZMDialogFragment {
    private static final String PERSON_ID_ARG = "ARG_PERSON_ID";

    @Nullable
    private ZMChoiceAdapter<PersonChoiceItem> adapter;
    /**
     * Preselected person id, read from the arguments in onCreateDialog and compared
     * case-insensitively against each row's id.
     */
    @NonNull
    private String personId;
    @Nullable
    private HostPickerDialog.OnItemSelectedListener itemSelectedListener;

    /**
     * List row pairing a display label with a person id; the empty id marks the "everyone" row.
     */
    public static class PersonChoiceItem extends ActionItem {
        @Nullable
        private String personId;

        public PersonChoiceItem() {
        }

        /**
         * The id is stored on this class, while the label and icon go through the superclass
         * setters.
         */
        public PersonChoiceItem(@Nullable String label, @Nullable String recfId, @Nullable Drawable icon) {
            this.personId = recfId;
            super.setLabel(label);
            super.setIcon(icon);
        }

        public void setPersonId(@Nullable String personId) {
            this.personId = personId;
        }

        @Nullable
        public String getPersonId() {
            return personId;
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(@NonNull PersonChoiceItem item);
    }

    public HostPickerDialog() {
        setCancelable(true);
    }

    @NonNull
    private ZMChoiceAdapter<PersonChoiceItem> buildAdapter(@NonNull Context context) {
        final ArrayList<PersonChoiceItem> choiceList = new ArrayList<PersonChoiceItem>();

        // Its id is the empty string, so when the preselected id is empty (the default when the
        // argument is missing) this row is the one marked selected.
        choiceList.add(new PersonChoiceItem(context.getString(R.string.zm_lbl_everyone_101105), "", null));

        ZmPTApp ptApp = ZmPTApp.getInstance();
        // The "me" row appears only when web sign-on is active and a current profile exists;
        // otherwise alternative hosts follow directly after "everyone".
        if (ptApp.getLoginApp().isWebSignedOn()) {
            final PTUserProfile userProfile = UserProfileHelper.getCurrentUserProfile();
            if (userProfile != null) {
               choiceList.add(new PersonChoiceItem(context.getString(R.string.zm_lbl_content_me), userProfile.getUserId(), null));
            }
        }

        final ZmConfApp confApp = ptApp.getConfApp();
        int hostCount = confApp.getAltHostCount();
        // Null hosts are skipped, so a row's position does not necessarily equal the host's index
        // in the conference app.
        for (int i = 0; i < hostCount; i++) {
            final MeetingInfoProtos.AlterHost host = confApp.getAltHostAt(i);
            if (host != null) {
                choiceList.add(new PersonChoiceItem(
                        StringUtils.formatPersonName(host.getFirstName(), host.getLastName(),
                                ZmPTApp.getInstance().getCommonApp().getRegionCodeForNameFormating()), host.getHostID(), null));
            }
        }

        // Only the first match is selected. If the signed-in user is also an alternative host, the
        // earlier "me" row wins.
        for (PersonChoiceItem item : choiceList) {
            if (personId.equalsIgnoreCase(item.getPersonId())) {
                item.setSelected(true);
                break;
            }
        }

        // The adapter is kept across calls: later builds clear and refill it instead of creating a
        // new one.
        if (adapter == null) {
            this.adapter = new ZMChoiceAdapter<PersonChoiceItem>(getActivity(),
                                            R.drawable.zm_group_type_select, 
                                               context.getString(R.string.zm_accessibility_icon_item_selected_19247), 
                                               16.0f);
        } else {
            adapter.clear();
        }
        adapter.addAll(choiceList);
        return adapter;
    }

    /**
     * The person id travels in the arguments, but the listener is only set on this instance and
     * only when non-null.
     */
    public static void show(@Nullable FragmentManager manager, 
                            @Nullable String personId, 
                            @Nullable HostPickerDialog.OnItemSelectedListener listener) {
        Bundle args = BundleUtils.createSingleBundle(PERSON_ID_ARG, personId);
                
        HostPickerDialog dialog = new HostPickerDialog();
        dialog.setArguments(args);
        if (listener != null) {
            dialog.setOnItemSelectedListener(listener);
        }
        dialog.show(manager, HostPickerDialog.class.getName());
    }

    /**
     * The tapped position indexes straight into the adapter's list, so position 0 is "everyone".
     */
    private void notifyItemSelected(int pos) {
        PersonChoiceItem item = adapter.getItem(pos);
        if (item != null) {
           if (itemSelectedListener != null) {
                  itemSelectedListener.onItemSelected(item);
           }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Context context = getActivity();
        final Bundle args = getArguments();
        // With no arguments, personId keeps whatever value it already had.
        if (args != null) {
            personId = args.getString(PERSON_ID_ARG, "");
        }

        final CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(context);
        // The adapter must exist before the builder is configured, because setListAdapter takes it
        // along with the tap listener.
        adapter = buildAdapter(context);

        builder.setTitleText((CharSequence)getString(R.string.zm_lbl_host_by_title_101105, ""))
                .setDimAmount(18.0f)
                .setListAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int position) {
                        notifyItemSelected(position);
                    }
                });

        Dialog dialog = builder.create();
        // A tap outside the list dismisses the dialog without notifying the listener.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }


    /**
     * A later call replaces the earlier listener, and passing null stops notifications.
     */
    public void setOnItemSelectedListener(@Nullable HostPickerDialog.OnItemSelectedListener listener) {
        itemSelectedListener = listener;
    }
}
