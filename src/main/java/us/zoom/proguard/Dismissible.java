package us.zoom.proguard;

/**
 * Something that can be dismissed or confirmed.
 */
public interface Dismissible {

    /** Dismisses the view. */
    void dismiss();


    void onConfirm();
}
