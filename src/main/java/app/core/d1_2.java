package app.core;

public class d1_2 implements s0.n_2 {
}
