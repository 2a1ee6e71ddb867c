package j4;

import java.util.concurrent.Executor;

public final class a_2 {
    public final l4.f_2 a;
    public final Executor b;

    public a_2(Executor executor, l4.f_2 store) {
        a = store;
        b = executor;
    }
}
