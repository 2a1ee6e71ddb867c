package g4;

public interface b_2 extends kb.a_2 {
}
