package us.zoom.business.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What the recent-session picker is opened for (a group, a channel to create, a folder to create
 * or update) and its limits; passed to it in a Bundle.
 */
public class SelectRecentSessionParameter implements Serializable {
    /**
     * A plain mutable holder that travels in a Bundle. Unset fields keep the Java defaults (null,
     * false, 0), and the picker receives them as they are.
     */
    public String buddyId;
    public String groupId;
    public String classificationId;
    public String createChannelName;
    public String createFolderName;
    public String folderId;
    public boolean isGroup;
    public boolean isPrivateGroup;
    public boolean isCreateChannelGroup;
    public boolean isAccessHistory;
    public boolean isOnlyAdminCanAddMembers;
    public boolean isOnlyAdminCanAddExternalUsers;
    public boolean isExternalUsersCanAddExternalUsers;
    public boolean isRestrictSameOrg;
    public boolean isPostByAdmin;
    public boolean isCreateFolder;
    public boolean isUpdateFolder;
    public boolean isNotReturnSelectedData;
    public boolean jump2FolderMember;
    public int maxFolderIndex;
    public ArrayList<String> orgFolderMembers;
}
