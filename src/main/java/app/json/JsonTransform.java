/*
 * readObject and readValue call each other. readObject reads each member name and hands the value
 * to readValue. readValue returns a nested object as a LinkedHashMap, an array as an ArrayList,
 * and a scalar as a Boolean, Double, null or String. Map keys keep document order; a repeated name
 * keeps its first position but its last value.
 */
package app.json;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Reads JSON from Android's JsonReader into maps, lists, strings, numbers and booleans. */
public final class JsonTransform {
  private JsonTransform() {}

  /** Parses one value from a reader. */
  public interface ObjectParser {
    Object parse(JsonReader reader) throws IOException;
  }

  /** Reads the next object, its members in order. */
  public static Map<String, Object> readObject(JsonReader reader) throws IOException {
    // LinkedHashMap keeps members in the order they are read.
    Map<String, Object> object = new LinkedHashMap<>();
    reader.beginObject();
    while (reader.hasNext()) {
      object.put(reader.nextName(), readValue(reader));
    }
    reader.endObject();
    return object;
  }

  private static Object readValue(JsonReader reader) throws IOException {
    // Each nested object or array adds a recursive call, so nesting depth is bounded by the call
    // stack.
    switch (reader.peek()) {
      case BEGIN_OBJECT:
        return readObject(reader);
      case BEGIN_ARRAY:
        List<Object> array = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
          array.add(readValue(reader));
        }
        reader.endArray();
        return array;
      case BOOLEAN:
        return reader.nextBoolean();
      case NUMBER:
        // Every number becomes a Double: 3 reads as 3.0, and integers beyond 2^53 lose precision.
        return reader.nextDouble();
      case NULL:
        // The null token must still be consumed, or the reader would stay on it.
        reader.nextNull();
        return null;
      default:
        // The only token left in a value position here is a string.
        return reader.nextString();
    }
  }
}
