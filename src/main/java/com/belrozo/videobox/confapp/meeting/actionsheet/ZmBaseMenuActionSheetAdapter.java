/*
 * Turns a list of action items into the rows of a context-menu action sheet, using one of five
 * layouts per item. getItemViewType maps each item's action id to an ItemType ordinal,
 * onCreateViewHolder inflates the layout for that ordinal, and bind fills the row according to the
 * same action id. Recording rows read the live recording state from the default conference
 * instance and wire their own pause, resume and stop controls. Multi-share rows show the sharing
 * user with a tick on the current sharer, and invite-input rows enable a send button only when
 * there is text. Menu, multi-share and invite rows pass clicks to the shared listener with the
 * holder's adapter position.
 */
package com.belrozo.videobox.confapp.meeting.actionsheet;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.RecordMgr;
import com.belrozo.videobox.conference.jni.confinst.IConfStatus;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;
import com.belrozo.videobox.view.AvatarView;

import us.zoom.proguard.ActionItem;
import us.zoom.proguard.ActionSheetAdapter;
import us.zoom.proguard.ConfInstMgr;
import us.zoom.proguard.ContextMenuAdapter;
import us.zoom.proguard.ActionItem;
import us.zoom.proguard.MeetingUiHelper;
import us.zoom.proguard.MeetingUtils;
import us.zoom.proguard.RecordMgrHelper;
import us.zoom.proguard.ShareSourceInfo;
import us.zoom.proguard.StopRecordDialogFragment;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.ZmCommonShareUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class ZmBaseMenuActionSheetAdapter<T extends ActionItem> extends ContextMenuAdapter<T> {

    /**
     * getItemViewType and onCreateViewHolder both use these ordinals as view type ids, so they
     * stay in step by going through this enum.
     */
    public enum ItemType{
        ITEM_TYPE_MENU,
        ITEM_TYPE_RECORD,
        ITEM_TYPE_MULTI_SHARE_USER,
        ITEM_TYPE_WHITEBOARD,
        ITEM_TYPE_INVITE_INPUT
    }

    public ZmBaseMenuActionSheetAdapter(@NonNull Context context) {
        super(context);
    }

    /**
     * Builds the inline text-entry row; the send button starts disabled and a text watcher enables
     * it whenever the field is not empty.
     */
    private void bindInviteInput(@NonNull final ActionSheetAdapter.BaseViewHolder holder, @NonNull final T item) {
        if (!(item instanceof ActionItem)) {
            return;
        }
        final EditText inputEdit = holder.itemView.findViewById(R.id.edtMessage);
        final ImageButton sendButton = holder.itemView.findViewById(R.id.btnSend);
        // Only these two icon resources replace the button's image and background; any other icon
        // keeps the layout's default look.
        if (item.getIconRes() == R.drawable.zm_sip_income_send_msg
                || item.getIconRes() == R.drawable.zm_sip_income_send_sms) {
            sendButton.setImageResource(item.getIconRes());
            sendButton.setBackgroundResource(R.drawable.zm_sip_income_input_send_btn_bg);
        }
        sendButton.setEnabled(false);
        inputEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                sendButton.setEnabled(!StringUtils.isEmpty(s));
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The typed text is written into the item's label before the click is
                    // reported, so the listener reads the message from the item at that position.
                    item.setLabel(inputEdit.getText().toString());
                    mListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Fills the standard menu row; the title, icon and description views are each optional in the
     * layout and skipped when absent.
     */
    private void bindMenuItem(@NonNull final ActionSheetAdapter.BaseViewHolder holder, @NonNull final T item) {
        TextView txtTitle = holder.itemView.findViewById(R.id.menu_text);
        ImageView iconImg = holder.itemView.findViewById(R.id.menu_icon);
        TextView txtDesc = holder.itemView.findViewById(R.id.menu_desc);

        if (txtTitle != null) {
            txtTitle.setText(item.getLabel());
            // A text color of 0 means none was set, so the layout's color is kept.
            if (item.getTextColor() != 0) {
                txtTitle.setTextColor(item.getTextColor());
            }
            txtTitle.setEnabled(!item.isDisable());
        }
        if (iconImg != null) {
            if (item.isShowIcon()) {
                // When the icon resource is -1 the item's drawable is used instead; if that is
                // also null, the icon view is shown without being given a new image.
                if (item.getIconRes() != -1) {
                    iconImg.setImageResource(item.getIconRes());
                } else if (item.getIcon() != null) {
                    iconImg.setImageDrawable(item.getIcon());
                }
                iconImg.setEnabled(!item.isDisable());
                iconImg.setVisibility(View.VISIBLE);
            } else {
                iconImg.setVisibility(View.GONE);
            }
        }
        if (txtDesc != null) {
            // The description is hidden when the sub-label is null or empty, so such an item shows
            // only its title.
            if (!StringUtils.isEmptyOrNull(item.getSubLabel())) {
                txtDesc.setText(item.getSubLabel());
                txtDesc.setEnabled(!item.isDisable());
                txtDesc.setVisibility(View.VISIBLE);
            } else {
                txtDesc.setVisibility(View.GONE);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Builds one sharer's row; it returns early, leaving the row unbound, when the item has no
     * share source, the user is not found, or the layout lacks any of its three views.
     */
    private void bindMultiShareItem(@NonNull final ActionSheetAdapter.BaseViewHolder holder, @NonNull final T t) {
        if (!(t instanceof ActionItem)) {
            return;
        }
        // the share source is stored on the item under the multi-share action id
        final ShareSourceInfo shareSourceInfo = (ShareSourceInfo) ((ActionItem) t).getExtraData();
        if (shareSourceInfo == null) {
            return;
        }

        // The user is looked up in the conference instance recorded on the share source, not in
        // the default instance.
        CmmUser user = ConfInstMgr.getInstance().getConfInst(shareSourceInfo.getConfInstType())
                .getUserById(shareSourceInfo.getUserId());
        if (user == null) {
            return;
        }

        final AvatarView userAvatar = holder.itemView.findViewById(R.id.user_avatar);
        final TextView userName = holder.itemView.findViewById(R.id.user_name);
        final ImageView optionIcon = holder.itemView.findViewById(R.id.icon_tick);

        if (userAvatar == null || userName == null || optionIcon == null) {
            return;
        }

        final String screenName = user.getScreenName();
        AvatarView.AvatarParams params = new AvatarView.AvatarParams(0, true);
        params.setName(screenName, screenName);
        final IConfStatus confStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        // Pure call-in users and H.323 users get fixed avatars; other users get their small
        // picture path, or an empty path when the default conference status says avatars are not
        // allowed.
        if (user.isPureCallInUser()) {
            params.setResource(R.drawable.avatar_phone_green, null);
        } else if (user.isH323User()) {
            params.setResource(R.drawable.zm_h323_avatar, null);
        } else {
            params.setPath(confStatus != null && !confStatus.isAvatarAllowed() ? "" : user.getSmallPicPath());
        }
        userAvatar.setAvatar(params);

        userName.setText(VideoBoxApplication.getNonNullInstance().getString(
                R.string.zm_content_choose_multi_share_action_sheet_315033, screenName));

        // INVISIBLE rather than GONE keeps the tick's space in the layout whether or not this user
        // matches the current sharer.
        optionIcon.setVisibility(ZmCommonShareUtils.isSharerMatch(shareSourceInfo.getConfInstType(),
                shareSourceInfo.getUserId(), false) ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Builds the recording status row; its buttons act on the recording directly and do not go
     * through the adapter listener.
     */
    private void bindRecordingItem(@NonNull final ActionSheetAdapter.BaseViewHolder holder) {
        final ImageView imgRecording = holder.itemView.findViewById(R.id.imgRecording);
        final ImageView pauseRecordImg = holder.itemView.findViewById(R.id.btn_pause_record);
        final ImageView stopRecordBtn = holder.itemView.findViewById(R.id.btn_stop_record);
        final ProgressBar progressStartingRecord = holder.itemView.findViewById(R.id.progressStartingRecord);
        final TextView txtRecordingStatus = holder.itemView.findViewById(R.id.txtRecordStatus);

        pauseRecordImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RecordMgr recordMgr = RecordMgrHelper.getRecordMgr2();
                if (recordMgr != null) {
                    // A paused recording is resumed and the button switches to the pause icon;
                    // otherwise cloud recording is paused and the button shows resume. The icon
                    // changes only when the call reports success.
                    if (recordMgr.isCMRPaused()) {
                        if (MeetingUtils.resumeRecording()) {
                            pauseRecordImg.setImageResource(R.drawable.zm_record_btn_pause);
                            pauseRecordImg.setContentDescription(mContext.getString(R.string.zm_record_btn_pause));
                        }

                    } else {
                        if (mContext != null && MeetingUtils.pauseCloudRecording()) {
                            pauseRecordImg.setImageResource(R.drawable.zm_record_btn_resume);
                            pauseRecordImg.setContentDescription(mContext.getString(R.string.zm_record_btn_resume));
                        }
                    }
                }
            }
        });
        stopRecordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stop opens a confirmation dialog and closes the more-actions sheet; with a
                // context that is not a ZMActivity the click does nothing.
                if (mContext instanceof ZMActivity) {
                    StopRecordDialogFragment.show(
                        (ZMActivity) mContext);
                    MeetingUiHelper.dismissMoreActionSheet((ZMActivity) mContext);
                }
            }
        });

        // If the record manager or the conference status is missing, the row keeps its click
        // handlers but its visibility and text are not updated.
        RecordMgr recordMgr = ConfInstMgr.getInstance().getDefaultConfInst().getRecordMgr();
        if (recordMgr == null) {
            return;
        }

        IDefaultConfStatus status = ConfInstMgr.getInstance().getDefaultConfStatus();
        if (status == null) {
            return;
        }

        // The whole row is visible only while a recording is in progress, and is GONE otherwise.
        if (recordMgr.isRecordingInProgress()) {
            holder.itemView.setVisibility(View.VISIBLE);

            // While cloud recording is still connecting, only the preparing text is shown; pause
            // and stop are INVISIBLE, so they keep their space.
            if (status.isCMRInConnecting()) {
                imgRecording.setVisibility(View.GONE);
                pauseRecordImg.setVisibility(View.INVISIBLE);
                stopRecordBtn.setVisibility(View.INVISIBLE);
                progressStartingRecord.setVisibility(View.GONE);
                txtRecordingStatus.setText(R.string.zm_record_status_preparing);
            } else {
                int statusRes = R.string.zm_record_status_recording;

                if (recordMgr.isCMRPaused()) {
                    imgRecording.setVisibility(View.GONE);
                    statusRes = R.string.zm_record_status_paused;
                } else {
                    imgRecording.setVisibility(View.VISIBLE);
                }

                txtRecordingStatus.setText(statusRes);
                IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
                // When the meeting forbids manually stopping auto cloud recording and the
                // recording is running, both controls are hidden; a paused recording still shows
                // them.
                if (confContext != null && confContext.isAutoCMRForbidManualStop() && !recordMgr.isCMRPaused()) {
                    pauseRecordImg.setVisibility(View.INVISIBLE);
                    stopRecordBtn.setVisibility(View.INVISIBLE);
                } else {
                    pauseRecordImg.setVisibility(View.VISIBLE);
                    stopRecordBtn.setVisibility(View.VISIBLE);
                    pauseRecordImg.setImageResource(
                            recordMgr.isCMRPaused() ? R.drawable.zm_record_btn_resume : R.drawable.zm_record_btn_pause);
                    pauseRecordImg.setContentDescription(recordMgr.isCMRPaused()
                            ? mContext.getString(R.string.zm_record_btn_resume)
                            : mContext.getString(R.string.zm_record_btn_pause)
                    );
                    stopRecordBtn.setContentDescription(mContext.getString(R.string.zm_record_btn_stop_record));
                }

                progressStartingRecord.setVisibility(View.GONE);
            }

        } else {
            holder.itemView.setVisibility(View.GONE);
        }
    }

    /**
     * Branches on the same action ids as getItemViewType; action 93 has its own layout, but
     * bindMenuItem fills it like any other item.
     */
    @Override
    protected void bind(@NonNull ActionSheetAdapter.BaseViewHolder holder, @NonNull T t) {
        if (holder == null || t == null) {
            return;
        }

        // action ids: 36 recording, 97 multi-share user, 102 invite input
        if (t.getAction() == 36) {
            bindRecordingItem(holder);
        } else if (t.getAction() == 97) {
            bindMultiShareItem(holder, t);
        } else if (t.getAction() == 102) {
            bindInviteInput(holder, t);
        } else {
            bindMenuItem(holder, t);
        }
    }

    /**
     * A null item or an unmatched action id gives ITEM_TYPE_MENU; for example, action 97 gives
     * ITEM_TYPE_MULTI_SHARE_USER, ordinal 2.
     */
    @Override
    public int getItemViewType(int position) {
        T item = getItem(position);
        ItemType type = ItemType.ITEM_TYPE_MENU;
        if (item != null && item.getAction() == 36) {
            type = ItemType.ITEM_TYPE_RECORD;
        } else if (item != null && item.getAction() == 93) {
            type = ItemType.ITEM_TYPE_WHITEBOARD;
        } else if (item != null && item.getAction() == 97) {
            type = ItemType.ITEM_TYPE_MULTI_SHARE_USER;
        } else if (item != null && item.getAction() == 102) {
            type = ItemType.ITEM_TYPE_INVITE_INPUT;
        }
        return type.ordinal();
    }

    /**
     * Inflates the layout for the ordinal from getItemViewType, using the parent for layout
     * parameters without attaching the view to it.
     */
    @Override
    public ActionSheetAdapter.BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;

        if (viewType == ItemType.ITEM_TYPE_MENU.ordinal()) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.zm_context_menu_item, parent, false);
        } else if (viewType == ItemType.ITEM_TYPE_RECORD.ordinal()) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.zm_item_more_record, parent, false);
        } else if (viewType == ItemType.ITEM_TYPE_WHITEBOARD.ordinal()) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.zm_context_menu_new_item, parent, false);
        } else if (viewType == ItemType.ITEM_TYPE_MULTI_SHARE_USER.ordinal()) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.zm_item_multi_share_user, parent, false);
        } else if (viewType == ItemType.ITEM_TYPE_INVITE_INPUT.ordinal()) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.zm_invite_call_input_menu_item, parent, false);
        }

        return new ActionSheetAdapter.BaseViewHolder(view);
    }
}
