package com.belrozo.msgapp.model;

/** Kind of chat protocol event a launched URL gave. */
public enum ChatProtEventType {
}
