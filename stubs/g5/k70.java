// Stands in for the ads SDK's JSON-writable request part.
package g5;

import android.util.JsonWriter;

import java.io.IOException;

public interface k70 {
    void c(JsonWriter writer) throws IOException;
}
