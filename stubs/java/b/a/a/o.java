// Stand-in for Fast Android Networking (not served by any registry): a request's priority.
package b.a.a;

public enum o {
    MEDIUM
}
