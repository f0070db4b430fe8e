/*
 * Stand-in for the ad SDK's AdRequest: the ad service is not rebuilt here. The activities only
 * create one and hand it to AdView.loadAd, so it carries nothing.
 */
package com.google.ads;

public class AdRequest {
}
