/*
 * Mutable holder for a user's id and name plus a second id, with a toString for logging. The
 * second id, zoomUserId, can be set only through the constructor and is read only by toString. The
 * fields are package-private, so classes in this package can also bypass the setters.
 */
package us.zoom.proguard;

public class TransTimelineUser {
    
    String userId;
    
    String userName;
    
    String zoomUserId;
    
    public TransTimelineUser(String userId, String userName,
                             String zoomUserId) {
        this.userName = userName;
        this.userId = userId;
        this.zoomUserId = zoomUserId;
    }
    
    public String getUserId() {
        return userId;
    }
    
    public void setUserId(String userId) {
        this.userId = userId;
    }
    
    public String getUserName() {
        return userName;
    }
    
    public void setUserName(String userName) {
        this.userName = userName;
    }
    
    @Override
    public String toString() {
        // The text begins with a prefix naming a different bean class, then lists userName, userId
        // and zoomUserId in that order, so log searches must use that prefix.
        StringBuilder sb = StringBuilderHelper.createStringBuilder("CmmRecordingTransTimelineUserBean{userName='");
        
        return StringBuilderUtil.appendChars(
                TextAppender.append(TextAppender.append(sb, userName, '\'', ", userId='"), userId, '\'', ", zoomUserId='"),
                zoomUserId, '\'', '}');
    }
}
