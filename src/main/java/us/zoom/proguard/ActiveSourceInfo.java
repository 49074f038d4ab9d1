/*
 * Holds an immutable pair describing what is being shared: a document ID string and a long
 * identifying the share sender. Both are fixed at construction and exposed through getters and
 * toString.
 */
package us.zoom.proguard;

/**
 * To record the source that is currently being shared
 */
public class ActiveSourceInfo {
    private final String mDocId;
    private final long mShareSender;

    public ActiveSourceInfo(String docId, long shareSender) {
        mDocId = docId;
        mShareSender = shareSender;
    }

    public String getDocId() {
        return mDocId;
    }

    public long getShareSender() {
        return mShareSender;
    }

    @Override
    public String toString() {
        return "ActiveSourceInfo{" +
                "mDocId='" + mDocId + '\'' +
                ", mShareSender=" + mShareSender +
                '}';
    }
}
