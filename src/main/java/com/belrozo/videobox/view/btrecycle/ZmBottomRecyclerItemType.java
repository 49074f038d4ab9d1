package com.belrozo.videobox.view.btrecycle;

public enum ZmBottomRecyclerItemType {

}
