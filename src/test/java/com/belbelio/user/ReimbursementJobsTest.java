/*
 * Drives the reimbursement list and claim form screens under Robolectric against the per-test
 * replacement server, with the driver logged in before each test by the Session rule. The helpers
 * reach into the list's ViewPager to get each tab's PagingRecycleView and read claim ids from its
 * data list. Other helpers fill the form by picking dialog items and setting the amount. Screens
 * are opened through session.open so they are destroyed after the test, and results are waited for
 * with idleUntil because requests answer on background threads while the main looper stays paused.
 */
package com.belbelio.user;

import static com.belbelio.xiangdaxia.cranedriver.AppTestSupport.await;
import static com.belbelio.xiangdaxia.cranedriver.AppTestSupport.idleUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belbelio.user.viewmodel.ReimbursementViewModel;
import com.belbelio.xiangdaxia.cranedriver.AppTestSupport;
import com.dalbenix.base.model.user.ReimbursementInfo;
import com.dalbenix.base.widget.PagingRecycleView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReimbursementJobsTest {
    @Rule
    public final AppTestSupport.Session session = new AppTestSupport.Session(true);

    /**
     * Opens the form for an existing claim by passing its id under the "baoxiao_id" extra.
     */
    private ReimbursementInfoActivity claim(String id) {
        return session.open(ReimbursementInfoActivity.class, new Intent().putExtra("baoxiao_id", id));
    }

    /**
     * Takes the fragment at index from the pager's FragmentPagerAdapter and finds its list inside
     * the fragment's view; requireView needs that fragment's view to exist already.
     */
    private static PagingRecycleView tab(Activity list, int index) {
        ViewPager pager = list.findViewById(R.id.nsv_reimbursement_list_container);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).requireView()
                .findViewById(R.id.paging_recycle_view);
    }

    /**
     * The row must already be in the data list, and its item must be a ReimbursementInfo.
     */
    private static String id(PagingRecycleView tab, int row) {
        return ((ReimbursementInfo) tab.getDataList().get(row)).getBaoxiao_id();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Joins the chosen type and the chosen vehicle with one space, the form the expected strings
     * in the tests use.
     */
    private static String choices(Activity a) {
        return text(a, R.id.atv_reimbursement_type) + " " + text(a, R.id.atv_reimbursement_car);
    }

    // Clicks again while the options load.
    private static void pick(Activity form, int field, int pos) {
        // performClick is true only when a click listener ran, and the condition also needs the
        // latest dialog showing. The item click then passes pos as both position and id.
        idleUntil(() -> form.findViewById(field).performClick()
                && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, pos, pos);
        // Waiting for the dismissal keeps the next pick from finding this same dialog as the
        // latest one still showing.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private static void submit(Activity form, String amount) {
        ((TextView) form.findViewById(R.id.aet_reimbursement_amount)).setText(amount);
        // Nothing is awaited here; callers idle afterwards for the finish or toast they expect.
        form.findViewById(R.id.atv_reimbursement_submit).performClick();
    }

    @Test
    public void eachTabListsItsClaims() {
        ReimbursementListActivity list = session.open(ReimbursementListActivity.class, null);
        // Both of the first two tabs must be filled before they are read; the third is only
        // checked after its state button is clicked below.
        idleUntil(() -> tab(list, 0).getDataList().size() == 2 && tab(list, 1).getDataList().size() == 2);
        assertEquals("b1b2", id(tab(list, 0), 0) + id(tab(list, 0), 1));
        // The adapter's count matching the data list shows that the rows reached the RecyclerView,
        // not only the list's data.
        assertEquals(2, tab(list, 0).getPagingRecycleList().getAdapter().getItemCount());
        assertEquals("b3", id(tab(list, 1), 0));
        list.findViewById(R.id.atv_reimbursement_state3).performClick();
        idleUntil(() -> tab(list, 2).getDataList().size() == 1);
        assertEquals("b5", id(tab(list, 2), 0));
    }

    @Test
    public void newClaimGoesOnTopOfPendingTab() {
        ReimbursementListActivity list = session.open(ReimbursementListActivity.class, null);
        idleUntil(() -> tab(list, 1).getDataList().size() == 2);
        // The title bar's right button starts the form; its intent is read back from the shadow's
        // queue of started activities and must carry isAdd.
        list.findViewById(com.dalbenix.base.R.id.atv_right).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertTrue(intent.getBooleanExtra("isAdd", false));
        // Robolectric does not launch started activities, so the form is opened by hand from that
        // intent.
        ReimbursementInfoActivity form = session.open(ReimbursementInfoActivity.class, intent);
        pick(form, R.id.atv_reimbursement_type, 1);
        pick(form, R.id.atv_reimbursement_car, 2);
        assertEquals("过路费 集卡拖车", choices(form));
        submit(form, "88.5");
        idleUntil(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Once the form has finished, the pending tab reloads to three rows with the new claim b7
        // first.
        idleUntil(() -> tab(list, 1).getDataList().size() == 3);
        assertEquals("b7", id(tab(list, 1), 0));
    }

    @Test
    public void emptyAmountIsRefusedBeforeAnyRequest() {
        ReimbursementInfoActivity form = session.open(ReimbursementInfoActivity.class,
                new Intent().putExtra("isAdd", true));
        pick(form, R.id.atv_reimbursement_type, 0);
        pick(form, R.id.atv_reimbursement_car, 0);
        submit(form, "");
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        // A request would bring the server's toast 请输入报销金额.
        long end = System.currentTimeMillis() + 500;
        // Half a second of idling lets any request answer. An unchanged toast and a form that is
        // still open show that the submit stopped at the form's own check.
        idleUntil(() -> System.currentTimeMillis() > end);
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void pendingClaimIsChangedAndSaved() {
        ReimbursementInfoActivity form = claim("b3");
        // The amount field fills in when the claim's details arrive, so an empty field means they
        // are still loading.
        idleUntil(() -> text(form, R.id.aet_reimbursement_amount).length() > 0);
        assertEquals("571.20", text(form, R.id.aet_reimbursement_amount));
        assertEquals("加油 25吨汽车吊", choices(form));
        assertTrue(form.findViewById(R.id.aet_reimbursement_amount).isEnabled());
        submit(form, "600");
        idleUntil(form::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // A fresh view model reads b3 back from the server, so this checks what was saved rather
        // than what the screen shows.
        assertEquals("600", await(new ReimbursementViewModel(RuntimeEnvironment.getApplication())
                .get_baoxiao("b3")).getInfo().getAmount());
    }

    @Test
    public void approvedClaimIsReadOnly() {
        // For b1 the form shows the claim read only: the amount field is disabled and the submit
        // button is gone.
        ReimbursementInfoActivity form = claim("b1");
        idleUntil(() -> text(form, R.id.aet_reimbursement_amount).length() > 0);
        assertEquals("856.50", text(form, R.id.aet_reimbursement_amount));
        assertFalse(form.findViewById(R.id.aet_reimbursement_amount).isEnabled());
        assertEquals(View.GONE, form.findViewById(R.id.atv_reimbursement_submit).getVisibility());
    }
}
