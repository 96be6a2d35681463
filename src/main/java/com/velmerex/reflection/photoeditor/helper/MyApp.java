/*
 * Only holds two public fields, both null until other code assigns them; nothing here creates or
 * clears them.
 */
package com.velmerex.reflection.photoeditor.helper;

import android.app.Application;

import dummyname.AdRequestBuilder;
import dummyname.InterstitialAd;

/**
 * The application. It holds the ad request and the interstitial, so the editor's ad hook reuses
 * them across activities.
 */
public class MyApp extends Application {
    public AdRequestBuilder.AdRequest adRequest;
    public InterstitialAd interstitialAd;
}
