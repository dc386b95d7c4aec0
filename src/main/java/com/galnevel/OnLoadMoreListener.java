/*
 * Declares one callback, onLoadMore, with no arguments and no result.
 */
package com.galnevel;

public interface OnLoadMoreListener {
    void onLoadMore();
}
