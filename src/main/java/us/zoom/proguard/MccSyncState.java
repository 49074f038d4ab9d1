/*
 * Copies the state, failed count, has-more flag, page size and last value of a
 * ZMsgProtos.MCCSyncContext into a plain mutable object through fromProto. A null message throws
 * NullPointerException at the first getter.
 */
package us.zoom.proguard;

import com.belrozo.videobox.ptapp.ZMsgProtos;

public class MccSyncState {

    public int failedCount;
    public boolean hasMore;
    public String lastValue;
    public int pageSize;
    public int state;

    public static MccSyncState fromProto(ZMsgProtos.MCCSyncContext mCCSyncContext) {
        MccSyncState mccSyncState = new MccSyncState();
        mccSyncState.state = mCCSyncContext.getState();
        mccSyncState.failedCount = mCCSyncContext.getFailedCnt();
        mccSyncState.hasMore = mCCSyncContext.getHasMore();
        mccSyncState.pageSize = mCCSyncContext.getPageSize();
        mccSyncState.lastValue = mCCSyncContext.getLastValue();
        return mccSyncState;
    }
}
