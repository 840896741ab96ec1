package c3;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Mobile Ads' ad request (shrunk name c3.g_2), built by g_2.a_2: a(keyword)
 * adds a keyword, g() builds the request.
 */
public class g_2 {

    final List<String> keywords;

    g_2(List<String> keywords) {
        this.keywords = keywords;
    }

    public static class a_2 {

        private final List<String> keywords = new ArrayList<>();

        public a_2 a(String keyword) {
            keywords.add(keyword);
            return this;
        }

        public g_2 g() {
            return new g_2(new ArrayList<>(keywords));
        }
    }
}
