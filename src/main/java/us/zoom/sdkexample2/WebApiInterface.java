/*
 * Declares Retrofit POST calls to Auth, Refresh and UpdatePhone, each sending its argument as a
 * Gson JSON body; the paths resolve against the base URL given to the client.
 */
package us.zoom.sdkexample2;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import us.zoom.sdkexample2.models.PhoneUpdate;
import us.zoom.sdkexample2.models.Refresh;
import us.zoom.sdkexample2.models.Request;
import us.zoom.sdkexample2.models.Response;

public interface WebApiInterface {
    @POST("Auth")
    Call<Response> Auth(@Body Request request);

    @POST("Refresh")
    Call<Response> Refresh(@Body Refresh refresh);

    @POST("UpdatePhone")
    Call<String> UpdatePhone(@Body PhoneUpdate phoneUpdate);
}
