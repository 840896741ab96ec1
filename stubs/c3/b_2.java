package c3;

/**
 * Stand-in for Google Mobile Ads' ad error (shrunk name c3.b_2), given to l_2.c when a
 * full-screen ad cannot show.
 */
public class b_2 {

    private final String message;

    public b_2(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
