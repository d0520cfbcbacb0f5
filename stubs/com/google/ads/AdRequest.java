// Stand-in for the ad service's banner request: the service itself is not rebuilt here.
package com.google.ads;

/**
 * Empty, unlike the library's request, which holds targeting options.
 */
public class AdRequest {
}
