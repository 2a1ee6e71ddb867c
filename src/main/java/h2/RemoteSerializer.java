/*
 * Converts document keys, timestamps and mutations to and from their JSON message forms. A key
 * becomes databaseName/documents/path and is decoded by cutting that prefix off by length.
 * encodeMutation writes the name, the kind, the fields and, for a patch, the mask's field names;
 * decodeMutation reads them back into a Mutation or PatchMutation.
 */
package h2;

import com.google.protobuf.TimestampMessage;
import com.google.protobuf.JsonMessage;
import com.google.protobuf.InvalidMessageException;
import g8.OverlayMessage;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteSerializer {
    public final String databaseName;

    public RemoteSerializer(String databaseName) {
        this.databaseName = databaseName;
    }

    public String encodeKey(e7.DocumentKey key) {
        return databaseName + "/documents/" + key.path;
    }

    public e7.DocumentKey decodeKey(String name) {
        // 11 is the length of /documents/; with databaseName db, the name db/documents/rooms/a
        // gives rooms/a. The prefix's text is not checked.
        return new e7.DocumentKey(e7.ResourcePath.fromString(name.substring(databaseName.length() + 11)));
    }

    public static TimestampMessage encodeTimestamp(e6.Timestamp ts) {
        return new TimestampMessage(ts.seconds, ts.nanos);
    }

    public static e6.Timestamp decodeTimestamp(TimestampMessage ts) {
        // A missing seconds or nanos entry reads as 0.
        return new e6.Timestamp(ts.json.optLong("seconds"), ts.json.optInt("nanos"));
    }

    public OverlayMessage encodeMutation(f7.Mutation m) {
        boolean patch = m instanceof f7.PatchMutation;
        try {
            // Patch is tested first because a PatchMutation also has values; otherwise null values
            // mean delete.
            JSONObject o = new JSONObject().put("name", encodeKey(m.key)).put("kind", patch ? "patch" : m.values == null ? "delete" : "set");
            if (m.values != null) o.put("fields", JsonMessage.enc(m.values));
            if (patch) o.put("mask", JsonMessage.enc(((f7.PatchMutation) m).fieldMask.fields));
            return new OverlayMessage(o);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public f7.Mutation decodeMutation(OverlayMessage msg) throws InvalidMessageException {
        try {
            e7.DocumentKey key = decodeKey(msg.json.getString("name"));
            Map fields = (Map) JsonMessage.dec(msg.json.opt("fields"));
            String kind = msg.json.getString("kind");
            // Set and delete both decode to a plain Mutation; they differ only in whether fields
            // were written.
            if (kind.equals("set") || kind.equals("delete")) return new f7.Mutation(key, fields);
            // The mask's names come back as a list and are copied into a set.
            if (kind.equals("patch")) return new f7.PatchMutation(key, fields, new f7.FieldMask(new HashSet((List) JsonMessage.dec(msg.json.get("mask")))));
            d5.Util.fail("Unknown mutation kind %s", kind);
            return null;
        } catch (JSONException e) {
            throw new InvalidMessageException(e.getMessage());
        }
    }
}
