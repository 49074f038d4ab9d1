package us.zoom.proguard;

/**
 * Makes the UI session handlers (dialogs, tips, views ...) of a context group when an activity
 * enters it: the session factory that context group sessions and activity listeners are given.
 */
public abstract class ContextGroupSessionHandler extends BaseSessionFactory {
}
