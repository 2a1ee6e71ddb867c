package g8;

import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

public class OverlayMessage extends com.google.protobuf.a_2 {
    public OverlayMessage(JSONObject o) {
        super(o);
    }

    public static OverlayMessage O(byte[] bytes) throws com.google.protobuf.o0_2 {
        try {
            return new OverlayMessage(new JSONObject(new String(bytes, StandardCharsets.UTF_8)));
        } catch (JSONException e) {
            throw new com.google.protobuf.o0_2(e.getMessage());
        }
    }
}
