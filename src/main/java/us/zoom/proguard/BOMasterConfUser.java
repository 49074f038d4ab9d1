/*
 * Collects a user-list change into three id lists it owns, treating null lists as empty. merge
 * folds later changes in, so several notifications can be handled as one.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A change of the main session's user list seen from the breakout rooms: the users added, removed
 * and modified, and whether the waiting count grew.
 */
public class BOMasterConfUser {
    @NonNull
    private final List<String> addedUsers = new ArrayList<>();
    @NonNull
    private final List<String> removedUsers = new ArrayList<>();
    @NonNull
    private final List<String> modifiedUsers = new ArrayList<>();
    private boolean waitCountAdd;

    public BOMasterConfUser(@Nullable List<String> addedUsers, @Nullable List<String> removedUsers,
            @Nullable List<String> modifiedUsers, boolean waitCountAdd) {
        // The caller's lists are copied, not kept, so later changes to them do not reach this
        // object.
        addAll(this.addedUsers, addedUsers);
        addAll(this.removedUsers, removedUsers);
        addAll(this.modifiedUsers, modifiedUsers);
        this.waitCountAdd = waitCountAdd;
    }

    @NonNull
    public List<String> getAddedUsers() {
        // Returns the owned list itself, so a caller that modifies it changes this object.
        return addedUsers;
    }

    @NonNull
    public List<String> getRemovedUsers() {
        return removedUsers;
    }

    @NonNull
    public List<String> getModifiedUsers() {
        return modifiedUsers;
    }

    public boolean isWaitCountAdd() {
        return waitCountAdd;
    }

    public boolean hasChanged() {
        // The waiting-count flag does not count: a change with only waitCountAdd set reports
        // false.
        return !addedUsers.isEmpty() || !removedUsers.isEmpty() || !modifiedUsers.isEmpty();
    }

    /** Adds a later change to this one. */
    public void merge(@NonNull BOMasterConfUser other) {
        // Appends without removing repeats, so merging added [a] into added [a] gives [a, a]; the
        // flag stays true once either side set it.
        addAll(addedUsers, other.addedUsers);
        addAll(removedUsers, other.removedUsers);
        addAll(modifiedUsers, other.modifiedUsers);
        waitCountAdd |= other.waitCountAdd;
    }

    private static void addAll(List<String> to, @Nullable List<String> from) {
        if (from != null) {
            to.addAll(from);
        }
    }
}
