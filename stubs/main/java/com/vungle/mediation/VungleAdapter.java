// Stand-in for the Vungle mediation adapter of Google Mobile Ads (the ad SDK can't be had here).
package com.vungle.mediation;

public class VungleAdapter {
}
