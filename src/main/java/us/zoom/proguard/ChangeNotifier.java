/*
 * Shared app-wide Observable whose notifyObservers override sets the changed flag first, so every
 * call reaches the registered observers.
 */
package us.zoom.proguard;

import java.util.Observable;

public class ChangeNotifier extends Observable {
    private static final ChangeNotifier INSTANCE = new ChangeNotifier();
    private ChangeNotifier() {}

    public static ChangeNotifier getInstance() {
        return INSTANCE;
    }

    @Override
    public void notifyObservers(Object data) {
        setChanged();
        super.notifyObservers(data);
    }
}
