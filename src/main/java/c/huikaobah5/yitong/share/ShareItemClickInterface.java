/*
 * No-argument callback run when a share entry is tapped.
 */
package c.huikaobah5.yitong.share;

public interface ShareItemClickInterface {
    void onItemClick();
}
