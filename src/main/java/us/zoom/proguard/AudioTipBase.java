package us.zoom.proguard;

/** The tip fragment base under the name the audio, chat, polling and lobby tips use. */
public abstract class AudioTipBase extends BaseTipFragment {
}
