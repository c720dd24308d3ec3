/*
 * Stand-in for the Fabric SDK's CommonUtils (served by no reachable registry): only the member that
 * this app calls.
 */
package io.fabric.sdk.android.services.common;

public class CommonUtils {
    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
