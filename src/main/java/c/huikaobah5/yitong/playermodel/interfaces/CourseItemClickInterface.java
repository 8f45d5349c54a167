/*
 * Callback interface that receives the position of a clicked course item.
 */
package c.huikaobah5.yitong.playermodel.interfaces;

public interface CourseItemClickInterface {
    void courseClick(int position);

}
