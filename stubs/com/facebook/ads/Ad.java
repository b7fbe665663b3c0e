// Stand-in for the ad network SDK's Ad type: no network, no real ads.
package com.facebook.ads;

public interface Ad {
}
