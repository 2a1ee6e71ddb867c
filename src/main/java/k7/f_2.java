package k7;

public enum f_2 {
    INDEX_BACKFILL
}
