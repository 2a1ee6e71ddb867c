package ea;

import com.google.android.gms.internal.firebase_auth_api.ya_2;
import java.nio.ByteBuffer;

public interface p_2 {
    ByteBuffer a(Object result);

    ByteBuffer c(String code, String message, Object details);

    ya_2 d(ByteBuffer message);

    ByteBuffer f(ya_2 call);

    Object e(ByteBuffer envelope);
}
