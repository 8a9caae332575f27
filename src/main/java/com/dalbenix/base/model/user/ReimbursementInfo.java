/*
 * Holds one reimbursement record, with field names matching the JSON keys, including the review
 * times and status. Every scalar is a String, even numeric ones such as amount and jiayouliang
 * ("12" in the sample), so callers parse them if they need numbers. In the sample, type "1" with
 * type_title "界上" matches the value/title pair of the same kind in ReimbursementInfoResult's
 * baoxiao_type_list. che_id "d1" likewise matches a car in its cheliang_list. The accessors do no
 * checks, and any missing key stays null.
 */
package com.dalbenix.base.model.user;

import com.dalbenix.base.model.base.UploadImageInfo;

import java.util.List;

public class ReimbursementInfo {
    /**
     * type_title : 界上
     * jiayouliang : 12
     * baoxiao_id : b1
     * amount : 12
     * remarks :
     * state : 1
     * desc : 待审核
     */

    private String type_title;
    private String jiayouliang;
    private String gonglishu;
    private String baoxiao_id;
    private String amount;
    private String remarks;
    /**
     * state is a code and desc is its display text; in the sample, state "1" goes with desc "待审核".
     */
    private String state;
    private String desc;
    private String create_time;
    /**
     * In the sample, jingli_shenhe_time, shenhe_time and shenhe_desc are empty strings while state
     * is "1". Unset values can therefore arrive as empty rather than null.
     */
    private String jingli_shenhe_time;
    private String shenhe_time;
    private String apply_time;
    private String shenhe_desc;
    private String type;
    private String che_id;
    /**
     * Each image in the sample has image_id, image_url and image_uri. The two lists are held
     * apart, and the same image_id can appear in both.
     */
    private List<UploadImageInfo> biaopan_image;
    private List<UploadImageInfo> photos;

    public String getBaoxiao_id() {
        return baoxiao_id;
    }

    public void setBaoxiao_id(String baoxiao_id) {
        this.baoxiao_id = baoxiao_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_title() {
        return type_title;
    }

    public void setType_title(String type_title) {
        this.type_title = type_title;
    }

    public String getChe_id() {
        return che_id;
    }

    public void setChe_id(String che_id) {
        this.che_id = che_id;
    }

    public String getJiayouliang() {
        return jiayouliang;
    }

    public void setJiayouliang(String jiayouliang) {
        this.jiayouliang = jiayouliang;
    }

    public String getGonglishu() {
        return gonglishu;
    }

    public void setGonglishu(String gonglishu) {
        this.gonglishu = gonglishu;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getJingli_shenhe_time() {
        return jingli_shenhe_time;
    }

    public void setJingli_shenhe_time(String jingli_shenhe_time) {
        this.jingli_shenhe_time = jingli_shenhe_time;
    }

    public List<UploadImageInfo> getBiaopan_image() {
        return biaopan_image;
    }

    public void setBiaopan_image(List<UploadImageInfo> biaopan_image) {
        this.biaopan_image = biaopan_image;
    }

    public List<UploadImageInfo> getPhotos() {
        return photos;
    }

    public void setPhotos(List<UploadImageInfo> photos) {
        this.photos = photos;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getShenhe_time() {
        return shenhe_time;
    }

    public void setShenhe_time(String shenhe_time) {
        this.shenhe_time = shenhe_time;
    }

    public String getShenhe_desc() {
        return shenhe_desc;
    }

    public void setShenhe_desc(String shenhe_desc) {
        this.shenhe_desc = shenhe_desc;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
