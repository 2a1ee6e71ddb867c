package d7;

import java.util.HashMap;
import java.util.TreeSet;

public interface OverlayCache {
    void e(int largestBatchId, HashMap overlays);

    HashMap k(TreeSet keys);

    f7.Overlay l(e7.DocumentKey key);

    HashMap getOverlaysForCollectionGroup(int sinceBatchId, int count, String collectionGroup);

    HashMap getOverlaysForCollection(e7.ResourcePath collection, int sinceBatchId);

    void removeOverlaysForBatchId(int largestBatchId);
}
