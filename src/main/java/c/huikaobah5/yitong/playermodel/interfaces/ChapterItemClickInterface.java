/*
 * Callback interface that receives the position of a clicked chapter item.
 */
package c.huikaobah5.yitong.playermodel.interfaces;

public interface ChapterItemClickInterface {
    void chapterClick(int position);

}
