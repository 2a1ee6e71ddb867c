/*
 * Three priority levels an event can carry.
 */
package b4;

public enum EventPriority {
    DEFAULT, VERY_LOW, HIGHEST
}
