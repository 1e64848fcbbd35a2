// Stand-in for com.google.ads.mediation.admob.AdMobAdapter (Google Mobile Ads SDK): only its class names the network extras of a request.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
