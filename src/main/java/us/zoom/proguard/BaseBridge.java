package us.zoom.proguard;

/** A bridge a web page talks through, known by the name the page uses for it. */
public interface BaseBridge {
    /**
     * The name must stay the same as the one the page's script uses, or the page no longer reaches
     * this bridge.
     */
    String getName();
}
