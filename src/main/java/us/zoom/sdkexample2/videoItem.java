/*
 * Activity that only displays the videoitem layout.
 */
package us.zoom.sdkexample2;

import android.app.Activity;
import android.os.Bundle;

public class videoItem extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android throws SuperNotCalledException if this super call is omitted.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videoitem);

    }

}
