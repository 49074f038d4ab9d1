package com.belrozo.annotate.popup.pages;

/** The whiteboard's page list: a popup on tablets, a dialog on phones. */
public interface IBasePages {
}
