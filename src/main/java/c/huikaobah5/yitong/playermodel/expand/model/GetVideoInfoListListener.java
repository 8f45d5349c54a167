/*
 * Callback for a VideoInfo list request: it receives either an integer failure code or the list.
 */
package c.huikaobah5.yitong.playermodel.expand.model;

import c.huikaobah5.yitong.playermodel.expand.model.entity.VideoInfo;

import java.util.List;

public interface GetVideoInfoListListener {
    void onFail(int code);

    void  onGetVideoInfoList(List<VideoInfo> mVideoInfoList);
}
