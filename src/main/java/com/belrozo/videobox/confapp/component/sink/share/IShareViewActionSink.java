package com.belrozo.videobox.confapp.component.sink.share;

public interface IShareViewActionSink {
}
