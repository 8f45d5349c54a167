/*
 * Receives each countdown value; TimeManager calls it once per tick.
 */
package c.huikaobah5.yitong.interfaces;

public interface TimeInterface {
    void time(int time);
}
