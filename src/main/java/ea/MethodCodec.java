/*
 * Encodes and decodes method calls and reply envelopes; in JsonMethodCodec a decoded error
 * envelope surfaces as a thrown ReplyError, not a return value.
 */
package ea;

import com.google.android.gms.internal.firebase_auth_api.MethodCall;
import java.nio.ByteBuffer;

public interface MethodCodec {
    ByteBuffer encodeSuccessEnvelope(Object result);

    ByteBuffer encodeErrorEnvelope(String code, String message, Object details);

    MethodCall decodeMethodCall(ByteBuffer message);

    ByteBuffer encodeMethodCall(MethodCall call);

    Object decodeEnvelope(ByteBuffer envelope);
}
