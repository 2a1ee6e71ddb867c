package s0;

/**
 * Declares a stream format type with one shared NOT_SET instance.
 */
public class AudioStreamFormat {
    public static final AudioStreamFormat NOT_SET = new AudioStreamFormat();
}
