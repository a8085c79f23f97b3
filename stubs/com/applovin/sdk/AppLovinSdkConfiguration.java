// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt here): the configuration handed to onSdkInitialized.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
