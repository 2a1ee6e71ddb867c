/*
 * Interface for saving overlays under a largest batch id and reading them back by key set, by
 * single key, by collection group page or by collection since a batch id, plus removal by batch
 * id.
 */
package d7;

import java.util.HashMap;
import java.util.TreeSet;

public interface OverlayCache {
    void saveOverlays(int largestBatchId, HashMap overlays);

    HashMap getOverlays(TreeSet keys);

    f7.Overlay getOverlay(e7.DocumentKey key);

    HashMap getOverlaysForCollectionGroup(int sinceBatchId, int count, String collectionGroup);

    HashMap getOverlaysForCollection(e7.ResourcePath collection, int sinceBatchId);

    void removeOverlaysForBatchId(int largestBatchId);
}
