package t3;

/**
 * Stand-in for Google Mobile Ads' native ad options (shrunk name t3.c_2), built by c_2.a_2().a().
 */
public class c_2 {

    c_2() {
    }

    public static class a_2 {

        public c_2 a() {
            return new c_2();
        }
    }
}
