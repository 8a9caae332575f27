/*
 * Holds a reimbursement request's values, as plain strings plus two image lists, with only getters
 * and setters. Two names differ from ReimbursementInfo: the kind is baoxiao_type rather than type,
 * and the extra photos are more rather than photos. jiayouliang, gonglishu, che_id, amount,
 * remarks, apply_time and biaopan_image keep the same names in both classes.
 */
package com.dalbenix.base.model.user;

import com.dalbenix.base.model.base.UploadImageInfo;

import java.util.List;

public class ReimbursementSubmitInfo {
    /**
     * A kind is stored as a string, like the option values such as "1" in baoxiao_type_list.
     */
    private String baoxiao_type;
    private String jiayouliang;
    private String gonglishu;
    private String che_id;
    private String amount;
    private String remarks;
    /**
     * apply_time is text; it is neither parsed nor checked here.
     */
    private String apply_time;
    /**
     * This list corresponds to photos in ReimbursementInfo.
     */
    private List<UploadImageInfo> more;
    private List<UploadImageInfo> biaopan_image;

    public String getBaoxiao_type() {
        return baoxiao_type;
    }

    public void setBaoxiao_type(String baoxiao_type) {
        this.baoxiao_type = baoxiao_type;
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

    public List<UploadImageInfo> getBiaopan_image() {
        return biaopan_image;
    }

    public void setBiaopan_image(List<UploadImageInfo> biaopan_image) {
        this.biaopan_image = biaopan_image;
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

    public List<UploadImageInfo> getMore() {
        return more;
    }

    public void setMore(List<UploadImageInfo> more) {
        this.more = more;
    }
}
