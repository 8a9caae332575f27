/*
 * Carries everything needed to show or edit one reimbursement. It holds the record in info, an
 * is_edit flag, and the kind and vehicle option lists, which are the same two lists
 * ReimbursementInit carries. Unlike ReimbursementInit, it does not extend ApiMsg. The accessors
 * only hold the values, with no checks.
 */
package com.dalbenix.base.model.user;

import com.dalbenix.base.model.order.OrderSubmitOption;

import java.util.List;

public class ReimbursementInfoResult {

    /**
     * baoxiao_type_list : [{"title":"界上","value":"1"},{"title":"加油","value":"2"}]
     * cheliang_list : [{"che_id":"d1","che_name":"xx","che_no":"12335","gong_sp":"12","zhuangzai":"2"},{"che_id":"d2","che_name":"xx22","che_no":"1233533","gong_sp":"1234","zhuangzai":"3"}]
     * info : {"type_title":"界上","jiayouliang":"12","gonglishu":"12","baoxiao_id":"b1","amount":"12","remarks":"","state":"1","desc":"待审核","create_time":"03-27 09:55","apply_time":"03-27 17:42","jingli_shenhe_time":"","shenhe_time":"","shenhe_desc":"","type":"1","che_id":"d1","biaopan_image":[{"image_id":"2","image_url":"http://app.example/upload/newcrane/baoxiaotu/2019-03-02/5c79c2b7c9c88.jpg","image_uri":"2019-03-02/5c79c2b7c9c88.jpg"},{"image_id":"3","image_url":"http://app.example/upload/newcrane/baoxiaotu/2019-03-02/5c79c2b7c9c88.jpg","image_uri":"2019-03-02/5c79c2b7c9c88.jpg"}],"photos":[{"image_id":"2","image_url":"http://app.example/upload/newcrane/baoxiaotu/2019-03-02/5c79c2b7c9c88.jpg","image_uri":"2019-03-02/5c79c2b7c9c88.jpg"},{"image_id":"4","image_url":"http://app.example/upload/newcrane/baoxiaotu/2019-03-02/5c79c2b7c9c88.jpg","image_uri":"2019-03-02/5c79c2b7c9c88.jpg"}]}
     * is_edit : 1
     */

    private ReimbursementInfo info;
    /**
     * is_edit is 1 in the sample; a missing key leaves it 0.
     */
    private int is_edit;
    /**
     * Each option in the sample has a title and a string value, such as "1" and "2". info.type
     * holds one of these values.
     */
    private List<OrderSubmitOption> baoxiao_type_list;
    /**
     * Each car in the sample has che_id, che_name, che_no, gong_sp and zhuangzai, and info.che_id
     * names one of these cars.
     */
    private List<CarInfo> cheliang_list;

    public List<OrderSubmitOption> getBaoxiao_type_list() {
        return baoxiao_type_list;
    }

    public void setBaoxiao_type_list(List<OrderSubmitOption> baoxiao_type_list) {
        this.baoxiao_type_list = baoxiao_type_list;
    }

    public List<CarInfo> getCheliang_list() {
        return cheliang_list;
    }

    public void setCheliang_list(List<CarInfo> cheliang_list) {
        this.cheliang_list = cheliang_list;
    }

    public ReimbursementInfo getInfo() {
        return info;
    }

    public void setInfo(ReimbursementInfo info) {
        this.info = info;
    }

    public int getIs_edit() {
        return is_edit;
    }

    public void setIs_edit(int is_edit) {
        this.is_edit = is_edit;
    }


}
