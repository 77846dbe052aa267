// Stand-in for Fast Android Networking (not served by any registry): a request's priority.
package com.androidnetworking.common;

public enum Priority {
    /**
     * The library also has LOW, HIGH and IMMEDIATE.
     */
    MEDIUM
}
