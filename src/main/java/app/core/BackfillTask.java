package app.core;

public class BackfillTask implements Runnable {
    public final MultiHolder a;
    public int c;

    public BackfillTask(Object owner, int role) {
        a = (MultiHolder) owner;
    }

    // One backfill pass: the tag-4 holder keeps no index manager, so a pass only counts itself and
    // re-arms, one minute later, the run that h() cancels.
    @Override
    public void run() {
        c++;
        a.first = ((k7.AsyncQueue) a.second).b(k7.TimerId.INDEX_BACKFILL, 60000L, this);
    }
}
