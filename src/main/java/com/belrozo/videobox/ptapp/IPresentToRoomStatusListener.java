package com.belrozo.videobox.ptapp;

public interface IPresentToRoomStatusListener {
}
