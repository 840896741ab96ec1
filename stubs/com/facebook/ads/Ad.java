package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's Ad: what every ad type is, as listeners receive it.
 */
public interface Ad {
}
