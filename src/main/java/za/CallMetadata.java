package za;

/**
 * Final metadata type with no fields; header and close callbacks receive it.
 */
public final class CallMetadata {
}
