/*
 * Shows call-control items in an action sheet, with one header row before the data rows and one
 * footer row after them. Adapter positions are shifted by one: position 0 is the header, the last
 * position is the footer, and position p reads mData index p-1. The caller number is read once at
 * construction from the SIP call control API and is formatted into the footer's tooltip. Item
 * clicks pass the adapter position, not the data index, to the listener.
 */
package us.zoom.proguard;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrozo.videobox.sip.server.ISIPCallAPI;
import com.belrozo.videobox.sip.server.ISIPCallControlAPI;
import com.belrozo.videobox.sip.server.ISIPCallControlAPI.CallControlItem;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class CallControlAdapter extends ActionSheetAdapter<CallControlItem> {

    /**
     * Stays empty if the SIP API or its call control API is unavailable when the adapter is built.
     * Nothing refreshes it afterwards.
     */
    private String callerNumber = "";

    public CallControlAdapter(Context context) {
        super(context);

        ISIPCallAPI callAPI = SipCallAccess.getSipCallApi();
        if (callAPI != null) {
            ISIPCallControlAPI callControlAPI = callAPI.getCallControlAPI();
            if (callControlAPI != null) {
                callerNumber = callControlAPI.getCallerNumber();
            }
        }
    }

    /**
     * Searches linearly and returns the first item whose id matches. It returns null for an empty
     * id, empty data or no match.
     */
    public CallControlItem findItemById(final String id) {
        if (TextUtils.isEmpty(id) || CollectionUtils.isEmpty(mData)) {
            return null;
        }
        for (int i = 0; i < mData.size(); i++) {
            CallControlItem item = mData.get(i);
            if (TextUtils.equals(item.getId(), id)) {
                return item;
            }
        }
        return null;
    }

    /**
     * hasHeader() == true
     */
    @Override
    public CallControlItem getItem(int position) {
        // Rejects the header and footer positions. For example, with 3 items the count is 5:
        // positions 1 to 3 map to mData 0 to 2, and positions 0 and 4 return null.
        if (mData == null || position >= (getItemCount() - 1) || position <= 0) {
            return null;
        }
        return mData.get(position - 1);
    }

    @Override
    public boolean hasHeader() {
        return true;
    }

    @Override
    public boolean hasFooter() {
        return true;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // Header and footer content is set in the CallControlInfoHolder constructor, so there is
        // nothing to bind here.
        if (position == 0 || position == getItemCount() - 1) {
            return;
        }
        if (holder instanceof CallControlItemHolder) {
            CallControlItemHolder actionSheetItemHolder = (CallControlItemHolder) holder;
            actionSheetItemHolder.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // The listener receives the adapter position, which still includes the
                        // header offset; use getItem(position) to reach the data item.
                        mListener.onItemClick(v, position);
                    }
                }
            });
            actionSheetItemHolder.bindItem(getItem(position));
        }
    }

    @Override
    public int getItemCount() {
        // Adds the header and footer rows to the count reported by the base class.
        return super.getItemCount() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // 1 = header, 3 = footer, 2 = item row
        if (position == 0) {
            return 1;
        } else if (position == getItemCount() - 1) {
            return 3;
        } else {
            return 2;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 2 uses the item layout. Header (1) and footer (3) share the info layout, and
        // CallControlInfoHolder tells them apart by viewType.
        if (viewType == 2) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.zm_item_call_control, parent, false);
            return new CallControlItemHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.zm_item_call_control_info, parent, false);
            return new CallControlInfoHolder(itemView, viewType, callerNumber);
        }
    }

    public static class CallControlItemHolder extends BaseViewHolder {

        private final View rootView;
        private final TextView appNameView;
        private final TextView durationView;

        public CallControlItemHolder(View itemView) {
            super(itemView);
            rootView = itemView;

            appNameView = (TextView) itemView.findViewById(R.id.tvAppName);
            durationView = (TextView) itemView.findViewById(R.id.tvDuration);
        }

        public View getRootView() {
            return rootView;
        }

        /**
         * A null item leaves the views exactly as they were inflated.
         */
        public void bindItem(CallControlItem item) {
            if (item == null) {
                return;
            }
            appNameView.setText(item.getAppName());
            durationView.setText(item.getDuration());
        }
    }

    public static class CallControlInfoHolder extends BaseViewHolder {

        public CallControlInfoHolder(View itemView, int viewType, String callerNumber) {
            super(itemView);
            // The root view of the info layout must itself be a TextView, or this cast throws.
            TextView textView = (TextView) itemView;
            // header row
            if (viewType == 1) {
                textView.setText(R.string.zm_sip_call_control_setting_header_263745);
                textView.setPadding(
                        ZmUiUtils.dpToPx(itemView.getContext(), 16.0f),
                        ZmUiUtils.dpToPx(itemView.getContext(), 24.0f),
                        ZmUiUtils.dpToPx(itemView.getContext(), 16.0f),
                        ZmUiUtils.dpToPx(itemView.getContext(), 4.0f));
            } else {
                // Footer row: the tooltip string resource takes the caller number as its format
                // argument, and a null number becomes empty.
                String tooltip = String.format(itemView.getContext().getString(R.string.zm_sip_call_control_tooltip_319270),
                        StringUtils.nullToEmpty(callerNumber));
                // Without LinkMovementMethod, the clickable spans from toLinkedText would not
                // receive taps.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setText(HtmlLinkHelper.toLinkedText(itemView.getContext(), tooltip, new HtmlLinkHelper.LinkClickListener() {
                    @Override
                    public void onLinkClick(View v, String linkUrl, String accText) {
                        // Links open only when the view's context is a ZMActivity; in any other
                        // context a tap does nothing.
                        if (itemView.getContext() instanceof ZMActivity) {
                            LinkOpener.open((ZMActivity) itemView.getContext(), linkUrl, accText);
                        }
                    }
                }, R.color.zm_v2_txt_action, false));

                textView.setPadding(
                        ZmUiUtils.dpToPx(itemView.getContext(), 16.0f),
                        ZmUiUtils.dpToPx(itemView.getContext(), 8.0f),
                        ZmUiUtils.dpToPx(itemView.getContext(), 16.0f),
                        0);
            }
        }
    }
}
