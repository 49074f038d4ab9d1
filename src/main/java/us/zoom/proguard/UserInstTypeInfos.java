/*
 * Pairs a conference instance type with a list of user ids. copy builds a new holder with its own
 * ArrayList, and getConfInstType returns the same value as getInstType.
 */
package us.zoom.proguard;

import java.util.ArrayList;
import java.util.List;

public class UserInstTypeInfos {

    private final int instType;

    private final List<Long> userIds;

    public UserInstTypeInfos(int instType, List<Long> userIds) {
        this.instType = instType;
        this.userIds = userIds;
    }

    public static UserInstTypeInfos copy(UserInstTypeInfos userInstTypeInfos) {
        // The list is copied into a new ArrayList, so later changes to the source list do not
        // reach the copy; a null argument or null list throws NullPointerException.
        return new UserInstTypeInfos(userInstTypeInfos.instType, new ArrayList<>(userInstTypeInfos.userIds));
    }

    public int getInstType() {
        return instType;
    }

    public List<Long> getUserIds() {
        // Returns the stored list itself, so callers can change what this holder contains.
        return userIds;
    }

    @Override
    public String toString() {
        return "ZmUserInstTypeInfos{" +
                "instType=" + instType +
                ", userIds=" + userIds +
                '}';
    }

    public int getConfInstType() {
        return getInstType();
    }
}
