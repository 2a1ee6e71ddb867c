package l;

import android.util.LruCache;

public class i_2 extends LruCache<Object, Object> {
    public i_2(int size) {
        super(size);
    }

    public Object a(Object key) {
        return get(key);
    }

    public Object b(Object key, Object value) {
        return put(key, value);
    }
}
