/*
 * Holds a replaceable sorted map of references that starts as the shared empty document map.
 */
package d7;

public class MemoryMutationQueue {
    public p6.ImmutableSortedMap references = e7.DocumentCollections.EMPTY_DOCUMENT_MAP;
}
