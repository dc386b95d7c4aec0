package com.galnevel.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.galnevel.R;
import com.galnevel.network_manager.NetworkManager;
import com.galnevel.product_list.ProductListActivity;

public class HomeFragment extends Fragment implements HomeListener, OrderFeedBackListener, OrderFeedbackPostListener {

    private ViewPager headerViewPager;
    private RecyclerView categoryRecyclerView, newLaunchesRecyclerView, bestSellerRecyclerView;
    private TextView newLaunchesTextView, bestSellerTextView;
    private boolean loaded;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        headerViewPager = view.findViewById(R.id.header_viewpager);
        categoryRecyclerView = view.findViewById(R.id.category_recyclerview);
        newLaunchesTextView = view.findViewById(R.id.new_launches_textview);
        newLaunchesRecyclerView = view.findViewById(R.id.new_launches_recyclerview);
        bestSellerTextView = view.findViewById(R.id.best_seller_textview);
        bestSellerRecyclerView = view.findViewById(R.id.best_seller_recyclerview);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded && NetworkManager.isConnected(getContext())) {
            loaded = true;
            HomeManager.getInstance().registerHomeListener(this);
            HomeManager.getInstance().registerOrderFeedBackListener(this);
            HomeManager.getInstance().registerOrderFeedbackPostListener(this);
            HomeManager.getInstance().sendHomeRequests();
            HomeManager.getInstance().sendOrderFeedbackRequest();
        }
    }

    private void toast(String message) {
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccessBanner() {
        headerViewPager.setAdapter(new HeaderPagerAdapter(getContext()));
    }

    @Override
    public void onFailedBanner() {
        headerViewPager.setVisibility(View.GONE);
    }

    @Override
    public void onTimeoutBanner(String errorMessage) {
        toast(errorMessage);
    }

    @Override
    public void onSuccessCategory() {
        categoryRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        categoryRecyclerView.setAdapter(new CategoryRecyclerAdapter(getContext()));
    }

    @Override
    public void onFailedCategory() {
        categoryRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onTimeoutCategory(String errorMessage) {
        toast(errorMessage);
    }

    @Override
    public void onSuccessNewLaunches() {
        NewLaunches newLaunches = HomeManager.getInstance().getNewLaunchesResponse().getData();
        newLaunchesTextView.setText(newLaunches.getName());
        ProductListActivity.showProducts(newLaunchesRecyclerView, newLaunches.getProducts());
    }

    @Override
    public void onFailedNewLaunches() {
        newLaunchesTextView.setVisibility(View.GONE);
        newLaunchesRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onTimeoutNewLaunches(String errorMessage) {
        toast(errorMessage);
    }

    @Override
    public void onSuccessBestSeller() {
        ProductListActivity.showProducts(bestSellerRecyclerView, HomeManager.getInstance().getBestSellerResponse().getData());
    }

    @Override
    public void onFailedBestSeller() {
        bestSellerTextView.setVisibility(View.GONE);
        bestSellerRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onTimeoutBestSeller(String errorMessage) {
        toast(errorMessage);
    }

    @Override
    public void onSuccessOrderFeedBack() {
        final String orderId = HomeManager.getInstance().getOrderFeedbackResponse().getData().getOrder_id();
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_order_feedback, null);
        new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.order_feedback, orderId))
                .setView(view)
                .setPositiveButton(R.string.submit, (dialog, which) -> HomeManager.getInstance().sendOrderFeedbackPostRequest(orderId,
                        String.valueOf((int) ((RatingBar) view.findViewById(R.id.overall_ratingbar)).getRating()),
                        String.valueOf((int) ((RatingBar) view.findViewById(R.id.delivery_ratingbar)).getRating()),
                        ((EditText) view.findViewById(R.id.comment_edittext)).getText().toString()))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void onFailedOrderFeedBack() {
        // No order awaits feedback.
    }

    @Override
    public void onTimeoutOrderFeedBack(String message) {
        toast(message);
    }

    @Override
    public void onSuccessOrderFeedbackPost() {
        toast(HomeManager.getInstance().getOrderFeedbackPostResponse().getMessage());
    }

    @Override
    public void onFailedOrderFeedbackPost() {
        toast(HomeManager.getInstance().getOrderFeedbackPostResponse().getErrorMessage());
    }

    @Override
    public void onTimeoutOrderFeedbackPost(String message) {
        toast(message);
    }
}
