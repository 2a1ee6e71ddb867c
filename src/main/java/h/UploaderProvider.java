/*
 * InstanceProvider that builds a new b7.EventUploader on every get call.
 */
package h;

public final class UploaderProvider implements kb.InstanceProvider {
    public Object get() {
        return new b7.EventUploader();
    }
}
