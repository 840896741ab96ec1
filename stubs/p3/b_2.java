package p3;

import c3.m_2;

/**
 * Stand-in for Google Mobile Ads' interstitial load callback (shrunk name p3.b_2): a(error) when
 * the load fails, b(ad) with the loaded p3.a_2.
 */
public abstract class b_2 {

    public void a(m_2 loadAdError) {
    }

    public void b(Object ad) {
    }
}
