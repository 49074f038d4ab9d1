/*
 * Holds three lists of IBO room protos, grouped as main, sub and other rooms. The constructor
 * stores the given list references and the getters return them unchanged, so caller and holder
 * share the same lists.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.ConfAppProtos;

import java.util.List;

public class IboRoomGroups {
    List<ConfAppProtos.IBORoomProto> mainRooms;
    List<ConfAppProtos.IBORoomProto> subRooms;
    List<ConfAppProtos.IBORoomProto> otherRooms;

    public IboRoomGroups(List<ConfAppProtos.IBORoomProto> mains, List<ConfAppProtos.IBORoomProto> subs, List<ConfAppProtos.IBORoomProto> others) {
        mainRooms = mains;
        subRooms = subs;
        otherRooms = others;
    }

    public List<ConfAppProtos.IBORoomProto> getMainRooms() {
        return mainRooms;
    }

    public List<ConfAppProtos.IBORoomProto> getSubRooms() {
        return subRooms;
    }

    public List<ConfAppProtos.IBORoomProto> getOtherRooms() {
        return otherRooms;
    }
}
