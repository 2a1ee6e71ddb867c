package d7;

import java.util.HashMap;
import java.util.TreeSet;

public interface OverlayCache {
    void e(int largestBatchId, HashMap overlays);

    HashMap k(TreeSet keys);

    f7.Overlay l(e7.DocumentKey key);

    HashMap m(int sinceBatchId, int count, String collectionGroup);

    HashMap q(e7.ResourcePath collection, int sinceBatchId);

    void s(int largestBatchId);
}
