/*
 * Screen that lists the contacts chosen for person-level notifications and lets the user add
 * contacts, remove one, or remove all of them, sending each change to NotificationSettingMgr.
 * onCreateView binds the views, onActivityCreated loads the stored JIDs into the contacts list and
 * attaches the adapter, and onStart wires the click listeners, so that order is required. Adding
 * goes through the contact selector and comes back in onActivityResult under
 * REQUEST_CODE_ADD_CONTACT. Removing all goes through RemoveAllContactsDialog, which looks this
 * fragment up by its class-name tag and calls removeAllContacts. The fragment and its adapter hold
 * the same list instance, so a change made by either one is seen by both and by updateVisibility.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.fragment.tablet.viewmodel.ZmSettingsViewModel;
import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.NotificationSettingUI;
import com.belrozo.videobox.ptapp.mm.NotificationSettingMgr;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import us.zoom.business.model.SelectContactsParamter;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class NotificationAddContactFragment extends ZMDialogFragment
        implements View.OnClickListener {
    /**
     * Used both when launching the contact selector and when matching its result in
     * onActivityResult; the two must stay equal.
     */
    private static final int REQUEST_CODE_ADD_CONTACT = 1;

    private View backButton;
    private LinearLayout addContactPanel;
    private ListView contactListView;
    private ContactListAdapter contactAdapter;
    private LinearLayout removeAllPanel;
    /**
     * The adapter is given this same instance, so it must be changed in place; replacing the
     * reference would leave the adapter showing a stale list.
     */
    private List<ContactItem> contacts = new ArrayList<>();
    private TextView notificationLabel;

    /**
     * Set only on tablets in onViewCreated and null elsewhere, which is why onDismiss checks it.
     */
    private ZmSettingsViewModel settingsViewModel;

    /**
     * Added in onStart and removed in onStop; its single callback only forwards to the base
     * implementation.
     */
    private NotificationSettingUI.SimpleNotificationSettingUIListener settingUiListener = new NotificationSettingUI.SimpleNotificationSettingUIListener() {
        @Override
        public void OnHLPersonSettingUpdated() {
            super.OnHLPersonSettingUpdated();
        }
    };

    /**
     * Update panel visibility depending on contacts
     */
    private void updateVisibility() {
        // The list, the remove-all panel and the label are shown or hidden together. An empty list
        // hides all three and leaves only the add panel.
        boolean visible = !contacts.isEmpty();
        contactListView.setVisibility(visible ? View.VISIBLE : View.GONE);
        removeAllPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
        notificationLabel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns null when the manager is null, when nothing has the class-name tag, or when the
     * fragment under that tag has another type.
     */
    public static NotificationAddContactFragment findFragment(FragmentManager fm) {
        if (fm == null) {
            return null;
        }

        Fragment target = fm.findFragmentByTag(NotificationAddContactFragment.class.getName());
        if (target instanceof NotificationAddContactFragment) {
            return (NotificationAddContactFragment) target;
        }
        return null;
    }

    public static void show23(Fragment fragment) {
        // Opens this fragment inside SimpleActivity with an empty argument bundle.
        SimpleActivity.show(fragment, NotificationAddContactFragment.class.getName(), new Bundle(), 0, 3, false, 1);
    }

    private static class ContactItem {
        private String name;
        private String jid;

        public ContactItem(ZoomMessenger zoomMessenger, String jid) {
            this.jid = jid;
            // The display name is resolved once, at construction, from the buddy record for the
            // JID. Callers drop items whose name comes back empty.
            this.name = BuddyNameHelper.getDisplayNameWithContact(zoomMessenger.getBuddyWithJID(jid), null);
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getJid() {
            return jid;
        }

        public void setJid(String jid) {
            this.jid = jid;
        }
    }

    private void sortContacts(final List<ContactItem> items) {
        // Null lists and lists with fewer than two items are left as they are.
        if (items == null || items.size() < 2) {
            return;
        }

        final Collator collator = Collator.getInstance(RegionUtils.getCurrentLocale());
        // PRIMARY strength in the current locale ignores case and accent differences, so "emile"
        // and "Émile" compare equal and only base letters decide the order.
        collator.setStrength(Collator.PRIMARY);
        Collections.sort(items, new Comparator<ContactItem>() {
            @Override
            public int compare(ContactItem p1, ContactItem p2) {
                return collator.compare(p1.getName(), p2.getName());
            }
        });
    }

    /**
     * Sends every current JID as the second argument of applyPersonSetting, the position this file
     * uses for removals. The local list is then cleared whether or not the manager was available.
     */
    public void removeAllContacts() {
        NotificationSettingMgr mgr = ChatSessionHelper.getNotificationSettingMgr();
        if (mgr != null) {
            ArrayList<String> jids = new ArrayList<>();
            for (ContactItem item : contacts) {
                jids.add(item.getJid());
            }

            mgr.applyPersonSetting(null, jids);
        }

        contacts.clear();
        // The adapter reads the same list, so it only needs to be told to redraw; updateVisibility
        // then hides the emptied panels.
        contactAdapter.notifyDataSetChanged();
        updateVisibility();
    }

    private class ContactListAdapter extends BaseAdapter {
        private List<ContactItem> contacts;
        private LayoutInflater inflater;

        public ContactListAdapter(Context context, List<ContactItem> contacts) {
            inflater = LayoutInflater.from(context);
            this.contacts = contacts;
        }

        @Override
        public int getCount() {
            return contacts.size();
        }

        @Override
        public Object getItem(int position) {
            return contacts.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are positions, so they are not stable across removals.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused. The name and the delete listener are set again on every
            // call, so a reused row never keeps a listener for an old position.
            if (convertView == null) {
                convertView = inflater.inflate(
                    R.layout.zm_notification_contact_list_item, parent, false);
            }

            TextView nameView = (TextView) convertView
                    .findViewById(R.id.zm_notification_contact_list_item_name);
            ImageView deleteBtn = (ImageView) convertView
                    .findViewById(R.id.zm_notification_contact_list_item_delete_btn);
            nameView.setText(contacts.get(position).getName());

            // The listener captures the position at bind time. After a removal,
            // notifyDataSetChanged rebinds the visible rows, so their captured positions are
            // refreshed.
            deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NotificationSettingMgr mgr = ChatSessionHelper.getNotificationSettingMgr();
                    if (mgr != null) {
                        ArrayList<String> jids = new ArrayList<>();
                        // Only the JID of this row is sent as the removal argument.
                        jids.add(contacts.get(position).getJid());

                        mgr.applyPersonSetting(null, jids);
                    }

                    // Here contacts is the adapter's field, which is the fragment's list object,
                    // so the fragment sees the removal too.
                    contacts.remove(position);
                    notifyDataSetChanged();
                    updateVisibility();
                }
            });

            return convertView;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // When the messenger, the manager or the stored list is missing, nothing is loaded. The
        // adapter is still attached below, so the empty state hides the list panels.
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger != null) {
            NotificationSettingMgr mgr = ChatSessionHelper.getNotificationSettingMgr();
            if (mgr != null) {
                List<String> jids = mgr.getPersonSetting();
                if (jids != null) {
                    for (String jid : jids) {
                        // Each stored JID becomes an item whose name is looked up from the
                        // messenger.
                        ContactItem item = new ContactItem(zoomMessenger, jid);

                        // skip contacts without a display name
                        if (!TextUtils.isEmpty(item.getName())) {
                            contacts.add(item);
                        }
                    }

                    // Sorted once after loading; later additions re-sort in onActivityResult.
                    sortContacts(contacts);
                }
            }
        }

        // Depends on onCreateView having already set contactListView.
        contactAdapter = new ContactListAdapter(getContext(), contacts);
        contactListView.setAdapter(contactAdapter);
        updateVisibility();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_ADD_CONTACT:
                // A cancelled selection or missing data leaves the list and its visibility
                // unchanged.
                if (resultCode != Activity.RESULT_OK
                        || data == null) {
                    return;
                }

                // The selector's result is read from the "selectedItems" extra and cast to a list.
                // A null list skips all updates but still reaches updateVisibility.
                List<ZmBuddyMetaInfo> list =
                        (ArrayList<ZmBuddyMetaInfo>) data.getSerializableExtra("selectedItems");
                ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
                if (zoomMessenger == null) {
                    return;
                }

                if (list != null) {
                    ArrayList<String> jids = new ArrayList<>();
                    for (ZmBuddyMetaInfo info : list) {
                        // Every selected JID goes into the list sent to the manager, including
                        // ones that are dropped locally for lacking a display name. The local item
                        // gets an empty string in place of a null JID.
                        jids.add(info.getJid());
                        ContactItem item =
                                new ContactItem(zoomMessenger, StringUtils.nullToEmpty(info.getJid()));
                        // skip contacts without a display name
                        if (!TextUtils.isEmpty(item.getName())) {
                            contacts.add(item);
                        }
                    }
                    // The whole list is re-sorted, so new entries merge into name order rather
                    // than sitting at the end.
                    sortContacts(contacts);

                    NotificationSettingMgr mgr = ChatSessionHelper.getNotificationSettingMgr();
                    if (mgr != null) {
                        // Added JIDs go as the first argument, mirroring the removal paths that
                        // pass theirs second.
                        mgr.applyPersonSetting(jids, null);
                    }

                    contactAdapter.notifyDataSetChanged();
                }

                updateVisibility();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back and close both end the fragment; onCreateView shows only one of them on tablets.
        if (id == R.id.btnBack || id == R.id.btnClose) {
            finishFragment(true);
        } else if (id == R.id.panelAddContact) {
            ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
            if (zoomMessenger == null) {
                return;
            }

            SelectContactsParamter paramter = new SelectContactsParamter();
            paramter.title = getString(R.string.zm_lbl_receive_notifications_add_contacts_31156);
            paramter.btnOkText = getString(R.string.zm_btn_ok);
            paramter.isAnimBottomTop = true;
            paramter.isOnlySameOrganization = false;
            paramter.isContainsAllInGroup = false;
            paramter.includeRobot = false;
            paramter.mFilterZoomRooms = true;
            // The number of contacts that can be selected is capped at the messenger's group
            // limit.
            paramter.maxSelectCount = zoomMessenger.getGroupLimitCount(false);

            // Current JIDs are pre-selected in the selector. With an empty list, preSelectedItems
            // keeps its default.
            if (!contacts.isEmpty()) {
                ArrayList<String> jids = new ArrayList<>();
                for (ContactItem item : contacts) {
                    jids.add(item.getJid());
                }
                paramter.preSelectedItems = jids;
            }

            ZmChatUIHelper.showSelectContacts(
                    this, paramter, null, RouteRequestDialog.dialogTag, REQUEST_CODE_ADD_CONTACT);
        } else if (id == R.id.panelRemoveAll) {
            // Opens the confirmation dialog; the actual removal happens in
            // RemoveAllContactsDialog.confirmRemoveAll.
            RemoveAllContactsDialog.show25(getFragmentManager());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_notification_add_contact, container, false);
        backButton = view.findViewById(R.id.btnBack);
        addContactPanel = (LinearLayout) view.findViewById(R.id.panelAddContact);
        contactListView = (ListView) view.findViewById(R.id.listView);
        removeAllPanel = (LinearLayout) view.findViewById(R.id.panelRemoveAll);
        notificationLabel = (TextView) view.findViewById(R.id.notification_label);

        // The close button's listener is set here; back, add and remove-all get theirs in onStart.
        view.findViewById(R.id.btnClose).setOnClickListener(this);

        //tablet
        if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            // On tablets the title bar is restyled, and the close button replaces the back button.
            view.findViewById(R.id.panelTitleBar).setBackgroundColor(getResources().getColor(R.color.zm_white));
            ((TextView) view.findViewById(R.id.txtTitle)).setTextColor(getResources().getColor(R.color.zm_v2_txt_primary));
            view.findViewById(R.id.btnClose).setVisibility(View.VISIBLE);
            view.findViewById(R.id.btnBack).setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (settingsViewModel != null) {
            // On tablets, dismissing this screen toggles a flag on the activity-scoped settings
            // ViewModel.
            settingsViewModel.toggleFirstFlag();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        NotificationSettingUI.getInstance().addListener(settingUiListener);

        // Listeners are set on every start; setting them again simply replaces the previous ones.
        backButton.setOnClickListener(this);
        addContactPanel.setOnClickListener(this);
        removeAllPanel.setOnClickListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        NotificationSettingUI.getInstance().removeListener(settingUiListener);
    }

    @Override

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            // The ViewModel is scoped to the hosting activity, so it is shared with other
            // fragments of that activity.
            settingsViewModel = new ViewModelProvider(requireActivity()).get(ZmSettingsViewModel.class);
        }
    }

    /**
     * Confirmation dialog for removing every notification contact. It finds the list fragment
     * through a FragmentManager and calls removeAllContacts on it.
     */
    public static class RemoveAllContactsDialog extends ZMDialogFragment {
        private Button okButton = null;

        public RemoveAllContactsDialog() {
            super();
            setCancelable(true);
        }

        /**
         * click ok button and delete all contacts
         */
        private void confirmRemoveAll() {
            // A missing activity aborts the removal; a non-ZMActivity is reported through
            // ErrorReporter and also aborts it.
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            if (!(activity instanceof ZMActivity)) {
                ErrorReporter.reportRuntimeException(
                        new ClassCastException("ZMDialogFragment-> onClickBtnOK: " + getActivity()));
                return;
            }

            FragmentManager fm = ((ZMActivity) getActivity()).getSupportFragmentManager();
            if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
                // On tablets the fragment is looked up in a manager fetched by type, in place of
                // the activity's support manager.
                fm = getFragmentManagerByType(1);
            }
            if (fm == null) {
                return;
            }

            // If the list fragment is not found under its class-name tag, nothing is removed and
            // the dialog stays open.
            NotificationAddContactFragment notificationAddContactFragment = findFragment(fm);
            if (notificationAddContactFragment == null) {
                return;
            }

            notificationAddContactFragment.removeAllContacts();
            // Dismisses only after the contacts have been removed; state loss is allowed, so this
            // works even after the host's state has been saved.
            dismissAllowingStateLoss();
        }

        /**
         * show notification confirm dialog
         */
        public static void show25(FragmentManager fm) {
            // The dialog is added under its own class name as its tag.
            RemoveAllContactsDialog dialog = new RemoveAllContactsDialog();
            dialog.show(fm, RemoveAllContactsDialog.class.getName());
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            CustomAlertDialog.Builder builder;
            builder = new CustomAlertDialog.Builder(getActivity())
                    .setTitle(R.string.zm_lbl_receive_notifications_remove_all_31156)
                    .setMessageRes(R.string.zm_lbl_receive_notification_remove_all_msg_31156)
                    .setNegativeButtonRes(R.string.zm_btn_cancel,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            })
                    .setPositiveButtonRes(R.string.zm_lbl_confirm,
                        new DialogInterface.OnClickListener() {
                            // Left empty on purpose; onResume replaces the positive button's click
                            // handler with one that calls confirmRemoveAll, which dismisses the
                            // dialog itself.
                            public void onClick(
                                    DialogInterface dialog,
                                    int whichButton) {
                            }
                        });

            return builder.create();
        }

        @Override
        public void onResume() {
            super.onResume();
            // The button is fetched in onResume, when the dialog exists and is showing. The cast
            // assumes onCreateDialog's CustomAlertDialog is the dialog in use.
            okButton =
                ((CustomAlertDialog) getDialog()).getButton(
                        Dialog.BUTTON_POSITIVE);

            if (okButton != null) {
                okButton.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirmRemoveAll();
                            }
                        });
            }
        }

        @Override
        public void onStart() {
            super.onStart();
        }
    }
}
