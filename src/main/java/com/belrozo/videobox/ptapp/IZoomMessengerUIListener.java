package com.belrozo.videobox.ptapp;

public interface IZoomMessengerUIListener {
}
