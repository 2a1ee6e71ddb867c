package t2;

import java.util.List;

public interface Subtitle {
    int b(long timeUs);

    long o(int index);

    List u(long timeUs);

    int y();
}
