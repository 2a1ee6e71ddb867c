package za;

public abstract class t {
    public void a(v0_2 headers) {
    }

    public void b(Object message) {
    }

    public void c(e1_2 status, v0_2 trailers) {
    }

    public void d() {
    }
}
