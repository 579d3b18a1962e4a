/*
 * Serializes any object to JSON with Gson and wraps it as an application/json RequestBody for
 * DriverApi calls.
 */
package driver.api;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class JsonRequestBody {
    public static RequestBody toRequestBody(Object object) {

        Gson gson = new Gson();
        String jsonString = gson.toJson(object);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");

        return RequestBody.create(mediaType, jsonString);
    }
}
