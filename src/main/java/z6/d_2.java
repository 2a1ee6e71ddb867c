package z6;

public interface d_2 {
}
