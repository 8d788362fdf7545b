package app.storage.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synerix.android.features.model.TNContactNumber;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores a contact's numbers as JSON text; NULL or empty text reads back as an empty list.
 */
public final class ListConverter {
    private static final Gson gson = new Gson();

    public static String fromList(List<TNContactNumber> numbers) {
        return gson.toJson(numbers);
    }

    public static List<TNContactNumber> toList(String json) {
        List<TNContactNumber> numbers = json == null ? null
                : gson.fromJson(json, new TypeToken<ArrayList<TNContactNumber>>() {}.getType());
        return numbers == null ? new ArrayList<>() : numbers;
    }
}
