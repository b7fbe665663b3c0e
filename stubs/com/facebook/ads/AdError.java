// Stand-in for the ad network SDK's AdError: handed to onError when the stand-in has no fill.
package com.facebook.ads;

public class AdError {
}
