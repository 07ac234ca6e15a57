/*
 * Holds the permission name string for the app's cloud-to-device messages.
 */
package com.solvanex.felixthecat;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.solvanex.felixthecat.permission.C2D_MESSAGE";
    }
}
