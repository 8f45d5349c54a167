package c.huikaobah5.yitong.playermodel.expand.model.entity;

/**
 * One entry of a loaded video list (GetVideoInfoListListener). Nothing reads its fields yet.
 */
public class VideoInfo {
}
