package c3;

/**
 * Stand-in for Google Mobile Ads' load error (shrunk name c3.m_2), given to the load-failure
 * callbacks.
 */
public class m_2 extends b_2 {

    public m_2(String message) {
        super(message);
    }
}
