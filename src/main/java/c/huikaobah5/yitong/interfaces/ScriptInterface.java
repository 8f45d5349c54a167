/*
 * Single callback with no arguments, asking the implementer to finish.
 */
package c.huikaobah5.yitong.interfaces;

public interface ScriptInterface {
    void toFinish();
}
