/*
 * Holds one observable status for each text-formatting control of a note or text box: the style
 * toggles, the two colours, size, bulleted list, both alignments and link. Every holder is final
 * and public, so the menu bars post to and observe the same objects for as long as this saver
 * lives. None has a value until something posts one.
 */
package com.belrozo.annotate.popup.menubar.cdc;

import androidx.lifecycle.MutableLiveData;

/** The text styles of the note or text box being edited, which its menu bars show and change. */
public class CDCNoteConfigSaver {
    public final MutableLiveData<MenuItemStatus> mNoteBoldLiveData = new MutableLiveData<>();
    public final MutableLiveData<MenuItemStatus> mNoteItalicLiveData = new MutableLiveData<>();
    public final MutableLiveData<MenuItemStatus> mNoteUnderLineLiveData = new MutableLiveData<>();
    public final MutableLiveData<MenuItemStatus> mStrikeThroughLiveData = new MutableLiveData<>();
    public final MutableLiveData<MenuItemStatus> mTextColorLiveData = new MutableLiveData<>();
    public final MutableLiveData<MenuItemStatus> mBgColorLiveData = new MutableLiveData<>();
    public final MutableLiveData<MenuItemStatus> mTextSizeLiveData = new MutableLiveData<>();
    public final MutableLiveData<MenuItemStatus> mBulletedListLiveData = new MutableLiveData<>();
    public final MutableLiveData<MenuItemStatus> mTextAlignLiveData = new MutableLiveData<>();
    /**
     * Vertical alignment has its own holder, apart from horizontal alignment, just as AlignPopup
     * offers the two as separate groups.
     */
    public final MutableLiveData<MenuItemStatus> mTextVerticalAlignLiveData = new MutableLiveData<>();
    public final MutableLiveData<MenuItemStatus> mLinkLiveData = new MutableLiveData<>();
}
