package us.zoom.core.interfaces;

/**
 * Marker of every listener kept in a ListenerList.
 */
public interface IListener {
}
