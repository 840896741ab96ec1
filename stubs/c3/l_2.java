package c3;

/**
 * Stand-in for Google Mobile Ads' full-screen content callback (shrunk name c3.l_2): b() the ad
 * was dismissed, c(error) it failed to show, e() it showed.
 */
public abstract class l_2 {

    public void b() {
    }

    public void c(b_2 adError) {
    }

    public void e() {
    }
}
