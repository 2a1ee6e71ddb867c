package d7;

import java.util.HashMap;
import java.util.TreeSet;

public interface b_2 {
    void e(int largestBatchId, HashMap overlays);

    HashMap k(TreeSet keys);

    f7.d_2 l(e7.h_2 key);

    HashMap m(int sinceBatchId, int count, String collectionGroup);

    HashMap q(e7.n_2 collection, int sinceBatchId);

    void s(int largestBatchId);
}
