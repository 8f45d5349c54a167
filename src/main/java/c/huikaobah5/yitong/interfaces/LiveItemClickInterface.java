/*
 * Single callback reporting a clicked list item by its position.
 */
package c.huikaobah5.yitong.interfaces;

public interface LiveItemClickInterface {
    void onItemClick(int position);
}
