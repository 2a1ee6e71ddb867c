package bb;

public enum v_2 {
    PROCESSED
}
