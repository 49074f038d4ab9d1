/*
 * Immutable result of a room-system invite, holding a success flag, name, IP, E.164 number, type
 * and encryption type. All fields are set once in the constructor and exposed through getters and
 * a logging toString.
 */
package us.zoom.proguard;

public class ZmInviteRoomSystemResult {
    private final String e164Number;
    private final int encryptedType;
    private final String ip;
    private final String name;
    private final boolean result;
    private final int type;

    public ZmInviteRoomSystemResult(boolean result, String name, String ip, String e164Number, int type, int encryptedType) {
        this.result = result;
        this.name = name;
        this.ip = ip;
        this.e164Number = e164Number;
        this.type = type;
        this.encryptedType = encryptedType;
    }

    public String getE164Number() {
        return this.e164Number;
    }

    public int getEncryptedType() {
        return this.encryptedType;
    }

    public String getIp() {
        return this.ip;
    }

    public String getName() {
        return this.name;
    }

    public int getType() {
        return this.type;
    }

    public boolean isResult() {
        return this.result;
    }

    /**
     * The labels written out are e164num and encrypted_type, not the field names, so anything that
     * parses this output must use those labels.
     */
    public String toString() {
        StringBuilder builder = StringBuilderHelper.createStringBuilder("ZmInviteRoomSystemResult{result=").append(this.result).append(", name='");
        builder = TextAppender.appendSeparated(builder, this.name, '\'', ", ip='");
        builder = TextAppender.appendSeparated(builder, this.ip, '\'', ", e164num='");
        builder = TextAppender.appendSeparated(builder, this.e164Number, '\'', ", type=").append(this.type).append(", encrypted_type=");
        return BuilderUtils.appendAndGet(builder, this.encryptedType, '}');
    }
}
