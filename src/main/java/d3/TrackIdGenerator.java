/*
 * Hands out track IDs as an arithmetic sequence starting at firstId. Integer.MIN_VALUE marks that
 * no id has been generated yet, and checkGenerated throws while that marker is set.
 */
package d3;

public class TrackIdGenerator {
    final int firstId, step;
    public int currentId = Integer.MIN_VALUE;

    public TrackIdGenerator(int firstId, int step) {
        this.firstId = firstId;
        this.step = step;
    }

    public void generateNewId() {
        // Example: with firstId 1 and step 2, successive calls set currentId to 1, 3, 5.
        currentId = currentId == Integer.MIN_VALUE ? firstId : currentId + step;
    }

    public void checkGenerated() {
        if (currentId == Integer.MIN_VALUE) {
            throw new IllegalStateException("No id generated yet");
        }
    }
}
