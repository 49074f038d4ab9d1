package us.zoom.sdkexample2;

import f6.c_2;

public class TvRequest {
    public TvRequest(String user, String model, String os, String id) {
        this.user = user;
        this.model = model;
        this.os = os;
        this.id = id;
    }
    @c_2("U")
    final String user;
    @c_2("M")
    final String model;
    @c_2("O")
    final String os;
    @c_2("I")
    final String id;
}
