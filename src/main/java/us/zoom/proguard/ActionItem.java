/*
 * Holds one entry of a menu or action list: an action id, a label and optional sub-label, display
 * flags, attached data, and several alternative icon sources (a Drawable, a drawable resource id,
 * an icon path, or a list of icon items). Each constructor fills a different subset of these
 * fields and leaves the rest at their declared defaults, so which icon source is populated depends
 * on the constructor used. The ICON_ and ACTION_ constants hold drawable resource ids, while the
 * plain-named int constants hold action ids. toIconResId maps an action id to a drawable, and the
 * text-first constructors use it to derive the icon from the id. Extra values can be carried
 * either as the single mExtraData object or in the keyed extras array.
 */
package us.zoom.proguard;

import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import java.util.ArrayList;

import us.zoom.videomeetings.R;

public class ActionItem implements MenuItemInfo {

    /**
     * Action id returned by getAction; it stays 0, the value of NONE, unless a constructor or
     * setAction supplies one. For example, ActionItem(String, Drawable) passes 0 explicitly.
     */
    private int mAction = 0;

    /**
     * Main text; toString returns it unchanged, so it is null when neither a constructor nor
     * setLabel supplied it.
     */
    private String mLabel;

    /**
     * Secondary text, set only by the constructors that take a subTitle or by setSubLabel; null
     * otherwise.
     */
    private String mSubLabel;

    /**
     * Ready-made icon; null unless a Drawable-taking constructor, setIcon or the four-argument
     * updateMenuItem stores one.
     */
    private Drawable mIcon;

    /**
     * Selection and disabled state come from the Drawable constructors that take a selected flag
     * and from both updateMenuItem overloads; setmDisable changes only the disabled flag.
     */
    private boolean mSelected = false;

    private boolean mDisable = false;

    /**
     * 0 means no color was passed, which is what every constructor without a textColor parameter
     * leaves; the boolean-only constructor also passes 0 explicitly.
     */
    private int mTextColor = 0;

    /**
     * Set only by the two six-argument subTitle constructors (the resolveInfo constructor passes
     * false through them); no setter changes it later.
     */
    private boolean mIsMultiLabelStyle = false;

    /**
     * Starts at -1, the same value as ICON_NONE, so a reader can tell that no drawable resource
     * was chosen.
     */
    private int mIconRes = -1;

    /**
     * Constructors that take an int icon resource without a bShowIcon flag turn this on. Drawable
     * constructors without that flag leave it false, and the flagged constructors copy the flag as
     * given.
     */
    private boolean mShowIcon = false;

    /**
     * Filled only by the icon-list constructor, which copies the given entries in. The field is
     * never replaced, so getIconList always hands out this same list.
     */
    private ArrayList<IconItem> mIconList = new ArrayList<>();

    /**
     * False unless setSingleLine is called; no constructor sets it.
     */
    private boolean mSingleLine = false;


    /**
     * Single untyped payload returned by getExtraData; it is separate from the keyed extras array,
     * and the two never share values.
     */
    private Object mExtraData;

    /**
     * Icon location string, set by the iconPath constructor or setIconPath; nothing in this class
     * loads it.
     */
    private String mIconPath;

    /**
     * Accessibility text for the icon, set only through setIconContentDescription.
     */
    private String mIconContentDescription;

    /**
     * Marks that no icon resource is set; equals the initial value of mIconRes.
     */
    public static final int ICON_NONE = -1;

    /**
     * Drawable resource ids for menu icons. Several constants further down reuse one of these
     * instead of naming a new drawable, so one image can appear under two or three names.
     */
    public static final int ICON_ADD_COMMENTS_MESSAGE = R.drawable.zm_menu_icon_reply;
    public static final int ICON_SHARE = R.drawable.zm_menu_icon_share;
    public static final int ICON_COPY = R.drawable.zm_menu_icon_copy;

    public static final int ICON_QUOTE = R.drawable.zm_menu_icon_quote;

    public static final int ICON_UNREAD = R.drawable.zm_menu_icon_mark_as_unread;
    public static final int ICON_READ = R.drawable.zm_menu_icon_mark_as_read;
    public static final int ICON_EDIT = R.drawable.zm_menu_icon_edit;
    public static final int ICON_SAVE_IMAGE = R.drawable.zm_menu_icon_save_image;
    public static final int ICON_SAVE_EMOJI = R.drawable.zm_menu_icon_save_as_emoji;
    public static final int ICON_PIN = R.drawable.zm_menu_icon_pin;
    public static final int ICON_UNPIN = R.drawable.zm_menu_icon_unpin;
    public static final int ICON_STAR = R.drawable.zm_menu_icon_star;
    public static final int ICON_UNSTAR = R.drawable.zm_menu_icon_unstar;
    public static final int ICON_BOOKMARK = R.drawable.zm_menu_icon_star_v2;
    public static final int ICON_REMOVE_BOOKMARK = R.drawable.zm_menu_icon_unstar_v2;


    public static final int ICON_JOIN_MEETING = R.drawable.zm_menu_icon_join_meeting;
    public static final int ICON_PHONE = R.drawable.zm_menu_icon_phone;
    public static final int ICON_ADD_CONTACT = R.drawable.zm_menu_icon_add_contact;
    public static final int ICON_INVITE_CONTACT = R.drawable.zm_menu_icon_invite_contact;
    public static final int ICON_PROFILE = R.drawable.zm_menu_icon_profile;
    public static final int ICON_PLAY = R.drawable.zm_menu_icon_play;
    public static final int ICON_VIP_CONTACT = R.drawable.zm_menu_icon_vip_contact;
    public static final int ICON_DELETE_ITEM = R.drawable.zm_menu_icon_delete_item;
    public static final int ICON_MEET_WITH_VIDEO = R.drawable.zm_menu_icon_meet_with_video;
    public static final int ICON_MEET_WITHOUT_VIDEO = R.drawable.zm_menu_icon_meet_without_video;
    public static final int ICON_PARK = R.drawable.zm_menu_icon_park;

    //phone
    public static final int ICON_MARK_NOT_SPAM = R.drawable.zm_menu_icon_mark_not_spam;

    public static final int ICON_SWITCH_TO_CARRIER = R.drawable.zm_menu_icon_switch_to_carrier;

    public static final int ICON_MINIMIZE = R.drawable.zm_menu_icon_minimize;

    public static final int ICON_INVITE_TO_MEETING = R.drawable.zm_menu_icon_invite_to_meeting;

    public static final int ICON_BLOCK = R.drawable.zm_menu_icon_block;


    /**
     * Same drawable as ICON_MARK_NOT_SPAM. ICON_PMI_BACK_MEETING reuses it again, so all three
     * constants resolve to one image.
     */
    public static final int ICON_UNBLOCK = ICON_MARK_NOT_SPAM;
    public static final int ICON_HAND_OFF_TO_ROOM = R.drawable.zm_menu_icon_hand_off_to_room;



    public static final int ICON_SEND_TEXT_MESSAGE = R.drawable.zm_menu_icon_sms;

    public static final int ICON_MUTE = R.drawable.zm_menu_icon_mute_channel;

    public static final int ICON_COPY_LINK = R.drawable.zm_menu_icon_share_link;

    public static final int ICON_UNMUTE = R.drawable.zm_menu_icon_unmute_channel;

    public static final int ICON_REMIND = R.drawable.zm_menu_icon_remind_me;
    public static final int ICON_CANCEL_REMINDER = R.drawable.zm_menu_icon_cancel_reminder;

    public static final int ICON_SEND_EMAIL = R.drawable.zm_menu_icon_send_email;

    public static final int ICON_SHARE_ONEDRIVE = R.drawable.zm_menu_icon_share_onedrive;
    public static final int ICON_SHARE_GOOGLE_DRIVE = R.drawable.zm_menu_icon_share_google_drive;

    public static final int ICON_SHARE_SHAREPOINT = R.drawable.zm_menu_icon_share_sharepoint;
    public static final int ICON_SHARE_BOX = R.drawable.zm_menu_icon_share_box;

    public static final int ICON_SHARE_PHOTO = R.drawable.zm_menu_icon_share_photo;
    public static final int ICON_SHARE_DOCMENT = R.drawable.zm_menu_icon_share_doc;
    /**
     * Shares the copy-link drawable; toIconResId returns it for SHARE_WEB_URL (6).
     */
    public static final int ICON_SHARE_WEB_URL = ICON_COPY_LINK;
    public static final int ICON_SHARE_BOOKMARK = R.drawable.zm_menu_icon_share_bookmark;
    public static final int ICON_SHARE_SCREEN = R.drawable.zm_menu_icon_share_screen;
    public static final int ICON_SHARE_CAMERA = R.drawable.zm_menu_icon_share_camera;
    public static final int ICON_SHARE_WHITEBOARD = R.drawable.zm_menu_icon_share_whiteboard;

    /**
     * Returned by toIconResId for ASK_ALL_UNMUTE (21).
     */
    public static final int ICON_PLIST_ASK_ALL_UNMUTE = R.drawable.zm_menu_icon_plist_unmute;

    //meeting normal
    public static final int ICON_MORE_RAISE_HANDS = R.drawable.zm_menu_icon_more_raise_hand;
    public static final int ICON_MORE_LOWER_HANDS = R.drawable.zm_menu_icon_more_lower_hand;
    public static final int ICON_MORE_SRAT_RECORD = R.drawable.zm_menu_icon_more_start_record;
    public static final int ICON_MORE_END_ALL_BO = R.drawable.zm_menu_icon_more_end_all_bo;
    public static final int ICON_MORE_DISCONNECT_AUDIO = R.drawable.zm_menu_icon_disconnect_audio;
    public static final int ICON_MORE_SECURITY = R.drawable.zm_menu_icon_more_security;
    public static final int ICON_MORE_CONNECT_TO_DEVICES = R.drawable.zm_btn_room_controller2;
    public static final int ICON_MORE_CHAT = R.drawable.zm_menu_icon_more_chat;
    public static final int ICON_MORE_INVITE_TO_MEETING = R.drawable.zm_menu_icon_more_invite_to_meeting;
    public static final int ICON_MORE_LANGUAGE_INTERPRETATION = R.drawable.zm_menu_icon_more_language_interpretation;
    public static final int ICON_MORE_ENABLE_ORIGINAL_SOUND = R.drawable.zm_menu_icon_more_enable_original_sound;
    public static final int ICON_MORE_DISABLE_ORIGINAL_SOUND = R.drawable.zm_menu_icon_more_disable_original_sound;
    public static final int ICON_MORE_LOGIN_AS_HOST = R.drawable.zm_menu_icon_more_sign_in_as_host;
    public static final int ICON_MORE_CLAIM_HOST_ROLE = R.drawable.zm_menu_icon_more_claim_host_key;
    public static final int ICON_MORE_ENABLE_LIVE_TRANSCRIPT = R.drawable.zm_menu_icon_more_enable_live_transcript;
    public static final int ICON_MORE_DISABLE_LIVE_TRANSCRIPT = R.drawable.zm_menu_icon_more_disable_live_transcript;
    public static final int ICON_MORE_VIEW_FULL_TRANSCRIPT = R.drawable.zm_menu_icon_more_view_full_trans;
    public static final int ICON_MORE_MEETING_SETTINGS = R.drawable.zm_menu_icon_more_settings;
    public static final int ICON_MORE_MINIMIZE_MEETING = R.drawable.zm_menu_icon_more_minimize_meeting;
    public static final int ICON_MORE_VB = R.drawable.zm_menu_icon_more_virtual_background;
    public static final int ICON_MORE_FOCUS_MODE = R.drawable.zm_menu_icon_more_focus_mode;
    public static final int ICON_MORE_STOP_FOCUS_MODE = R.drawable.zm_menu_icon_more_stop_focus_mode;
    public static final int ICON_MORE_REACTIONS = R.drawable.zm_menu_icon_more_reactions;

    /**
     * Despite the ACTION_ prefix, these constants also hold drawable resource ids, not action ids.
     * toIconResId returns them for the live stream, polling, Q&A, backstage and invite ids.
     */
    public static final int ACTION_MORE_LIVE_STREAM_OPTIONS = R.drawable.zm_next_arrow;
    public static final int ACTION_MORE_LIVE_STREAM_YOUTOBE = R.drawable.zm_menu_icon_more_youtube;
    public static final int ACTION_MORE_LIVE_STREAM_FACEBOOK = R.drawable.zm_menu_icon_more_facebook;
    public static final int ACTION_MORE_LIVE_STREAM_WORKPLACE = R.drawable.zm_menu_icon_more_workplace;
    public static final int ACTION_MORE_CUSTOM_LIVE_STREAM = R.drawable.zm_menu_icon_more_custom;
    public static final int ACTION_MORE_BACK_STAGE = R.drawable.zm_menu_icon_backstage;

    public static final int ACTION_PLIST_INVITE_TYPE_ADDR_BOOK = R.drawable.zm_menu_icon_plist_contacts;
    public static final int ACTION_MORE_POLLING = R.drawable.zm_menu_icon_more_poll;
    public static final int ACTION_MORE_QA = R.drawable.zm_menu_icon_more_qa;
    public static final int ACTION_PLIST_INVITE_TYPE_BY_PHONE = R.drawable.zm_menu_icon_plist_phone;
    public static final int ACTION_PLIST_INVITE_TYPE_COPY_LINK = R.drawable.zm_menu_icon_plist_copylink;
    public static final int ACTION_PLIST_INVITE_TYPE_ZOOM_ROOMS = R.drawable.zm_menu_icon_plist_zoom_rooms;
    public static final int ACTION_PLIST_INVITE_TYPE_ZPA = R.drawable.zm_menu_icon_plist_zpa;
    public static final int ACTION_PLIST_INVITE_TYPE_ROOM_SYSTEM = R.drawable.zm_menu_icon_plist_room_system;
    public static final int ACTION_PLIST_INVITE_TYPE_ZOOM_PHONE = R.drawable.zm_menu_icon_plist_zoom_phone;

    public static final int ICON_REMOVE_FOLDER_MEMBER = R.drawable.zm_menu_icon_remove_folder_member;

    // move to folder of contacts
    public static final int ICON_GROUPED_MOVE_FOLDER_MEMBER = R.drawable.zm_menu_icon_grouped_move_to_folder;
    public static final int ICON_NORMAL_MOVE_FOLDER_MEMBER = R.drawable.zm_menu_icon_normal_move_to_folder;
    public static final int ICON_CREATE_FOLDER = R.drawable.zm_menu_icon_create_folder;
    //PMI
    public static final int ICON_PMI_START_MEETING = R.drawable.icon_pmi_start_meeting;
    /**
     * The PMI back, invitation and edit icons alias ICON_UNBLOCK, ICON_SHARE and ICON_EDIT rather
     * than naming drawables of their own.
     */
    public static final int ICON_PMI_BACK_MEETING = ICON_UNBLOCK;
    public static final int ICON_PMI_SEND_INVITATION = ICON_SHARE;
    public static final int ICON_PMI_EDIT_MEETING = ICON_EDIT;
    public static final int ICON_SCAN_QR = R.drawable.zm_settings_scan_qr_icon;
    public static final int ICON_REFRESH = R.drawable.zm_menu_icon_more_refresh;

    /**
     * Leaves every field at its declared default: action 0, no label, icon resource -1, icon
     * hidden, not selected, not disabled.
     */
    public ActionItem() {
    }

    /**
     * null cannot be an int, so this call binds to the Drawable constructor. The result has no
     * icon, is not selected and is not disabled.
     */
    public ActionItem(int action, String title) {
        this(action, title, null, false);
    }

    /**
     * Only the text color is added; mShowIcon stays false and mIconRes stays -1.
     */
    public ActionItem(int action, String title, int textColor) {
        this.mAction = action;
        this.mLabel = title;
        this.mTextColor = textColor;
    }

    /**
     * Supplying an icon resource also turns mShowIcon on.
     */
    public ActionItem(int action, String title, int textColor, int iconRes) {
        this.mAction = action;
        this.mLabel = title;
        this.mTextColor = textColor;
        this.mIconRes = iconRes;
        this.mShowIcon = true;
    }

    /**
     * Copies the entries of iconList, so later changes to the caller's list do not reach this
     * item; passing a null list makes addAll throw NullPointerException.
     */
    public ActionItem(int action, String title, int selectColor, ArrayList<IconItem> iconList) {
        this.mAction = action;
        this.mLabel = title;
        this.mShowIcon = true;
        this.mIconRes = selectColor;
        mIconList.addAll(iconList);
    }

    /**
     * No icon source is set here, so mIconRes stays -1 and mIcon stays null unless a setter
     * supplies one later, even when bShowIcon is true.
     */
    public ActionItem(int action, String title, int textColor, boolean bShowIcon) {
        this.mAction = action;
        this.mLabel = title;
        this.mTextColor = textColor;
        this.mShowIcon = bShowIcon;
    }

    /**
     * Chains to the five-argument form with disable set to false.
     */
    public ActionItem(int action, String title, Drawable icon, boolean selected) {
        this(action, title, icon, selected, false);
    }

    /**
     * mShowIcon is not touched, so an item built here keeps its Drawable in mIcon while the
     * show-icon flag stays false.
     */
    public ActionItem(int action, String title, Drawable icon, boolean selected, boolean disable) {
        this.mAction = action;
        this.mLabel = title;
        this.mIcon = icon;
        this.mSelected = selected;
        this.mDisable = disable;
    }

    /**
     * Text-only item with a sub-label; the icon fields keep their defaults.
     */
    public ActionItem(int action, String title, String subTitle) {
        this.mAction = action;
        this.mLabel = title;
        this.mSubLabel = subTitle;
    }

    /**
     * A sub-label plus an icon resource; showing the icon is implied.
     */
    public ActionItem(int action, String title, String subTitle, int icon) {
        this.mAction = action;
        this.mLabel = title;
        this.mSubLabel = subTitle;
        this.mShowIcon = true;
        this.mIconRes = icon;
    }

    /**
     * Same as the previous constructor but also stores the extra payload.
     */
    public ActionItem(int action, String title, String subTitle, int icon, Object extraData) {
        this.mAction = action;
        this.mLabel = title;
        this.mSubLabel = subTitle;
        this.mShowIcon = true;
        this.mIconRes = icon;
        this.mExtraData = extraData;
    }

    /**
     * Drawable variant of the multi-label constructor; mShowIcon stays false here, so the icon
     * lives only in mIcon.
     */
    public ActionItem(int action, String title, String subTitle,
                      Drawable icon, Object extraData, boolean isMultiLabelStyle) {
        this.mAction = action;
        this.mLabel = title;
        this.mSubLabel = subTitle;
        this.mIcon = icon;
        this.mExtraData = extraData;
        this.mIsMultiLabelStyle = isMultiLabelStyle;
    }

    /**
     * Path variant: the icon is held only as mIconPath, with mIcon null and mIconRes -1.
     */
    public ActionItem(int action, String title, String subTitle,
                      String iconPath, Object extraData, boolean isMultiLabelStyle) {
        this.mAction = action;
        this.mLabel = title;
        this.mSubLabel = subTitle;
        this.mIconPath = iconPath;
        this.mExtraData = extraData;
        this.mIsMultiLabelStyle = isMultiLabelStyle;
    }

    /**
     * Binds to the (int, String, int, boolean) constructor with text color 0.
     */
    public ActionItem(int action, String title, boolean bShowIcon) {
        this(action, title, 0, bShowIcon);
    }

    /**
     * The resource is stored even when bShowIcon is false, so mIconRes alone does not tell whether
     * an icon is shown.
     */
    public ActionItem(int action, String title, boolean bShowIcon, int iconRes) {
        this.mAction = action;
        this.mLabel = title;
        this.mShowIcon = bShowIcon;
        this.mIconRes = iconRes;
    }

    public ActionItem(int action, String title, boolean bShowIcon, int iconRes, Object extraData) {
        this.mAction = action;
        this.mLabel = title;
        this.mShowIcon = bShowIcon;
        this.mIconRes = iconRes;
        this.mExtraData = extraData;
    }

    public ActionItem(int action, String title, boolean bShowIcon, int iconRes, Object extraData, int textColor) {
        this.mAction = action;
        this.mLabel = title;
        this.mShowIcon = bShowIcon;
        this.mIconRes = iconRes;
        this.mExtraData = extraData;
        this.mTextColor = textColor;
    }
    /**
     * The flag is explicit here, so a Drawable can be stored while mShowIcon is false or set to
     * true.
     */
    public ActionItem(int action, String title, boolean bShowIcon, Drawable icon, Object extraData){
        this.mAction = action;
        this.mLabel = title;
        this.mShowIcon = bShowIcon;
        this.mIcon = icon;
        this.mExtraData = extraData;
    }
    public ActionItem(int action, String title, boolean bShowIcon, Drawable icon, Object extraData, int textColor){
        this.mAction = action;
        this.mLabel = title;
        this.mShowIcon = bShowIcon;
        this.mIcon = icon;
        this.mExtraData = extraData;
        this.mTextColor = textColor;
    }

    /**
     * Label-and-icon item with action id 0, not selected and not disabled.
     */
    public ActionItem(String title, Drawable icon) {
        this(0, title, icon, false);
    }

    @Override
    public int getAction() {
        return mAction;
    }

    /**
     * Returns mExtraData only; values added through putExtra are not included.
     */
    @Override
    public Object getExtraData() {
        return mExtraData;
    }

    @Override
    public Drawable getIcon() {
        return this.mIcon;
    }

    public String getIconContentDescription() {
        return mIconContentDescription;
    }

    /**
     * Returns the backing list itself, so adding or removing entries through it changes this item.
     */
    public ArrayList<IconItem> getIconList() {
        return mIconList;
    }

    @Override
    public String getIconPath() {
        return mIconPath;
    }

    /**
     * -1 when no resource was set; 0 when it came from toIconResId for an id without a mapping.
     */
    public int getIconRes() {
        return mIconRes;
    }

    @Override
    public String getLabel() {
        return this.mLabel;
    }

    @Override
    public String getSubLabel() {
        return this.mSubLabel;
    }

    @Override
    public int getTextColor() {
        return mTextColor;
    }

    @Override
    public boolean isDisable() {
        return mDisable;
    }

    @Override
    public boolean isMultiLabelStyle() {
        return mIsMultiLabelStyle;
    }

    @Override
    public boolean isSelected() {
        return this.mSelected;
    }

    /**
     * True only when a constructor or setShowIcon set it; it says nothing about which icon field
     * is filled.
     */
    public boolean isShowIcon() {
        return mShowIcon;
    }

    public boolean isSingleLine() {
        return mSingleLine;
    }

    public void setAction(int action) {
        this.mAction = action;
    }

    public void setIcon(Drawable icon) {
        this.mIcon = icon;
    }

    public void setIconContentDescription(String description) {
        this.mIconContentDescription = description;
    }

    public void setIconPath(String iconPath) {
        this.mIconPath = iconPath;
    }

    public void setIconRes(int iconRes) {
        this.mIconRes = iconRes;
    }

    public void setLabel(String label) {
        this.mLabel = label;
    }

    public void setSelected(boolean selected) {
        this.mSelected = selected;
    }

    public void setShowIcon(boolean showIcon) {
        this.mShowIcon = showIcon;
    }

    public void setSingleLine(boolean singleLine) {
        this.mSingleLine = singleLine;
    }

    public void setSubLabel(String subLabel) {
        this.mSubLabel = subLabel;
    }

    public void setTextColor(int textColor) {
        this.mTextColor = textColor;
    }

    /**
     * Changes only the disabled flag; label, icon and selection stay as they are.
     */
    public void setmDisable(boolean mDisable) {
        this.mDisable = mDisable;
    }

    /**
     * Returns the raw label, so it is null when no label was given.
     */
    @Override
    public String toString() {
        return mLabel;
    }

    /**
     * Replaces the label, the icon and both state flags in one call; the three-argument form below
     * keeps the current icon.
     */
    public void updateMenuItem(String title, Drawable icon, boolean selected, boolean disabled) {
        this.mLabel = title;
        this.mIcon = icon;
        this.mSelected = selected;
        this.mDisable = disabled;
    }

    public void updateMenuItem(String title, boolean selected, boolean disabled) {
        this.mLabel = title;
        this.mSelected = selected;
        this.mDisable = disabled;
    }

    /**
     * Action ids. toIconResId compares its argument against these values as literals, so changing
     * a value here also needs the matching case there changed; for example, MORE_QA is 66 and maps
     * to ACTION_MORE_QA.
     */
    public static final int ASK_ALL_UNMUTE = 21;
    public static final int INVITE_ADDR_BOOK = 85;
    public static final int INVITE_BY_PHONE = 87;
    public static final int INVITE_COPY_LINK = 84;
    public static final int INVITE_ROOM_SYSTEM = 88;
    public static final int INVITE_TYPE_ZPA = 96;
    public static final int INVITE_ZOOM_PHONE = 89;
    public static final int INVITE_ZOOM_ROOMS = 86;
    public static final int MORE_BACK_STAGE = 62;
    public static final int MORE_BACK_STAGE_2 = 63;
    public static final int MORE_CHAT = 40;
    public static final int MORE_CLAIM_HOST_ROLE = 44;
    public static final int MORE_CONNECT_TO_DEVICES = 108;
    public static final int MORE_CUSTOM_LIVE_STREAM = 94;
    public static final int MORE_DISABLE_LIVE_TRANSCRIPT = 47;
    public static final int MORE_DISABLE_LIVE_TRANSCRIPT_2 = 92;
    public static final int MORE_DISABLE_ORIGINAL_SOUND = 56;
    public static final int MORE_DISCONNECT_AUDIO = 38;
    public static final int MORE_ENABLE_LIVE_TRANSCRIPT = 46;
    public static final int MORE_ENABLE_LIVE_TRANSCRIPT_2 = 59;
    public static final int MORE_ENABLE_LIVE_TRANSCRIPT_3 = 91;
    public static final int MORE_ENABLE_ORIGINAL_SOUND = 42;
    public static final int MORE_END_ALL_BO = 37;
    public static final int MORE_FOCUS_MODE = 57;
    public static final int MORE_LANGUAGE_INTERPRETATION = 41;
    public static final int MORE_LIVE_STREAM_FACEBOOK = 53;
    public static final int MORE_LIVE_STREAM_OPTIONS = 51;
    public static final int MORE_LIVE_STREAM_WORKPLACE = 54;
    public static final int MORE_LIVE_STREAM_YOUTOBE = 52;
    public static final int MORE_LOWER_HANDS = 34;
    public static final int MORE_LOGIN_AS_HOST = 43;
    public static final int MORE_MEETING_SETTINGS = 49;
    public static final int MORE_MEET_WITH_VIDEO = 109;
    public static final int MORE_MINIMIZE_MEETING = 61;
    public static final int MORE_POLLING = 60;
    public static final int MORE_QA = 66;
    public static final int MORE_RAISE_HANDS = 33;
    public static final int MORE_REACTIONS = 64;
    public static final int MORE_REACTIONS_2 = 65;
    public static final int MORE_SECURITY = 39;
    public static final int MORE_SRAT_RECORD = 35;
    public static final int MORE_STOP_FOCUS_MODE = 58;
    public static final int MORE_VB = 50;
    public static final int MORE_VIEW_FULL_TRANSCRIPT = 48;
    public static final int NONE = 0;
    /**
     * RESERVED_ ids get no dedicated icon: 10 and 93 reach the whiteboard fallback, 55 gets
     * ACTION_MORE_CUSTOM_LIVE_STREAM, and every other one falls to the default case and gets 0.
     */
    public static final int RESERVED_10 = 10;
    public static final int RESERVED_100 = 100;
    public static final int RESERVED_101 = 101;
    public static final int RESERVED_102 = 102;
    public static final int RESERVED_103 = 103;
    public static final int RESERVED_104 = 104;
    public static final int RESERVED_105 = 105;
    public static final int RESERVED_107 = 107;
    public static final int RESERVED_110 = 110;
    public static final int RESERVED_22 = 22;
    public static final int RESERVED_23 = 23;
    public static final int RESERVED_24 = 24;
    public static final int RESERVED_25 = 25;
    public static final int RESERVED_26 = 26;
    public static final int RESERVED_36 = 36;
    public static final int RESERVED_45 = 45;
    public static final int RESERVED_55 = 55;
    public static final int RESERVED_80 = 80;
    public static final int RESERVED_81 = 81;
    public static final int RESERVED_82 = 82;
    public static final int RESERVED_83 = 83;
    public static final int RESERVED_90 = 90;
    public static final int RESERVED_93 = 93;
    public static final int RESERVED_95 = 95;
    public static final int RESERVED_97 = 97;
    public static final int SCAN_QR = 106;
    public static final int SHARE_BOOKMARK = 7;
    public static final int SHARE_BOX = 3;
    public static final int SHARE_CAMERA = 9;
    public static final int SHARE_DOCUMENT = 5;
    public static final int SHARE_GOOGLE_DRIVE = 2;
    public static final int SHARE_ONEDRIVE = 1;
    public static final int SHARE_PHOTO = 4;
    public static final int SHARE_SCREEN = 8;
    public static final int SHARE_SHAREPOINT = 98;
    public static final int SHARE_WEB_URL = 6;
    public static final int SHARE_WHITEBOARD = 99;
    public MenuItemInfo2 actionData;
    /**
     * Keyed store behind putExtra and getExtra; it starts empty rather than null.
     */
    public SparseArray<Object> extras = new SparseArray<>();
    /**
     * Assigned only by the ResolveInfo constructor; every other constructor leaves it null.
     */
    public ResolveInfo resolveInfo = null;

    /**
     * Binds to the Drawable multi-label constructor with no sub-label, no extra data and
     * multi-label off, then records the ResolveInfo; mShowIcon stays false.
     */
    public ActionItem(ResolveInfo resolveInfo2, String text, Drawable icon, int id, int checkType) {
        this(id, text, null, icon, null, false);
        this.resolveInfo = resolveInfo2;
    }

    /**
     * This shortcut and the next route into the (String, int, boolean, Object, int) constructor
     * with enable true, so the icon is shown and derived from the id.
     */
    public ActionItem(String text, int id, int checkType) {
        this(text, id, true, (Object) null, checkType);
    }

    public ActionItem(String text, int id, Object data, int checkType) {
        this(text, id, true, data, checkType);
    }

    public ActionItem(String text, int id, boolean enable, int checkType) {
        this(id, text, enable, checkType);
    }

    public ActionItem(String text, int id, boolean enable, int checkType, Object data) {
        this(id, text, enable, checkType, data);
    }

    /**
     * Passes enable as the show-icon flag and derives the icon resource from the id. For example,
     * id 8 (SHARE_SCREEN) gives ICON_SHARE_SCREEN, while an unmapped id such as 36 gives 0.
     */
    public ActionItem(String text, int id, boolean enable, Object data, int checkType) {
        this(id, text, enable, toIconResId(id), data);
    }

    /**
     * Maps an action id to a drawable resource id. Seven ids are tested first with if statements
     * (21, 96, 106, 98, 99, then 108 and 109); every other id goes through nested switches grouped
     * by id range, each reaching the next through its default. The if results are assigned to i
     * and returned at the end, while most switch cases return directly. Ids with no mapping return
     * 0, not ICON_NONE.
     */
    public static int toIconResId(int actionId) {
        int i;
        // Ids 21, 96, 106 and 98 take the else branches below, set i there and return it at the
        // end.
        if (actionId != 21) {
            if (actionId != 96) {
                if (actionId != 106) {
                    if (actionId != 98) {
                        // For 99 this test fails, so control skips the whole switch and lands on
                        // the whiteboard assignment.
                        if (actionId != 99) {
                            if (actionId == 108) {
                                return ICON_MORE_CONNECT_TO_DEVICES;
                            }
                            if (actionId == 109) {
                                return ICON_MEET_WITH_VIDEO;
                            }
                            // Cases that break out of this switch fall back to the whiteboard icon
                            whiteboard:
                            switch (actionId) {
                                case 1:
                                    return ICON_SHARE_ONEDRIVE;
                                case 2:
                                    return ICON_SHARE_GOOGLE_DRIVE;
                                case 3:
                                    return ICON_SHARE_BOX;
                                case 4:
                                    return ICON_SHARE_PHOTO;
                                case 5:
                                    return ICON_SHARE_DOCMENT;
                                case 6:
                                    return ICON_SHARE_WEB_URL;
                                case 7:
                                    return ICON_SHARE_BOOKMARK;
                                case 8:
                                    return ICON_SHARE_SCREEN;
                                case 9:
                                    return ICON_SHARE_CAMERA;
                                case 10:
                                    // Leaves the labeled switch for id 10, which lands on the
                                    // whiteboard assignment after it.
                                    break;
                                default:
                                    switch (actionId) {
                                        case 33:
                                            return ICON_MORE_RAISE_HANDS;
                                        case 34:
                                            return ICON_MORE_LOWER_HANDS;
                                        case 35:
                                            return ICON_MORE_SRAT_RECORD;
                                        default:
                                            switch (actionId) {
                                                case 37:
                                                    return ICON_MORE_END_ALL_BO;
                                                case 38:
                                                    return ICON_MORE_DISCONNECT_AUDIO;
                                                case 39:
                                                    return ICON_MORE_SECURITY;
                                                case 40:
                                                    return ICON_MORE_CHAT;
                                                case 41:
                                                    return ICON_MORE_LANGUAGE_INTERPRETATION;
                                                case 42:
                                                    return ICON_MORE_ENABLE_ORIGINAL_SOUND;
                                                case 43:
                                                    return ICON_MORE_LOGIN_AS_HOST;
                                                case 44:
                                                    return ICON_MORE_CLAIM_HOST_ROLE;
                                                default:
                                                    switch (actionId) {
                                                        // Ids 46 and 59 share the enable-transcript icon,
                                                        // and 91 returns it too further down.
                                                        case 46:
                                                        case 59:
                                                            return ICON_MORE_ENABLE_LIVE_TRANSCRIPT;
                                                        case 47:
                                                            return ICON_MORE_DISABLE_LIVE_TRANSCRIPT;
                                                        case 48:
                                                            return ICON_MORE_VIEW_FULL_TRANSCRIPT;
                                                        case 49:
                                                            return ICON_MORE_MEETING_SETTINGS;
                                                        case 50:
                                                            return ICON_MORE_VB;
                                                        case 51:
                                                            return ACTION_MORE_LIVE_STREAM_OPTIONS;
                                                        case 52:
                                                            return ACTION_MORE_LIVE_STREAM_YOUTOBE;
                                                        case 53:
                                                            return ACTION_MORE_LIVE_STREAM_FACEBOOK;
                                                        case 54:
                                                            return ACTION_MORE_LIVE_STREAM_WORKPLACE;
                                                        // A plain break leaves only this innermost switch,
                                                        // so id 55 continues to the return after it and gets
                                                        // ACTION_MORE_CUSTOM_LIVE_STREAM, not the whiteboard
                                                        // icon.
                                                        case 55:
                                                            break;
                                                        case 56:
                                                            return ICON_MORE_DISABLE_ORIGINAL_SOUND;
                                                        case 57:
                                                            return ICON_MORE_FOCUS_MODE;
                                                        case 58:
                                                            return ICON_MORE_STOP_FOCUS_MODE;
                                                        case 60:
                                                            return ACTION_MORE_POLLING;
                                                        case 61:
                                                            return ICON_MORE_MINIMIZE_MEETING;
                                                        case 62:
                                                        case 63:
                                                            return ACTION_MORE_BACK_STAGE;
                                                        case 64:
                                                        case 65:
                                                            return ICON_MORE_REACTIONS;
                                                        case 66:
                                                            return ACTION_MORE_QA;
                                                        default:
                                                            switch (actionId) {
                                                                case 84:
                                                                    return ACTION_PLIST_INVITE_TYPE_COPY_LINK;
                                                                case 85:
                                                                    return ACTION_PLIST_INVITE_TYPE_ADDR_BOOK;
                                                                case 86:
                                                                    return ACTION_PLIST_INVITE_TYPE_ZOOM_ROOMS;
                                                                case 87:
                                                                    return ACTION_PLIST_INVITE_TYPE_BY_PHONE;
                                                                case 88:
                                                                    return ACTION_PLIST_INVITE_TYPE_ROOM_SYSTEM;
                                                                case 89:
                                                                    return ACTION_PLIST_INVITE_TYPE_ZOOM_PHONE;
                                                                default:
                                                                    switch (actionId) {
                                                                        case 91:
                                                                            return ICON_MORE_ENABLE_LIVE_TRANSCRIPT;
                                                                        case 92:
                                                                            return ICON_MORE_DISABLE_LIVE_TRANSCRIPT;
                                                                        case 93:
                                                                            // The label is required: a plain break would leave
                                                                            // only this innermost switch and reach the custom
                                                                            // live stream return below, as case 55 does.
                                                                            break whiteboard;
                                                                        case 94:
                                                                            return ACTION_MORE_CUSTOM_LIVE_STREAM;
                                                                        default:
                                                                            // Unknown ids return 0, which differs from ICON_NONE
                                                                            // (-1); for example, 36 and 100 both end here.
                                                                            return 0;
                                                                    }
                                                            }
                                                    }
                                                    // Reached only when case 55 breaks out of the switch
                                                    // above; every other path through that switch
                                                    // returns before this line.
                                                    return ACTION_MORE_CUSTOM_LIVE_STREAM;
                                            }
                                    }
                            }
                        }
                        // Shared landing point for ids 99, 10 and 93.
                        i = ICON_SHARE_WHITEBOARD;
                    } else {
                        i = ICON_SHARE_SHAREPOINT;
                    }
                } else {
                    i = ICON_SCAN_QR;
                }
            } else {
                i = ACTION_PLIST_INVITE_TYPE_ZPA;
            }
        } else {
            i = ICON_PLIST_ASK_ALL_UNMUTE;
        }
        return i;
    }

    /**
     * Stores data under key, replacing any earlier value stored under the same key.
     */
    public <T> void putExtra(int key, T data) {
        this.extras.put(key, data);
    }

    /**
     * Unchecked cast to the caller's type. An absent key yields null, and a value of another type
     * throws ClassCastException where the result is assigned, not inside this method.
     */
    public <T> T getExtra(int key) {
        return (T) this.extras.get(key);
    }
}
