/*
 * Supplies the fragments shown by a view pager and keeps a title for each one. The first
 * constructor builds the phone tab list from configuration, chat, SIP and mail flags. The second
 * builds the tablet list by walking the navigation menu and hides items whose feature is off. The
 * fragments and titles lists are parallel, filled in the same order. getFragmentAt and
 * getVisibleTabFragment turn the tab constants into fragments by class lookup, while
 * getItemPosition and instantiateItem keep the list in step with the fragments the state adapter
 * restores.
 */
package us.zoom.proguard;

import android.content.res.Configuration;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.fragment.IMAddrBookListFragment;
import com.belrozo.videobox.fragment.IMChatsFragment;
import com.belrozo.videobox.navigation.INavigation;
import com.belrozo.videobox.navigation.ZMNavigationView;
import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.sip.server.CmmSIPCallManager;
import com.belrozo.videobox.view.mm.MMTabFragment;
import com.belrozo.videobox.view.sip.SipDialFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import us.zoom.core.helper.ZMLog;
import us.zoom.module.api.zmail.IZMailService;
import us.zoom.videomeetings.R;

public class IMViewPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
    /**
     * These tab constants are lookup keys for getFragmentAt and getVisibleTabFragment, not pager
     * positions; pager positions are indexes into the fragments list.
     */
    public static final int ADDRESS_BOOK_TAB = 0;
    public static final int MEETING_TAB = 2;
    public static final int CHAT_TAB = 3;
    public static final int SETTINGS_TAB = 4;
    public static final int MAIL_TAB = 5;
    public static final int CHATS_TAB = 6;
    public static final int MM_TAB = 7;
    /**
     * 有SIP账号（但没有 pbx），会走SipService
     */
    public static final int SIP_SERVICE_TAB = 8;
    /**
     * 有PBX账号，会走SipPhone
     */
    public static final int SIP_PHONE_TAB = 9;
    /**
     * tablet
     */
    public static final int TABLET_HOME_TAB = 10;
    public static final int TABLET_CHATS_TAB = 11;
    public static final int TABLET_MEETINGS_TAB = 12;
    public static final int TABLET_PHONE_TAB = 13;
    public static final int TABLET_CONTACTS_TAB = 14;
    public static final int TABLET_SETTINGS_TAB = 15;

    /**
     * The pager position is the index in this list. instantiateItem may replace an entry with the
     * restored instance.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Holds the title for each entry in fragments, at the same index.
     */
    private List<String> titles = new ArrayList<>();

    /**
     * The phone tab order is Meetings first, then Meeting or Chats, then SIP, then Mail or
     * AddressBook, then Settings. Example: with the four-pies flag off, chat on, PBX active, mail
     * off and a messenger present, the result is five tabs: Meetings, Chats, SIP, AddressBook,
     * Settings.
     */
    public IMViewPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments.add(new MyMeetingsFragment());
        titles.add("Meetings");
        if (ResourcesUtils.getBoolean(VideoBoxApplication.getInstance(), R.bool.zm_config_use_4_pies_meeting_tab, false)) {
            fragments.add(new MeetingsTabFragment());
            titles.add("Meeting");
        } else if (ZmPtUtils.isIMChatOptionEnabled()) {
            fragments.add(new IMChatsFragment());
            titles.add("Chats");
        }

        ZMLog.i("IMViewPagerAdapter", "IMViewPagerAdapter, sip:%b, cloudpbx:%b, pbxActive:%b", CmmSIPCallManager.getInstance().isSipCallEnabled(),
                CmmSIPCallManager.getInstance().isCloudPBXEnabled(), CmmSIPCallManager.getInstance().isPBXActive());
        // An active PBX takes precedence and gives SipDialFragment. SipServiceFragment is used
        // only when cloud PBX is off and plain SIP calling is on. The two are never both added.
        if (CmmSIPCallManager.getInstance().isPBXActive()) {
            fragments.add(new SipDialFragment());
            titles.add("SIP");
        } else if (!CmmSIPCallManager.getInstance().isCloudPBXEnabled() && CmmSIPCallManager.getInstance().isSipCallEnabled()) {
            fragments.add(new SipServiceFragment());
            titles.add("SIP");
        }
        // Returning here leaves out the Mail, AddressBook and Settings tabs, so the list then
        // holds at most three fragments.
        if (ZmPTApp.getInstance().getCommonApp().getZoomProductHelper() == null) {
            return;
        }
        IZMailService zMailService = MainThreadFacade.getInstance().getService(IZMailService.class);
        if (zMailService != null && zMailService.isSupportTab() && ZmPTApp.getInstance().getCommonApp().isEnableMailFeature()) {
            fragments.add(zMailService.getMailFragment());
            titles.add("Mail");
        } else if (ZmPTApp.getInstance().getCommonApp().hasMessenger()) {
            fragments.add(new IMAddrBookListFragment());
            titles.add("AddressBook");
        }
        // Settings is reached only when the product helper exists, and it is always the last tab.
        fragments.add(SettingsHomeFragment.newInstance(true, false));
        titles.add("Settings");
    }

    /**
     * Builds the tablet tabs from the navigation menu, one fragment for each recognised item that
     * stays visible. With any other INavigation type, or with no menu, the adapter stays empty.
     */
    public IMViewPagerAdapter(FragmentManager fm, INavigation navigation) {
        super(fm);
        // remove duplicate tab fragments kept by the fragment manager, keeping the last one of each class
        if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            ZMLog.i("IMViewPagerAdapter", "FragmentManager fragment start size: " + fm.getFragments().size());
            FragmentTransaction ft = fm.beginTransaction();
            List<Fragment> list = fm.getFragments();
            Map<Class<? extends Fragment>, Boolean> map = new HashMap<>();
            // The scan runs from the end, so the first instance met for each class is the last one
            // in the list. That instance is kept and every earlier one of the same class is
            // removed. Only BaseSettingsFragment and HomeFragment instances are considered.
            for (int i = list.size() - 1; i >= 0; i--) {
                Fragment fragment = list.get(i);
                if ((fragment instanceof BaseSettingsFragment) || (fragment instanceof HomeFragment)) {
                    Boolean hasInit = map.get(fragment.getClass());
                    if (hasInit != null && hasInit) {
                        ft.remove(fragment);
                    } else {
                        map.put(fragment.getClass(), true);
                    }
                }
            }
            // The transaction is scheduled rather than run at once, so the size logged next may
            // still include the removed fragments.
            ft.commitAllowingStateLoss();
            ZMLog.i("IMViewPagerAdapter", "FragmentManager fragment end size: " + fm.getFragments().size());
        }

        if (!(navigation instanceof ZMNavigationView)) {
            return;
        }
        ZMNavigationView navigationView = (ZMNavigationView) navigation;
        Menu menu = navigationView.getMenu();
        if (menu == null) {
            return;
        }
        int size = menu.size();
        boolean isChatEnable = ZmPTApp.getInstance().getCommonApp().hasMessenger();
        // The chats tab is hidden when the messenger is unavailable or imChatGetOption returns 2.
        boolean isImChatHide = false;
        if (isChatEnable) {
            ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
            isImChatHide = zoomMessenger == null || zoomMessenger.imChatGetOption() == 2;
        }
        // Menu order sets tab order. A hidden item adds no fragment, so later fragments shift down
        // and pager positions do not match menu indexes. Unrecognised items are skipped without
        // any change to their visibility.
        for (int i = 0; i < size; i++) {
            MenuItem menuItem = menu.getItem(i);
            if (menuItem.getItemId() == R.id.navigation_home) {
                fragments.add(new HomeFragment());
                titles.add("TabletTabHome");
            } else if (menuItem.getItemId() == R.id.navigation_chats) {
                if (!isChatEnable || isImChatHide) {
                    menuItem.setVisible(false);
                    continue;
                }
                fragments.add(new ChatsTabFragment());
                titles.add("TabletTabChats");
            } else if (menuItem.getItemId() == R.id.navigation_meetings) {
                fragments.add(new TabletMeetingsFragment());
                titles.add("TabletTabMeetings");
            } else if (menuItem.getItemId() == R.id.navigation_phone) {
                // This is the same rule the phone constructor uses to choose a SIP tab, but both
                // cases share one PhoneTabFragment.
                boolean isHasPbx = CmmSIPCallManager.getInstance().isPBXActive();
                boolean isSipOnly = !CmmSIPCallManager.getInstance().isCloudPBXEnabled() && CmmSIPCallManager.getInstance().isSipCallEnabled();
                if (!isHasPbx && !isSipOnly) {
                    menuItem.setVisible(false);
                    continue;
                }
                fragments.add(new PhoneTabFragment());
                titles.add("TabletTabPhone");
            } else if (menuItem.getItemId() == R.id.navigation_contacts) {
                if (!isChatEnable) {
                    menuItem.setVisible(false);
                    continue;
                }
                fragments.add(new ContactsTabFragment());
                titles.add("TabletTabContacts");
            } else if (menuItem.getItemId() == R.id.navigation_mail) {
                IZMailService zMailService = MainThreadFacade.getInstance().getService(IZMailService.class);
                if (zMailService == null || !zMailService.isSupportTab()
                        || !ZmPTApp.getInstance().getCommonApp().isEnableMailFeature()) {
                    menuItem.setVisible(false);
                    continue;
                }
                fragments.add(zMailService.getMailFragment());
                titles.add("Mail");
            } else if (menuItem.getItemId() == R.id.navigation_settings) {
                fragments.add(new SettingsTabFragment());
                titles.add("TabletTabSettings");
            } else {
                continue;
            }
            // Reached only by items that added a fragment; this also re-shows items hidden by an
            // earlier build.
            menuItem.setVisible(true);
        }
        navigationView.refreshMenu();
    }

    /**
     * On tablets, the six tab types handled in the first switch return from there. Each looks up
     * its container fragment and takes the primary navigation fragment of the container's type-2
     * child manager. The result is returned only if it has the expected class. Example: on a
     * tablet, CHATS_TAB finds ChatsTabFragment and returns its primary child only if that child is
     * an IMChatsFragment. On a phone, the same index finds IMChatsFragment directly.
     */
    public Fragment getFragmentAt(int index) {
        Fragment frag = null;

        if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            switch (index) {
                case ADDRESS_BOOK_TAB:
                    frag = findFragmentByClass(ContactsTabFragment.class);
                    if (frag instanceof ContactsTabFragment && frag.isAdded()) {
                        FragmentManager fm = ((ContactsTabFragment) frag).getFragmentManagerByType(2);
                        frag = fm != null ? fm.getPrimaryNavigationFragment() : null;
                        if (!(frag instanceof IMAddrBookListFragment)) {
                            frag = null;
                        }
                    } else {
                        frag = null;
                    }
                    return frag;
                case MEETING_TAB:
                    frag = findFragmentByClass(TabletMeetingsFragment.class);
                    if (frag instanceof TabletMeetingsFragment && frag.isAdded()) {
                        FragmentManager fm = ((TabletMeetingsFragment) frag).getFragmentManagerByType(2);
                        frag = fm != null ? fm.getPrimaryNavigationFragment() : null;
                        if (!(frag instanceof MeetingsTabFragment)) {
                            frag = null;
                        }
                    } else {
                        frag = null;
                    }
                    return frag;
                case SETTINGS_TAB:
                    frag = findFragmentByClass(SettingsTabFragment.class);
                    if (frag instanceof SettingsTabFragment && frag.isAdded()) {
                        FragmentManager fm = ((SettingsTabFragment) frag).getFragmentManagerByType(2);
                        frag = fm != null ? fm.getPrimaryNavigationFragment() : null;
                        if (!(frag instanceof SettingsHomeFragment)) {
                            frag = null;
                        }
                    } else {
                        frag = null;
                    }
                    return frag;
                case CHATS_TAB:
                    frag = findFragmentByClass(ChatsTabFragment.class);
                    if (frag instanceof ChatsTabFragment && frag.isAdded()) {
                        FragmentManager fm = ((ChatsTabFragment) frag).getFragmentManagerByType(2);
                        frag = fm != null ? fm.getPrimaryNavigationFragment() : null;
                        if (!(frag instanceof IMChatsFragment)) {
                            frag = null;
                        }
                    } else {
                        frag = null;
                    }
                    return frag;
                // SIP_SERVICE_TAB and SIP_PHONE_TAB look in the same PhoneTabFragment and differ
                // only in the child class they accept.
                case SIP_SERVICE_TAB:
                    frag = findFragmentByClass(PhoneTabFragment.class);
                    if (frag instanceof PhoneTabFragment && frag.isAdded()) {
                        FragmentManager fm = ((PhoneTabFragment) frag).getFragmentManagerByType(2);
                        frag = fm != null ? fm.getPrimaryNavigationFragment() : null;
                        if (!(frag instanceof SipServiceFragment)) {
                            frag = null;
                        }
                    } else {
                        frag = null;
                    }
                    return frag;
                case SIP_PHONE_TAB:
                    frag = findFragmentByClass(PhoneTabFragment.class);
                    if (frag instanceof PhoneTabFragment && frag.isAdded()) {
                        FragmentManager fm = ((PhoneTabFragment) frag).getFragmentManagerByType(2);
                        frag = fm != null ? fm.getPrimaryNavigationFragment() : null;
                        if (!(frag instanceof SipDialFragment)) {
                            frag = null;
                        }
                    } else {
                        frag = null;
                    }
                    return frag;
            }
        }

        // Tablet indices outside the first switch, and all phone indices, end up here. Indices
        // with no case, such as CHAT_TAB or MAIL_TAB, leave fragClass null and give null.
        Class<?> fragClass = null;
        switch (index) {
            case ADDRESS_BOOK_TAB:
                fragClass = IMAddrBookListFragment.class;
                break;
            case MEETING_TAB:
                fragClass = MeetingsTabFragment.class;
                break;
            case SETTINGS_TAB:
                fragClass = SettingsHomeFragment.class;
                break;
            case CHATS_TAB:
                fragClass = IMChatsFragment.class;
                break;
            case MM_TAB:
                fragClass = MMTabFragment.class;
                break;
            case SIP_SERVICE_TAB:
                fragClass = SipServiceFragment.class;
                break;
            case SIP_PHONE_TAB:
                fragClass = SipDialFragment.class;
                break;
            case TABLET_HOME_TAB:
                fragClass = HomeFragment.class;
                break;
            case TABLET_CHATS_TAB:
                fragClass = ChatsTabFragment.class;
                break;
            case TABLET_MEETINGS_TAB:
                fragClass = TabletMeetingsFragment.class;
                break;
            case TABLET_PHONE_TAB:
                fragClass = PhoneTabFragment.class;
                break;
            case TABLET_CONTACTS_TAB:
                fragClass = ContactsTabFragment.class;
                break;
            case TABLET_SETTINGS_TAB:
                fragClass = SettingsTabFragment.class;
                break;
        }
        if (fragClass != null) {
            frag = findFragmentByClass(fragClass);
        }
        return frag;
    }


    /**
     * Compares exact classes, so an instance of a subclass does not match. The first match in list
     * order wins.
     */
    public Fragment findFragmentByClass(Class<?> clazz) {
        for (Fragment fragment : fragments) {
            if (fragment.getClass() == clazz) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Empties both parallel lists without notifying the pager; getItemPosition then reports every
     * old fragment as POSITION_NONE.
     */
    public void clearTabs() {
        fragments.clear();
        titles.clear();
    }

    /**
     * Refreshes only when the meetings fragment is attached. getItemPosition returns POSITION_NONE
     * for it, so the pager rebuilds that page.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        Fragment frag = getFragmentAt(MEETING_TAB);
        if (frag != null && frag.isAdded()) {
            notifyDataSetChanged();
        }
    }

    /**
     * Tablet only, and only for the chats, contacts, phone and settings containers. It returns
     * whatever the type-2 child manager currently shows, with no check on its class. A container
     * that is not a BaseSettingsFragment, or is not added, gives null.
     */
    public Fragment getVisibleTabFragment(int index) {
        if(!DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())){
           return null;
        }
        Class<?> fragClass = null;
        switch (index) {
            case TABLET_CHATS_TAB:
                fragClass = ChatsTabFragment.class;
                break;
            case TABLET_CONTACTS_TAB:
                fragClass = ContactsTabFragment.class;
                break;
            case TABLET_PHONE_TAB:
                fragClass = PhoneTabFragment.class;
                break;
            case TABLET_SETTINGS_TAB:
                fragClass = SettingsTabFragment.class;
                break;

        }
        if (fragClass == null) {
            return null;
        }
        Fragment frag = findFragmentByClass(fragClass);
        if (frag instanceof BaseSettingsFragment && frag.isAdded()) {
            FragmentManager fm = ((BaseSettingsFragment) frag).getFragmentManagerByType(2);
            return fm != null ? fm.getPrimaryNavigationFragment() : null;
        }
        return null;
    }

    /**
     * Returns the live list, not a copy, so a caller's changes alter the adapter's titles.
     */
    public List<String> getTitles() {
        return titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int pos) {
        // A position past the end returns null instead of throwing.
        if (pos >= fragments.size()) {
            return null;
        }
        return fragments.get(pos);
    }

    /**
     * The meetings fragment always reports POSITION_NONE, so notifyDataSetChanged recreates it.
     * Any object no longer in the list by identity also reports POSITION_NONE; the rest fall to
     * the super default, which keeps their position.
     */
    @Override
    public int getItemPosition(Object object) {
        if (object == getFragmentAt(MEETING_TAB)) {
            return POSITION_NONE;
        }

        boolean isValid = false;
        for (Fragment fragment : fragments) {
            if (fragment == object) {
                isValid = true;
                break;
            }
        }
        if (!isValid) {
            return POSITION_NONE;
        }

        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // After a state restore, super can return a fragment the manager recreated, not the
        // instance held in the list.
        Fragment item = (Fragment) super.instantiateItem(container, position);
        //judge if the item has been changed;
        Fragment objectAtPosition = getItem(position);
        if (item != objectAtPosition) {
            // Storing the live instance keeps the identity checks in findFragmentByClass and
            // getItemPosition matching the fragment on screen.
            fragments.set(position, item);
        }
        return item;
    }

}
