/*
 * Pairs a long value with one nested nirad record.
 */
package com.solrolio.wallpaper.hdwallpaper;

public class travelers {


    public long designate;

    public nirad blindness;

}
