/*
 * Shows one order's details and lets the user run the single action the server offers for it.
 * initView reads ruchu_id, order_id and opera_type from the launch extras and closes the screen if
 * either id is missing; get_ruchu_detil then loads the detail, fills the fields and sets up one
 * action button from the first entry of the operation list. A click on that button may first ask
 * for confirmation, then dispatches on the button's type to one of four requests, each of which,
 * on a non-null result, posts REFRESH_ORDER_LIST and closes the screen.
 */
package com.belbelio.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.belbelio.order.databinding.ActivityOrderDetailBinding;
import com.belbelio.order.viewmodel.OrderViewModel;
import com.dalbenix.base.Constants;
import com.dalbenix.base.model.OperateButton;
import com.dalbenix.base.model.base.EventBusInfo;
import com.dalbenix.base.model.order.OrderInfo;
import com.dalbenix.base.ui.base.BaseActivity;
import com.dalbenix.base.utils.DialogUtil;

import java.util.List;

public class OrderDetailActivity extends BaseActivity<ActivityOrderDetailBinding> implements View.OnClickListener {
    private OrderViewModel orderViewModel;
    /**
     * Set once in initView from the launch extras and passed to the detail request and to every
     * action request.
     */
    private String ruchu_id, order_id;
    /**
     * Filled from the detail result; only its first entry is used, kept in operateButton1 for
     * onClick.
     */
    private List<OperateButton> operation_list;
    private OperateButton operateButton1;
    /**
     * Passed only to the detail request; defaults to 1 when the extra is absent.
     */
    private int opera_type;

    @Override
    protected void eventUpdate(EventBusInfo eventBusInfo) {

    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        orderViewModel = ViewModelProviders.of(this).get(OrderViewModel.class);
        getProgressBar();
        Bundle bundle = getIntent().getExtras();
        // Without extras there is no order to show, so the screen closes before any request is
        // made.
        if (bundle == null) {
            finish();
            return;
        }
        ruchu_id = bundle.getString("ruchu_id");
        order_id = bundle.getString("order_id");
        opera_type = bundle.getInt("opera_type", 1);
        // Both ids are needed by the detail request and by every action, so a null or empty one
        // ends the screen here.
        if (TextUtils.isEmpty(ruchu_id) || TextUtils.isEmpty(order_id)) {
            finish();
            return;
        }
        get_ruchu_detil();
    }

    private void get_ruchu_detil() {
        showProgressBar();
        orderViewModel.get_ruchu_detil(ruchu_id, opera_type).observe(this, result -> {
            hideProgressBar();
            // A missing result or missing info closes the screen; the server message, if there is
            // one, is shown as a toast first.
            if (result == null || result.getInfo() == null) {
                if (result != null && !TextUtils.isEmpty(result.getMessage())) {
                    Toast.makeText(context, result.getMessage(), Toast.LENGTH_SHORT).show();
                }
                finish();
                return;
            }
            operation_list = result.getOperation_list();
            OrderInfo orderInfo = result.getInfo();
            getTitleBar().setTitle(TextUtils.isEmpty(orderInfo.getTitle()) ? "" : orderInfo.getTitle());
            dataBinding.aetContainerPositionNumber.setText(TextUtils.isEmpty(orderInfo.getBeiweihao()) ? "" : orderInfo.getBeiweihao());
            // Optional rows such as the car number and the start and end times are hidden when
            // empty rather than shown blank.
            if (TextUtils.isEmpty(orderInfo.getChepaihao())) {
                dataBinding.llCarNumber.setVisibility(View.GONE);
            } else {
                dataBinding.llCarNumber.setVisibility(View.VISIBLE);
                dataBinding.aetCarNumber.setText(TextUtils.isEmpty(orderInfo.getChepaihao()) ? "" : orderInfo.getChepaihao());
            }
            dataBinding.atvContainerType.setText(TextUtils.isEmpty(orderInfo.getModel()) ? "" : orderInfo.getModel());
            dataBinding.aetContainerNumber.setText(TextUtils.isEmpty(orderInfo.getXianghao()) ? "" : orderInfo.getXianghao());
            dataBinding.aetOrderContactName.setText(TextUtils.isEmpty(orderInfo.getManage_name()) ? "" : orderInfo.getManage_name());
            dataBinding.aetOrderContactPhoneNumber.setText(TextUtils.isEmpty(orderInfo.getMobile()) ? "" : orderInfo.getMobile());
            dataBinding.aetOrderCreateTime.setText(TextUtils.isEmpty(orderInfo.getCreate_time()) ? "" : orderInfo.getCreate_time());
            if (TextUtils.isEmpty(orderInfo.getStart_time())) {
                dataBinding.llOrderReceiverTime.setVisibility(View.GONE);
            } else {
                dataBinding.llOrderReceiverTime.setVisibility(View.VISIBLE);
                dataBinding.aetOrderReceiverTime.setText(TextUtils.isEmpty(orderInfo.getStart_time()) ? "" : orderInfo.getStart_time());
            }
            if (TextUtils.isEmpty(orderInfo.getEnd_time())) {
                dataBinding.llOrderEndTime.setVisibility(View.GONE);
            } else {
                dataBinding.llOrderEndTime.setVisibility(View.VISIBLE);
                dataBinding.aetOrderEndTime.setText(TextUtils.isEmpty(orderInfo.getEnd_time()) ? "" : orderInfo.getEnd_time());
            }
            // With no operations the button stays hidden and gets no click listener, so onClick
            // never runs with operateButton1 unset.
            if (operation_list == null || operation_list.isEmpty()) {
                dataBinding.atvBtn1.setVisibility(View.GONE);
                return;
            }
            dataBinding.atvBtn1.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dataBinding.atvBtn1.getLayoutParams();
            // Reached only with a non-empty list, so this always takes the first operation and
            // clears the button's end margin.
            if (operation_list.size() > 0) {
                layoutParams.setMarginEnd(0);
                operateButton1 = operation_list.get(0);
                dataBinding.atvBtn1.setText(TextUtils.isEmpty(operateButton1.getBtn_name()) ? "" : operateButton1.getBtn_name());
            }
            dataBinding.atvBtn1.setOnClickListener(this);
        });
    }

    /**
     * 1-入仓接单
     */
    private void ruchang_jiedan() {
        showProgressBar();
        orderViewModel.ruchang_jiedan(ruchu_id, order_id).observe(this, result -> {
            hideProgressBar();
            // A null result leaves the screen open with the spinner hidden, so the button can be
            // pressed again.
            if (result == null) {
                return;
            }
            // Posting REFRESH_ORDER_LIST before finishing is the only signal sent after a
            // successful action; the three methods below follow the same steps.
            postEvent(Constants.REFRESH_ORDER_LIST);
            finish();
        });
    }

    /**
     * 2-入仓完成
     */
    private void ruchang_wancheng() {
        showProgressBar();
        orderViewModel.ruchang_wancheng(ruchu_id, order_id).observe(this, result -> {
            hideProgressBar();
            if (result == null) {
                return;
            }
            postEvent(Constants.REFRESH_ORDER_LIST);
            finish();
        });
    }

    /**
     * 3-出仓接单
     */
    private void chuchang_jiedan() {
        showProgressBar();
        orderViewModel.chuchang_jiedan(ruchu_id, order_id).observe(this, result -> {
            hideProgressBar();
            if (result == null) {
                return;
            }
            postEvent(Constants.REFRESH_ORDER_LIST);
            finish();
        });
    }

    /**
     * 4-出仓完成
     */
    private void chuchang_wancheng() {
        showProgressBar();
        orderViewModel.chuchang_wancheng(ruchu_id, order_id).observe(this, result -> {
            hideProgressBar();
            if (result == null) {
                return;
            }
            postEvent(Constants.REFRESH_ORDER_LIST);
            finish();
        });
    }

    /**
     * Maps the server's btn_type to a request: 1 and 2 call the ruchang requests, 3 and 4 the
     * chuchang requests; any other type does nothing.
     */
    private void buttonOperate(int buttonType) {
        switch (buttonType) {
            case 1:
                ruchang_jiedan();
                break;
            case 2:
                ruchang_wancheng();
                break;
            case 3:
                chuchang_jiedan();
                break;
            case 4:
                chuchang_wancheng();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.atv_btn1) {
            // A non-empty btn_msg is shown in a confirmation dialog whose cancel button has no
            // listener; only the confirm button dismisses it and runs the action. Without a
            // message the action runs at once.
            if (!TextUtils.isEmpty(operateButton1.getBtn_msg()))
                DialogUtil.initTipDialog(context, operateButton1.getBtn_msg(), "取消", null, "确定", (dialog, which) -> {
                    dialog.dismiss();
                    buttonOperate(operateButton1.getBtn_type());
                }).show();
            else
                buttonOperate(operateButton1.getBtn_type());
        }
    }
}
