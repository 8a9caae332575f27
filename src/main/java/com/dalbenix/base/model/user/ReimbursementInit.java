/*
 * Carries the kind and vehicle option lists for a new reimbursement on top of ApiMsg's fields.
 * Because it is Serializable, serializing it also serializes both lists, so their elements must be
 * serializable at run time.
 */
package com.dalbenix.base.model.user;

import com.dalbenix.base.model.base.ApiMsg;
import com.dalbenix.base.model.order.OrderSubmitOption;

import java.io.Serializable;
import java.util.List;

public class ReimbursementInit extends ApiMsg implements Serializable {

    private List<OrderSubmitOption> baoxiao_type_list;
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
}
