// Stand-in for Fast Android Networking (not served by any registry): hears a request's answer as text.
package b.a.e;

public interface p {
    void a(String response);

    void a(b.a.c.a_2 error);
}
