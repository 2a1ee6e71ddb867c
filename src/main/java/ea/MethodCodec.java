package ea;

import com.google.android.gms.internal.firebase_auth_api.MethodCall;
import java.nio.ByteBuffer;

public interface MethodCodec {
    ByteBuffer a(Object result);

    ByteBuffer c(String code, String message, Object details);

    MethodCall d(ByteBuffer message);

    ByteBuffer f(MethodCall call);

    Object e(ByteBuffer envelope);
}
