/*
 * Callbacks that start and stop an event stream; onListen receives the sink that events go to.
 */
package ea;

public interface StreamHandler {
    void onCancel(Object arguments);

    void onListen(Object arguments, EventSink events);
}
