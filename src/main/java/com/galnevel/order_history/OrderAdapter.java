/*
 * Shows orders as two-line rows in a RecyclerView and asks for the next page when the last row
 * scrolls into view. A null entry in the caller's list is drawn as a progress spinner instead of
 * an order. The loading flag stops the scroll listener from asking again until the caller calls
 * setLoaded. Tapping a row pushes an OrderDetailsFragment onto the back stack.
 */
package com.galnevel.order_history;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galnevel.OnLoadMoreListener;
import com.galnevel.R;

import java.util.ArrayList;

class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A non-null Order gets VIEW_ORDER and a null placeholder gets VIEW_LOADING.
     */
    private static final int VIEW_ORDER = 0, VIEW_LOADING = 1;
    private Context context;
    /**
     * The caller owns this list and the adapter reads it live, so the caller must notify the
     * adapter after changing it.
     */
    private ArrayList<Order> orderArrayList;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loading;

    OrderAdapter(Context context, RecyclerView recyclerView, ArrayList<Order> orderArrayList) {
        this.context = context;
        this.orderArrayList = orderArrayList;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Fires only when no load is running, a listener is set, the list is not empty and
                // the last item is visible. For example, with 10 items, position 9 must be on
                // screen. The cast assumes a LinearLayoutManager.
                if (!loading && onLoadMoreListener != null && getItemCount() > 0
                        && layoutManager.findLastVisibleItemPosition() == getItemCount() - 1) {
                    // Set before calling out, so scroll events that arrive during the request do
                    // not ask for the same page again.
                    loading = true;
                    onLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    void setOnLoadListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Must be called once a page has arrived or failed; until then no further page is requested.
     */
    void setLoaded() {
        loading = false;
    }

    @Override
    public int getItemViewType(int position) {
        return orderArrayList.get(position) == null ? VIEW_LOADING : VIEW_ORDER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The spinner is a bare ProgressBar, and order rows reuse the platform two-line list
        // layout.
        View view = viewType == VIEW_LOADING ? new ProgressBar(context)
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final Order order = orderArrayList.get(position);
        if (order == null) {
            // Loading rows have no data to bind.
            return;
        }
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(context.getString(R.string.order_row, order.getOrder_id(), order.getStatus()));
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(order.getDate_added() + "  " + order.getTotal());
        // The cast assumes the context is an AppCompatActivity. The details are added over the
        // content view instead of replacing it, so Back pops them and the list shows again.
        holder.itemView.setOnClickListener(view -> ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, OrderDetailsFragment.newInstance(order))
                .addToBackStack(null)
                .commit());
    }

    @Override
    public int getItemCount() {
        return orderArrayList.size();
    }
}
