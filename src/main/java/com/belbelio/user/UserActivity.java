/*
 * Shows the logged-in user's name and mobile, read from the UserInfo that LoginActivity stored
 * application-wide. It opens the order list, reimbursement list or password reset screen depending
 * on which entry is tapped.
 */
package com.belbelio.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.belbelio.order.OrderListActivity;
import com.belbelio.user.databinding.ActivityUserBinding;
import com.dalbenix.base.model.base.EventBusInfo;
import com.dalbenix.base.model.user.UserInfo;
import com.dalbenix.base.ui.base.BaseActivity;
import com.dalbenix.base.ui.base.BaseApplication;

/** The main screen after login: who is logged in, and the way to the other screens. */
public class UserActivity extends BaseActivity<ActivityUserBinding> implements View.OnClickListener {

    @Override
    protected int bindLayout() {
        return R.layout.activity_user;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        getTitleBar().setTitle(R.string.app_name);

        UserInfo userInfo = BaseApplication.getInstance().getUserInfo();
        // With no stored user, the name and mobile views keep whatever the layout shows.
        if (userInfo != null) {
            dataBinding.atvUserName.setText(userInfo.getUser_name());
            dataBinding.atvUserMobile.setText(userInfo.getUser_mobile());
        }

        dataBinding.atvOrderList.setOnClickListener(this);
        dataBinding.atvReimbursementList.setOnClickListener(this);
        dataBinding.atvResetPassWord.setOnClickListener(this);
    }

    @Override
    protected void eventUpdate(EventBusInfo eventBusInfo) {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.atv_order_list) {
            startActivity(new Intent(context, OrderListActivity.class));
        } else if (id == R.id.atv_reimbursement_list) {
            startActivity(new Intent(context, ReimbursementListActivity.class));
        } else if (id == R.id.atv_reset_pass_word) {
            // Unlike the link on the login screen, this request passes resetType set to
            // TYPE_RESET.
            startActivity(new Intent(context, ResetPassWordActivity.class)
                    .putExtra("resetType", ResetPassWordActivity.TYPE_RESET));
        }
    }
}
