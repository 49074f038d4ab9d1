/*
 * Reads and creates personal folders of messenger sessions through the messenger's personal folder
 * manager. The lookups share loadFolderInfos, which returns null whenever the messenger, the
 * manager or the folder list is unavailable or empty; callers map that to null, -1 or 0. Creating
 * a folder combines three parts: a new folder info indexed after the highest existing folder, one
 * member item per session, and remove items that take the sessions out of the folders that now
 * group them. The class holds no state of its own; the messenger is fetched anew on each call that
 * needs it.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.ptapp.mm.ZoomPersonalFolderMgr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PersonalFolderHelper {
    public static final int DEFAULT_SESSION_LIMIT = 100;
    public static final int MAX_SESSION_COUNT = 200;
    /**
     * Reserved names, compared in lower case by isFolderNameAvailable, so a user folder cannot
     * take any of them.
     */
    private static final List<String> SYSTEM_FOLDER_KEYS = Arrays.asList("starred", "chats", "channels", "recents", "bots");

    /**
     * Returns the name of the first folder whose id matches, or null when no folder matches or the
     * folder list cannot be read.
     */
    public static String getFolderName(String folderId) {
        List<IMProtos.PersonalFolderInfo> loadFolderInfos = loadFolderInfos();
        if (loadFolderInfos == null) {
            return null;
        }
        for (IMProtos.PersonalFolderInfo personalFolderInfo : loadFolderInfos) {
            if (StringUtils.isSame(personalFolderInfo.getFolderId(), folderId)) {
                return personalFolderInfo.getName();
            }
        }
        return null;
    }

    /**
     * Returns the folder's stored index field, not its position in the list; -1 means not found or
     * no folder list.
     */
    public static int findFolderIndex(String folderId) {
        List<IMProtos.PersonalFolderInfo> loadFolderInfos = loadFolderInfos();
        if (loadFolderInfos == null) {
            return -1;
        }
        for (IMProtos.PersonalFolderInfo personalFolderInfo : loadFolderInfos) {
            if (StringUtils.isSame(personalFolderInfo.getFolderId(), folderId)) {
                return personalFolderInfo.getIndex();
            }
        }
        return -1;
    }

    /**
     * Returns what createFolder returns, or null when the messenger or its folder manager is
     * unavailable. Because arguments are evaluated left to right, buildFolderItems unstars the
     * sessions before buildRemoveItems queries their current folders.
     */
    public static String createFolderWithSessions(String name, ArrayList<String> arrayList) {
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        if (messenger == null) {
            return null;
        }
        ZoomPersonalFolderMgr zoomPersonalFolderMgr = messenger.getZoomPersonalFolderMgr();
        if (zoomPersonalFolderMgr == null) {
            return null;
        }
        IMProtos.PersonalFolderInfo.Builder newBuilder = IMProtos.PersonalFolderInfo.newBuilder();
        newBuilder.setName(name);
        // With existing folder indices 0 and 3 the new folder gets 4; with no folders
        // getMaxFolderIndex returns 0, so it gets 1.
        newBuilder.setIndex(getMaxFolderIndex() + 1);
        return zoomPersonalFolderMgr.createFolder(newBuilder.build(), buildFolderItems(messenger, null, arrayList), buildRemoveItems(zoomPersonalFolderMgr, arrayList));
    }

    @Nullable
    private static List<IMProtos.PersonalFolderInfo> loadFolderInfos() {
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        if (messenger == null) {
            return null;
        }
        ZoomPersonalFolderMgr zoomPersonalFolderMgr = messenger.getZoomPersonalFolderMgr();
        if (zoomPersonalFolderMgr == null) {
            return null;
        }
        IMProtos.PersonalFolderInfoList folderList = zoomPersonalFolderMgr.getFolderList();
        if (folderList == null) {
            return null;
        }
        List<IMProtos.PersonalFolderInfo> foldersList = folderList.getFolderInfosList();
        if (CollectionUtils.isEmpty((Collection) foldersList)) {
            return null;
        }
        return foldersList;
    }

    @NonNull
    public static List<IMProtos.PersonalFolderItem> buildFolderItems(ZoomMessenger zoomMessenger,
            String folderId, List<String> arrayList) {
        ArrayList items = new ArrayList();
        if (!CollectionUtils.isEmpty((Collection) arrayList)) {
            Iterator<String> it = arrayList.iterator();
            while (it.hasNext()) {
                String next = it.next();
                if (zoomMessenger.isStarSession(next)) {
                    zoomMessenger.starSessionSetStar(next, false);
                }
                IMProtos.PersonalFolderItem.Builder newBuilder = IMProtos.PersonalFolderItem.newBuilder();
                newBuilder.setSessionId(next);
                // For a new folder (empty folderId) the indices are 0, 1, 2… For an existing folder
                // whose highest member index is 4, three sessions get 5, 6, 7. getMaxMemberIndex
                // is called again for every session.
                newBuilder.setIndex(StringUtils.isEmptyOrNull(folderId) ? items.size() : getMaxMemberIndex(folderId) + items.size() + 1);
                items.add(newBuilder.build());
            }
        }
        return items;
    }

    @NonNull
    public static List<IMProtos.PersonalFolderRemoveItem> buildRemoveItems(ZoomPersonalFolderMgr zoomPersonalFolderMgr, List<String> arrayList) {
        ArrayList items = new ArrayList();
        if (!CollectionUtils.isEmpty((Collection) arrayList)) {
            HashMap hashMap = new HashMap();
            Iterator<String> it = arrayList.iterator();
            while (it.hasNext()) {
                String next = it.next();
                String isGroupedSession = zoomPersonalFolderMgr.isGroupedSession(next);
                if (!StringUtils.isEmptyOrNull(isGroupedSession)) {
                    List list = (List) hashMap.get(isGroupedSession);
                    if (!CollectionUtils.isEmpty((Collection) list)) {
                        list.add(next);
                    } else {
                        // A list is only ever stored with one element, so the empty check above
                        // only detects an absent key. The ArrayList copy is needed because adding
                        // to the immutable singleton list would throw.
                        hashMap.put(isGroupedSession, new ArrayList(Collections.singletonList(next)));
                    }
                }
            }
            for (Map.Entry entry : (Iterable<Map.Entry>) hashMap.entrySet()) {
                IMProtos.PersonalFolderRemoveItem.Builder newBuilder = IMProtos.PersonalFolderRemoveItem.newBuilder();
                newBuilder.setFolderId((String) entry.getKey());
                newBuilder.addAllSessionIds((Iterable) entry.getValue());
                items.add(newBuilder.build());
            }
        }
        return items;
    }

    /**
     * Starting from 0 makes an empty or missing list look the same as a list whose highest index
     * is 0, and negative indices are never returned.
     */
    private static int getMaxFolderIndex() {
        List<IMProtos.PersonalFolderInfo> loadFolderInfos = loadFolderInfos();
        if (CollectionUtils.isEmpty((Collection) loadFolderInfos)) {
            return 0;
        }
        int maxIndex = 0;
        for (IMProtos.PersonalFolderInfo personalFolderInfo : loadFolderInfos) {
            if (personalFolderInfo.getIndex() > maxIndex) {
                maxIndex = personalFolderInfo.getIndex();
            }
        }
        return maxIndex;
    }

    /**
     * Returns 0 when the messenger, manager or member list is missing or empty, the same as a
     * folder whose highest member index is 0, so the first new member of an empty folder gets
     * index 1.
     */
    private static int getMaxMemberIndex(String folderId) {
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        if (messenger == null) {
            return 0;
        }
        ZoomPersonalFolderMgr zoomPersonalFolderMgr = messenger.getZoomPersonalFolderMgr();
        if (zoomPersonalFolderMgr == null) {
            return 0;
        }
        IMProtos.PersonalFolderItemList folderMembers = zoomPersonalFolderMgr.getFolderMembers(folderId);
        if (folderMembers == null) {
            return 0;
        }
        List<IMProtos.PersonalFolderItem> foldersList = folderMembers.getFoldersList();
        if (CollectionUtils.isEmpty((Collection) foldersList)) {
            return 0;
        }
        int maxIndex = 0;
        for (IMProtos.PersonalFolderItem personalFolderItem : foldersList) {
            if (personalFolderItem.getIndex() > maxIndex) {
                maxIndex = personalFolderItem.getIndex();
            }
        }
        return maxIndex;
    }

    /**
     * name must be non-null. Returns false when the messenger or manager is missing, but true when
     * the folder list is absent or empty.
     */
    public static boolean isFolderNameAvailable(String name) {
        // Lowercased with the current locale before the reserved check, so "Starred" is rejected
        // because "starred" is reserved.
        if (SYSTEM_FOLDER_KEYS.contains(name.toLowerCase(RegionUtils.getCurrentLocale()))) {
            return false;
        }
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        if (messenger == null) {
            return false;
        }
        ZoomPersonalFolderMgr zoomPersonalFolderMgr = messenger.getZoomPersonalFolderMgr();
        if (zoomPersonalFolderMgr == null) {
            return false;
        }
        IMProtos.PersonalFolderInfoList folderList = zoomPersonalFolderMgr.getFolderList();
        if (folderList == null) {
            return true;
        }
        List<IMProtos.PersonalFolderInfo> foldersList = folderList.getFolderInfosList();
        if (CollectionUtils.isEmpty((Collection) foldersList)) {
            return true;
        }
        for (IMProtos.PersonalFolderInfo personalFolderInfo : foldersList) {
            // Case-insensitive match, so "work" conflicts with an existing "Work".
            if (name.equalsIgnoreCase(personalFolderInfo.getName())) {
                return false;
            }
        }
        return true;
    }
}
