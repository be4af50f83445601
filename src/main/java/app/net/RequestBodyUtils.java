/*
 * Wraps a JSON string as an OkHttp request body sent as UTF-8 with the application/json type.
 */
package app.net;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestBodyUtils {

    public static RequestBody fromJson(String json) {
        return RequestBody.create(MediaType.get("application/json; charset=utf-8"), json);
    }
}
