package app.storage.converter;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Type of the custom headers map read back from JSON.
 */
public final class MapTypeToken extends TypeToken<Map<String, String>> {
}
