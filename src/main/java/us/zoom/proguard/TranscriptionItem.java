package us.zoom.proguard;

/** One row of a call's live transcript: what was said ({@link SpeechItem}) or a prompt line ({@link PromptItem}). */
public abstract class TranscriptionItem implements LiveTranscriptItem {
}
