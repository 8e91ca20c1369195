/*
 * One ad-slot setting of the remote record (null21, null22, null41), split into the values that
 * atkinson, maxim and chickens read. An empty or short setting gives zero limits, so no ad loads.
 */
package com.solrolio.wallpaper.hdwallpaper;

public class AdSlot {

    // network,unit id,delay ms,shows a day,clicks a day,after,every,maximum
    public String network = "", unitId = "";

    public long showsPerDay, clicksPerDay;

    public Long delay = 0L, after = 0L, every = 0L, maximum = 0L;

    public AdSlot(String setting) {
        String[] parts = setting.split(",");
        if (parts.length < 8)
            return;
        network = parts[0];
        unitId = parts[1];
        delay = Long.valueOf(parts[2]);
        showsPerDay = Long.parseLong(parts[3]);
        clicksPerDay = Long.parseLong(parts[4]);
        after = Long.valueOf(parts[5]);
        every = Long.valueOf(parts[6]);
        maximum = Long.valueOf(parts[7]);
    }
}
