/*
 * Stand-in for the ad SDK (com.facebook.ads), which is not served here: no ad service is reached.
 * Only the members the activities call are written. An ad, as the listener's callbacks see it.
 */
package com.facebook.ads;

public interface Ad {
}
