/*
 * Single callback reporting which bottom entry was tapped, by its position.
 */
package c.huikaobah5.yitong.interfaces;

public interface MainBottomInterface {
    void onBottomClick(int position);
}
