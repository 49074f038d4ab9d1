package com.belrozo.videobox.ptapp.dataitem;

public class LoginMeetingAuthItem {
}
