/*
 * Immutable pair of a target object and its integer target id.
 */
package d7;

public class TargetData {
    public final Object target;
    public final int targetId;

    public TargetData(Object target, int targetId) {
        this.target = target;
        this.targetId = targetId;
    }
}
