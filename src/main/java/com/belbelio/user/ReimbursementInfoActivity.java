/*
 * Creates a reimbursement claim or shows an existing one. initView reads the extras and takes one
 * of three paths. A new claim fills in today's date and loads the type and car choices. A missing
 * id closes the screen. An existing id locks the form, loads the claim into the fields and unlocks
 * them if the server allows. The two pickers fill baoxiao_type and che_id from typeList and
 * carList. submit checks those and the amount and date, sends an add or an update, and on success
 * posts a list refresh event and closes.
 */
package com.belbelio.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.belbelio.user.databinding.ActivityReimbursementInfoBinding;
import com.belbelio.user.viewmodel.ReimbursementViewModel;
import com.dalbenix.base.Constants;
import com.dalbenix.base.model.base.ApiMsg;
import com.dalbenix.base.model.base.EventBusInfo;
import com.dalbenix.base.model.order.OrderSubmitOption;
import com.dalbenix.base.model.user.CarInfo;
import com.dalbenix.base.model.user.ReimbursementInfo;
import com.dalbenix.base.model.user.ReimbursementSubmitInfo;
import com.dalbenix.base.ui.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * New claim (extra boolean "isAdd") or an existing one (extra String "baoxiao_id"), editable only
 * when the server says is_edit 1.
 */
public class ReimbursementInfoActivity extends BaseActivity<ActivityReimbursementInfoBinding> implements View.OnClickListener {

    private ReimbursementViewModel reimbursementViewModel;
    private boolean isAdd;
    private String baoxiao_id;

    /**
     * Filled by either server response and null until then; the pickers only show a toast while it
     * is null or empty.
     */
    private List<OrderSubmitOption> typeList;
    private List<CarInfo> carList;
    /**
     * Holds the chosen type's value and car's id, not their display text; submit requires both.
     */
    private String baoxiao_type;
    private String che_id;

    @Override
    protected int bindLayout() {
        return R.layout.activity_reimbursement_info;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        reimbursementViewModel = ViewModelProviders.of(this).get(ReimbursementViewModel.class);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing extras give false and null, which leads to the closing branch below.
            isAdd = bundle.getBoolean("isAdd");
            baoxiao_id = bundle.getString("baoxiao_id");
        }

        getTitleBar().setTitle(isAdd ? "新增报销" : "报销详情");

        dataBinding.atvReimbursementType.setOnClickListener(this);
        dataBinding.atvReimbursementCar.setOnClickListener(this);
        dataBinding.atvReimbursementSubmit.setOnClickListener(this);

        if (isAdd) {
            // Prefilled with the current date as yyyy-MM-dd, so a new claim starts with the apply
            // time that submit requires.
            dataBinding.aetReimbursementApplyTime.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
            reimbursementViewModel.initiali_baoxiao().observe(this, reimbursementInit -> {
                // On failure the lists stay null, so both pickers will only show a toast.
                if (!reimbursementInit.isSuccess()) {
                    Toast.makeText(context, reimbursementInit.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                typeList = reimbursementInit.getBaoxiao_type_list();
                carList = reimbursementInit.getCheliang_list();
            });
        } else if (TextUtils.isEmpty(baoxiao_id)) {
            // Neither a new claim nor an id means there is nothing to show, so the screen closes.
            finish();
        } else {
            // Locked while loading so nothing can be edited or submitted before the claim and its
            // edit right arrive.
            setEditable(false);
            reimbursementViewModel.get_baoxiao(baoxiao_id).observe(this, result -> {
                ReimbursementInfo info = result.getInfo();
                if (info == null) {
                    Toast.makeText(context, "获取报销详情失败", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                typeList = result.getBaoxiao_type_list();
                carList = result.getCheliang_list();
                // Called after typeList is assigned, so the server's title can be replaced by the
                // matching option's title.
                setType(info.getType(), info.getType_title());
                che_id = info.getChe_id();
                if (carList != null) {
                    // The car name is looked up by id in the new list. With no match the car text
                    // is not set, while che_id still holds the id.
                    for (CarInfo carInfo : carList) {
                        if (TextUtils.equals(carInfo.getChe_id(), che_id)) {
                            dataBinding.atvReimbursementCar.setText(carInfo.getChe_name());
                        }
                    }
                }
                dataBinding.aetReimbursementJiayouliang.setText(info.getJiayouliang());
                dataBinding.aetReimbursementGonglishu.setText(info.getGonglishu());
                dataBinding.aetReimbursementAmount.setText(info.getAmount());
                dataBinding.aetReimbursementRemarks.setText(info.getRemarks());
                dataBinding.aetReimbursementApplyTime.setText(info.getApply_time());
                // Only is_edit equal to 1 unlocks the fields and shows the submit button; any
                // other value keeps the form read-only.
                setEditable(result.getIs_edit() == 1);
            });
        }
    }

    /** Shows the option's title for value; title is the fallback when no option matches.*/
    private void setType(String value, String title) {
        // Stored before the lookup, so the value is kept even when no option matches.
        baoxiao_type = value;
        if (typeList != null) {
            for (OrderSubmitOption option : typeList) {
                // With no break, if several options share the value, the last match's title is the
                // one shown.
                if (TextUtils.equals(option.getValue(), value)) {
                    title = option.getTitle();
                }
            }
        }
        dataBinding.atvReimbursementType.setText(title);
    }

    /**
     * Toggles all inputs together, and hides the submit button rather than disabling it.
     */
    private void setEditable(boolean editable) {
        dataBinding.atvReimbursementType.setEnabled(editable);
        dataBinding.atvReimbursementCar.setEnabled(editable);
        dataBinding.aetReimbursementJiayouliang.setEnabled(editable);
        dataBinding.aetReimbursementGonglishu.setEnabled(editable);
        dataBinding.aetReimbursementAmount.setEnabled(editable);
        dataBinding.aetReimbursementRemarks.setEnabled(editable);
        dataBinding.aetReimbursementApplyTime.setEnabled(editable);
        dataBinding.atvReimbursementSubmit.setVisibility(editable ? View.VISIBLE : View.GONE);
    }

    private void chooseType() {
        if (typeList == null || typeList.isEmpty()) {
            Toast.makeText(context, "暂无报销类型", Toast.LENGTH_SHORT).show();
            return;
        }
        // Titles keep the list order, so the dialog's which index picks the same entry in
        // typeList.
        String[] titles = new String[typeList.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = typeList.get(i).getTitle();
        }
        // Passing titles[which] as the fallback means the option's own title is shown even if the
        // lookup in setType finds nothing.
        new AlertDialog.Builder(context).setTitle("请选择报销类型").setItems(titles, (dialog, which) ->
                setType(typeList.get(which).getValue(), titles[which])).show();
    }

    private void chooseCar() {
        if (carList == null || carList.isEmpty()) {
            Toast.makeText(context, "暂无车辆", Toast.LENGTH_SHORT).show();
            return;
        }
        // Names keep carList order, so which maps straight back to the car whose id is stored.
        String[] names = new String[carList.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = carList.get(i).getChe_name();
        }
        new AlertDialog.Builder(context).setTitle("请选择车辆").setItems(names, (dialog, which) -> {
            che_id = carList.get(which).getChe_id();
            dataBinding.atvReimbursementCar.setText(names[which]);
        }).show();
    }

    private void submit() {
        // Only these two text fields, plus the two picked values, are required; the other three
        // text fields may be empty.
        String amount = dataBinding.aetReimbursementAmount.getText().toString().trim();
        String apply_time = dataBinding.aetReimbursementApplyTime.getText().toString().trim();
        // Checks run in a fixed order and stop at the first missing value, so only one toast
        // shows.
        if (TextUtils.isEmpty(baoxiao_type)) {
            Toast.makeText(context, "请选择报销类型", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(che_id)) {
            Toast.makeText(context, "请选择车辆", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(amount)) {
            Toast.makeText(context, "请输入金额", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(apply_time)) {
            Toast.makeText(context, "请选择申请时间", Toast.LENGTH_SHORT).show();
            return;
        }

        // The optional fields are sent trimmed, even when empty.
        ReimbursementSubmitInfo submitInfo = new ReimbursementSubmitInfo();
        submitInfo.setBaoxiao_type(baoxiao_type);
        submitInfo.setChe_id(che_id);
        submitInfo.setJiayouliang(dataBinding.aetReimbursementJiayouliang.getText().toString().trim());
        submitInfo.setGonglishu(dataBinding.aetReimbursementGonglishu.getText().toString().trim());
        submitInfo.setAmount(amount);
        submitInfo.setRemarks(dataBinding.aetReimbursementRemarks.getText().toString().trim());
        submitInfo.setApply_time(apply_time);

        // Each call returns the same LiveData; observing it once keeps an earlier result from
        // being replayed to a new observer.
        LiveData<ApiMsg> result = isAdd ? reimbursementViewModel.add_baoxiao(submitInfo)
                : reimbursementViewModel.update_baoxiao(baoxiao_id, submitInfo);
        if (!result.hasObservers()) {
            result.observe(this, apiMsg -> {
                // On success the list is told to reload before this screen closes. On failure a
                // blank server message falls back to a generic one.
                if (apiMsg.isSuccess()) {
                    postEvent(Constants.REFRESH_REIMBURSEMENT_LIST);
                    Toast.makeText(context, isAdd ? "提交成功" : "修改成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(context, TextUtils.isEmpty(apiMsg.getMessage()) ? "提交失败" : apiMsg.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    protected void eventUpdate(EventBusInfo eventBusInfo) {
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id among the three views given this listener in initView.
        int id = view.getId();
        if (id == R.id.atv_reimbursement_type) {
            chooseType();
        } else if (id == R.id.atv_reimbursement_car) {
            chooseCar();
        } else if (id == R.id.atv_reimbursement_submit) {
            submit();
        }
    }
}
