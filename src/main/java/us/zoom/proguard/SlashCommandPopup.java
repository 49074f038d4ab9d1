/*
 * Shows a popup of suggestions above a chat text input for the keyword typed after a trigger
 * character: robot slash commands, channel members and mention groups, recent groups, or emoji,
 * chosen by commandType. The constructor loads the full candidate list into allItems. Each
 * setFilter call extracts and normalizes the keyword and narrows it into filteredItems, either at
 * once or through search requests whose answers come back via onChannelMemberSearchResult and
 * onSearchContactResult. Results are copied into displayedItems, which the inner adapter renders.
 * updateLayout then sizes the list and scheduleShow places the window so its bottom meets the
 * anchor. The filter field is shared: the adapter reads it for highlighting and the callbacks read
 * it to drop stale answers.
 */
package us.zoom.proguard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.mm.MentionGroupMgr;
import com.belrozo.videobox.ptapp.mm.SearchMgr;
import com.belrozo.videobox.ptapp.mm.ZMBuddySyncInstance;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomBuddyGroup;
import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomGroup;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.EmojiTextView;
import com.belrozo.videobox.view.IMAddrBookItemView;
import com.belrozo.videobox.view.mm.MMZoomGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import us.zoom.business.buddy.IBuddyExtendInfo;
import us.zoom.core.data.emoji.CommonEmoji;
import us.zoom.core.helper.ZMLog;
import us.zoom.module.api.contacts.IContactsService;
import us.zoom.videomeetings.R;

public class SlashCommandPopup extends PopupWindow {
    private static final String TAG = "MMSlashCommandPopupView";
    /**
     * Sentinel that extractFilter returns when there is no usable trigger keyword; setFilter
     * treats it as a signal to close the popup.
     */
    private static final String COMMAND_DELETED = "command_deleted";
    /**
     * Sentinel that extractFilter returns when the cursor sits inside a highlighted span;
     * setFilter closes the popup on it just as it does for COMMAND_DELETED.
     */
    private static final String COMMAND_CONTAIN_SPAN = "command_contain_span";
    /**
     * Jid of the synthetic "everyone" row; the adapter's getItemViewType matches it to pick the
     * everyone layout.
     */
    public  static final String JID_SELECT_EVERYONE = "jid_select_everyone";
    /**
     * commandType values that choose both the data source in the constructor and applyFilter and
     * the row renderer in CommandAdapter.getView; any value other than 2, 3 or 4 falls through to
     * robot commands.
     */
    public static final int TYPE_ROBOT_COMMAND = 1;
    public static final int TYPE_BUDDY = 2;
    public static final int TYPE_GROUP = 3;
    public static final int TYPE_EMOJI = 4;
    /**
     * Shares the value 4 with TYPE_EMOJI, but it is compared only against CommandItem.getType(),
     * never against commandType, so the two do not collide.
     */
    public static final int TYPE_COMMAND_ALIAS = 4;

    /**
     * Type given to the single item that getRobotCommands puts at index 0; getItemViewType renders
     * every non-alias command item with the last-used layout.
     */
    public static final int TYPE_LAST_USED_COMMAND = 5;
    /**
     * Upper bound passed to group member filtering, channel member search (as page size) and local
     * contact search.
     */
    private static final int MAX_SEARCH_COUNT = 500;
    /**
     * When the adapter holds more rows than this, measureContentHeight skips measuring and uses
     * maxHeight outright.
     */
    private static final int MAX_VISIBLE_ITEMS = 5; // 超过该数量时列表使用最大高度

    private int maxItems;
    /**
     * Height in pixels of the rows, as set by measureContentHeight and clamped to maxHeight in
     * updateLayout; it feeds bottomLimit and refreshHeight.
     */
    private int contentHeight;
    private int minHeight;
    /**
     * Screen y coordinate (anchorTop minus contentHeight) above which a touch on the content view
     * closes the popup.
     */
    private int bottomLimit;
    /**
     * Top of the anchor's visible rectangle minus the status bar height; updateLayout uses it as
     * the window height.
     */
    private int anchorTop;
    /**
     * Cap on the list height from computeMaxHeight, worked out in the constructor and again in
     * refreshHeight.
     */
    private int maxHeight;
    /**
     * Footer holding the "too many members" hint; kept so later calls can remove it and reuse it.
     */
    private View footerView;
    private Context context;
    private View anchorView; // 锚定视图
    private View contentView;
    private ListView listView;
    private CommandAdapter adapter;
    /**
     * One of the TYPE_ constants; it is fixed for the popup's lifetime and routes every filtering
     * and rendering branch.
     */
    private int commandType;
    private String channelId;
    private boolean isChannel;
    /**
     * Sort key that is passed untouched to getAtMentionSortedList and
     * sortChannelMemberSearchResult; it is not the typed keyword.
     */
    private String atMentionSort;

    private OnCommandClickListener commandClickListener;
    private View progressView;
    /**
     * Whether the latest sorted-member answer reported more members than were returned;
     * updateFooter shows the hint only while this is true.
     */
    private boolean hasMoreMembers;

    private List<Object> allItems = new ArrayList<>(); // 所有可用项目
    private List<Object> filteredItems = new ArrayList<>(); // 过滤后的项目
    /**
     * The adapter holds this very list object, so every update refills it in place with clear and
     * addAll, then calls notifyDataSetChanged.
     */
    private List<Object> displayedItems = new ArrayList<>(); // 当前显示的项目
    /**
     * Last keyword, trimmed and lower-cased, or the whole raw text after a dismiss. The adapter
     * reads it for highlighting, addEveryoneItem for prefix matching, and onSearchContactResult to
     * spot stale answers.
     */
    private String filter; // 当前过滤关键词
    /**
     * Index just past the trigger character in the text, set by extractFilter and handed to the
     * click listener so it knows where the keyword begins; reset to -1 after a click.
     */
    private int filterStart = -1;
    private String selectEveryoneLabel;


    // 定义点击事件接口
    public interface OnCommandClickListener {
        /**
         * item is the clicked model object (CommandItem, ZmBuddyMetaInfo, MMZoomGroup or
         * CommonEmoji), clickPosition is filterStart at the time of the click, and
         * listViewPosition is the row index.
         */
        void onCommandClick(Object item, int clickPosition, int listViewPosition);
    }
    /**
     * Cursor position from the previous setFilter call; moveCursorOutOfSpan compares the new
     * cursor with it to tell whether the cursor moved left or right into a span.
     */
    private int selectionIndex = -1;

    /**
     * Maps request ids returned by localSearchContact to the keyword they searched, so
     * onSearchContactResult can drop answers to outdated keywords.
     */
    private Map<String, String> pendingSearchKeywords = new HashMap<>();

    /**
     * Convenience constructor that passes a null mention sort key.
     */
    public SlashCommandPopup(Context context, View anchorView, int commandType, String channelId, boolean isChannel) {
        this(context, anchorView, commandType, channelId, null, isChannel);
    }

    /**
     * Builds the view, fixes the width, loads allItems for the chosen type, and wires clicks and
     * touch-to-dismiss; nothing is shown until scheduleShow or showAtAnchor runs.
     */
    public SlashCommandPopup(Context context, View anchorView, int commandType, String channelId, String atMentionSort, boolean isChannel) {
        ZMLog.d(TAG, "MMSlashCommandPopupView: commandType:" + commandType);
        this.context = context;
        this.anchorView = anchorView;
        this.commandType = commandType;
        this.channelId = channelId;
        this.isChannel = isChannel;
        this.atMentionSort = atMentionSort;

        // Init view
        contentView = View.inflate(context, R.layout.zm_mm_slash_command_popup, null);
        listView = contentView.findViewById(R.id.slash_command_listView);
        progressView = contentView.findViewById(R.id.progress);
        // Localized label that addEveryoneItem matches against the keyword by prefix.
        selectEveryoneLabel = this.context.getString(R.string.zm_lbl_select_everyone);
        pendingSearchKeywords.clear();
        setContentView(contentView);

        // On tablets the width is taken from the top value of the insets that
        // calculateTabletBounds returns; on phones the popup spans the full width.
        if (DeviceUtils.isTablet(this.context)) {
            ZmUiUtils.Insets tabletBounds = TabletUtils.calculateTabletBounds(this.context, ZmUiUtils.isLandscape(this.context));
            setWidth(tabletBounds.getTop());
        } else {
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        }

        setOutsideTouchable(false);
        setBackgroundDrawable(new BitmapDrawable());
        // A non-focusable popup leaves focus and the soft keyboard with the text input, so the
        // user can keep typing while suggestions update.
        setFocusable(false);
        setAnimationStyle(R.style.zm_popwindow_anim_style);
        // Initial member list order: mention groups, then members, then the everyone row inserted
        // at index 0 when that mode allows it.
        if (commandType == TYPE_BUDDY) {
            // Init all buddy data, 注意这里没有过滤
            allItems.addAll(getMentionGroupsDefault());
            allItems.addAll(getAllBuddies());
            // 改进排序或大群性能优化模式下，不用添加everyone选项
            addEveryoneIfNeeded(allItems);
        } else if (commandType == TYPE_GROUP) {
            // Init all group data
            allItems.addAll(getRecentGroups());
        } else if (commandType == TYPE_EMOJI) {
            List<CommonEmoji> emojis = CommonEmojiHelper.getInstance().getEmojiParseHandler().searchEmojis("");
            if (!CollectionUtils.isEmpty(emojis)) {
                allItems.addAll(emojis);
            }
        } else {
            // Init all commands data
            allItems.addAll(getRobotCommands());
        }

        // With no candidates, no adapter or click listener is created; later updates check adapter
        // for null, and showAtAnchor shows nothing while filteredItems is empty.
        if (!allItems.isEmpty()) {
            filteredItems.addAll(allItems);
            displayedItems.clear();
            displayedItems.addAll(allItems);
            adapter = new CommandAdapter(context, displayedItems, commandType);
            // The footer is added before setAdapter because older ListView versions accept footer
            // views only before an adapter is set.
            updateFooter("");
            listView.setAdapter(adapter);

            // 设置ListView的点击监听器
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // 获取点击的项目
                    if (commandClickListener != null && position >= 0 && position < displayedItems.size()) {
                        // filterStart is consumed by this click and cleared so that a stale start
                        // index cannot reach a later callback.
                        commandClickListener.onCommandClick(displayedItems.get(position), filterStart, position);
                        filterStart = -1;
                        // Dismissal is posted to the anchor's queue so it runs after the listener
                        // and this click callback have returned.
                        anchorView.post(new Runnable() {
                            @Override
                            public void run() {
                                dismiss();
                            }
                        });
                    }

                }
            });
        }

        // Computed once here; only refreshHeight recomputes it, for example after the anchor
        // moves.
        maxHeight = computeMaxHeight();
        updateLayout();

        // Dismiss when touching above the list
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Raw y is a screen coordinate, compared with bottomLimit. For example, with
                // anchorTop 1500 and contentHeight 400 the limit is 1100, so a touch at y 900
                // closes the popup and hides the keyboard.
                if (event.getRawY() < bottomLimit) {
                    dismiss();
                    if (context != null && anchorView != null) {
                        KeyboardUtils.hideKeyboard(context, anchorView);
                    }
                }
                // Returning false lets the touch carry on to the list, so taps on rows still work.
                return false;
            }
        });
    }

    /**
     * Inflates the footer layout only on first use and then just swaps its text, so updateFooter
     * can reuse the same footer view.
     */
    private View createFooterView(View footerView, String text) {
        View view = footerView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.footer_input_hint_splash_command_popupwindow, null);
        }
        ((TextView) view.findViewById(R.id.center_text)).setText(text);
        return view;
    }

    /**
     * 获取过滤关键字
     *
     * @param text              文本
     * @param selectionStart    当前选中位置
     * @return String
     */
    private String extractFilter(String text, int selectionStart, EditText editText) {
        // A cursor beyond the text length means the text was shortened since the last call, so the
        // keyword counts as deleted. Null editText or text also yields COMMAND_DELETED.
        if (text.length() < selectionStart) {
            return COMMAND_DELETED;
        } else {

            if (editText != null && editText.getText() != null) {
                if (moveCursorOutOfSpan(editText, selectionStart)) {
                    return COMMAND_CONTAIN_SPAN;
                } else {
                    // 获取过滤关键字
                    for (int i = text.length() - 1; i >= 0; i--) {
                        // Scans backward from the end of the whole text, not from the cursor, and
                        // the last qualifying trigger wins. For "hi @bob", '@' is at index 3,
                        // filterStart becomes 4 and "bob" is returned.
                        char ch = text.charAt(i);
                        if (ch == '@' || ch == '#' || ch == '/' || ch == ':') {
                            // 前一个字符是字母或数字时不作为触发符: ([A-Za-z0-9])@
                            if (i != 0) {
                                // A trigger right after an ASCII letter or digit is skipped, so
                                // "a@b" has no trigger and yields COMMAND_DELETED, while a trigger
                                // at index 0 always qualifies.
                                final char prevCh = text.charAt(i - 1);
                                if (
                                    (prevCh >= '0' && prevCh <= '9')
                                        || (prevCh >= 'A' && prevCh <= 'Z')
                                        || (prevCh >= 'a' && prevCh <= 'z')
                                ) {
                                    continue;
                                }
                            }
                            // The returned keyword runs to the end of the text, so "@ann lee"
                            // gives "ann lee"; setFilter trims and lower-cases it afterwards.
                            filterStart = i + 1;
                            return text.substring(i + 1);
                        }
                    }
                }
            }

            return COMMAND_DELETED;
        }
    }

    /**
     * Turns member jids into sorted display records. It drops the current user, rooms, room
     * devices, robots, audit robots, account status 1, jids unknown to ZMBuddySyncInstance, and
     * any entry whose phone number equals the user's own. It returns an empty list when the
     * current user cannot be resolved.
     */
    private List<ZmBuddyMetaInfo> buildBuddyList(ZoomMessenger messenger, List<String> list) {
        ArrayList<ZmBuddyMetaInfo> newList = new ArrayList();
        IContactsService contactsService = MainThreadFacade.getInstance().getService(IContactsService.class);
        String myPhoneNumber = null;
        if (contactsService != null) {
            myPhoneNumber = contactsService.getMyPhoneNumber();
        }

        ZoomBuddy my = messenger.getMyself();
        if (my == null) {
            return newList;
        } else {
            for(int i = 0; i < list.size(); ++i) {
                ZoomBuddy buddy = messenger.getBuddyWithJID(list.get(i));
                if (buddy != null && buddy.getJid() != null) {
                    if (!StringUtils.isSameString(buddy.getJid(), my.getJid()) && !buddy.isZoomRoom() && !buddy.getIsRoomDevice() && !buddy.isRobot() && !buddy.isAuditRobot()) {
                        if (buddy.getAccountStatus() != 1) {
                            ZmBuddyMetaInfo metaInfo = ZMBuddySyncInstance.getInsatance().getBuddyByJid(buddy.getJid());
                            if (metaInfo != null && metaInfo.getJid() != null) {
                                IBuddyExtendInfo firstBuddyExtendInfo = metaInfo.getBuddyExtendInfo();
                                // The entry is kept when it has no extended info or the user's
                                // phone number is unknown; it is dropped only when both phone
                                // numbers are present and equal.
                                if (firstBuddyExtendInfo == null || StringUtils.isEmptyOrNull(myPhoneNumber) || !myPhoneNumber.equals(firstBuddyExtendInfo.getBuddyPhoneNumber())) {
                                    newList.add(metaInfo);
                                }
                            }
                        }
                    }
                } else {
                    ZMLog.e(TAG, "load group Buddies, returns null. index=%d", new Object[]{i});
                }
            }

            if (newList.size() == 0) {
                return newList;
            } else {
                // Sorting is done by BuddyNameComparator with the current locale; a single entry
                // is left as is.
                if (newList.size() > 1) {
                    Collections.sort(newList, new BuddyNameComparator(RegionUtils.getCurrentLocale()));
                }

                return newList;
            }
        }
    }

    /**
     * Fetches the member order for the mention list, filtered by keyword. As a side effect it sets
     * hasMoreMembers from the answer. A missing messenger or a null answer yields an empty list.
     */
    private List<String> getAtMentionSortedJids(String channelId, String atMentionSort, String keyword) {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return new ArrayList();
        } else {
            IMProtos.AtMentionSortedListInfo listInfo = zoomMessenger.getAtMentionSortedList(channelId, atMentionSort, keyword);
            // hasMoreMembers is updated before the null check, so a null answer resets it to
            // false.
            updateHasMore(listInfo);
            return listInfo != null && listInfo.getBuddJidsList() != null ? listInfo.getBuddJidsList() : new ArrayList();
        }
    }

    private void hideProgress() {
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }

    private void updateHasMore(IMProtos.AtMentionSortedListInfo listInfo) {
        // False when there is no answer or the answer does not carry the field.
        hasMoreMembers = listInfo != null && listInfo.hasHasMoreMember() ? listInfo.getHasMoreMember() : false;
    }

    /**
     * Fills filteredItems for the current type. Groups, and members of large optimized channels,
     * are filled later by search callbacks instead of here.
     */
    private void applyFilter(String filter) {

        if (commandType == TYPE_BUDDY) {
            filterBuddies(filter);
        } else if (commandType == TYPE_GROUP) {
            // Filter groups
            searchContacts(filter);
        } else if (commandType == TYPE_EMOJI) {
            // Emoji need at least two keyword characters; ":s" gives "s", the list is cleared, and
            // setFilter then dismisses.
            if (!StringUtils.isEmptyOrNull(filter) && filter.length() > 1) {
                filterEmojis(filter);
            } else {
                filteredItems.clear();
            }
        } else {
            // Filter commands
            filterCommands(filter);
        }
    }

    /**
     * Puts the everyone row at index 0 when the stored filter is empty or null, or when the
     * localized label starts with it. The filter is lower-cased, so a label with capitals matches
     * only an empty keyword.
     */
    private void addEveryoneItem(List<Object> items) {
        // This reads the filter field, not a parameter; during construction the field is still
        // null, so the row is always added there.
        if (StringUtils.isEmptyOrNull(filter) || ((selectEveryoneLabel != null) && selectEveryoneLabel.startsWith(filter))) {
            ZmBuddyMetaInfo itemEveryone = new ZmBuddyMetaInfo();
            itemEveryone.setJid(JID_SELECT_EVERYONE);
            itemEveryone.setScreenName(context.getString(R.string.zm_lbl_select_everyone));
            items.add(0, itemEveryone);
        }
    }

    /**
     * Returns true when the cursor is inside a BackgroundColorSpan, meaning start < cursor <= end,
     * and moves the cursor to the nearer edge in the direction of travel. Only the first matching
     * span is handled.
     */
    private boolean moveCursorOutOfSpan(EditText editText, int selectionStart) {
        if (editText == null) {
            return false;
        }
        Editable text = editText.getText();
        if (text == null) {
            return false;
        }
        // Spans over the whole text are fetched and checked one by one against the cursor.
        BackgroundColorSpan[] spans = text
                .getSpans(0, text.length(), BackgroundColorSpan.class);
        boolean moved = false;
        if (spans != null && spans.length > 0) {
            int start, end;
            for (BackgroundColorSpan span : spans) {
                start = text.getSpanStart(span);
                end = text.getSpanEnd(span);
                ZMLog.d(TAG, "span: start: %1$d, end: %2$d ", start, end);
                // The start is excluded, so a cursor right before a span does not count, while a
                // cursor right after it does.
                if ((start < selectionStart) && (selectionStart <= end)) {
                    moved = true;
                    // A cursor exactly at the span end is left there but still reports true, so
                    // setFilter closes the popup right after a span.
                    if (selectionStart == end) {
                        break;
                    }

                    // Moving left jumps to the span start, otherwise to its end. For a span 4..9,
                    // a cursor going from 8 to 7 is set to 4, and one going from 5 to 6 is set to
                    // 9.
                    if (selectionStart < selectionIndex) {
                        editText.setSelection(start);
                    } else {
                        editText.setSelection(end);
                    }

                    moved = true;

                    break;
                }
            }
        }

        return moved;
    }

    /**
     * An empty keyword asks the chosen member source for its unfiltered list.
     */
    private List<ZmBuddyMetaInfo> getAllBuddies() {
        return getBuddiesFor("");
    }

    /**
     * Rebuilds the member list from the data sources for each keyword rather than narrowing
     * allItems; allItems serves only as an emptiness guard.
     */
    private void filterBuddies(String filter) {
        if (allItems.isEmpty()) {
            return;
        }

        if (StringUtils.isEmptyOrNull(filter)) {
            filter = "";
        }

        // In a large optimized channel with a keyword, getBuddiesFor starts an async search and
        // returns nothing, so filteredItems holds only mention groups and the everyone row until
        // the callback arrives.
        filteredItems.clear();
        filteredItems.addAll(getMentionGroupsFor(filter));
        filteredItems.addAll(getBuddiesFor(filter));
        // 改进排序或大群性能优化模式下，不用添加everyone选项
        addEveryoneIfNeeded(filteredItems);
    }

    /**
     * 改进排序或大群性能优化模式下，不用添加everyone选项
     * @param items List<Object>
     */
    private void addEveryoneIfNeeded(List<Object> items) {
        // The everyone row is added only in the default mode; in improved-sort or large-channel
        // mode the sorted list supplies it instead.
        if (!isImprovedMentionSort() && !IMUtils.isLargeChannelOptimized(channelId)) {
            addEveryoneItem(items);
        }
    }

    /**
     * Collects group chats from last-opened and starred sessions, sorts them with
     * SessionSortComparator, and converts them to MMZoomGroup. Empty when the context or messenger
     * is missing.
     */
    private List<MMZoomGroup> getRecentGroups() {
        List<MMZoomGroup> groups = new ArrayList<>();
        if (context == null) {
            return groups;
        }
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return groups;
        }

        // A HashSet merges the two session sources so that a chat both recent and starred appears
        // once.
        HashSet<String> setSessionIds = new HashSet<>();
        List<String> lastOpenedSessions = zoomMessenger.lastOpenedSessionGetAll();
        if (!CollectionUtils.isEmpty(lastOpenedSessions)) {
            setSessionIds.addAll(lastOpenedSessions);
        }
        List<String> starSessions = zoomMessenger.starSessionGetAll();
        if (!CollectionUtils.isEmpty(starSessions)) {
            setSessionIds.addAll(starSessions);
        }

        ZoomBuddy myself = zoomMessenger.getMyself();
        String myselfJid = null;
        if (myself != null) {
            myselfJid = myself.getJid();
        }
        List<MMSessionItem> recentSessions = new ArrayList<>();
        for (String sessionId : setSessionIds) {
            ZoomChatSession sessionById = zoomMessenger.getSessionById(sessionId);
            // Only group sessions qualify, excluding the current channel and the user's own jid;
            // the null-aware comparison keeps a session when channelId or the user's jid is null.
            if (sessionById != null && !StringUtils.isEmptyOrNull(sessionById.getSessionId()) && sessionById.isGroup() && !StringUtils.isSameStringNotNull(sessionById.getSessionId(), channelId) && !StringUtils.isSameStringNotNull(sessionById.getSessionId(), myselfJid)) {
                ZoomGroup zoomGroup = zoomMessenger.getGroupById(sessionById.getSessionId());
                // Only groups whose isRoom() is true go on; other groups are skipped.
                if (zoomGroup == null || !zoomGroup.isRoom()) {
                    continue;
                }
                MMSessionItem recentItem = MMSessionItem.fromSession(sessionById, zoomMessenger, context, true);
                if (recentItem != null && !StringUtils.isEmptyOrNull(recentItem.getTitle())) {
                    recentSessions.add(recentItem);
                }
            }
        }

        // A session also needs a non-empty title from MMSessionItem.fromSession before it is
        // sorted.
        if (recentSessions.size() > 1) {
            Collections.sort(recentSessions, new SessionSortComparator());
        }

        MMZoomGroup mmZoomGroup;
        // 最终返回MMZoomGroup数据结构
        for (int i = 0; i < recentSessions.size(); i++) {
            MMSessionItem group = recentSessions.get(i);
            if (group != null && !StringUtils.isEmptyOrNull(group.getSessionId())) {
                // The group is looked up again for the sorted sessions; one that vanished in
                // between is left out.
                ZoomGroup zoomGroup = zoomMessenger.getGroupById(group.getSessionId());
                if (zoomGroup != null) {
                    mmZoomGroup = MMZoomGroup.initWithZoomGroup(zoomGroup);
                    groups.add(mmZoomGroup);
                }
            }
        }

        return groups;
    }

    /**
     * 获取群成员
     * @param atMentionSort 过滤关键字
     * @return List<ZmBuddyMetaInfo>
     */
    private List<ZmBuddyMetaInfo> getGroupMembers(String atMentionSort) {
        // Loads channel members, optionally filtered by keyword; non-channel chats give an empty
        // list.
        List<ZmBuddyMetaInfo> buddies = new ArrayList<>();
        if (context == null) {
            return buddies;
        }
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return buddies;
        }
        ZoomBuddy myself = zoomMessenger.getMyself();
        if (myself == null) {
            return buddies;
        }

        if (isChannel && !StringUtils.isEmptyOrNull(channelId)) {
            // With a keyword in a large optimized channel, the search is sent off and an empty
            // list is returned; results come through onChannelMemberSearchResult.
            if (!StringUtils.isEmptyOrNull(atMentionSort) && IMUtils.isLargeChannelOptimized(channelId)) {
                searchChannelMembers(atMentionSort);
            } else {
                ZoomGroup zoomGroup = zoomMessenger.getGroupById(channelId);
                if (zoomGroup == null) {
                    return buddies;
                }
                // Members matching the keyword are fetched, at most MAX_SEARCH_COUNT, then
                // filtered and sorted by buildBuddyList.
                List<String> jids = zoomGroup.getGroupMembersByFilter(atMentionSort, MAX_SEARCH_COUNT);
                if (jids != null && jids.size() != 0) {
                    buddies = buildBuddyList(zoomMessenger, jids);
                }
            }
        }
        return buddies;
    }

    private List<ZmBuddyMetaInfo> getMentionGroupsDefault() {
        return getMentionGroupsFor("");
    }

    /**
     * Chooses the server-sorted member source when improved sort or large-channel mode is on, and
     * the local group filter otherwise.
     */
    private List<ZmBuddyMetaInfo> getBuddiesFor(String atMentionSort) {
        if (isImprovedMentionSort() || IMUtils.isLargeChannelOptimized(channelId)) {
            return getAtMentionBuddies(atMentionSort);
        }
        return getGroupMembers(atMentionSort);
    }

    /**
     * Builds one CommandItem per command of each robot reachable from this chat, sorts them by
     * NameComparator, and puts the last-used command first. Empty when the messenger or session is
     * missing.
     */
    private List<CommandItem> getRobotCommands() {
        List<CommandItem> robotCommands = new ArrayList<>();

        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (null == zoomMessenger) {
            return robotCommands;
        }
        ZoomChatSession sessionById = zoomMessenger.getSessionById(channelId);
        if (sessionById == null) {
            return robotCommands;
        }
        List<String> jids = new ArrayList<>();
        // robotJids starts as the same list object as jids, so the one-to-one branches below fill
        // the list that the loop later walks.
        List<String> robotJids = jids;
        boolean isLastUsedCmdRobotSingle = false;
        // A group chat takes every robot in the channel. A one-to-one chat with a robot takes just
        // that robot, and any other one-to-one chat takes the robots gathered by robotSession.
        if (sessionById.isGroup()) {
            robotJids = zoomMessenger.getAllRobotBuddies(channelId);
        } else { // 单聊
            ZoomBuddy buddyWithJID = zoomMessenger.getBuddyWithJID(channelId);
            if (buddyWithJID != null && buddyWithJID.isRobot()) {
                jids.add(buddyWithJID.getJid());
                isLastUsedCmdRobotSingle = true;
            } else {
                // 收集机器人分组中的所有机器人
                robotSession(jids, zoomMessenger);
            }
        }

        // getAllRobotBuddies may return null, which leaves no commands before the last-used step.
        if (robotJids != null) {
            // 构建CommandItem数据结构
            ZoomBuddy my = zoomMessenger.getMyself();
            if (my == null) {
                return robotCommands;
            }
            String myJid = my.getJid();
            ZoomBuddy buddy;
            for (int i = 0; i < robotJids.size(); i++) {
                buddy = zoomMessenger.getBuddyWithJID(robotJids.get(i));
                if (buddy == null) {
                    ZMLog.e(TAG,
                            "load robot Buddies, robotBuddies.getBudyAt() returns null. index=%d",
                            i);
                } else {
                    // The current user and rooms are skipped, and only buddies whose isRobot() is
                    // true contribute commands; a robot with an empty command list adds nothing.
                    if (!StringUtils.isSameString(buddy.getJid(), myJid)) {
                        if (!buddy.isZoomRoom()) {
                            if (buddy.isRobot()) {
                                ZmBuddyMetaInfo newItem = ZmBuddyMetaInfo.fromZoomBuddy(buddy);
                                if (newItem != null) {
                                    List<IMProtos.RobotCommand> robotCommandList = newItem.getRobotCommands();
                                    if (!CollectionUtils.isEmpty(robotCommandList)) {
                                        for (IMProtos.RobotCommand robotCommand : robotCommandList) {
                                            robotCommands.add(new CommandItem(newItem, robotCommand));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Sorting runs before the last-used insert, so that item stays at index 0 and may also
        // appear again in the sorted list below it.
        if (robotCommands.size() > 1) {
            Collections.sort(robotCommands, new NameComparator(RegionUtils.getCurrentLocale()));
        }

        // 将上次使用的机器人命令放在最前面
        IMProtos.RobotCommand lastUsedCommand = zoomMessenger.getLastUsedRobotCommand();
        // No last-used item is added in a one-to-one chat with a robot, nor when the stored
        // command has an empty command text or jid.
        if (lastUsedCommand != null && !TextUtils.isEmpty(lastUsedCommand.getCommand()) && !isLastUsedCmdRobotSingle && !TextUtils.isEmpty(lastUsedCommand.getJid())) {
            ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(lastUsedCommand.getJid());
            if (buddy != null) {
                // 添加最近使用项
                CommandItem lastUsedCommandItem = new CommandItem(ZmBuddyMetaInfo.fromZoomBuddy(buddy), lastUsedCommand, TYPE_LAST_USED_COMMAND);
                // This item gets TYPE_LAST_USED_COMMAND and so is drawn with the last-used layout.
                robotCommands.add(0, lastUsedCommandItem);
            }
        }
        return robotCommands;
    }

    /**
     * Adds to jids every non-null jid of the buddy group fetched by type; a missing group adds
     * nothing.
     */
    private void robotSession(List<String> jids, ZoomMessenger zoomMessenger) {
        ZoomBuddyGroup buddyGroup = zoomMessenger.getBuddyGroupByType(61);
        if (buddyGroup != null) {
            int buddyCount = buddyGroup.getBuddyCount();
            for(int j = 0; j < buddyCount; ++j) {
                ZoomBuddy buddyAt = buddyGroup.getBuddyAt(j);
                if (buddyAt != null) {
                    String jid = buddyAt.getJid();
                    if (jid != null) {
                        jids.add(jid);
                    }
                }
            }
        }
    }

    /**
     * Lists the channel's mention groups whose name starts with the filter, ignoring case, sorted
     * by name. It needs a non-null filter, the feature enabled, a resolvable current user and a
     * known channel; otherwise the list is empty.
     */
    private List<ZmBuddyMetaInfo> getMentionGroups(String filter) {
        List<ZmBuddyMetaInfo> mentionGroups = new ArrayList<>();
        if (context == null) {
            return mentionGroups;
        }
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return mentionGroups;
        }

        if (!zoomMessenger.isEnableMentionGroups()) {
            return mentionGroups;
        }

        ZoomBuddy myself = zoomMessenger.getMyself();
        if (myself == null) {
            return mentionGroups;
        }

        if (isChannel && !StringUtils.isEmptyOrNull(channelId)) {
            ZoomGroup zoomGroup = zoomMessenger.getGroupById(channelId);
            if (zoomGroup == null) {
                return mentionGroups;
            }
            MentionGroupMgr mentionGroupMgr = zoomMessenger.getMentionGroupMgr();
            if(mentionGroupMgr == null) {
                return mentionGroups;
            }
            List<IMProtos.MentionGroupInfo> list =  mentionGroupMgr.getMentionGroupsForChannel(channelId);
            for(IMProtos.MentionGroupInfo info : list) {
                // A group missing its id, name, description or count is skipped, even when its
                // name matches.
                if(info.hasId() && info.hasName() && info.hasDesc() && info.hasCount()
                    && info.getName().toLowerCase().startsWith(filter.toLowerCase())) {
                    ZmBuddyMetaInfo metaInfo = new ZmBuddyMetaInfo();
                    metaInfo.setJid(info.getId());
                    metaInfo.setScreenName(info.getName());
                    metaInfo.setMentionGroup(true);
                    mentionGroups.add(metaInfo);
                }
            }
        }
        if (mentionGroups.size() == 0) {
            return mentionGroups;
        }
        if (mentionGroups.size() > 1) {
            Collections.sort(mentionGroups, new BuddyNameComparator(RegionUtils.getCurrentLocale()));
        }
        return mentionGroups;
    }

    /**
     * Caps the list at 250dp, or less when the space above the anchor is smaller after taking off
     * the status bar, a 44dp toolbar and an 8dp hint gap.
     */
    private int computeMaxHeight() {
        int maxHeight = ZmUiUtils.dpToPx(context, 250f);
        if (listView == null) {
            return maxHeight;
        }
        if (anchorView != null && context != null) {
            Rect anchorRect = new Rect();
            anchorView.getGlobalVisibleRect(anchorRect);

            // Account status bar height, toolbar height, top padding height
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(context);
            int toolbarHeight = ZmUiUtils.dpToPx(context, 44f);
            int hintViewHeight = ZmUiUtils.dpToPx(context, 8f);
            // At density 3 the cap is 750px. An anchor top of 1200 with a 72px status bar, 132px
            // toolbar and 24px gap leaves 972, so 750 is kept; an anchor top of 600 leaves 372,
            // which wins.
            maxHeight = Math.min(anchorRect.top - statusBarHeight - toolbarHeight - hintViewHeight, maxHeight);
        }
        return maxHeight;
    }

    /**
     * Improved sort gives no mention groups here, since the sorted member list already includes
     * them; callers only add from the immutable empty list.
     */
    private List<ZmBuddyMetaInfo> getMentionGroupsFor(String filter) {
        if (isImprovedMentionSort()) {
            return Collections.emptyList();
        }
        return getMentionGroups(filter);
    }

    /**
     * Sets contentHeight to maxHeight when there are more than five rows; otherwise it adds up the
     * measured height of each row. The footer is not counted.
     */
    private void measureContentHeight() {
        if (adapter != null && listView != null) {
            contentHeight = 0;
            int itemCount = adapter.getCount();
            // Past MAX_VISIBLE_ITEMS the list is at its cap anyway, so no rows are inflated.
            if (itemCount > MAX_VISIBLE_ITEMS) {
                contentHeight = maxHeight;
            } else {
                for (int i = 0; i < itemCount; i++) {
                    View itemView = adapter.getView(i, null, null);
                    if (itemView != null) {
                        // measure(0, 0) passes UNSPECIFIED specs, so each row is built with a null
                        // parent and reports its natural height.
                        itemView.measure(0, 0);
                        contentHeight += itemView.getMeasuredHeight();
                    }
                }
            }
        }
    }

    /**
     * Looks up groups for a keyword. An empty keyword restores the full recent-group list at once;
     * otherwise filteredItems is cleared and a local search is started, whose answer arrives in
     * onSearchContactResult.
     */
    private void searchContacts(String filter) {
        // This empty-keyword path is the only one where setFilter goes on to refresh the display
        // for groups.
        if (TextUtils.isEmpty(filter)) {
            filteredItems.clear();
            filteredItems.addAll(allItems);
            return;
        } else {
            filteredItems.clear();
        }
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            dismiss();
            return;
        }
        SearchMgr sm = ZoomMessengerProvider.getSearchMgr2();
        if (sm == null) {
            dismiss();
            return;
        }
        ZoomBuddy my = zoomMessenger.getMyself();
        ZmBuddyMetaInfo buddy;
        String keyWordForMyNotes = "";
        // The localized "my notes" label built from the user's screen name is sent with the
        // request; it stays empty when the user cannot be resolved.
        if (my != null && (buddy = ZmBuddyMetaInfo.fromZoomBuddy(my)) != null && context != null) {
            keyWordForMyNotes = context.getString(R.string.zm_mm_msg_my_notes_65147, buddy.getScreenName());
        }
        IMProtos.LocalSearchContactFilter.Builder builder = IMProtos.LocalSearchContactFilter.newBuilder();
        builder.setKeyWord(filter);
        builder.setMaxCount(MAX_SEARCH_COUNT);
        builder.setNeedSearchBuddy(false);
        builder.setNeedSearchChannel(true);
        builder.setMyNoteL10N(keyWordForMyNotes);
        builder.setNeedMatchChannelMember(false);
        // The request covers channels only, not buddies or channel members.
        String reqId = sm.localSearchContact(builder.build());
        // The request id is recorded with its keyword so that an answer can be matched to the
        // keyword that caused it.
        if (!StringUtils.isEmptyOrNull(reqId)) {
            pendingSearchKeywords.put(reqId, filter);
        }
    }

    /**
     * Fills filteredItems with emoji matching the keyword, then applies the chat emoji policy.
     * Without a messenger no policy is applied.
     */
    private void filterEmojis(String filter) {
        if (TextUtils.isEmpty(filter)) {
            filteredItems.clear();
        } else {
            filteredItems.clear();
            List<CommonEmoji> emojis = CommonEmojiHelper.getInstance().getEmojiParseHandler().searchEmojis(filter);
            if (CollectionUtils.isEmpty(emojis)) {
                return;
            }
            ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
            // With chat emoji disabled the list is emptied. With only selected emoji allowed, each
            // emoji whose output text is not in the selected set is removed.
            if (zoomMessenger != null) {
                // 控制表情
                if (!zoomMessenger.isChatEmojiEnabled()) {
                    emojis.clear();
                } else {
                    if (zoomMessenger.isSelectedChatEmojiEnabled()) {
                        // 只保留被选中的表情
                        Iterator<CommonEmoji> iterator = emojis.iterator();
                        while (iterator.hasNext()) {
                            CommonEmoji emoji = iterator.next();
                            // An emoji without output text is checked under an empty key.
                            String emojiKey = "";
                            if (emoji.getOutput() != null) {
                                emojiKey = emoji.getOutput().toString();
                            }
                            if (!SelectedEmojiUtils.isSelectedEmoji(emojiKey)) {
                                iterator.remove();
                            }
                        }
                    }
                }
            }
            filteredItems.addAll(emojis);
        }
    }

    /**
     * Matches typed text against each command's prefix and command. The cast below relies on
     * allItems holding only CommandItem objects, which holds in robot-command mode.
     */
    private void filterCommands(String filter) {
        if (allItems.isEmpty()) {
            return;
        }
        if (TextUtils.isEmpty(filter)) {
            filteredItems.clear();
            filteredItems.addAll(allItems);
        } else {
            filteredItems.clear();

            // The slash is added back because extractFilter removed the trigger, so "wea" is
            // compared as "/wea".
            filter = "/" + filter;
            if (allItems.isEmpty()) {
                return;
            }
            // Commands whose robot has no prefix never match a keyword.
            for (CommandItem commandItem : (List<CommandItem>) (List) allItems) {
                String prefix = commandItem.getRobotCmdPrefix();
                if (!TextUtils.isEmpty(prefix)) {
                    // A keyword longer than the prefix must start with the prefix, ignoring case,
                    // and is then matched on the command that follows it. A keyword no longer than
                    // the prefix matches when the prefix starts with it.
                    if (filter.length() > prefix.length()) {
                        // 输入命令过滤，前缀匹配（命令别名）
                        if (filter.toLowerCase().startsWith(prefix.toLowerCase())) {
                            // For prefix "/weather" and keyword "/weather to", cmdKey is "to";
                            // "/weather " trims to an empty cmdKey, which matches every command of
                            // that robot.
                            String cmdKey = filter.substring(prefix.length()).trim();
                            if (TextUtils.isEmpty(cmdKey)) {
                                // 前缀之后没有输入，直接匹配
                                filteredItems.add(commandItem);
                            } else {
                                IMProtos.RobotCommand robotCommand = commandItem.getRobotCommand();
                                if (robotCommand == null) {
                                    continue;
                                }
                                String cmd = robotCommand.getCommand();
                                // A command equal to the prefix becomes empty and never matches a
                                // non-empty cmdKey. "/weather today" becomes "today", which
                                // matches "to"; a command not starting with the prefix is compared
                                // whole.
                                cmd = TextUtils.equals(prefix.trim(), cmd.trim()) ? "" : (cmd.startsWith(prefix) ? cmd.replace(prefix, "").trim() : cmd);
                                if (!TextUtils.isEmpty(cmd) && cmd.toLowerCase().startsWith(cmdKey.toLowerCase())) {
                                    filteredItems.add(commandItem);
                                }
                            }
                        }
                    } else {
                        // 输入为命令前缀的一部分时按前缀匹配
                        String cmdKey = filter;
                        // For "/wea" against prefix "/weather" the prefix starts with the keyword,
                        // so every command of that robot is listed.
                        if (prefix.toLowerCase().startsWith(cmdKey.toLowerCase())) {
                            filteredItems.add(commandItem);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the mention list in server-sorted order for channels; non-channel chats and a missing
     * messenger give an empty list. The field atMentionSort is the sort key and the parameter is
     * the keyword.
     */
    private List<ZmBuddyMetaInfo>  getAtMentionBuddies(String mentionSort) {
        ArrayList<ZmBuddyMetaInfo> groupNewBuddys = new ArrayList();
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return groupNewBuddys;
        } else {
            if (isChannel) {
                List<String> sortedJids;
                // A keyword in a large optimized channel starts an async member search and returns
                // the empty list for now.
                if (!StringUtils.isEmptyOrNull(mentionSort) && IMUtils.isLargeChannelOptimized(channelId)) {
                    searchChannelMembers(mentionSort);
                } else {
                    sortedJids = getAtMentionSortedJids(channelId, atMentionSort, mentionSort);
                    if (sortedJids.isEmpty()) {
                        return groupNewBuddys;
                    }

                    // The entry whose jid is the channel id plus the ".atall" suffix is turned
                    // into the synthetic everyone row, keeping its sorted position.
                    String mEveryoneJid = channelId + ".atall";
                    ZMBuddySyncInstance instance = ZMBuddySyncInstance.getInsatance();
                    MentionGroupMgr mentionGroupMgr = zoomMessenger.getMentionGroupMgr();
                    if(mentionGroupMgr == null) {
                        return groupNewBuddys;
                    }

                    for(int i = 0; i < sortedJids.size(); ++i) {
                        String jid = sortedJids.get(i);
                        if (!StringUtils.isEmptyOrNull(jid)) {
                            ZmBuddyMetaInfo metaInfo = null;
                            if (mEveryoneJid.equals(jid)) {
                                metaInfo = new ZmBuddyMetaInfo();
                                metaInfo.setJid(JID_SELECT_EVERYONE);
                                metaInfo.setScreenName(context.getString(R.string.zm_lbl_select_everyone));
                            } else if(mentionGroupMgr.isMentionGroup(jid)) {
                                // A mention group jid without group info is dropped; otherwise it
                                // becomes a mention-group row.
                                IMProtos.MentionGroupInfo groupInfo = mentionGroupMgr.getMentionGroupInfo(jid);
                                if(groupInfo == null) {
                                    continue;
                                }
                                metaInfo = new ZmBuddyMetaInfo();
                                metaInfo.setJid(jid);
                                metaInfo.setScreenName(groupInfo.getName());
                                metaInfo.setMentionGroup(true);
                                groupNewBuddys.add(metaInfo);
                                continue;
                            } else {
                                // Other jids are resolved through ZMBuddySyncInstance with the
                                // extra true argument; entries that cannot be resolved are
                                // skipped.
                                metaInfo = instance.getBuddyByJid(jid, true);
                                if (metaInfo == null || metaInfo.getJid() == null) {
                                    continue;
                                }
                            }

                            groupNewBuddys.add(metaInfo);
                        }
                    }
                }
            }
            return groupNewBuddys;
        }
    }

    private void showProgress() {
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the "too many members" hint only in improved-sort or large-channel mode while
     * hasMoreMembers is set; the wording depends on whether the keyword is empty. In every other
     * case an existing footer is removed.
     */
    private void updateFooter(String filter) {
        if (isImprovedMentionSort() || IMUtils.isLargeChannelOptimized(channelId)) {
            if (hasMoreMembers) {
                String footerViewText;
                if (StringUtils.isEmptyOrNull(filter)) {
                    footerViewText = context.getString(R.string.zm_at_buddy_list_overmany_hint_when_key_empty_384998);
                } else {
                    footerViewText = context.getString(R.string.zm_at_buddy_list_overmany_hint_when_key_not_empty_384998);
                }
                // The footer is removed before it is added back, so repeated calls never stack
                // copies of it.
                if (footerView != null) {
                    listView.removeFooterView(footerView);
                }
                footerView = createFooterView(footerView, footerViewText);
                listView.setFooterDividersEnabled(false);
                // Passing false as isSelectable keeps the footer from taking clicks or selection.
                listView.addFooterView(footerView, null, false);
            } else if (footerView != null){
                listView.removeFooterView(footerView);
            }
        } else if (footerView != null){
            listView.removeFooterView(footerView);
        }
    }

    /**
     * False when the messenger is unavailable, which sends member loading down the local group
     * path.
     */
    private boolean isImprovedMentionSort() {
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        if (messenger == null) {
            return false;
        }
        return messenger.isEnableImprovedMentionSortLogic();
    }

    /**
     * Search channel member with filter
     *
     * @param filter filter
     */
    private void searchChannelMembers(String filter) {
        // Starts page 1 of a channel member search of up to MAX_SEARCH_COUNT results and shows the
        // spinner; nothing happens without a search manager. No request id is kept, so answers are
        // not tied to a keyword here.
        SearchMgr sm = ZoomMessengerProvider.getSearchMgr2();
        if ((sm == null)) {
            return;
        }
        showProgress();
        IMProtos.ChannelMemberSearchFilter.Builder builder = IMProtos.ChannelMemberSearchFilter.newBuilder();
        builder.setKeyWord(filter);
        builder.setChannelId(this.channelId);
        builder.setPageNum(1);
        builder.setPageSize(MAX_SEARCH_COUNT);
        sm.searchChannelMember(builder.build());
    }

    /**
     * Receives channel member search answers, re-sorts them through the search manager, turns them
     * into mention-group or buddy rows, and refreshes and re-shows the popup.
     */
    public void onChannelMemberSearchResult(String searchKey, int searchState, IMProtos.ChannelMemberSearchResponse response) {
        hideProgress();
        // Only state 0 is processed; any other state just hides the spinner and leaves the list as
        // it was.
        if (searchState == 0) {
            List<IMProtos.ChannelMemberSearchResult> searchResults = response.getMembersList();
            // An empty answer blanks the visible list and the "more" hint, but leaves
            // filteredItems untouched.
            if (CollectionUtils.isEmpty(searchResults)) {
                displayedItems.clear();
                updateHasMore(null);
                updateFooter(filter);
                adapter.notifyDataSetChanged();
                return;
            }
            ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
            if (null == zoomMessenger) {
                return;
            }
            SearchMgr sm = ZoomMessengerProvider.getSearchMgr2();
            if ((sm == null)) {
                return;
            }
            MentionGroupMgr mentionGroupMgr = zoomMessenger.getMentionGroupMgr();
            if(mentionGroupMgr == null) {
                return;
            }

            // filteredItems is cleared only after the messenger, search manager and mention-group
            // manager are all known to exist.
            filteredItems.clear();
            ArrayList<String> searchResultJids = new ArrayList<>();
            // The roles array runs parallel to searchResultJids: index i of each describes the
            // same member.
            int[] searchResultRoles = new int[searchResults.size()];
            for(int i = 0; i < searchResults.size(); ++i) {
                IMProtos.ChannelMemberSearchResult searchResult = searchResults.get(i);
                searchResultJids.add(searchResult.getJid());
                searchResultRoles[i] = searchResult.getRole();
            }

            // The current filter and sort key order the results; hasMoreMembers and the footer
            // follow this sorted answer rather than the raw one.
            IMProtos.AtMentionSortedListInfo listInfo = sm
                .sortChannelMemberSearchResult(filter, channelId, atMentionSort, searchResultJids, searchResultRoles);
            updateHasMore(listInfo);
            updateFooter(filter);
            // A null or empty sorted answer leaves filteredItems cleared but does not refresh the
            // visible list.
            if (listInfo == null) {
                return;
            }
            List<String> searchJids = listInfo.getBuddJidsList();
            if (CollectionUtils.isEmpty(searchJids)) {
                return;
            }
            // Mention-group ids become mention-group rows. Other ids must resolve to a buddy and
            // to sync meta info, or they are dropped. The sorted order is kept.
            for (String searchJid : searchJids) {
                if(mentionGroupMgr.isMentionGroup(searchJid)) {
                    IMProtos.MentionGroupInfo groupInfo = mentionGroupMgr.getMentionGroupInfo(searchJid);
                    if(groupInfo == null) {
                        continue;
                    }
                    ZmBuddyMetaInfo metaInfo = new ZmBuddyMetaInfo();
                    metaInfo.setJid(searchJid);
                    metaInfo.setScreenName(groupInfo.getName());
                    metaInfo.setMentionGroup(true);
                    filteredItems.add(metaInfo);
                    continue;
                }
                ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(searchJid);
                if (buddy != null && buddy.getJid() != null) {
                    ZmBuddyMetaInfo newBuddy = ZMBuddySyncInstance.getInsatance().getBuddyByJid(buddy.getJid());
                    // getBuddyByJid may return null, and such an entry is skipped.
                    if (newBuddy != null) {
                        filteredItems.add(newBuddy);
                    }
                } else {
                    ZMLog.e(TAG, "Indicate_SearchChannelMemberResponse,searchResults returns null");
                }
            }
            // The display refresh happens only when an adapter exists, meaning the popup started
            // with at least one candidate.
            if (adapter != null) {
                displayedItems.clear();
                displayedItems.addAll(filteredItems);
                adapter.notifyDataSetChanged();

                updateLayout();
                scheduleShow();
            }
        }
    }

    /**
     * Handles answers to searchContacts. An answer whose request id is unknown, or whose keyword
     * no longer equals the current filter, is dropped and its entry removed.
     */
    public void onSearchContactResult(String reqId, List<String> ids) {
        if (StringUtils.isEmptyOrNull(reqId)) {
            return;
        }
        String keyword = pendingSearchKeywords.get(reqId);
        if (StringUtils.isEmptyOrNull(keyword)) {
            return;
        }
        // For example, the user types "de" and then "des"; the answer for "de" arrives after
        // filter became "des" and is discarded.
        if (!StringUtils.isSameString(keyword, filter)) {
            pendingSearchKeywords.remove(reqId);
            return;
        }
        pendingSearchKeywords.remove(reqId);
        filteredItems.clear();
        // No ids, no messenger, or nothing left after SessionIdUtils.filterIds closes the popup
        // with filteredItems already cleared.
        if (CollectionUtils.isEmpty(ids)) {
            dismiss();
            return;
        }
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            dismiss();
            return;
        }
        // The ids are copied before filterIds so the caller's list is left as it was.
        List<String> result = SessionIdUtils.filterIds(new ArrayList<>(ids));
        if (CollectionUtils.isEmpty(result)) {
            dismiss();
            return;
        }
        for (int i = 0; i < result.size(); i++) {
            String sid = result.get(i);
            ZoomGroup group = zoomMessenger.getGroupById(sid);
            if (group == null) {
                continue;
            }
            // Rooms and broadcast groups other than the current channel are kept; other ids are
            // skipped.
            if (group.isRoom() || group.isBroadcast()) {
                if (TextUtils.equals(group.getGroupID(), channelId)) {
                    continue;
                }
                filteredItems.add(MMZoomGroup.initWithZoomGroup(group));
            }
        }
        if (adapter != null) {
            displayedItems.clear();
            displayedItems.addAll(filteredItems);
            adapter.notifyDataSetChanged();
           updateLayout();
            scheduleShow();
        }

    }

    /**
     * Entry point on each text or cursor change. It finds the keyword, skips work when the keyword
     * is unchanged, filters for the current type, and then either refreshes and re-shows the list,
     * waits for an async answer, or dismisses.
     */
    public void setFilter(String text, int selectionStart, EditText editText) {

        ZMLog.d(TAG, "setFilter: " + text + ";selectionIndex:" + (selectionStart - 1 >= 0));
        // Empty text closes the popup and forgets pending searches; a cursor at 0 only records the
        // position, since no trigger can come before it.
        if (text.length() == 0) {
            selectionIndex = selectionStart;
            filter = text;
            pendingSearchKeywords.clear();
            dismiss();
            return;
        } else if (selectionStart == 0) {
            selectionIndex = selectionStart;
            return;
        }
        // selectionIndex is updated after extractFilter, so moveCursorOutOfSpan still sees the
        // previous cursor during that call.
        String f = extractFilter(text, selectionStart, editText);
        selectionIndex = selectionStart;
        if (StringUtils.isSameStringNotNull(f, COMMAND_CONTAIN_SPAN) || StringUtils.isSameStringNotNull(f, COMMAND_DELETED)) {
            // Storing the raw text rather than a keyword makes the next keyword differ from it.
            // Typing "@a", breaking it, then typing "@a" again therefore re-runs the filter
            // instead of stopping early.
            filter = text;
            pendingSearchKeywords.clear();
            dismiss();
            return;
        }

        ZMLog.d(TAG, "getRealFilter: " + f);

        // " Bob" becomes "bob" using the current locale, and that form is stored and used by every
        // filter.
        String newFilter = f.trim().toLowerCase(RegionUtils.getCurrentLocale());
        // When the normalized keyword equals the stored one, the method returns early, so cursor
        // moves within the same keyword cause no new query.
        String oldFilter = (filter != null ? filter : "");

        // 如果过滤条件没有变化，不执行任何操作
        if (StringUtils.isSameStringNotNull(oldFilter, newFilter)) {
            return;
        }

        // filter is set before applyFilter because addEveryoneItem and the search bookkeeping read
        // the field, not the argument.
        filter = newFilter;
        applyFilter(newFilter);

        // Group results for a non-empty keyword arrive through onSearchContactResult, which
        // updates the display itself.
        if (commandType == TYPE_GROUP && !StringUtils.isEmptyOrNull(filter)) {
            return;
        }

        // Member results in this mode arrive through onChannelMemberSearchResult, so the
        // synchronous update below is skipped whenever the channel is large-channel optimized and
        // the keyword is non-empty.
        if (isChannel && !StringUtils.isEmptyOrNull(newFilter) && IMUtils.isLargeChannelOptimized(channelId)) {
            return;
        }

        // 如果过滤后没有结果，关闭弹窗
        if (filteredItems.isEmpty()) {
            // An empty result closes the popup rather than showing an empty list.
            dismiss();
        } else {
            // 更新界面
            if (adapter != null) {
                displayedItems.clear();
                displayedItems.addAll(filteredItems);
                // The footer is updated before notifyDataSetChanged so the list redraws with the
                // right hint.
                updateFooter(newFilter);
                adapter.notifyDataSetChanged();

                updateLayout();
                scheduleShow();
                // Typing a full short name ending in a colon picks the emoji automatically.
                // ":smile:" skips its final ':' because 'e' comes before it, triggers on the
                // leading ':', and gives filter "smile:", which equals ":smile:" once a colon is
                // put in front.
                if (commandType == TYPE_EMOJI && filter.endsWith(String.valueOf(':'))) {
                    // 短名称完全匹配时直接插入表情
                    for (int i = 0; i < adapter.getCount(); i++) {
                        // Rows are checked in adapter order and only the first exact short-name
                        // match is clicked.
                        Object item = adapter.getItem(i);
                        if (item instanceof CommonEmoji) {
                            CommonEmoji commonEmoji = (CommonEmoji) item;
                            String shortName = commonEmoji.getShortName();
                            if (!StringUtils.isEmptyOrNull(shortName) && shortName.equalsIgnoreCase(":" + filter)) {
                                if (commandClickListener != null) {
                                    commandClickListener.onCommandClick(item, filterStart, i);
                                    // As with a tap, the start index is consumed and the dismiss
                                    // is posted so it runs after the listener has edited the text.
                                    filterStart = -1;
                                    anchorView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            dismiss();
                                        }
                                    });

                                }
                                break;
                            }
                        }
                    }
                }
            }

        }

    }

    /**
     * Fixes the list height and the popup height from the anchor's current position; setFilter and
     * the search callbacks call it before scheduleShow.
     */
    public void updateLayout() {
        if (listView == null) {
            return;
        }
        if (anchorView != null && context != null) {
            Rect anchorRect = new Rect();
            anchorView.getGlobalVisibleRect(anchorRect);
            // Account status bar height
            anchorTop = anchorRect.top - StatusBarUtils.getStatusBarHeight(context);
            measureContentHeight();
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // Content at or above the cap pins the list to maxHeight and clamps contentHeight, so
            // bottomLimit uses the height actually drawn; otherwise the list wraps its rows.
            if (contentHeight >= maxHeight) {
                params.height = maxHeight;
                contentHeight = maxHeight;
            } else {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            listView.setLayoutParams(params);
            bottomLimit = anchorTop - contentHeight;
            // The window is as tall as the whole space above the anchor, and touches in the part
            // above the rows are caught by the dismiss listener.
            setHeight(anchorTop);
        }
    }

    /**
     * Posts showAtAnchor to the anchor's queue so that it runs after the current work, including
     * layout changes just requested.
     */
    public void scheduleShow() {
        if (anchorView == null || context == null) {
            return;
        }
        anchorView.post(new Runnable() {
            @Override
            public void run() {
                showAtAnchor();
            }
        });

    }

    /**
     * Shows or moves the popup so that its bottom edge sits on the anchor's top. It does nothing
     * while filteredItems is empty.
     */
    public void showAtAnchor() {
        if (!filteredItems.isEmpty()) {
            int[] location = new int[2];
            anchorView.getLocationOnScreen(location);
            int popupHeight = getHeight();

            boolean isLandscape = ZmUiUtils.isLandscape(context);
            int xOff = 0;
            if (DeviceUtils.isTablet(context)) {
                // If is tablet device, dynamic offset due to screen orientation.
                ZmUiUtils.Insets tabletBounds = TabletUtils.calculateTabletBounds(context, isLandscape);
                // On tablets the x offset is the right inset, plus the left inset in landscape.
                xOff = tabletBounds.getRight() + (isLandscape ? tabletBounds.getLeft() : 0);
            }
            // With the height set by updateLayout, this y offset places the window's top just
            // below the status bar.
            int yOff = location[1] - popupHeight;
            // An already visible popup is moved and resized in place instead of being shown a
            // second time.
            if (isShowing()) {
                update(xOff,
                        yOff,
                        getWidth(),
                        getHeight());
            } else {
                showAtLocation(anchorView,
                        Gravity.NO_GRAVITY,
                        xOff,
                        yOff);
            }

            if (AccessibilityUtils.isAccessibilityActive(context) && listView != null) {
                getContentView().post(new Runnable() {
                    @Override
                    public void run() {
                        // When accessibility is active, focus moves to the first visible row after
                        // a 1000 ms delay.
                        AccessibilityUtils.sendFocusEventDelayed(listView.getChildAt(0), 1000L);
                    }
                });
            }
        }
    }

    /**
     * Drops a group from the recent-group list and from the current results, then refreshes the
     * rows; other popup types and unknown ids are ignored.
     */
    public void removeGroup(String gId) {
        if (commandType != TYPE_GROUP) {
            return;
        }
        if (StringUtils.isEmptyOrNull(gId)) {
            return;
        }
        if (allItems.isEmpty()) {
            return;
        }
        // Only the first matching entry is removed from each list; if allItems has no match, the
        // lists are left alone.
        boolean delete = false;
        for (int i = 0; i < allItems.size(); i ++) {
            Object item = allItems.get(i);
            if (item instanceof MMZoomGroup) {
                MMZoomGroup group = (MMZoomGroup) item;
                if (StringUtils.isSameString(gId, group.getGroupId())) {
                    allItems.remove(i);
                    delete = true;
                    break;
                }
            }
        }
        if (!delete) {
            return;
        } else {
            if (adapter == null) {
                return;
            }
            // filteredItems is updated only when an adapter exists, since without one there are no
            // rows to refresh.
            for (int i = 0; i < filteredItems.size(); i++) {
                Object item = filteredItems.get(i);
                if (item instanceof MMZoomGroup) {
                    MMZoomGroup group = (MMZoomGroup) item;
                    if (StringUtils.isSameString(gId, group.getGroupId())) {
                        filteredItems.remove(i);
                        break;
                    }
                }
            }
            // The layout is not re-measured here, so the list height stays as it was until the
            // next updateLayout.
            displayedItems.clear();
            displayedItems.addAll(filteredItems);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Recomputes the cap and the row height, then sets the window height to the cap, or to the
     * larger of the content height and minHeight.
     */
    public void refreshHeight() {
        if (anchorView != null && context != null) {
            maxHeight = computeMaxHeight();
            measureContentHeight();
            if (contentHeight >= maxHeight) {
                setHeight(maxHeight);
            } else {
                setHeight(Math.max(contentHeight, minHeight));
            }
        }
    }

    /**
     * Replaces the record for a member with a fresh copy from the messenger in allItems and
     * filteredItems, then redraws; jids not already listed are not added.
     */
    public void updateBuddy(String jid) {
        if (commandType != TYPE_BUDDY) {
            return;
        }
        if (allItems.isEmpty()) {
            return;
        }
        // 获取数据源
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return;
        }

        // The jid looked up is the one that changed, not the current user; nothing happens if it
        // cannot be resolved.
        ZoomBuddy my = zoomMessenger.getBuddyWithJID(jid);
        if (my == null) {
            return;
        }

        // 转换为UI需要的数据结构
        ZmBuddyMetaInfo metaInfo;
        metaInfo = ZmBuddyMetaInfo.fromZoomBuddy(my);
        if (metaInfo == null) {
            return;
        }

        // Entries are matched by jid and replaced at the same index, so list order is kept.
        boolean delete = false;
        for (int i = 0; i < allItems.size(); i ++) {
            Object item = allItems.get(i);
            if (item instanceof ZmBuddyMetaInfo) {
                ZmBuddyMetaInfo info = (ZmBuddyMetaInfo) item;
                if (TextUtils.equals(info.getJid(), metaInfo.getJid())) {
                    allItems.set(i, metaInfo);
                    delete = true;
                    break;
                }
            }
        }
        if (!delete) {
            return;
        } else {
            if (adapter == null) {
                return;
            }
            for (int i = 0; i < filteredItems.size(); i++) {
                Object item = filteredItems.get(i);
                if (item instanceof ZmBuddyMetaInfo) {
                    ZmBuddyMetaInfo info = (ZmBuddyMetaInfo) item;
                    if (TextUtils.equals(info.getJid(), metaInfo.getJid())) {
                        filteredItems.set(i, metaInfo);
                        break;
                    }
                }
            }
            displayedItems.clear();
            displayedItems.addAll(filteredItems);
            adapter.notifyDataSetChanged();
        }
    }

    // 设置点击事件监听器
    public void setOnCommandClickListener(OnCommandClickListener listener) {
        this.commandClickListener = listener;
    }

    /**
     * Renders the popup's rows, choosing the layout by commandType and, within a type, by the
     * row's view type.
     */
    private class CommandAdapter extends BaseAdapter {


        /**
         * Holds the popup's displayedItems list itself, so in-place edits show up after
         * notifyDataSetChanged.
         */
        private List<Object> items = new ArrayList<>();
        private Context context;
        /**
         * Set once row 0 of a command list has drawn its owner header; row 1 draws a header only
         * while it is still false.
         */
        private boolean headerShown;
        private int commandType;
        /**
         * Six view types let ListView recycle each layout only with rows of the same kind;
         * getViewTypeCount returns VIEW_TYPE_COUNT.
         */
        private static final int VIEW_TYPE_BUDDY = 0;
        private static final int VIEW_TYPE_EVERYONE = 1;
        private static final int VIEW_TYPE_MENTION_GROUP = 2;
        private static final int VIEW_TYPE_EMOJI = 3;
        private static final int VIEW_TYPE_COMMAND = 4;
        private static final int VIEW_TYPE_LAST_USED = 5;
        private static final int VIEW_TYPE_COUNT = 6;

        /**
         * Tags on inflated views record which layout they came from, so a recycled view of another
         * kind is inflated again.
         */
        private static final String EVERYONE_TAG = "everyone_item";
        private static final String GROUP_TAG = "group_item";
        private static final String EMOJI_TAG = "emoji_item";

        public CommandAdapter(Context context, List<Object> items, int commandType) {
            this.items = items;
            this.context = context;
            this.commandType = commandType;
        }

        /**
         * Sends everyone and mention-group rows to their own views; other members use the shared
         * address-book row with their signature and a "selected" description.
         */
        private View getBuddyView(int position, View convertView, ViewGroup parent) {
            int viewType = getItemViewType(position);
            if (viewType == VIEW_TYPE_EVERYONE) {
                return getEveryoneView(position, convertView, parent);
            } else if (viewType == VIEW_TYPE_MENTION_GROUP) {
                return getMentionGroupView(position, convertView, parent);
            }
            ZmBuddyMetaInfo metaInfo = (ZmBuddyMetaInfo) getItem(position);
            if (metaInfo == null) {
                return null;
            }
            IMAddrBookItemView  view = ZmChatUIHelper.getAddrBookItemView(context, convertView, metaInfo, false, false, true);
            if (view != null) {
                String signature = metaInfo.getSignature();
                if (!TextUtils.isEmpty(signature)) {
                    view.showSignature(signature);
                }
                view.setContentDescription(context.getString(R.string.zm_description_tab_selected, view.getDescription()));
            }
            return view;
        }

        /**
         * Looks the buddy up again by jid and loads its avatar; a blank jid, missing messenger or
         * unknown buddy leaves the avatar as it was.
         */
        private void bindAvatar(AvatarView avatarView, String jid) {

            if (avatarView != null && !TextUtils.isEmpty(jid)) {
                // 获取数据源
                ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
                if (zoomMessenger == null) {
                    return;
                }
                ZmBuddyMetaInfo buddyItem = ZmBuddyMetaInfo.fromZoomBuddy(zoomMessenger.getBuddyWithJID(jid));
                if (buddyItem != null) {
                    avatarView.loadAvatar(ZmChatUIHelper.createAvatarModel(buddyItem));
                }
            }
        }

        /**
         * Draws the emoji glyph and its short name, and marks the first case-sensitive match of
         * the filter in bold action color. For ":smile:" and filter "mil", indices 2 to 5 are
         * marked.
         */
        private View getEmojiView(int position, View convertView, ViewGroup parent) {
            CommonEmoji emoji = (CommonEmoji) getItem(position);
            // Views without the emoji tag are inflated again rather than reused.
            if (convertView == null || !EMOJI_TAG.equals(convertView.getTag())) {
                convertView = View.inflate(context, R.layout.zm_contacts_emoji_item, null);
                convertView.setTag(EMOJI_TAG);
            }
            EmojiTextView emojiTextView = convertView.findViewById(R.id.emojiTextView);
            TextView shortNameView = convertView.findViewById(R.id.shortcut);
            if (emoji != null) {
                emojiTextView.setText(emoji.getOutput());
                emojiTextView.setContentDescription(StringUtils.safeString(emoji.getShortName()));

                String shortName = emoji.getShortName();

                // A missing short name or filter shows the plain short name.
                if (!StringUtils.isEmptyOrNull(shortName)
                    && !StringUtils.isEmptyOrNull(filter)) {
                    // The filter is already lower-cased, so a short name with capitals is
                    // highlighted only where its letters match in lower case.
                    int start = shortName.indexOf(filter);
                    int endIndex = start + filter.length();
                    if (start >= 0 && endIndex <= shortName.length()) {
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                            ContextCompat.getColor(SlashCommandPopup.this.context,
                                R.color.zm_v2_txt_action)
                        );
                        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                        SpannableStringBuilder spannableShortName = new SpannableStringBuilder(emoji.getShortName());
                        spannableShortName.setSpan(colorSpan, start, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableShortName.setSpan(boldSpan, start, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        shortNameView.setText(spannableShortName);
                    } else {
                        shortNameView.setText(shortName);
                    }
                } else {
                    shortNameView.setText(shortName);
                }
            }

            return convertView;
        }

        /**
         * Draws the everyone row with the channel's member count. Large optimized channels use the
         * total member count and others the local buddy count; the count is 0 when the channel
         * cannot be found.
         */
        private View getEveryoneView(int position, View convertView, ViewGroup parent) {
            // Reuse or create view
            if (convertView == null || !EVERYONE_TAG.equals(convertView.getTag())) {
                convertView = View.inflate(context, R.layout.zm_contacts_group_item, null);
                convertView.setTag(EVERYONE_TAG);
            }

            // Init view components
            AvatarView avatarView = convertView.findViewById(R.id.avatarView);
            TextView txtGroupName = convertView.findViewById(R.id.txtGroupName);
            TextView txtDesc = convertView.findViewById(R.id.txtGroupdes);

            convertView.findViewById(R.id.txtMemberNo).setVisibility(View.GONE);
            convertView.findViewById(R.id.check).setVisibility(View.GONE);

            ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
            ZoomGroup zoomGroup;
            int count = 0;
            if (zoomMessenger != null && (zoomGroup = zoomMessenger.getGroupById(channelId)) != null) {
                count = IMUtils.isLargeChannelOptimized(channelId) ? zoomGroup.getTotalMemberCount() : zoomGroup.getBuddyCount();
            }
            avatarView.loadAvatar(new AvatarView.AvatarParams(0, true).setResource(R.drawable.zm_ic_avatar_at_all, null));
            // Produces text such as "@Everyone (42)", depending on the localized label.
            txtGroupName.setText(String.format("@%s (%d)", context.getString(R.string.zm_lbl_select_everyone_127953), count));
            txtDesc.setText(context.getString(R.string.zm_mm_msg_at_all_desc_127952));
            txtDesc.setVisibility(View.VISIBLE);
            String content = context.getString(R.string.zm_description_tab_selected, txtGroupName.getText().toString() + txtDesc.getText().toString());
            convertView.setContentDescription(content);
            return convertView;
        }

        /**
         * Draws a group row with an avatar chosen by kind and the group name, with the filter
         * highlighted without regard to case.
         */
        private View getGroupView(int position, View convertView, ViewGroup parent) {
            MMZoomGroup zoomGroup = (MMZoomGroup) getItem(position);
            if (zoomGroup == null) {
                return null;
            }
            // Reuse or create view
            if (convertView == null || !GROUP_TAG.equals(convertView.getTag())) {
                convertView = View.inflate(context, R.layout.zm_contacts_group_item, null);
                convertView.setTag(GROUP_TAG);
            }
            // Init view components
            AvatarView avatarView = convertView.findViewById(R.id.avatarView);
            TextView txtGroupName = convertView.findViewById(R.id.txtGroupName);
            TextView txtDesc = convertView.findViewById(R.id.txtGroupdes);
            ImageView mGroupE2EFlag = (ImageView)convertView.findViewById(R.id.imgE2EFlag);
            CheckedTextView mChooseGroup = (CheckedTextView)convertView.findViewById(R.id.check);

            mChooseGroup.setVisibility(View.GONE);
            mGroupE2EFlag.setVisibility(zoomGroup.isE2E() ? View.VISIBLE : View.GONE);

            // Public and private rooms, recurring and one-time PMC groups, and all other groups
            // each get their own avatar.
            if (zoomGroup.isRoom()) {
                if (zoomGroup.isPublic()) {
                    avatarView.loadAvatar(new AvatarView.AvatarParams(0, true).setResource(R.drawable.zm_ic_avatar_room, null));
                } else {
                    avatarView.loadAvatar(new AvatarView.AvatarParams(0, true).setResource(R.drawable.zm_ic_avatar_private_room, null));
                }
            } else if (zoomGroup.isPMCGroup()) {
                if (zoomGroup.isPMCRecurring()) {
                    avatarView.loadAvatar(new AvatarView.AvatarParams(0, true).setResource(R.drawable.zm_ic_pmc_recurring, null));
                } else {
                    avatarView.loadAvatar(new AvatarView.AvatarParams(0, true).setResource(R.drawable.zm_ic_pmc, null));
                }
            } else {
                avatarView.loadAvatar(new AvatarView.AvatarParams(0, true).setResource(R.drawable.zm_ic_avatar_group, null));
            }

            String groupName = zoomGroup.getGroupName();
            if (!StringUtils.isEmptyOrNull(filter) && !TextUtils.isEmpty(groupName)) {
                // Indices found in the lower-cased name are applied to the original name, and the
                // endIndex check keeps them in range. "Design Team" with filter "team" marks 7 to
                // 11.
                int start = groupName.toLowerCase().indexOf(filter.toLowerCase());
                int endIndex = start + filter.length();
                if (start >= 0 && endIndex <= groupName.length()) {
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                        ContextCompat.getColor(SlashCommandPopup.this.context,
                            R.color.zm_v2_txt_action)
                    );
                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                    SpannableStringBuilder spannableGroupName = new SpannableStringBuilder(groupName);
                    spannableGroupName.setSpan(colorSpan, start, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableGroupName.setSpan(boldSpan, start, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    txtGroupName.setText(spannableGroupName);
                } else {
                    txtGroupName.setText(groupName);
                }
            } else {
                txtGroupName.setText(groupName);
            }
            txtDesc.setVisibility(View.GONE);
            String content = context.getResources().getString(R.string.zm_accessibility_group_pre_77383, txtGroupName.getText().toString());
            convertView.setContentDescription(context.getString(R.string.zm_description_tab_selected, content));
            return convertView;
        }


        /**
         * Draws a mention-group row showing its name, member count and a member preview. It shares
         * the everyone layout and tag, and gives null, which getView turns into a blank view, when
         * the group cannot be resolved.
         */
        private View getMentionGroupView(int position, View convertView, ViewGroup parent) {
            // Reuse or create view
            if (convertView == null || !EVERYONE_TAG.equals(convertView.getTag())) {
                convertView = View.inflate(this.context, R.layout.zm_contacts_group_item, null);
                convertView.setTag(EVERYONE_TAG);
            }
            // Init view components
            AvatarView avatarView = convertView.findViewById(R.id.avatarView);
            TextView txtGroupName = convertView.findViewById(R.id.txtGroupName);
            TextView txtDesc = convertView.findViewById(R.id.txtGroupdes);

            convertView.findViewById(R.id.txtMemberNo).setVisibility(View.GONE);
            convertView.findViewById(R.id.check).setVisibility(View.GONE);

            ZmBuddyMetaInfo metaInfo = (ZmBuddyMetaInfo)getItem(position);
            if(metaInfo == null || StringUtils.isEmptyOrNull(metaInfo.getJid())) {
                return null;
            }
            ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
            if(messenger == null) {
                return null;
            }
            MentionGroupMgr mentionGroupMgr = messenger.getMentionGroupMgr();
            if(mentionGroupMgr == null) {
                return null;
            }
            IMProtos.MentionGroupInfo info = mentionGroupMgr.getMentionGroupInfo(metaInfo.getJid());
            if(info == null) {
                return null;
            }
            // Produces text such as "@Designers (12)" from the group's name and count.
            String mentionGroupName = String.format("@%s (%d)", info.getName(), info.getCount());
            StringBuilder sb = new StringBuilder();
            List<String> list = mentionGroupMgr.getMentionGroupMembers(info.getId());
            // The counter goes up for every jid, resolved or not, so only the first three jids are
            // considered for the preview.
            int i =0;
            for(String jid : list) {
                ZoomBuddy buddy =messenger.getBuddyWithJID(jid);
                if(buddy != null) {
                    ZmBuddyMetaInfo buddyMetaInfo = ZmBuddyMetaInfo.fromZoomBuddy(buddy);
                    if(buddyMetaInfo != null) {
                        if(i == 0) {
                            sb.append(buddyMetaInfo.getScreenName());
                        } else if(i > 2) {
                            break;
                        } else {
                            sb.append(", ");
                            sb.append(buddyMetaInfo.getScreenName());
                        }
                    }
                }
                i++;
            }
            // With 5 members whose names all resolve, the preview reads "A, B, C + 2".
            if(list.size() > 3) {
                sb.append(" + ");
                sb.append(list.size() - 3);
            }
            avatarView.loadAvatar(new AvatarView.AvatarParams(0, true).setResource(R.drawable.zm_ic_avatar_at_all, null));
            txtGroupName.setText(mentionGroupName);
            txtDesc.setText(sb.toString());
            txtDesc.setVisibility(View.VISIBLE);
            String content = context.getString(R.string.zm_description_tab_selected, txtGroupName.getText().toString() + txtDesc.getText().toString());
            convertView.setContentDescription(content);
            return convertView;
        }

        /**
         * Draws a command row or the last-used row. For command rows the robot's owner header
         * shows only where the owner changes from the row above.
         */
        private View getCommandView(int position, View convertView, ViewGroup parent) {
            int viewType = getItemViewType(position);
            // The layout is picked only when inflating; ListView recycles views per view type, so
            // a reused view already has the matching layout.
            if (convertView == null) {
                // Inflate layout file
                convertView = LayoutInflater.from(context).inflate(
                    viewType == VIEW_TYPE_COMMAND ?
                    R.layout.zm_mm_slash_command_item :
                    R.layout.zm_mm_slash_command_last_item, parent, false);
            }

            CommandItem item = (CommandItem) getItem(position);
            if (item == null) {
                return null;
            }

            // Init view components
            StringBuilder stringBuilder = new StringBuilder();
            if (viewType == VIEW_TYPE_COMMAND) {
                View topBlankView = convertView.findViewById(R.id.slash_command_item_top_blank);
                AvatarView ownerAvatarView = convertView.findViewById(R.id.slash_command_item_owner_avatar);
                LinearLayout ownerLinearLayout = convertView.findViewById(R.id.slash_command_item_owner_linear);
                TextView ownerTextView = convertView.findViewById(R.id.slash_command_item_owner);
                TextView commandNameTextView = convertView.findViewById(R.id.slash_command_item_command_prefix);
                TextView commandTextView = convertView.findViewById(R.id.slash_command_item_command);
                TextView desTextView = convertView.findViewById(R.id.slash_command_item_dec);

                // Update data
                ownerAvatarView.setBorderColor(ContextCompat.getColor(SlashCommandPopup.this.context, R.color.zm_mm_slash_popup_avatar_border_color));
                ownerAvatarView.setBorderSize(ZmUiUtils.dpToPx(SlashCommandPopup.this.context, 0.5f));
                // Row 0 always shows the owner header without the top gap and records that it did.
                if (position == 0) {
                    topBlankView.setVisibility(View.GONE);
                    ownerLinearLayout.setVisibility(View.VISIBLE);
                    ownerTextView.setText(item.getScreenName());
                    bindAvatar(ownerAvatarView, item.getJid());
                    stringBuilder.append(ownerAvatarView.getContentDescription());
                    stringBuilder.append(ownerTextView.getText().toString());
                    headerShown = true;
                } else if (position >= 1) {
                    // Row 1 gets a header when row 0 drew none. Later rows hide the header when
                    // the previous row has the same screen name, and otherwise show it after a
                    // spacer gap.
                    if (position == 1 && !headerShown) {
                        topBlankView.setVisibility(View.GONE);
                        ownerLinearLayout.setVisibility(View.VISIBLE);
                        ownerTextView.setText(item.getScreenName());
                        bindAvatar(ownerAvatarView, item.getJid());
                        stringBuilder.append(ownerAvatarView.getContentDescription());
                        stringBuilder.append(ownerTextView.getText().toString());
                    } else {
                        // The previous row is cast to CommandItem, which holds because this popup
                        // type holds only command items.
                        CommandItem preItem = (CommandItem) getItem(position - 1);
                        if (item.getScreenName().equals(preItem.getScreenName())) {
                            ownerLinearLayout.setVisibility(View.GONE);
                            topBlankView.setVisibility(View.GONE);
                        } else {
                            ownerLinearLayout.setVisibility(View.VISIBLE);
                            ownerTextView.setText(item.getScreenName());
                            topBlankView.setVisibility(View.VISIBLE);
                            bindAvatar(ownerAvatarView, item.getJid());
                            stringBuilder.append(ownerAvatarView.getContentDescription());
                            stringBuilder.append(ownerTextView.getText().toString());
                        }
                    }
                } else {
                    topBlankView.setVisibility(View.GONE);
                    ownerLinearLayout.setVisibility(View.GONE);
                }

                // The prefix, command and short description are added to the accessibility text; a
                // missing description hides its view.
                commandNameTextView.setText(item.getRobotCmdPrefix());
                stringBuilder.append(commandNameTextView.getText().toString());
                if (item.getRobotCommand() != null) {
                    commandTextView.setText(item.getRobotCommand().getCommand());
                    stringBuilder.append(commandTextView.getText().toString());
                    if (TextUtils.isEmpty(item.getRobotCommand().getShortDescription())) {
                        desTextView.setVisibility(View.GONE);
                    } else {
                        desTextView.setVisibility(View.VISIBLE);
                        desTextView.setText(item.getRobotCommand().getShortDescription());
                        stringBuilder.append(desTextView.getText().toString());
                    }
                }
            } else {
                TextView commandNameTextView = convertView.findViewById(R.id.slash_command_item_last_used_prefix);
                TextView commandTextView = convertView.findViewById(R.id.slash_command_item_last_used);
                // The last-used row shows the prefix and then the command with the prefix removed,
                // so "/weather" with "/weather today" shows " today", and a command equal to the
                // prefix shows nothing after it.
                String cmd = item.getRobotCmdPrefix();
                commandNameTextView.setText(cmd);
                stringBuilder.append(cmd);
                String rawCmd = item.getRobotCommand().getCommand();
                rawCmd = TextUtils.equals(cmd.trim(), rawCmd.trim()) ? "" : (rawCmd.startsWith(cmd) ? rawCmd.replace(cmd, "") : rawCmd);
                commandTextView.setText(rawCmd);
                stringBuilder.append(rawCmd);
            }
            convertView.setContentDescription(context.getString(R.string.zm_description_tab_selected, stringBuilder.toString()));
            return convertView;
        }

        public void setItems(List<Object> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            // Out-of-range positions, such as the footer's, give null; callers treat that as an
            // absent item.
            if (position >= 0 && position < items.size()) {
                return items.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Command items of type TYPE_COMMAND_ALIAS use the command layout and every other command
         * item the last-used layout. Member rows split into everyone, mention group and plain
         * buddy, and groups and emoji share VIEW_TYPE_EMOJI.
         */
        @Override
        public int getItemViewType(int position) {
            if (commandType == TYPE_ROBOT_COMMAND) {
                CommandItem item = (CommandItem) getItem(position);
                if (item != null && item.getType() == TYPE_COMMAND_ALIAS) {
                    return VIEW_TYPE_COMMAND;
                } else {
                    return VIEW_TYPE_LAST_USED;
                }
            } else if (commandType == TYPE_BUDDY) {
                // A null item, as at an out-of-range position, counts as a plain buddy.
                ZmBuddyMetaInfo item = (ZmBuddyMetaInfo) getItem(position);
                if (item != null && StringUtils.isSameStringNotNull(item.getJid(), JID_SELECT_EVERYONE)) {
                    return VIEW_TYPE_EVERYONE;
                } else if (item != null && item.isMentionGroup()) {
                    return VIEW_TYPE_MENTION_GROUP;
                }
                return VIEW_TYPE_BUDDY;
            }
            return VIEW_TYPE_EMOJI;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Negative positions and positions past the count get an empty placeholder view.
            if (position < 0 || position > getCount()) {
                return new View(context);
            }
            View view;
            if (commandType == TYPE_BUDDY) {
                view = getBuddyView(position, convertView, parent);
            } else if (commandType == TYPE_GROUP) {
                view = getGroupView(position, convertView, parent);
            } else if (commandType == TYPE_EMOJI) {
                view = getEmojiView(position, convertView, parent);
            } else {
                view = getCommandView(position, convertView, parent);
            }
            // Helpers give null when their item cannot be resolved, and a blank View is returned
            // instead because getView must not return null.
            return view != null ? view : new View(context);
        }

        @Override
        public int getViewTypeCount() {
            return VIEW_TYPE_COUNT;
        }
    }

    /**
     * Snapshot of one robot command with its robot's screen name, jid and command prefix, used for
     * both normal and last-used rows.
     */
    public static class CommandItem {
        private String screenName = "";
        private String jid = "";
        private IMProtos.RobotCommand robotCommand;
        private String robotCmdPrefix;
        /**
         * Defaults to TYPE_COMMAND_ALIAS, which the adapter draws with the normal command layout.
         */
        private int type = TYPE_COMMAND_ALIAS;

        public CommandItem(ZmBuddyMetaInfo buddyMetaInfo, IMProtos.RobotCommand robotCommand) {
            this(buddyMetaInfo, robotCommand, TYPE_COMMAND_ALIAS);
        }

        /**
         * A null meta info leaves screenName and jid empty and the prefix null; filterCommands
         * then never matches the item for a keyword.
         */
        public CommandItem(ZmBuddyMetaInfo buddyMetaInfo, IMProtos.RobotCommand robotCommand, int type) {
            this.robotCommand = robotCommand;
            this.type = type;
            if (buddyMetaInfo != null) {
                this.screenName = buddyMetaInfo.getScreenName();
                this.jid = buddyMetaInfo.getJid();
                this.robotCmdPrefix = buddyMetaInfo.getRobotCmdPrefix();
            }
        }

        public IMProtos.RobotCommand getRobotCommand() {
            return robotCommand;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setRobotCommand(IMProtos.RobotCommand robotCommand) {
            this.robotCommand = robotCommand;
        }

        public String getJid() {
            return jid;
        }

        public void setJid(String jid) {
            this.jid = jid;
        }

        public String getScreenName() {
            return screenName;
        }

        public void setScreenName(String screenName) {
            this.screenName = screenName;
        }

        public void setRobotCmdPrefix(String robotCmdPrefix) {
            this.robotCmdPrefix = robotCmdPrefix;
        }

        public String getRobotCmdPrefix() {
            return robotCmdPrefix;
        }
    }
}
