package us.zoom.proguard;

/**
 * A contact filter; each subclass names the option type it stands for.
 */
public abstract class BaseContactFilter {
    public abstract int getOptType();
}
