/*
 * Single callback reporting which course entry was clicked, by its position.
 */
package c.huikaobah5.yitong.interfaces;

public interface HomeClickInterface {
    void myCourseClick(int position);
}
