/*
 * Shows the user's orders as a paged list. onCreate registers with the OrderHistoryManager
 * singleton and requests page 1. The manager answers through one of the three listener methods,
 * which read its latest response, update orderArrayList and notify the adapter. A null entry at
 * the end of the list marks a later page in flight, and each callback removes it when page is
 * above 1. page holds the last page number requested and goes down only on a timeout.
 */
package com.galnevel.order_history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galnevel.InternetActivity;
import com.galnevel.OnLoadMoreListener;
import com.galnevel.R;
import com.galnevel.category.CategoryActivity;
import com.galnevel.network_manager.NetworkManager;

import java.util.ArrayList;
import java.util.Arrays;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class OrderHistoryActivity extends AppCompatActivity implements OrderHistoryListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.title_textview)
    TextView titleTextView;
    @BindView(R.id.loader_layout)
    View loaderLayout;
    @BindView(R.id.order_list_empty)
    View emptyLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private OrderAdapter orderAdapter;
    /**
     * Passed to the adapter at construction; each change made here is followed by a notify call on
     * the adapter.
     */
    private ArrayList<Order> orderArrayList;
    private int page = 1;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        titleTextView.setText(R.string.order_history);
        orderArrayList = new ArrayList<>();
        loaderLayout.setVisibility(View.VISIBLE);
        // The listener is registered before the first request is sent, so the response has
        // somewhere to go.
        OrderHistoryManager.getInstance().registerOrderHistoryListener(this);
        OrderHistoryManager.getInstance().sendOrderHistoryRequest(page);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        orderAdapter = new OrderAdapter(this, recyclerView, orderArrayList);
        recyclerView.setAdapter(orderAdapter);
        orderAdapter.setOnLoadListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Nothing is loaded when the manager's last response has a false status.
                if (OrderHistoryManager.getInstance().getOrderResponsePojo().isStatus()) {
                    // null entry acts as the loading row while the next page is fetched
                    orderArrayList.add(null);
                    // The insertion notice is posted to the view's queue instead of being sent
                    // inline, so it runs after the current callback returns.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            orderAdapter.notifyItemInserted(orderArrayList.size() - 1);
                        }
                    });
                    page++;
                    OrderHistoryManager.getInstance().sendOrderHistoryRequest(page);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This check runs on every resume, so coming back to this screen while offline opens
        // InternetActivity again.
        if (!NetworkManager.isConnected(this))
            startActivity(new Intent(this, InternetActivity.class));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(1, 1, 1, getString(R.string.return_details));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The item id is not checked; the return-details entry from onCreateOptionsMenu is the
        // only item this activity adds.
        startActivity(new Intent(this, ReturnProductListActivity.class));
        return true;
    }

    @OnClick({R.id.back_imageview, R.id.continue_button})
    public void onClick(View v) {
        if (v.getId() == R.id.back_imageview) {
            onBackPressed();
        } else if (v.getId() == R.id.continue_button) {
            Intent intent = new Intent(OrderHistoryActivity.this, CategoryActivity.class);
            // An existing CategoryActivity in the task is brought to the front, and the activities
            // above it are finished, instead of a new instance being started.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void onSuccessOrderHistory() {
        loaderLayout.setVisibility(View.GONE);
        // For example, with 10 orders plus the placeholder, removing index 10 leaves size 10, and
        // 10 is the removed position passed to notifyItemRemoved.
        if (page > 1) {
            orderArrayList.remove(orderArrayList.size() - 1);
            orderAdapter.notifyItemRemoved(orderArrayList.size());
        }
        orderArrayList.addAll(Arrays.asList(OrderHistoryManager.getInstance().getOrderResponsePojo().getData()));
        orderAdapter.notifyDataSetChanged();
        // Tells the adapter that the requested page has been handled.
        orderAdapter.setLoaded();
    }

    @Override
    public void onFailedOrderHistory() {
        loaderLayout.setVisibility(View.GONE);
        // A failure on page 1 means there are no orders to show, so the empty layout replaces the
        // list; on later pages the orders already loaded stay visible.
        if (page < 2) {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        if (page > 1) {
            orderArrayList.remove(orderArrayList.size() - 1);
            orderAdapter.notifyItemRemoved(orderArrayList.size());
        }
    }

    @Override
    public void onTimeoutOrderHistory(String message) {
        loaderLayout.setVisibility(View.GONE);
        if (page > 1) {
            orderArrayList.remove(orderArrayList.size() - 1);
            orderAdapter.notifyItemRemoved(orderArrayList.size());
            // Rolling page back makes the next onLoadMore request the same page again: a timeout
            // on page 3 sets page to 2, and the next load raises it back to 3.
            page--;
        }
        orderAdapter.setLoaded();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
