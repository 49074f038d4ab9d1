/*
 * Builds one shared Retrofit client that parses bodies with Gson and runs call callbacks on the
 * main thread.
 */
package us.zoom.sdkexample2;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {
    private static Retrofit retrofit;

    public static Retrofit getClient(String baseUrl) {
        // Only the first call's baseUrl counts; later calls get the cached client whatever URL
        // they pass.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(AppExecutors.getInstance().mainThread())
                    .build();
        }
        return retrofit;
    }
}
