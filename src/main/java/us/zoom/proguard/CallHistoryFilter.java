package us.zoom.proguard;

import android.content.Context;

import com.belrozo.videobox.ptapp.PhoneProtos;

import us.zoom.videomeetings.R;

/**
 * Mutable holder for one call history filter entry: type code, check state and an optional line
 * number.
 */
public class CallHistoryFilter {
    private boolean checked;
    private int filterType;
    private String lineNumber;

    public int getFilterType() {
        return this.filterType;
    }

    /**
     * Returns "" when ctx is null or the type is not one of 1, 2, 3, 6 or 7; other codes such as 4
     * or 5 get no label here.
     */
    public static String getFilterLabel(Context ctx, int filterType) {
        if (ctx == null) {
            return "";
        }
        String str = "";
        if (filterType == 1) {
            str = ctx.getString(R.string.zm_pbx_call_history_filter_all_108317);
        } else if (filterType == 2) {
            str = ctx.getString(R.string.zm_pbx_call_history_filter_missed_108317);
        } else if (filterType == 3) {
            str = ctx.getString(R.string.zm_pbx_call_history_filter_recordings_108317);
        } else if (filterType == 6) {
            str = ctx.getString(R.string.zm_btn_autoLine);
        } else if (filterType == 7) {
            str = ctx.getString(R.string.zm_pbx_call_history_filter_recently_deleted_364421);
        }
        return str;
    }

    public void setFilterType(int i) {
        this.filterType = i;
    }

    public void setLineNumber(String str) {
        this.lineNumber = str;
    }

    public void setChecked(boolean z) {
        this.checked = z;
    }

    public String getLineNumber() {
        return this.lineNumber;
    }

    public boolean isChecked() {
        return this.checked;
    }

    /**
     * Copies the three proto fields as given, with no checking of the type code or line number.
     */
    public static CallHistoryFilter fromProto(PhoneProtos.CmmCallHistoryFilterDataProto callHistoryFilterData) {
        CallHistoryFilter callHistoryFilter = new CallHistoryFilter();
        callHistoryFilter.setFilterType(callHistoryFilterData.getFilterType());
        callHistoryFilter.setChecked(callHistoryFilterData.getIsChecked());
        callHistoryFilter.setLineNumber(callHistoryFilterData.getLineNumber());
        return callHistoryFilter;
    }
}
