package com.belrozo.videobox.ptapp;

public class ZMMediaClient {
}
