package d7;

public class MemoryMutationQueue {
    public p6.ImmutableSortedMap b = e7.DocumentCollections.a;
}
