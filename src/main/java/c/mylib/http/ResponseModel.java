/*
 * Holds one finished request while it travels inside an Android Message: the caller's msgFlag, the
 * body or error text, and the listener to call back.
 */
package c.mylib.http;

import java.io.Serializable;

/**
 * 接口返回的response处理类
 */
public class ResponseModel implements Serializable{
    private int MsgFlag;
    private String JsonStr;
    /**
     * The listener that OKhttpHandler calls with MsgFlag and JsonStr once the message is handled.
     */
    private OkHttpInterface oKhttpInterface;

    public int getMsgFlag() {
        return MsgFlag;
    }

    public void setMsgFlag(int msgFlag) {
        MsgFlag = msgFlag;
    }

    public String getJsonStr() {
        return JsonStr;
    }

    public void setJsonStr(String jsonStr) {
        JsonStr = jsonStr;
    }

    public OkHttpInterface getoKhttpInterface() {
        return oKhttpInterface;
    }

    public void setoKhttpInterface(OkHttpInterface oKhttpInterface) {
        this.oKhttpInterface = oKhttpInterface;
    }
}
