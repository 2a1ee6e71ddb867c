/*
 * Interface for tracking document references, with pinning, per-key rechecks, target removal, and
 * hooks for transaction start and commit.
 */
package d7;

public interface ReferenceDelegate {
    void setPinned(o7.MultiRoleHandler pins);

    void recheckReferences(e7.DocumentKey key);

    void removeTarget(TargetData targetData);

    void onTransactionCommitted();

    void onTransactionStarted();

    void r(e7.DocumentKey key);

    void w(e7.DocumentKey key);

    void x(e7.DocumentKey key);

    long v();
}
