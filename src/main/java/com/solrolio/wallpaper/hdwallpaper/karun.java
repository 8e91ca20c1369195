/*
 * One ad-slot setting of the remote record (null21, null22, null41), split into the values that
 * atkinson, maxim and chickens read. An empty or short setting gives zero limits, so no ad loads.
 */
package com.solrolio.wallpaper.hdwallpaper;

public class karun {

    // network,unit id,delay ms,shows a day,clicks a day,after,every,maximum
    public String succeed = "", ruling = "";

    public long anupanoop, jerry;

    public Long lance = 0L, lakshan = 0L, mobile = 0L, positions = 0L;

    public karun(String setting) {
        String[] parts = setting.split(",");
        if (parts.length < 8)
            return;
        succeed = parts[0];
        ruling = parts[1];
        lance = Long.valueOf(parts[2]);
        anupanoop = Long.parseLong(parts[3]);
        jerry = Long.parseLong(parts[4]);
        lakshan = Long.valueOf(parts[5]);
        mobile = Long.valueOf(parts[6]);
        positions = Long.valueOf(parts[7]);
    }
}
