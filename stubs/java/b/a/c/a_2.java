// Stand-in for Fast Android Networking (not served by any registry): a failed request.
package b.a.c;

public class a_2 extends Exception {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
