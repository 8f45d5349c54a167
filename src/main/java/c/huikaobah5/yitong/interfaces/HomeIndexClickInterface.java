/*
 * Home callbacks for a live item or a teacher click, each by position.
 */
package c.huikaobah5.yitong.interfaces;

public interface HomeIndexClickInterface {
    void liveOnClick(int position);
    void teaOnClick(int position);
}
