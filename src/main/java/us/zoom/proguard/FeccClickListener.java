package us.zoom.proguard;

/**
 * Receives far-end camera control events: the message type (1 click, 2 held repeat, 3 end of a
 * direction) and the direction.
 */
public interface FeccClickListener {
    void onFeccClick(int messageType, int direction);
}
