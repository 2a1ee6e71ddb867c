package l4;

import java.util.ArrayList;
import java.util.List;

public class f_2 {
    public final List<Object[]> a = new ArrayList<>();

    public synchronized void b(e4.i_2 context, e4.h_2 event) {
        a.add(new Object[] {context, event});
    }
}
