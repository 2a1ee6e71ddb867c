package i9;

public interface b_2 {
}
