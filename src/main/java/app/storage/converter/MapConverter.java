package app.storage.converter;

import com.google.gson.Gson;

/**
 * Holds the Gson that stores CallHistory custom headers as JSON text.
 */
public final class MapConverter {
    public final Gson gson = new Gson();
}
