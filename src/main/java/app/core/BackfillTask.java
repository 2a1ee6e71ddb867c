package app.core;

public class BackfillTask implements Runnable {
    public final MultiHolder owner;
    public int passes;

    public BackfillTask(Object owner, int role) {
        this.owner = (MultiHolder) owner;
    }

    // One backfill pass: the tag-4 holder keeps no index manager, so a pass only counts itself and
    // re-arms, one minute later, the run that stop() cancels.
    @Override
    public void run() {
        passes++;
        owner.first = ((k7.AsyncQueue) owner.second).schedule(k7.TimerId.INDEX_BACKFILL, 60000L, this);
    }
}
