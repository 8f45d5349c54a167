/*
 * Registration response whose data is a single boolean, read through isData() and false until set.
 */
package c.huikaobah5.yitong.http.responseEntity;

import java.io.Serializable;

public class RegisterResponse extends BaseResponse implements Serializable {


    /**
     * Data : bool
     */

    private boolean Data;

    public boolean isData() {
        return Data;
    }

    public void setData(boolean Data) {
        this.Data = Data;
    }
}
