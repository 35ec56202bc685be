/*
 * Stand-in for the app's ad manager, which is not rebuilt here: there is no ad to release.
 */
package com.app.realscratchcard.scratchtowincash;

public class AdManager {
    public static void release() {
    }
}
