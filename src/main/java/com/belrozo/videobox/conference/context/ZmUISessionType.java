/*
 * Lists the kinds of UI session, such as Dialog, Tip and View.
 */
package com.belrozo.videobox.conference.context;

public enum ZmUISessionType {
    Context,
    Dialog,
    Immersive,
    Main_Thumbnail,
    Texture,
    Tip,
    Video_Effects,
    View
}
