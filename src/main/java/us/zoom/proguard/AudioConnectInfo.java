/*
 * Holds an audio connect type code and a name, set once by the constructor, and renders both in a
 * braced text form from toString.
 */
package us.zoom.proguard;

public class AudioConnectInfo {
    /**
     * Type code as given by the caller; no range check is done here.
     */
    private final int mAudioConnectType;
    private final String name;

    public AudioConnectInfo(int audioConnectType, String name) {
        this.mAudioConnectType = audioConnectType;
        this.name = name;
    }

    public int getConnectType() {
        return this.mAudioConnectType;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ZmAudioConnectInfo{mAudioConnectType=");
        sb.append(this.mAudioConnectType);
        sb.append(", name='");
        return StringBuilderUtil.appendChars(sb, this.name, '\'', '}');
    }
}
