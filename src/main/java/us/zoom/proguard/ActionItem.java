package us.zoom.proguard;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

import us.zoom.videomeetings.R;

/**
 * A menu entry that carries an action id, labels, one of several icon sources and display flags.
 * Every field is mutable through setters, so an instance shared between menus changes in all of
 * them.
 */
public class ActionItem implements MenuItemInfo {

    private int mAction = 0;

    private String mLabel;

    private String mSubLabel;

    private Drawable mIcon;

    private boolean mSelected = false;

    private boolean mDisable = false;

    private int mTextColor = 0;

    private boolean mIsMultiLabelStyle = false;

    /**
     * Negative one means no resource icon, matching ICON_NONE. Constructors that take an icon
     * resource overwrite it, and the rest leave it at negative one.
     */
    private int mIconRes = -1;

    /**
     * Starts false, so an item built from only an action and a label shows no icon even when mIcon
     * or mIconPath is later set.
     */
    private boolean mShowIcon = false;

    /**
     * Always non-null, so callers can iterate without a null check. It is only filled by the
     * constructor that takes an icon list.
     */
    private ArrayList<IconItem> mIconList = new ArrayList<>();

    private boolean mSingleLine = false;


    private Object mExtraData;

    private String mIconPath;

    private String mIconContentDescription;

    /**
     * Matches the default of mIconRes, so comparing getIconRes() against this value tells whether
     * a resource icon was given.
     */
    public static final int ICON_NONE = -1;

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
     * An alias that shares the mark-not-spam drawable, so both entries always show the same icon.
     * Changing ICON_MARK_NOT_SPAM changes this one, and through it ICON_PMI_BACK_MEETING, too.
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
     * Aliased to ICON_COPY_LINK, so sharing a web URL and copying a link always show the same
     * drawable.
     */
    public static final int ICON_SHARE_WEB_URL = ICON_COPY_LINK;
    public static final int ICON_SHARE_BOOKMARK = R.drawable.zm_menu_icon_share_bookmark;
    public static final int ICON_SHARE_SCREEN = R.drawable.zm_menu_icon_share_screen;
    public static final int ICON_SHARE_CAMERA = R.drawable.zm_menu_icon_share_camera;
    public static final int ICON_SHARE_WHITEBOARD = R.drawable.zm_menu_icon_share_whiteboard;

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
     * These ACTION_ constants hold drawable ids like the ICON_ ones, so they can be passed
     * wherever an icon resource is expected.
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
     * The PMI entries reuse drawables from other actions. Editing the constants they point to
     * changes the PMI menu icons as well.
     */
    public static final int ICON_PMI_BACK_MEETING = ICON_UNBLOCK;
    public static final int ICON_PMI_SEND_INVITATION = ICON_SHARE;
    public static final int ICON_PMI_EDIT_MEETING = ICON_EDIT;
    public static final int ICON_SCAN_QR = R.drawable.zm_settings_scan_qr_icon;
    public static final int ICON_REFRESH = R.drawable.zm_menu_icon_more_refresh;

    public ActionItem() {
    }

    public ActionItem(int action, String title) {
        // Delegates with a null Drawable and selected set to false, so the item has no icon and is
        // not disabled.
        this(action, title, null, false);
    }

    public ActionItem(int action, String title, int textColor) {
        this.mAction = action;
        this.mLabel = title;
        this.mTextColor = textColor;
    }

    public ActionItem(int action, String title, int textColor, int iconRes) {
        this.mAction = action;
        this.mLabel = title;
        this.mTextColor = textColor;
        this.mIconRes = iconRes;
        this.mShowIcon = true;
    }

    /**
     * The int argument is stored in mIconRes, not in the text color, which stays 0. The list
     * contents are copied, so later changes to the caller's list are not seen here, but a null
     * list throws NullPointerException.
     */
    public ActionItem(int action, String title, int selectColor, ArrayList<IconItem> iconList) {
        this.mAction = action;
        this.mLabel = title;
        this.mShowIcon = true;
        this.mIconRes = selectColor;
        mIconList.addAll(iconList);
    }

    /**
     * mIconRes stays at negative one here, so a true bShowIcon with no drawable set leaves the
     * item with no icon source.
     */
    public ActionItem(int action, String title, int textColor, boolean bShowIcon) {
        this.mAction = action;
        this.mLabel = title;
        this.mTextColor = textColor;
        this.mShowIcon = bShowIcon;
    }

    public ActionItem(int action, String title, Drawable icon, boolean selected) {
        this(action, title, icon, selected, false);
    }

    /**
     * mShowIcon is not set and stays false. Whether the Drawable is still drawn depends on the
     * menu that reads the item.
     */
    public ActionItem(int action, String title, Drawable icon, boolean selected, boolean disable) {
        this.mAction = action;
        this.mLabel = title;
        this.mIcon = icon;
        this.mSelected = selected;
        this.mDisable = disable;
    }

    public ActionItem(int action, String title, String subTitle) {
        this.mAction = action;
        this.mLabel = title;
        this.mSubLabel = subTitle;
    }

    public ActionItem(int action, String title, String subTitle, int icon) {
        this.mAction = action;
        this.mLabel = title;
        this.mSubLabel = subTitle;
        this.mShowIcon = true;
        this.mIconRes = icon;
    }

    public ActionItem(int action, String title, String subTitle, int icon, Object extraData) {
        this.mAction = action;
        this.mLabel = title;
        this.mSubLabel = subTitle;
        this.mShowIcon = true;
        this.mIconRes = icon;
        this.mExtraData = extraData;
    }

    /**
     * Only this constructor and the icon-path one below set the multi-label style. Every other
     * constructor leaves it false.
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

    public ActionItem(int action, String title, String subTitle,
                      String iconPath, Object extraData, boolean isMultiLabelStyle) {
        this.mAction = action;
        this.mLabel = title;
        this.mSubLabel = subTitle;
        this.mIconPath = iconPath;
        this.mExtraData = extraData;
        this.mIsMultiLabelStyle = isMultiLabelStyle;
    }

    public ActionItem(int action, String title, boolean bShowIcon) {
        // A text color of 0 is the same as the field's default, so this is equal to leaving the
        // color unset.
        this(action, title, 0, bShowIcon);
    }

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
     * Action 0 is also the default of the no-argument constructor, so handlers cannot tell these
     * items apart by action.
     */
    public ActionItem(String title, Drawable icon) {
        this(0, title, icon, false);
    }

    @Override
    public int getAction() {
        return mAction;
    }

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
     * Returns the live list rather than a copy, so changes the caller makes alter this item.
     */
    public ArrayList<IconItem> getIconList() {
        return mIconList;
    }

    @Override
    public String getIconPath() {
        return mIconPath;
    }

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

    public void setmDisable(boolean mDisable) {
        this.mDisable = mDisable;
    }

    @Override
    public String toString() {
        // Returns the label as is, so this is null when no label was set.
        return mLabel;
    }

    /**
     * Replaces the icon as well, including with null. The overload below leaves the icon
     * untouched.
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
}
