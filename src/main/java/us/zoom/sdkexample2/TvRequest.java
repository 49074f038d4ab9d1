/*
 * Immutable four-string payload set once in the constructor; Gson writes and reads its fields
 * under the one-letter JSON keys U, M, O and I.
 */
package us.zoom.sdkexample2;

import com.google.gson.annotations.SerializedName;

public class TvRequest {
    public TvRequest(String user, String model, String os, String id) {
        this.user = user;
        this.model = model;
        this.os = os;
        this.id = id;
    }
    @SerializedName("U")
    final String user;
    @SerializedName("M")
    final String model;
    @SerializedName("O")
    final String os;
    @SerializedName("I")
    final String id;
}
