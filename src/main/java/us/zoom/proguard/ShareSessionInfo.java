/*
 * Parcelable holder for the six fields of a share session: id, display name, type name, int
 * status, extra and note. The public constructor takes five of them and sets note to an empty
 * string. CREATOR rebuilds instances through the Parcel constructor, which reads the fields in the
 * same order that writeToParcel writes them.
 */
package us.zoom.proguard;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareSessionInfo implements Parcelable {
    private String sessionId;
    private String displayName;
    private String typeName;
    private int status;
    private String extra;
    private String note;
    
    /**
     * Android's Parcelable machinery uses this static CREATOR to rebuild instances and arrays from
     * a Parcel.
     */
    public static final Creator<ShareSessionInfo> CREATOR = new Creator<ShareSessionInfo>() {
        @Override
        public ShareSessionInfo createFromParcel(Parcel in) {
            return new ShareSessionInfo(in);
        }

        @Override
        public ShareSessionInfo[] newArray(int size) {
            return new ShareSessionInfo[size];
        }
    };

    public static Creator<ShareSessionInfo> getCreator() {
        return CREATOR;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getExtra() {
        return extra;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public ShareSessionInfo(String sessionId, String displayName, String typeName, int status,
            String extra) {
        super();
        this.setSessionId(sessionId);
        this.setDisplayName(displayName);
        this.setTypeName(typeName);
        this.setStatus(status);
        this.setExtra(extra);

        // Note is not a constructor argument; it starts empty rather than null and can be set
        // later.
        this.note = "";
    }

    /**
     * The read order (string, string, string, int, string, string) must match writeToParcel
     * exactly, because a parcel is read in sequence and reordering either side shifts every later
     * field.
     */
    public ShareSessionInfo(Parcel in) {
        this.setSessionId(in.readString());
        this.setDisplayName(in.readString());
        this.setTypeName(in.readString());
        this.setStatus(in.readInt());
        this.setExtra(in.readString());
        this.setNote(in.readString());
    }

 
    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.getSessionId());
        parcel.writeString(this.getDisplayName());
        parcel.writeString(this.getTypeName());
        parcel.writeInt(this.getStatus());
        parcel.writeString(this.getExtra());
        parcel.writeString(this.getNote());
    }
}
