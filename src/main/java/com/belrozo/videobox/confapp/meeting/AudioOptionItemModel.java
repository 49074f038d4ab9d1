package com.belrozo.videobox.confapp.meeting;

/**
 * One row of the audio option list: its view type (0 header, 1 country, 2 footer) and its data.
 */
public class AudioOptionItemModel<T> {
    /**
     * Chooses the row's view type. The class of data depends on this type.
     */
    public final int type;
    public final T data;

    /**
     * Stored as given with no check, so data may be null.
     */
    public AudioOptionItemModel(int type, T data) {
        this.type = type;
        this.data = data;
    }
}
