/*
 * Collects options for a session-selection screen through chained setters and turns them into a
 * Bundle with toBundle. Each setter stores one value and returns the builder, and the getters read
 * the values back. toBundle writes most options under the public key constants. A preselected list
 * larger than MAX_PRE_SELECTED_COUNT goes into the static sPreSelectedCache instead of the bundle.
 * That cache is shared by all builders, so a reader must take the list before another toBundle
 * call with preselected items clears it.
 */
package us.zoom.proguard;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import us.zoom.business.model.SelectRecentSessionParameter;

public class SelectSessionBuilder {
    /**
     * Preselection lists above this size skip the bundle and go to sPreSelectedCache. A list of
     * exactly 5000 still goes into the bundle.
     */
    public static final int MAX_PRE_SELECTED_COUNT = 5000;
    /**
     * Defaults to true, unlike the other boolean options, which start false.
     */
    private boolean containE2E = true;
    private boolean containMyNotes;
    private boolean containBlock;
    /**
     * Written to the bundle under MAX_KEY, and 0 when never set.
     */
    private int maxSelectCount;
    private int minSelectCount;
    private boolean allowMultiSelect;
    private int resultLimit;
    /**
     * Defaults to 3. getChatType returns it, and toBundle does not write it.
     */
    private int chatType = 3;
    private String hint;
    private String titleName;
    private String searchText;
    private String editHint;
    private boolean externalUsersCanAddExternalUsers;
    private boolean externalUserCanBeAdded;
    private boolean onlySameOrg;
    private boolean preSelectedDisabled;
    private Intent actionSendIntent;
    private Fragment hostFragment;
    private SelectRecentSessionParameter recentSessionParameter;
    /**
     * Null means no preselection, and toBundle then leaves both the cache and the preselection
     * keys untouched.
     */
    private ArrayList<String> selectedItems;

    public static final String RESULT_DATA_KEY = "resultData";
    public static final String CONTAIN_E2E_KEY = "containE2E";
    public static final String CONTAIN_MY_NOTES_KEY = "containMyNotes";
    public static final String CONTAIN_BLOCK_KEY = "containBlock";

    public static final String MAX_KEY = "max";
    public static final String MIN_KEY = "min";
    public static final String ACTION_SEND_INTENT_KEY = "actionSendIntent";
    public static final String PRE_SELECTED_KEY = "preSelected";
    public static final String PRE_SELECTED_DISABLE_KEY = "preSelectedDisable";
    public static final String HINT_KEY = "hint";
    public static final String EDIT_HINT_KEY = "editHint";
    public static final String TITLE_NAME_KEY = "titleName";
    public static final String EXTERNAL_USER_CAN_BE_ADDED_KEY = "externalUserCanBeAdded";
    public static final String EXTERNAL_USERS_ADD_KEY = "mIsExternalUsersCanAddExternalUsers";
    public static final String ONLY_SAME_ORG_KEY = "onlysameorg";
    public static final String RECENT_SESSION_PARAMETER_KEY = "recent_session_parameter";
    /**
     * Static and mutable, and shared across every builder. toBundle clears and refills it.
     */
    public static final ArrayList<String> sPreSelectedCache = new ArrayList<>();

    /**
     * Only the host fragment is required. Every other option keeps its default until set.
     */
    public SelectSessionBuilder(Fragment fragment) {
        hostFragment = fragment;
    }

    public int getChatType() {
        return chatType;
    }

    public SelectSessionBuilder setChatType(int chatType) {
        this.chatType = chatType;
        return this;
    }

    public String getSearchText() {
        return searchText;
    }

    public SelectSessionBuilder setSearchText(String searchText) {
        this.searchText = searchText;
        return this;
    }

    public ArrayList<String> getSelectedItems() {
        return selectedItems;
    }

    public SelectSessionBuilder setSelectedItems(ArrayList<String> selectedItems) {
        this.selectedItems = selectedItems;
        return this;
    }

    public boolean isPreSelectedDisabled() {
        return preSelectedDisabled;
    }

    public SelectSessionBuilder setPreSelectedDisabled(boolean preSelectedDisabled) {
        this.preSelectedDisabled = preSelectedDisabled;
        return this;
    }

    public SelectRecentSessionParameter getRecentSessionParameter() {
        return recentSessionParameter;
    }

    public SelectSessionBuilder setRecentSessionParameter(SelectRecentSessionParameter recentSessionParameter) {
        this.recentSessionParameter = recentSessionParameter;
        return this;
    }

    public String getEditHint() {
        return editHint;
    }

    public SelectSessionBuilder setEditHint(String editHint) {
        this.editHint = editHint;
        return this;
    }

    public String getHint() {
        return hint;
    }

    public SelectSessionBuilder setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public String getTitleName() {
        return titleName;
    }

    public SelectSessionBuilder setTitleName(String titleName) {
        this.titleName = titleName;
        return this;
    }

    public SelectSessionBuilder setContainE2E(boolean containE2E) {
        this.containE2E = containE2E;
        return this;
    }

    public SelectSessionBuilder setContainMyNotes(boolean containMyNotes) {
        this.containMyNotes = containMyNotes;
        return this;
    }

    public SelectSessionBuilder setContainBlock(boolean containBlock) {
        this.containBlock = containBlock;
        return this;
    }

    public int getMaxSelectCount() {
        return maxSelectCount;
    }

    public SelectSessionBuilder setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
        return this;
    }

    public int getMinSelectCount() {
        return minSelectCount;
    }

    public SelectSessionBuilder setMinSelectCount(int minSelectCount) {
        this.minSelectCount = minSelectCount;
        return this;
    }

    public SelectSessionBuilder setAllowMultiSelect(boolean allowMultiSelect) {
        this.allowMultiSelect = allowMultiSelect;
        return this;
    }

    public Intent getActionSendIntent() {
        return actionSendIntent;
    }

    public SelectSessionBuilder setActionSendIntent(Intent actionSendIntent) {
        this.actionSendIntent = actionSendIntent;
        return this;
    }

    public SelectSessionBuilder setExternalUserCanBeAdded(boolean externalUserCanBeAdded) {
        this.externalUserCanBeAdded = externalUserCanBeAdded;
        return this;
    }

    public SelectSessionBuilder setExternalUsersCanAddExternalUsers(boolean externalUsersCanAddExternalUsers) {
        this.externalUsersCanAddExternalUsers = externalUsersCanAddExternalUsers;
        return this;
    }

    public SelectSessionBuilder setOnlySameOrg(boolean onlySameOrg) {
        this.onlySameOrg = onlySameOrg;
        return this;
    }

    public int getResultLimit() {
        return resultLimit;
    }

    /**
     * resultLimit, like allowMultiSelect and searchText, is read back through its getter and is
     * not written by toBundle.
     */
    public SelectSessionBuilder setResultLimit(int limit) {
        this.resultLimit = limit;
        return this;
    }

    public boolean isContainE2E() {
        return containE2E;
    }

    public boolean isContainMyNotes() {
        return containMyNotes;
    }

    public boolean isContainBlock() {
        return containBlock;
    }

    public boolean isAllowMultiSelect() {
        return allowMultiSelect;
    }

    public boolean isExternalUsersCanAddExternalUsers() {
        return externalUsersCanAddExternalUsers;
    }

    public boolean isExternalUserCanBeAdded() {
        return externalUserCanBeAdded;
    }

    public boolean isOnlySameOrg() {
        return onlySameOrg;
    }

    public Bundle toBundle() {
        Bundle result = new Bundle();
        result.putBoolean(CONTAIN_E2E_KEY, containE2E);
        result.putBoolean(CONTAIN_BLOCK_KEY, containBlock);
        result.putBoolean(CONTAIN_MY_NOTES_KEY, containMyNotes);
        result.putBoolean(ONLY_SAME_ORG_KEY, onlySameOrg);
        result.putBoolean(EXTERNAL_USERS_ADD_KEY, externalUsersCanAddExternalUsers);
        // putSerializable stores the parameter under its key even when it is null.
        result.putSerializable(RECENT_SESSION_PARAMETER_KEY, recentSessionParameter);
        // The intent key is present only when an intent was set. The string options below are
        // written even when null.
        if (actionSendIntent != null) {
            result.putParcelable(ACTION_SEND_INTENT_KEY, actionSendIntent);
        }
        result.putString(HINT_KEY, hint);
        result.putString(TITLE_NAME_KEY, titleName);
        result.putBoolean(EXTERNAL_USER_CAN_BE_ADDED_KEY, externalUserCanBeAdded);
        result.putString(EDIT_HINT_KEY, editHint);
        result.putInt(MAX_KEY, maxSelectCount);
        // Example: 6000 items clear the cache, copy all 6000 into it and leave PRE_SELECTED_KEY
        // out. 300 items clear the cache and go into the bundle, so a stale cached list never
        // outlives a call that has items.
        if (selectedItems != null) {
            sPreSelectedCache.clear();
            if (selectedItems.size() > MAX_PRE_SELECTED_COUNT) {
                sPreSelectedCache.addAll(selectedItems);
            } else {
                result.putStringArrayList(PRE_SELECTED_KEY, selectedItems);
            }
            // The disable flag is written only alongside a preselection, whether that list went
            // into the bundle or the cache.
            result.putBoolean(PRE_SELECTED_DISABLE_KEY, preSelectedDisabled);
        }
        result.putInt(MIN_KEY, minSelectCount);
        return result;
    }


}
