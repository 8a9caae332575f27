/*
 * Holds one order's details on top of ApiMsg's fields, with field names matching the JSON keys in
 * the sample below. Every field except opera_type is a String, so ids such as order_id and times
 * such as start_time are kept as text exactly as received, already formatted, and are never parsed
 * here. The accessors only read and write their fields, with no checks or conversion. Any String
 * key that is missing stays null, so callers must allow for null as well as the empty strings the
 * sample shows.
 */
package com.dalbenix.base.model.order;

import com.dalbenix.base.model.base.ApiMsg;

public class OrderInfo extends ApiMsg {

    /**
     * order_id : 35875
     * title : 司机出入测试
     * chepaihao : 11111
     * xianghao : 管理员测试
     * beiweihao :
     * manage_name :
     * mobile :
     * operation : 司机正在入厂
     * start_time : 03-08 00:00
     * end_time : 03-16 00:00
     * opera_type : 0
     * ruchu_id : 1
     * type_title :
     * number :
     * model :
     * create_time : 83-09 09:20
     */

    private String order_id;
    /**
     * ruchu_id pairs with order_id. The push receiver sends a value under the same key name,
     * ruchu_id, when it opens the order detail screen.
     */
    private String ruchu_id;
    private String type_title;
    private String number;
    private String model;
    private String create_time;
    private String title;
    private String chepaihao;
    private String xianghao;
    private String beiweihao;
    private String manage_name;
    private String mobile;
    /**
     * operation is display text for the current step, kept separate from the numeric opera_type.
     */
    private String operation;
    private String start_time;
    private String end_time;
    /**
     * This is the only numeric field; a missing key leaves it 0, which is also the sample's value.
     */
    private int opera_type;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getRuchu_id() {
        return ruchu_id;
    }

    public void setRuchu_id(String ruchu_id) {
        this.ruchu_id = ruchu_id;
    }

    public String getType_title() {
        return type_title;
    }

    public void setType_title(String type_title) {
        this.type_title = type_title;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getXianghao() {
        return xianghao;
    }

    public void setXianghao(String xianghao) {
        this.xianghao = xianghao;
    }

    public String getBeiweihao() {
        return beiweihao;
    }

    public void setBeiweihao(String beiweihao) {
        this.beiweihao = beiweihao;
    }

    public String getManage_name() {
        return manage_name;
    }

    public void setManage_name(String manage_name) {
        this.manage_name = manage_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getOpera_type() {
        return opera_type;
    }

    public void setOpera_type(int opera_type) {
        this.opera_type = opera_type;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getChepaihao() {
        return chepaihao;
    }

    public void setChepaihao(String chepaihao) {
        this.chepaihao = chepaihao;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }
}
