// Stand-in for AdMob's start-up status.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
