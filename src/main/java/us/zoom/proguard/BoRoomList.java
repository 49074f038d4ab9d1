/*
 * Holds the breakout room list built from a protobuf message and applies incremental updates to
 * it. fromProto copies the count, flags, configs and rooms in proto order. applyRoomUpdate
 * removes, merges and adds rooms by id on a copy of the list, then stores the result through
 * setRooms, which sorts it by room number. getRoomName and updateRoom find rooms by id with a
 * linear scan over the current list.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.ConfAppProtos;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import us.zoom.core.helper.ZMLog;

public class BoRoomList {
    /**
     * Rooms are appended directly rather than through setRooms, so the list keeps the proto's
     * order until the first update re-sorts it. getRooms(i) is read for each index below
     * getRoomCount().
     */
    public static BoRoomList fromProto(ConfAppProtos.IBOListProto proto) {
        BoRoomList boRoomList = new BoRoomList();
        //total
        int totalRoomCount = proto.getRoomCount();
        boRoomList.setHasRoom(proto.getHasRoom());
        boRoomList.setRoomCount(totalRoomCount);

        //config
        BreakoutRoomConfigs config = new BreakoutRoomConfigs(proto.getConfigs());
        boRoomList.setConfigs(config);

        //rooms
        for (int i = 0; i < totalRoomCount; ++i) {
            ConfAppProtos.IBORoomProto roomProto = proto.getRooms(i);
            BoRoom boRoom = BoRoom.fromProto(roomProto);
            boRoomList.getRooms().add(boRoom);
        }
        return boRoomList;
    }

    private int roomCount;
    private List<BoRoom> rooms = new ArrayList<>();
    private BreakoutRoomConfigs configs;
    private boolean hasRoom;
    private static final String LOG_TAG = "ZmBOList";

    /**
     * Returns the name of the first room whose id matches, or null when none does. A numbered name
     * containing "%d" is filled with the room number, e.g. "Room %d" with number 3 gives "Room 3";
     * otherwise the stored name is returned unchanged.
     */
    public String getRoomName(long roomId) {
        for (BoRoom boRoom : rooms) {
            ZMLog.d("getRoomNameByRoomId", StringBuilderHelper.createStringBuilder("room==").append(boRoom.toString()).toString());
            String roomName = boRoom.getRoomName();
            if (boRoom.getId() == roomId) {
                if (boRoom.hasNumberedName() && !StringUtils.isEmpty(roomName) && roomName.contains("%d")) {
                    return String.format(roomName, boRoom.getRoomNumber());
                }
                return roomName;
            }
        }
        return null;
    }

    public BreakoutRoomConfigs getConfigs() {
        return configs;
    }

    public void setRoomCount(int roomCount) {
        this.roomCount = roomCount;
    }

    /**
     * Sorts the given list in place and keeps that same list, so the caller's list and getRooms()
     * share one instance.
     */
    public void setRooms(List<BoRoom> rooms) {
        Collections.sort(rooms, new RoomNameComparator(RegionUtils.getCurrentLocale()));
        this.rooms = rooms;
    }

    public void setConfigs(BreakoutRoomConfigs configs) {
        this.configs = configs;
    }

    public void setHasRoom(boolean hasRoom) {
        this.hasRoom = hasRoom;
    }

    /**
     * Merges the given room's data in place into the existing room with the same id. Returns
     * false, adding nothing, when no room matches.
     */
    public boolean updateRoom(BoRoom room) {
        for (BoRoom boRoom : getRooms()) {
            if (boRoom.getId() == room.getId()) {
                boRoom.updateFrom(room);
                return true;
            }
        }
        return false;
    }

    /**
     * Works on a copy, so the stored list is replaced only at the end by setRooms. Rooms in
     * otherRooms are deleted, subRooms are merged into existing rooms, and mainRooms either update
     * a matching room or are appended as new ones. The result is always true.
     */
    public boolean applyRoomUpdate(IboRoomGroups proto) {
        List<BoRoom> rooms = new ArrayList<>(getRooms());
        ZMLog.d(LOG_TAG, "onBORoomUpdate");
        HashMap<Integer, String> deleteMaps = new HashMap<>();
        HashMap<Integer, BoRoom> modifyMaps = new HashMap<>();
        HashMap<Integer, BoRoom> addMaps = new HashMap<>();

        // Keys are room ids, so if an id appears twice in one list, the later entry wins.
        if (proto.getOtherRooms() != null) {
            for (ConfAppProtos.IBORoomProto roomProto : proto.getOtherRooms()) {
                deleteMaps.put(roomProto.getID(), roomProto.getName());
            }
        }
        if (proto.getSubRooms() != null) {
            ConfAppProtos.IBORoomProto roomProto;
            for (ConfAppProtos.IBORoomProto entry : proto.getSubRooms()) {
                roomProto = entry;
                modifyMaps.put(roomProto.getID(), BoRoom.fromProto(roomProto));
            }
        }
        if (proto.getMainRooms() != null) {
            ConfAppProtos.IBORoomProto roomProto;
            for (ConfAppProtos.IBORoomProto entry2 : proto.getMainRooms()) {
                roomProto = entry2;
                addMaps.put(roomProto.getID(), BoRoom.fromProto(roomProto));
            }
        }
        Iterator<BoRoom> it = rooms.iterator();
        while (it.hasNext()) {
            BoRoom room = it.next();
            int roomId = room.getId();
            // Deletion is tested with get() != null, so an id mapped to a null name is not
            // removed. A deleted id skips the modify and add steps.
            if (deleteMaps.get(roomId) != null) {
                it.remove();
                ZMLog.d(LOG_TAG, "onBORoomUpdate remove roomId==" + roomId);
            } else {
                BoRoom boRoom = modifyMaps.get(roomId);
                if (boRoom != null) {
                    ZMLog.d(LOG_TAG, StringConcat.concat("onBORoomUpdate modify roomId==", roomId));
                    room.updateFrom(boRoom);
                }
                // A room present in both subRooms and mainRooms is merged twice, with mainRooms
                // applied last. Removing it from addMaps keeps it from being appended again below.
                BoRoom boRoom2 = addMaps.get(roomId);
                if (boRoom2 != null) {
                    ZMLog.d(LOG_TAG, StringConcat.concat("onBORoomUpdate add roomId==", roomId));
                    room.updateFrom(boRoom2);
                    addMaps.remove(Integer.valueOf(roomId));
                }
            }
        }
        // Whatever remains in addMaps had no existing room with that id. These rooms are appended
        // in HashMap order and only placed by the sort in setRooms.
        if (!addMaps.isEmpty()) {
            for (Map.Entry<Integer, BoRoom> next : addMaps.entrySet()) {
                BoRoom newRoom = next.getValue();
                ZMLog.d(LOG_TAG, StringBuilderHelper.createStringBuilder("onBORoomUpdate addRoom==").append(newRoom.toString()).toString());
                rooms.add(newRoom);
            }
        }
        setRooms(rooms);
        return true;
    }

    public int getRoomCount() {
        return roomCount;
    }

    public List<BoRoom> getRooms() {
        return rooms;
    }

    public boolean getHasRoom() {
        return hasRoom;
    }

    // Orders rooms by room number; null rooms go last.
    private static class RoomNameComparator implements Comparator<BoRoom> {
        Collator collator;

        public RoomNameComparator(Locale locale) {
            this.collator = Collator.getInstance(locale);
        }

        /**
         * Returns a negative value when o1 has the lower room number, e.g. 2 vs 5 gives -1. Equal
         * numbers give 0, so Collections.sort keeps their existing order.
         */
        @Override
        public int compare(BoRoom o1, BoRoom o2) {
            if (o1 == null && o2 == null) {
                return 0;
            }
            if (o1 == null) {
                return 1;
            }
            if (o2 == null) {
                return -1;
            }
            if (o1.getRoomNumber() > o2.getRoomNumber()) {
                return 1;
            }
            if (o1.getRoomNumber() < o2.getRoomNumber()) {
                return -1;
            }
            return 0;
        }
    }
}
