/*
 * Static holder of one Retrofit instance, which HttpClientUtil replaces through setInstance on
 * every getBaseProvider or getBaseProviderShot call.
 */
package com.ixvalio.xcplogistics.http;

import retrofit2.Retrofit;

/**
 * Hands out the Retrofit last built by HttpClientUtil.getBaseProvider()/getBaseProviderShot().
 */
public class CarRestProvider {
    private static Retrofit retrofit;

    public static Retrofit getInstance() {
        // On first use this builds the normal-timeout provider, whose setInstance call fills the
        // field before it is returned.
        if (retrofit == null) {
            HttpClientUtil.getBaseProvider();
        }
        return retrofit;
    }

    static Retrofit setInstance(Retrofit instance) {
        retrofit = instance;
        return instance;
    }
}
