package c.huikaobah5.yitong.http.responseEntity;

/**
 * 描述：首页直播，id为liveId，字段与首页名师相同
 */
public class HomeLiveEntity extends HomeTeacherEntity {
}
