/*
 * A no-argument function that parses and returns the UTF-8 JSON media type through OkHttp on each
 * call.
 */
package app.server.api;

import kotlin.jvm.functions.Function0;

import okhttp3.MediaType;

// Supplies the JSON media type.
public final class JsonMediaTypeProvider implements Function0<MediaType> {
    @Override
    public final MediaType invoke() {
        return MediaType.Companion.parse("application/json; charset=utf-8");
    }
}
