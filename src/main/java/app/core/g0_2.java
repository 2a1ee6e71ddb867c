package app.core;

public class g0_2 implements Runnable {
    public final MultiHolder a;
    public int c;

    public g0_2(Object owner, int role) {
        a = (MultiHolder) owner;
    }

    // One backfill pass: the tag-4 holder keeps no index manager, so a pass only counts itself and
    // re-arms, one minute later, the run that h() cancels.
    @Override
    public void run() {
        c++;
        a.first = ((k7.g_2) a.second).b(k7.f_2.INDEX_BACKFILL, 60000L, this);
    }
}
