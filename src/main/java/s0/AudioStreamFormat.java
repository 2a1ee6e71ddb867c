package s0;

public class AudioStreamFormat {
    public static final AudioStreamFormat e = new AudioStreamFormat();
}
