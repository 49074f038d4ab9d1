/*
 * Holds one breakout room's values copied from the engine's IBORoomProto. fromProto builds a new
 * room from a proto. updateFrom overwrites an existing instance in place, so any code holding that
 * object sees the new values. The getters return the fields as stored.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;

import com.belrozo.videobox.confapp.ConfAppProtos;

import java.util.ArrayList;
import java.util.List;

/**
 * One breakout room of the new breakout feature: id, number, name (a numbered name holds "%d" for
 * the number) and the users in it.
 */
public class BoRoom {
    private int id;
    private long roomNumber;
    private String roomName;
    private boolean numberedName;
    private boolean nameChanged;
    private boolean hasUser;
    /**
     * Copied from the proto on its own and never computed from users, so it need not equal
     * users.size().
     */
    private long userCount;
    private List<BoUser> users = new ArrayList<>();

    public static BoRoom fromProto(@NonNull ConfAppProtos.IBORoomProto proto) {
        BoRoom room = new BoRoom();
        room.id = proto.getID();
        room.roomNumber = proto.getIndex();
        room.roomName = proto.getName();
        room.numberedName = proto.getNumberedName();
        room.nameChanged = proto.getNameChanged();
        room.hasUser = proto.getHasUser();
        room.userCount = proto.getUserCount();
        // Each user proto becomes a BoUser and is appended, in proto order, to the list created by
        // the field initializer.
        for (ConfAppProtos.IBOUserProto user : proto.getUsersList()) {
            room.users.add(BoUser.fromProto(user));
        }
        return room;
    }

    /** Takes over every value of the other room, keeping this object. */
    public void updateFrom(@NonNull BoRoom other) {
        id = other.id;
        roomNumber = other.roomNumber;
        roomName = other.roomName;
        numberedName = other.numberedName;
        nameChanged = other.nameChanged;
        hasUser = other.hasUser;
        userCount = other.userCount;
        // A new list is built so later changes to other's list do not show through this room; the
        // BoUser objects themselves are shared between the two.
        users = new ArrayList<>(other.users);
    }

    public int getId() {
        return id;
    }

    public long getRoomNumber() {
        return roomNumber;
    }

    public String getRoomName() {
        return roomName;
    }

    public boolean hasNumberedName() {
        return numberedName;
    }

    public boolean isNameChanged() {
        return nameChanged;
    }

    public boolean hasUser() {
        return hasUser;
    }

    public long getUserCount() {
        return userCount;
    }

    /**
     * Returns the room's own list, not a copy, so changes made through it stay until the next
     * updateFrom replaces the list.
     */
    public List<BoUser> getUsers() {
        return users;
    }

    @NonNull
    @Override
    public String toString() {
        // Reports userCount, not the size of the users list.
        return "BoRoom{id=" + id + ", number=" + roomNumber + ", name=" + roomName + ", users=" + userCount + '}';
    }
}
