package us.zoom.core.interfaces.emoji;

/**
 * Plays the animated emojis of the installed package.
 */
public interface IEmojiAnimatedHandler {
    void init();

    /**
     * Run init before refresh.
     */
    void refresh();
}
