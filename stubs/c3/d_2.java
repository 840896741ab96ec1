package c3;

/**
 * Stand-in for Google Mobile Ads' ad listener (shrunk name c3.d_2). f reports a failed load and e
 * a loaded one; this stand-in never raises a0, n or p.
 */
public abstract class d_2 {

    public void a0() {
    }

    public void e() {
    }

    public void f(m_2 loadAdError) {
    }

    public void n() {
    }

    public void p() {
    }
}
