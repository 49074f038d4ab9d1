/*
 * Holds a Q&A participant's identity as a plain Java object and converts it to and from the
 * QAUserInfo protobuf message.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.ConfAppProtos;

/**
*
* qadata 用户信息
 */
public class QaUserModel {

    //会议用户id
    private String confUserId = "";

    //用户展示id
    private int userUniqueIndex;

    //用户名称
    private String senderName = "";

    //节点id
    private long userNodeId;

    /**
     * String fields start as empty strings and numbers as zero, so toProto on a default instance
     * sets empty strings rather than passing null to the proto builder.
     */
    public QaUserModel() {
    }

    public QaUserModel(ConfAppProtos.QAUserInfo info) {
        confUserId = info.getConfUserId();
        userUniqueIndex = info.getUserUniqueIndex();
        senderName = info.getSenderName();
        userNodeId = info.getUserNodeId();
    }

    /**
     * 转换为 proto
     */
    public ConfAppProtos.QAUserInfo toProto() {
        ConfAppProtos.QAUserInfo.Builder builder = ConfAppProtos.QAUserInfo.newBuilder();
        builder.setConfUserId(confUserId)
                .setUserUniqueIndex(userUniqueIndex)
                .setSenderName(senderName)
                .setUserNodeId(userNodeId);
        return builder.build();
    }

    public String getConfUserId() {
        return confUserId;
    }

    /**
     * Prefers confUserId when it is non-empty. Otherwise a positive index becomes its decimal text
     * (index 7 gives "7"), and zero or a negative index gives "".
     */
    public String getDisplayName() {
        if (!StringUtils.isEmptyOrNull(confUserId)) {
            return confUserId;
        }
        return userUniqueIndex > 0 ? userUniqueIndex + "" : "";
    }

    public String getSenderName() {
        return senderName;
    }

    public long getUserNodeId() {
        return userNodeId;
    }

    public int getUserUniqueIndex() {
        return userUniqueIndex;
    }
}
