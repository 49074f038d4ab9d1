/*
 * A selectable list entry filled in one of two ways. attach copies the label, the selection and a
 * formatted line number from the CallHistoryFilter given at construction. bindDetail replaces the
 * label and sub-label with fields of a StringFieldHolder and keeps that holder. getState reports
 * the filter's type, or 0 when there is no filter, and isActive and hasDetail compare that state
 * with fixed values.
 */
package us.zoom.proguard;

import android.content.Context;

import androidx.annotation.Nullable;

public class ZmSelectableItem implements SelectableItem {

    private CallHistoryFilter source = null;
    private StringFieldHolder detail = null;
    @Nullable
    private String label;
    @Nullable
    private String subLabel = null;
    private boolean selected;


    public ZmSelectableItem(CallHistoryFilter filter){
        this.source = filter;
    }

    @Nullable
    public StringFieldHolder getDetail() { return detail; }

    @Override
    public void attach(Context context) {
        // Does nothing when there is no source. Otherwise the selection is overwritten with the
        // filter's checked state on each call.
        if (source != null){
            label = CallHistoryFilter.getFilterLabel(context,source.getFilterType());
            selected = source.isChecked();
            subLabel = CurrentUserInfo.formatPhoneNumber(source.getLineNumber());
        }
    }
    public void bindDetail(Context context, StringFieldHolder detail){
        // A null detail leaves the earlier label, sub-label and detail unchanged.
        if (detail == null) {return;}
        label = detail.getMeetingPassword();
        subLabel = detail.getEmail();
        this.detail = detail;
    }



    @Override
    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected){
        this.selected = selected;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getSubLabel() {
        return subLabel;
    }

    public int getState(){
        if (source == null) {
            return  0;
        }
        return  source.getFilterType();
    }

    public boolean isActive(){
        return getState() == 6;
    }

    public boolean hasDetail(){
        // Requires both a state of 0, which includes having no source, and a bound detail.
        return getState() == 0 && detail!=null;
    }

}
