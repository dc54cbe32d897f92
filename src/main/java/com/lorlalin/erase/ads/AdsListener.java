/*
 * Declares the callback that receives a tapped ad icon's tag.
 */
package com.lorlalin.erase.ads;

/**
 * Receives the tag of a tapped ad icon from AdsClickListener.
 */
public interface AdsListener {
    void openPlayStore(String uri);
}
