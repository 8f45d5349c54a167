/*
 * Single callback with no arguments for a back action.
 */
package c.huikaobah5.yitong.interfaces;

public interface TitleInterface {
    void goBack();
}
