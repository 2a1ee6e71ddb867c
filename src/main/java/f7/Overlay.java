/*
 * Pairs a mutation with an int batch id; equality covers both, and the hash is largestBatchId * 31
 * plus the mutation's hash.
 */
package f7;

public class Overlay {
    public final int largestBatchId;
    public final Mutation mutation;

    public Overlay(int largestBatchId, Mutation mutation) {
        this.largestBatchId = largestBatchId;
        this.mutation = mutation;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Overlay && ((Overlay) o).largestBatchId == largestBatchId && mutation.equals(((Overlay) o).mutation);
    }

    @Override
    public int hashCode() {
        return largestBatchId * 31 + mutation.hashCode();
    }
}
