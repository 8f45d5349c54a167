/*
 * Builds the app's endpoint addresses by joining strings: service calls hang off IP through the
 * USER, YTJYSITE, SYSTEM and ELOGIN prefixes, and web page addresses hang off H5_IP. Every value
 * is computed once, when the class is first loaded. So api.ip must be set before any code touches
 * this class, and changing it later has no effect.
 */
package c.mylib.http;

/**
 * 接口常量
 */
public class HttpUrlConstant {

    public static final String H5_IP = "http://web.example";
    // The API base: the setting api.ip (a system property) points the app at another server.
    public static final String IP = System.getProperty("api.ip", "https://api.example/api");

    public static final String USER = IP + "/user";
    public static final String YTJYSITE = IP + "/ytjysite";
    public static final String SYSTEM = IP + "/ESystem";

    /**
     * This spells out the same path that VIDEOLIVE + "/GetModelList" would give.
     */
    public static final String GETMODELLIST = YTJYSITE + "/TVideoLive" + "/GetModelList";//视频直播列表

    public static final String TBANNER = YTJYSITE + "/TBanner";

    public static final String BANNER = TBANNER + "/GetModelList";//banner列表

    public static final String HOME_INDEX = TBANNER + "/GetIndexList";//图片管理列表(首页显示)

    public static final String COURSE = YTJYSITE + "/ECourse";

    public static final String COURSE_LIST = COURSE + "/GetModelList";//课程列表

    public static final String PACKAGE = YTJYSITE + "/EPackage";

    public static final String PACKAGE_LIST = PACKAGE + "/GetModelList";//套餐列表

    public static final String VIDEOLIVE = YTJYSITE + "/TVideoLive";

    public static final String MODEL_DETAIL_LIST = COURSE + "/GetModelDetailList";//课程详情

    public static final String APPVERSION = SYSTEM + "/AppVersion";//获取app版本号

    public static final String SYSTEMINFO = SYSTEM + "/SystemInfo";//获取app各种消息

    public static final String UPDATEHEADPHOTO = USER + "/UpdateHeadPhoto";//修改头像

    public static final String SUBMIT_VIDEO = COURSE + "/SubmitVideoLog";//提交视频观看日志记录

    public static final String ELOGIN = IP + "/ELogin";

    public static final String LOGIN = ELOGIN + "/Login";//登录

    public static final String REGISTER = ELOGIN + "/Register";//注册

    /**
     * Password recovery sits under USER, while the other account calls below sit under ELOGIN.
     */
    public static final String FIND_PWD = USER + "/FindPassword";//找回密码

    public static final String GET_CODE = ELOGIN + "/GetVerificationCode";//获取验证码

    public static final String LOGOUT = ELOGIN + "/Logout";//退出登录



    // H5地址
    public static String MYCLASS = H5_IP + "/myClass";//我的课程
    /**
     * These page addresses, MYCLASS above included, are not final, so code may reassign them at
     * runtime. Each one was joined to H5_IP only once, at class load.
     */
    public static String SUBMITFEEDBACK = H5_IP + "/submitFeedback";//意见反馈
    public static String EXAMRECORDS = H5_IP + "/examRecords";//考试记录
    public static String EXAMINDEX = H5_IP + "/examIndex";
    public static String VIDEORECORDS = H5_IP + "/videoRecords";//视频记录
    public static String LIVEDETAILS = H5_IP + "/liveDetails";//直播详情
    public static String EXAMCOLLECT = H5_IP + "/examCollect";//试卷收藏
    public static String EXAMWRONG = H5_IP + "/examWrong";//试卷错题
    public static String AGREEMENT = H5_IP + "/agreement";//用户协议



}
