/* Stand-in for Facebook Audience Network's AdError: the error type its listeners receive (never sent here). */
package com.facebook.ads;

public class AdError {

    private AdError() {
    }
}
