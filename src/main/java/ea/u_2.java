package ea;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class u_2 implements m_2 {
    public static final u_2 a = new u_2();

    public ByteBuffer a(Object message) {
        if (message == null) return null;
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        w(o, message);
        return ByteBuffer.wrap(o.toByteArray());
    }

    public Object b(ByteBuffer message) {
        if (message == null) return null;
        ByteBuffer b = le(message);
        Object v = r(b);
        if (b.hasRemaining()) throw new IllegalArgumentException("Message corrupted");
        return v;
    }

    static ByteBuffer le(ByteBuffer m) {
        return m.duplicate().order(ByteOrder.LITTLE_ENDIAN);
    }

    static void n(ByteArrayOutputStream o, long v, int bytes) {
        for (int i = 0; i < bytes; i++) o.write((int) (v >> (8 * i)));
    }

    static void size(ByteArrayOutputStream o, int s) {
        if (s < 254) o.write(s);
        else if (s <= 0xffff) {
            o.write(254);
            n(o, s, 2);
        } else {
            o.write(255);
            n(o, s, 4);
        }
    }

    static void bytes(ByteArrayOutputStream o, byte[] b) {
        size(o, b.length);
        o.write(b, 0, b.length);
    }

    public static void w(ByteArrayOutputStream o, Object v) {
        if (v == null) o.write(0);
        else if (v instanceof Boolean) o.write((Boolean) v ? 1 : 2);
        else if (v instanceof Integer || v instanceof Short || v instanceof Byte) {
            o.write(3);
            n(o, ((Number) v).intValue(), 4);
        } else if (v instanceof Long) {
            o.write(4);
            n(o, (Long) v, 8);
        } else if (v instanceof Double || v instanceof Float) {
            o.write(6);
            while (o.size() % 8 != 0) o.write(0);
            n(o, Double.doubleToLongBits(((Number) v).doubleValue()), 8);
        } else if (v instanceof String) {
            o.write(7);
            bytes(o, ((String) v).getBytes(StandardCharsets.UTF_8));
        } else if (v instanceof byte[]) {
            o.write(8);
            bytes(o, (byte[]) v);
        } else if (v instanceof List) {
            o.write(12);
            size(o, ((List<?>) v).size());
            for (Object x : (List<?>) v) w(o, x);
        } else if (v instanceof Map) {
            o.write(13);
            size(o, ((Map<?, ?>) v).size());
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                w(o, e.getKey());
                w(o, e.getValue());
            }
        } else throw new IllegalArgumentException("Unsupported value: " + v);
    }

    static int size(ByteBuffer b) {
        int s = b.get() & 0xff;
        return s < 254 ? s : s == 254 ? b.getShort() & 0xffff : b.getInt();
    }

    static byte[] bytes(ByteBuffer b) {
        byte[] a = new byte[size(b)];
        b.get(a);
        return a;
    }

    public static Object r(ByteBuffer b) {
        if (!b.hasRemaining()) throw new IllegalArgumentException("Message corrupted");
        switch (b.get()) {
            case 0: return null;
            case 1: return true;
            case 2: return false;
            case 3: return b.getInt();
            case 4: return b.getLong();
            case 6:
                b.position((b.position() + 7) & ~7);
                return b.getDouble();
            case 7: return new String(bytes(b), StandardCharsets.UTF_8);
            case 8: return bytes(b);
            case 12: {
                int s = size(b);
                ArrayList<Object> l = new ArrayList<>(s);
                for (int i = 0; i < s; i++) l.add(r(b));
                return l;
            }
            case 13: {
                int s = size(b);
                HashMap<Object, Object> m = new HashMap<>();
                for (int i = 0; i < s; i++) m.put(r(b), r(b));
                return m;
            }
            default: throw new IllegalArgumentException("Message corrupted");
        }
    }
}
