// Stand-in for Fast Android Networking (not served by any registry): its entry point.
package b.a;

public class a_2 {
    /** A GET request builder for the URL. */
    public static b.a.a.j.a_2 a(String url) {
        return new b.a.a.j.a_2(url);
    }
}
