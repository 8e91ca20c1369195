/*
 * Plain Gson target filled by field name from the JSON stored under potatoes: four
 * long-and-two-strings groups plus four trailing strings; maxim reads only null41.
 */
package com.solrolio.wallpaper.hdwallpaper;

public class nirad {

    public long archival;

    public String null11;

    public String null12;

    public long uptown;

    public String null21;

    public String null22;

    public long operation;

    public String null31;

    public String null32;

    public long varindra;

    public String null41;

    public String null42;

    public long respond;

    public String marietta;

    public String crafts;

    public String withdrawal;

    public String asap;

}
