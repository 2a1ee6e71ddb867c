package z6;

public interface b_2 {
}
