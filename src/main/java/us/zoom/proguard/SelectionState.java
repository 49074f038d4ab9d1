/*
 * Holds the selection state of a list: a status code, the number of selected entries and whether
 * every selected entry is barred from deletion. It only stores what callers set and reports it
 * back, and toString prints all three fields.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;

public class SelectionState {
    /**
     * 选中状态。
     */
    private int mSelectStatus;
    /**
     * 已选中的条目数。
     */
    private int mSelectedCount;
    /**
     * 当前选中的所有条目都不允许删除.
     */
    private boolean mIsAllNotAllowDeleted;

    /**
     * 选中状态。
     */
    public interface SelectStatus {
        /**
         * Codes stored in mSelectStatus; setSelectStatus does not check that a value is one of
         * them.
         */
        int STATUS_NONE = 0;
        int STATUS_SOME = 1;
        int STATUS_ALL = 2;
        int STATUS_LOCKED = 3;
    }

    public int getSelectStatus() {
        return mSelectStatus;
    }

    public void setSelectStatus(int selectStatus) {
        mSelectStatus = selectStatus;
    }

    public void setAllNotAllowDeleted(boolean isAllNotAllowDeleted) {
        mIsAllNotAllowDeleted = isAllNotAllowDeleted;
    }

    public int getSelectedCount() {
        return mSelectedCount;
    }

    /**
     * 设置已选中条目数。
     * @param selectedCount 已选中条目数。
     */
    public void setSelectedCount(int selectedCount) {
        mSelectedCount = selectedCount;
    }

    public boolean isAllNotAllowDeleted() {
        return mIsAllNotAllowDeleted;
    }

    @NonNull
    @Override
    public String toString() {
        // Starts with Object's default text, the class name and hash code, then appends each field
        // as name=value, separated by commas.
        StringBuilder builder = new StringBuilder(super.toString());
        builder.append(";\r\n");
        builder.append("mSelectStatus");
        builder.append('=');
        builder.append(mSelectStatus);
        builder.append(", ");
        builder.append("mSelectedCount");
        builder.append('=');
        builder.append(mSelectedCount);
        builder.append(", ");
        builder.append("mIsAllNotAllowDeleted");
        builder.append('=');
        builder.append(mIsAllNotAllowDeleted);
        return builder.toString();
    }
}
