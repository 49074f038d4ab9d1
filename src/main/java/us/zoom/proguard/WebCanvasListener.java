package us.zoom.proguard;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

/**
 * The host of a web canvas picks the files a page asks for.
 */
public interface WebCanvasListener {
    void onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);

    /**
     * Takes the picked uris in the same Uri[] form the chooser's callback expects.
     */
    void deliverFileChooserResult(Uri[] uris);
}
