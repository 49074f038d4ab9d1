/*
 * Process-wide holder for one ZmSingleMutableLiveData of strings. getInstance lazily creates the
 * single instance under the class lock. post forwards each value through postValue to the shared
 * live data that getLiveData exposes to observers.
 */
package us.zoom.proguard;

public class StringLiveDataHolder {
    private static StringLiveDataHolder instance;
    private ZmSingleMutableLiveData<String> liveData;

    private StringLiveDataHolder() {
        this.liveData = new ZmSingleMutableLiveData<>();
    }

    /**
     * synchronized, so concurrent first calls cannot create two holders.
     */
    public static synchronized StringLiveDataHolder getInstance() {
        if (instance == null) {
            instance = new StringLiveDataHolder();
        }
        return instance;
    }

    public ZmSingleMutableLiveData<String> getLiveData() {
        return liveData;
    }

    public void post(String newValue) {
        liveData.postValue(newValue);
    }
}
