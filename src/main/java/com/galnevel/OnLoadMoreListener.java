package com.galnevel;

/**
 * Called by a list adapter once its last row shows, to fetch the next page.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
