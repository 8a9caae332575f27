/*
 * Drives the order list and detail screens through the Robolectric main looper against the answers
 * served by session, checking paging per state tab, search, opening a row, order operations and
 * failures. Helpers locate a tab's fragment by its state_type argument and idle until its
 * PagingRecycleView holds exactly the expected order ids and has stopped refreshing. Tests that
 * change orders rely on the list tabs reloading after a detail screen finishes, so the order of
 * steps inside each test matters.
 */
package com.belbelio.order;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belbelio.xiangdaxia.cranedriver.AppTestSupport;
import com.dalbenix.base.model.order.OrderInfo;
import com.dalbenix.base.widget.PagingRecycleView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    @Rule
    public final AppTestSupport.Session session = new AppTestSupport.Session(true);
    private OrderListActivity list;

    private void openList() {
        list = session.open(OrderListActivity.class, null);
    }

    /**
     * Picks the fragment whose state_type argument matches and whose view exists; a tab not yet
     * created fails with AssertionError.
     */
    private View page(int state) {
        for (Fragment f : list.getSupportFragmentManager().getFragments())
            if (f.getArguments().getInt("state_type") == state && f.getView() != null) return f.getView();
        throw new AssertionError();
    }

    private PagingRecycleView pv(int state) {
        return page(state).findViewById(R.id.paging_recycle_view);
    }

    @SuppressWarnings("unchecked")
    private List<String> ids(int state) {
        List<String> ids = new ArrayList<>();
        for (OrderInfo o : (List<OrderInfo>) pv(state).getDataList()) ids.add(o.getOrder_id());
        return ids;
    }

    /**
     * After the data list matches, one more frame lets the adapter catch up, and the item count
     * check proves the rows reached the adapter, not only the data list.
     */
    private void await(int state, String... ids) {
        AppTestSupport.idleUntil(() -> ids(state).equals(Arrays.asList(ids)) && !pv(state).getPagingRefresh().isRefreshing());
        frame();
        assertEquals(ids.length, pv(state).getPagingRecycleList().getAdapter().getItemCount());
    }

    /**
     * Advances the paused main looper by 100 ms of fake time so posted layout passes and callbacks
     * run.
     */
    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Inclusive on both ends: range(1001, 1003) gives 1001, 1002 and 1003 as strings.
     */
    private static String[] range(int from, int to) {
        String[] r = new String[to - from + 1];
        for (int i = from; i <= to; i++) r[i - from] = String.valueOf(i);
        return r;
    }

    /**
     * Scrolling to the last row leaves the list unable to scroll further down, which is what
     * PagingRecycleView checks before asking for the next page.
     */
    private void scrollEnd(int state) {
        RecyclerView rv = pv(state).getPagingRecycleList();
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        frame();
    }

    /**
     * A null id leaves its extra out, so missingIdsCloseWithoutRequest can open a screen lacking
     * either id.
     */
    private OrderDetailActivity detail(String ruchuId, String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        if (ruchuId != null) intent.putExtra("ruchu_id", ruchuId);
        if (orderId != null) intent.putExtra("order_id", orderId);
        return session.open(OrderDetailActivity.class, intent);
    }

    /**
     * A non-empty label means the detail answer has arrived and been shown.
     */
    private static TextView button(OrderDetailActivity d) {
        TextView b = d.findViewById(R.id.atv_btn1);
        AppTestSupport.idleUntil(() -> b.length() > 0);
        return b;
    }

    @Test
    public void tabsListOrdersAndLoadNextPage() {
        openList();
        // The first page holds ten orders; the end scroll then appends 1011 and 1012.
        await(1, range(1001, 1010));
        scrollEnd(1);
        await(1, range(1001, 1012));
        // Tapping the third state tab brings up the page for state 3.
        list.findViewById(R.id.atv_order_state3).performClick();
        frame();
        await(3, range(1016, 1018));
    }

    @Test
    public void searchFiltersAndEmptyKeywordToasts() {
        openList();
        await(1, range(1001, 1010));
        TextView box = page(1).findViewById(R.id.aet_search_depot_order);
        box.setText("DD20241003");
        page(1).findViewById(R.id.aiv_search).performClick();
        await(1, "1003");
        // A keyword of only a space counts as empty and is answered with the toast.
        box.setText(" ");
        page(1).findViewById(R.id.aiv_search).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowOpensDetailWithItsFields() {
        openList();
        await(1, range(1001, 1010));
        // Scrolling first makes sure position 2 has a view holder to click.
        pv(1).getPagingRecycleList().scrollToPosition(2);
        frame();
        pv(1).getPagingRecycleList().findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The third row carries ruchu_id 5003 and order_id 1003, and both travel to the detail
        // screen as extras.
        assertEquals("5003", intent.getStringExtra("ruchu_id"));
        assertEquals("1003", intent.getStringExtra("order_id"));
        OrderDetailActivity d = session.open(OrderDetailActivity.class, intent);
        assertEquals("入场接单", button(d).getText().toString());
        assertEquals("MSKU2045902", ((TextView) d.findViewById(R.id.aet_container_number)).getText().toString());
        assertEquals(View.GONE, d.findViewById(R.id.ll_car_number).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.ll_order_receiver_time).getVisibility());
    }

    @Test
    public void operationMovesOrderAndListReloads() {
        openList();
        await(2, "1013", "1014", "1015");
        OrderDetailActivity d = detail("5001", "1001");
        // This operation goes without a confirmation dialog; the screen just closes once it is
        // done.
        button(d).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        AppTestSupport.idleUntil(d::isFinishing);
        d = detail("5012", "1012");
        assertEquals("入场完成", button(d).getText().toString());
        // This operation asks first, and the positive button confirms it.
        button(d).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idleUntil(d::isFinishing);
        // Order 1012 has moved from tab 1 to tab 2, so tab 1's second page now holds only 1011.
        await(2, "1012", "1013", "1014", "1015");
        await(1, range(1001, 1010));
        scrollEnd(1);
        await(1, range(1001, 1011));
    }

    @Test
    public void failedDetailLoadClosesWithServerMessage() {
        OrderDetailActivity d = detail("9999", "1");
        AppTestSupport.idleUntil(d::isFinishing);
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingIdsCloseWithoutRequest() {
        // Each screen is already finishing right after it opens, and no toast is shown.
        assertTrue(detail("5001", null).isFinishing());
        assertTrue(detail(null, "1001").isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadErrorLeavesListEmpty() {
        // With the session's server stopped before the list opens, refreshing must still end and
        // no rows may appear.
        session.stopServer();
        openList();
        AppTestSupport.idleUntil(() -> !pv(1).getPagingRefresh().isRefreshing());
        assertTrue(pv(1).getDataList().isEmpty());
    }
}
