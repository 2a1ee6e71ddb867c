/*
 * Progress stage reported on close; PROCESSED is the only value.
 */
package bb;

public enum RpcProgress {
    PROCESSED
}
