/*
 * JSON-backed message for an encoded mutation. parse reads the bytes as UTF-8 JSON and rethrows a
 * JSON parse error as InvalidMessageException carrying the same message.
 */
package g8;

import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

public class OverlayMessage extends com.google.protobuf.JsonMessage {
    public OverlayMessage(JSONObject o) {
        super(o);
    }

    public static OverlayMessage parse(byte[] bytes) throws com.google.protobuf.InvalidMessageException {
        try {
            return new OverlayMessage(new JSONObject(new String(bytes, StandardCharsets.UTF_8)));
        } catch (JSONException e) {
            throw new com.google.protobuf.InvalidMessageException(e.getMessage());
        }
    }
}
