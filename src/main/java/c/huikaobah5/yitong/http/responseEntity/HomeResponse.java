/*
 * Response wrapper for the home page whose data holds a HomeInfoEntity. The sample below shows the
 * expected shape: video items each with a nested video and teacher plus an isBuy flag, teacher
 * items, and two subscription strings.
 */
package c.huikaobah5.yitong.http.responseEntity;

import java.io.Serializable;

public class HomeResponse extends BaseResponse implements Serializable {

    /**
     * Data : {"indexVideoItems":[{"id":"string","vidioClassName":"string","video":{"id":"string","categoryId":"string","categoryName":"string","cover":"string","name":"string","introduction":"string","introductionImg":"string","picNum":0,"price":0,"teacher":{"id":"string","name":"string","date":"string","unitName":"string","image":"string","introduce":"string"}},"isBuy":0}],"indexTeacherItems":[{"id":"string","name":"string","date":"string","unitName":"string","image":"string","introduce":"string"}],"subscribeVideo":"string","subscribeTeacher":"string"}
     */

    private HomeInfoEntity data;

    public HomeInfoEntity getData() {
        return data;
    }

    public void setData(HomeInfoEntity data) {
        this.data = data;
    }
}
