/*
 * ViewModel factory that builds a ScanQRCodeViewModel from the stored Application whatever class
 * is requested.
 */
package us.zoom.proguard;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import us.zoom.libtools.model.zxing.client.android.ScanQRCodeViewModel;

public class ScanQRCodeViewModelFactory implements ViewModelProvider.Factory {
    private Application application;

    public ScanQRCodeViewModelFactory(Application application) {
        this.application = application;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public <T extends ViewModel> T create(Class<T> cls) {
        // The requested class is not consulted, so this factory fits only requests for
        // ScanQRCodeViewModel or a supertype of it.
        return (T) new ScanQRCodeViewModel(this.application);
    }
}
