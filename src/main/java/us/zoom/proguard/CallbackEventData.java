package us.zoom.proguard;

/**
 * One firing of a CallbackEvent: its argument and when it was fired, so observers registered
 * later can skip it.
 */
public class CallbackEventData<T> {
    private final T data;
    /**
     * Stays 0 until setTimestamp is called. The unit is whatever the caller passes.
     */
    private long fireTime;

    public CallbackEventData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public long getFireTime() {
        return fireTime;
    }

    public void setTimestamp(long timestamp) {
        fireTime = timestamp;
    }
}
