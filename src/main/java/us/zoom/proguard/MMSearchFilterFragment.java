/*
 * Keeps an editable copy of the filters in params, plus two display values, whenType and
 * searchType, and renders all three through updateUI. onCreate seeds them from the saved state or
 * the arguments. onClick opens one picker per row under its own request code, and onActivityResult
 * folds each picker's answer back into params before redrawing. DeviceUtils.isTablet decides
 * whether a picker opens as a dialog or in a SimpleActivity. Whether the screen runs as a dialog
 * or in a container decides how Apply returns the result. onSaveInstanceState keeps params and
 * whenType, so a re-created screen resumes unapplied edits.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomGroup;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.mm.MMSearchFilterParams;
import com.belrozo.videobox.view.mm.MMSessionMembersListFragment;

import java.util.Calendar;

import us.zoom.business.jni.ZoomCommonPTApp;
import us.zoom.videomeetings.R;

/**
 * The search filter screen (arguments "filtersType", "filtersSessionId", "filterParams"): where to
 * search ("search in", a session picker), who sent it ("sent by", the session's member picker), the
 * file type, when, and, where SMS search is on, the search type. Each row opens its picker for a
 * result; Apply hands the edited {@link MMSearchFilterParams} back under "filters_serializable",
 * Reset clears them. Shown in a SimpleActivity on phones, as SearchFiltersDialogFragment on tablets.
 */
public class MMSearchFilterFragment extends ZMDialogFragment implements View.OnClickListener {
    /**
     * Key under which the edited params travel back, both in the result intent and in the result
     * bundle.
     */
    public static final String RESULT_FILTERS = "filters_serializable";

    /**
     * Each picker is launched with one of these codes, and onActivityResult switches on the code
     * to know which picker answered.
     */
    private static final int REQUEST_SEARCH_IN = 1;
    private static final int REQUEST_SENT_BY = 2;
    private static final int REQUEST_FILE_TYPE = 3;
    private static final int REQUEST_WHEN = 4;
    private static final int REQUEST_SEARCH_TYPE = 5;
    /**
     * One day in milliseconds, 24 * 60 * 60 * 1000 = 86,400,000. setWhen subtracts multiples of
     * it.
     */
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    @Nullable
    private SearchFilterFragmentBinding binding;
    /**
     * Never null: it starts as default params and is only filled in field by field from given
     * values.
     */
    @NonNull
    private MMSearchFilterParams params = new MMSearchFilterParams();
    /**
     * The session the search starts from, read from filtersSessionId. getSearchedSessionId falls
     * back to it.
     */
    @Nullable
    private String sessionId;
    /**
     * Index into the when labels. 0 means no range, 1 to 4 are the preset ranges and 5 is a custom
     * range, as setWhen assigns them.
     */
    private int whenType;
    /**
     * A value of 3 means PBX only. It is kept in step with params.isPbxOnly() and defaults to 1.
     */
    private int searchType = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Saved state wins over the arguments, so edits made before a re-creation are not
        // overwritten by the caller's original params.
        Bundle state = savedInstanceState != null ? savedInstanceState : args;
        Object saved = state == null ? null : state.getSerializable("filterParams");
        if (saved instanceof MMSearchFilterParams) {
            // A copy: the caller's params (the same object while the arguments are unparcelled)
            // change only when the filters are applied.
            MMSearchFilterParams given = (MMSearchFilterParams) saved;
            params.setFiltersType(given.getFiltersType());
            params.setFileType(given.getFileType());
            params.setIgnoreSelectedSession(given.isIgnoreSelectedSession());
            params.setPbxOnly(given.isPbxOnly());
            params.setSearchInSelectedSessionId(given.getSearchInSelectedSessionId());
            params.setSentBySelectedJid(given.getSentBySelectedJid());
            params.setStartTime(given.getStartTime());
            params.setEndTime(given.getEndTime());
        }
        // The session id and filters type are always taken from the arguments, even after a
        // restore. If the filters type is absent, the value already in params is kept.
        if (args != null) {
            sessionId = args.getString("filtersSessionId");
            params.setFiltersType(args.getInt("filtersType", params.getFiltersType()));
        }
        // A range passed in is shown as a custom range; the picker can narrow it again.
        whenType = savedInstanceState != null ? savedInstanceState.getInt("whenType")
                : (params.getStartTime() > 0 || params.getEndTime() > 0 ? 5 : 0);
        // searchType is never saved; it is derived here. For example, restored params with pbxOnly
        // true give 3.
        searchType = params.isPbxOnly() ? 3 : 1;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SearchFilterFragmentBinding.inflate(inflater, container, false);
        binding.backButton.setOnClickListener(this);
        binding.applyButton.setOnClickListener(this);
        binding.resetButton.setOnClickListener(this);
        binding.searchInOption.setOnClickListener(this);
        binding.sentByOption.setOnClickListener(this);
        binding.fileTypeOption.setOnClickListener(this);
        binding.whenOption.setOnClickListener(this);
        binding.searchTypeOption.setOnClickListener(this);
        // The params hold no "@ me" filter, so its row stays hidden.
        binding.atMePanel.setVisibility(View.GONE);
        // When the caller asks to ignore the selected session, this row is hidden, and
        // resetFilters also leaves that choice alone.
        binding.searchInPanel.setVisibility(params.isIgnoreSelectedSession() ? View.GONE : View.VISIBLE);
        ZoomCommonPTApp ptApp = BusinessModuleManager.getInstance().getPtApp();
        binding.searchTypePanel.setVisibility(ptApp != null && ptApp.isSMSSearchEnabled() ? View.VISIBLE : View.GONE);
        // The labels are first drawn here because the binding only exists from this point on.
        // After that, each change redraws them.
        updateUI();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that onClick and updateUI, which both check it, do nothing once the view is
        // gone.
        binding = null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // searchType is left out because onCreate rebuilds it from the saved pbxOnly flag.
        outState.putSerializable("filterParams", params);
        outState.putInt("whenType", whenType);
    }

    @Override
    public void onClick(View view) {
        if (binding == null || view == null) {
            return;
        }
        if (view == binding.backButton) {
            dismiss();
        } else if (view == binding.applyButton) {
            applyFilters();
        } else if (view == binding.resetButton) {
            resetFilters();
        } else if (view == binding.searchInOption) {
            pickSession();
        } else if (view == binding.sentByOption) {
            pickSender();
        } else if (view == binding.fileTypeOption) {
            SearchFileTypeFragment.show(this, params.getFileType(), REQUEST_FILE_TYPE, getClass().getName());
        } else if (view == binding.whenOption) {
            SearchFilterWhenFragment.launch(this, whenType, params.getStartTime(), params.getEndTime(), REQUEST_WHEN, getClass().getName());
        } else if (view == binding.searchTypeOption) {
            SearchTypeFragment.openForResult(this, searchType, REQUEST_SEARCH_TYPE, getClass().getName());
        }
    }

    private void pickSession() {
        String selected = params.getSearchInSelectedSessionId();
        // Tablets show the session picker as a dialog. Phones open MMSelectSessionAndBuddyFragment
        // in a SimpleActivity with the same choices as arguments. Both answer under
        // REQUEST_SEARCH_IN.
        if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            SelectSessionAndBuddyDialog.show(this, null, false, false, true, 1, selected,
                    params.getFiltersType(), REQUEST_SEARCH_IN, getClass().getName());
            return;
        }
        Bundle args = new Bundle();
        args.putBoolean("containMyNotes", true);
        args.putInt("searchSelectedUiMode", 1);
        args.putString("searchSelectedSessionId", selected);
        args.putInt("searchSourceType", params.getFiltersType());
        SimpleActivity.show(this, MMSelectSessionAndBuddyFragment.class.getName(), args, REQUEST_SEARCH_IN, 3, false, 1);
    }

    /** The senders to choose from are the members of the session searched in. */
    private void pickSender() {
        // Resolved at click time, so a session just picked in "search in" takes effect. For
        // example, with ALL_SESSION_ID selected, the members of sessionId are listed.
        String groupJid = getSearchedSessionId();
        if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            MmSessionMembersListDialog.showMembersList(this, groupJid, 1, params.getSentBySelectedJid(),
                    REQUEST_SENT_BY, getClass().getName());
            return;
        }
        Bundle args = BundleUtils.createBundle("groupJid", groupJid, "uiMode", 1);
        args.putString("selectedBuddyJid", params.getSentBySelectedJid());
        SimpleActivity.show(this, MMSessionMembersListFragment.class.getName(), args, REQUEST_SENT_BY, 3, false, 1);
    }

    @Nullable
    private String getSearchedSessionId() {
        String selected = params.getSearchInSelectedSessionId();
        // An ignored selection, an empty one or the all-sessions id all fall back to the starting
        // session, which may itself be null.
        if (params.isIgnoreSelectedSession() || StringUtils.isEmptyOrNull(selected)
                || MMSearchFilterParams.ALL_SESSION_ID.equals(selected)) {
            return sessionId;
        }
        return selected;
    }

    private void applyFilters() {
        // As a dialog or inside a container, the result goes to onFragmentResult as a copy of the
        // arguments plus the params. Otherwise an intent carrying only the params finishes the
        // screen with -1, which equals Activity.RESULT_OK.
        if (getShowsDialog() || getContainerFragment() != null) {
            Bundle result = getArguments() == null ? new Bundle() : new Bundle(getArguments());
            result.putSerializable(RESULT_FILTERS, params);
            onFragmentResult(result);
            dismiss();
            return;
        }
        Intent data = new Intent();
        data.putExtra(RESULT_FILTERS, params);
        finishFragment(-1, data);
    }

    private void resetFilters() {
        // The session choice is reset only while its row is shown; a session fixed by the caller
        // stays.
        if (!params.isIgnoreSelectedSession()) {
            params.setSearchInSelectedSessionId(MMSearchFilterParams.ALL_SESSION_ID);
        }
        params.setSentBySelectedJid(MMSearchFilterParams.ANYONE_JID);
        params.setFileType(MMSearchFilterParams.FILE_TYPE_ALL);
        params.setStartTime(0);
        params.setEndTime(0);
        params.setPbxOnly(false);
        // The display values return to their defaults too; searchType 1 matches the pbxOnly false
        // set above.
        whenType = 0;
        searchType = 1;
        updateUI();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data leaves every filter as it was and skips the redraw.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_SEARCH_IN:
                String session = data.getStringExtra("selectedItem");
                // An empty selection is ignored and keeps the previous session and sender.
                if (!StringUtils.isEmptyOrNull(session)) {
                    params.setSearchInSelectedSessionId(session);
                    // A sender picked in another session may not be in this one.
                    params.setSentBySelectedJid(MMSearchFilterParams.ANYONE_JID);
                }
                break;
            case REQUEST_SENT_BY:
                String jid = data.getStringExtra("selectedBuddyJid");
                // An empty jid is ignored and keeps the previous sender.
                if (!StringUtils.isEmptyOrNull(jid)) {
                    params.setSentBySelectedJid(jid);
                }
                break;
            case REQUEST_FILE_TYPE:
                // A result without the extra sets the file type back to all.
                params.setFileType(data.getIntExtra(SearchFileTypeFragment.EXTRA_SELECTED_FILE_TYPE, MMSearchFilterParams.FILE_TYPE_ALL));
                break;
            case REQUEST_WHEN:
                // Missing extras give type 0, which clears the range.
                setWhen(data.getIntExtra(SearchFilterWhenFragment.RESULT_WHEN_TYPE, 0),
                        data.getLongExtra(SearchFilterWhenFragment.RESULT_WHEN_START_TIME, 0),
                        data.getLongExtra(SearchFilterWhenFragment.RESULT_WHEN_END_TIME, 0));
                break;
            case REQUEST_SEARCH_TYPE:
                searchType = data.getIntExtra(SearchTypeFragment.SELECTED_FILE_TYPE_KEY, 1);
                // PBX-only is on only for search type 3; any other type turns it off.
                params.setPbxOnly(searchType == 3);
                break;
            default:
                // Unknown request codes return without redrawing.
                return;
        }
        updateUI();
    }

    /** Types 1 to 4 are ranges back from now; only a custom range (5) brings its own times. */
    private void setWhen(int type, long customStart, long customEnd) {
        long now = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        // Zeroing the time fields of a Calendar set to now gives midnight in the device's default
        // time zone.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long startOfToday = calendar.getTimeInMillis();
        long start = 0;
        long end = 0;
        switch (type) {
            case 1:
                start = startOfToday;
                end = now;
                break;
            case 2:
                // Yesterday runs from the previous midnight to 1 ms before today's midnight. For
                // example, with today's midnight at T, the range is T - 86,400,000 to T - 1.
                start = startOfToday - DAY_MS;
                end = startOfToday - 1;
                break;
            case 3:
                // A rolling window counted back from now, not from midnight: 7 * 86,400,000 =
                // 604,800,000 ms.
                start = now - 7 * DAY_MS;
                end = now;
                break;
            case 4:
                start = now - 30 * DAY_MS;
                end = now;
                break;
            case 5:
                start = customStart;
                end = customEnd;
                break;
            default:
                // Any other type clears both times and is recorded as 0, so it shows as no range.
                type = 0;
                break;
        }
        whenType = type;
        params.setStartTime(start);
        params.setEndTime(end);
    }

    private void updateUI() {
        if (binding == null) {
            return;
        }
        Context context = requireContext();
        binding.searchInText.setText(getSessionName(context, params.getSearchInSelectedSessionId()));
        binding.sentByText.setText(getSenderName(params.getSentBySelectedJid()));
        String[] fileTypes = getResources().getStringArray(R.array.zm_search_filter_file_types);
        int fileType = params.getFileType();
        // File types are 1-based against the labels. For example, type 1 shows label 0, and any
        // type outside 1 to the array length also shows label 0.
        binding.fileTypeText.setText(fileTypes[fileType >= 1 && fileType <= fileTypes.length ? fileType - 1 : 0]);
        String[] whenTypes = getResources().getStringArray(R.array.zm_search_filter_when_types);
        // whenType indexes the labels directly from 0; out-of-range values show label 0.
        binding.whenText.setText(whenTypes[whenType >= 0 && whenType < whenTypes.length ? whenType : 0]);
        String[] searchTypes = getResources().getStringArray(R.array.zm_search_filter_search_types);
        // 1-based like the file type; for example, searchType 3 shows the third label.
        binding.searchTypeText.setText(searchTypes[searchType >= 1 && searchType <= searchTypes.length ? searchType - 1 : 0]);
        // Reset is enabled while any filter counts or PBX-only is on.
        binding.resetButton.setEnabled(params.getFiltersCount() > 0 || params.isPbxOnly());
    }

    @NonNull
    private String getSessionName(@NonNull Context context, @Nullable String id) {
        if (StringUtils.isEmptyOrNull(id) || MMSearchFilterParams.ALL_SESSION_ID.equals(id)) {
            return context.getString(R.string.zm_lbl_search_filter_all_chats);
        }
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        ZoomChatSession session = messenger == null ? null : messenger.getSessionById(id);
        // A group session shows the group's display name; a one-to-one session shows the buddy's
        // screen name.
        if (session != null) {
            if (session.isGroup()) {
                ZoomGroup group = session.getSessionGroup();
                if (group != null) {
                    return StringUtils.safeString(group.getGroupDisplayName(context));
                }
            } else {
                ZoomBuddy buddy = session.getSessionBuddy();
                if (buddy != null) {
                    return StringUtils.safeString(buddy.getScreenName());
                }
            }
        }
        // A session the messenger does not know, or a group or buddy it cannot return, is shown by
        // its raw id.
        return id;
    }

    @NonNull
    private String getSenderName(@Nullable String jid) {
        if (StringUtils.isEmptyOrNull(jid) || MMSearchFilterParams.ANYONE_JID.equals(jid)) {
            return getString(R.string.zm_lbl_filters_sent_by_anyone_212356);
        }
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        ZoomBuddy buddy = messenger == null ? null : messenger.getBuddyWithJID(jid);
        // A sender not found in the messenger is shown by jid.
        return buddy == null ? jid : StringUtils.safeString(buddy.getScreenName());
    }
}
