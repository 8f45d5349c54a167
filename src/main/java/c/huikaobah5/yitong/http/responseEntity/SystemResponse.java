/*
 * Response wrapper whose data holds a SystemEntity; the sample below lists paired iOS and Android
 * values for service, message, agreement and version.
 */
package c.huikaobah5.yitong.http.responseEntity;

import java.io.Serializable;

public class SystemResponse extends BaseResponse implements Serializable {


    /**
     * data : {"ServiceIos":"string","ServiceAnd":"string","MessageIos":"string","MessageAnd":"string","AgreementIos":"string","AgreementAnd":"string","VersionIos":"string","VersionAnd":"string"}
     */

    private SystemEntity data;

    public SystemEntity getData() {
        return data;
    }

    public void setData(SystemEntity data) {
        this.data = data;
    }
}
