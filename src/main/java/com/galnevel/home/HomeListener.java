/*
 * Callbacks for the four home-screen loads (banners, categories, new launches and best sellers),
 * each reporting success, failure, or a timeout with an error message.
 */
package com.galnevel.home;

interface HomeListener {
    void onSuccessBanner();

    void onFailedBanner();

    void onTimeoutBanner(String errorMessage);

    void onSuccessCategory();

    void onFailedCategory();

    void onTimeoutCategory(String errorMessage);

    void onSuccessNewLaunches();

    void onFailedNewLaunches();

    void onTimeoutNewLaunches(String errorMessage);

    void onSuccessBestSeller();

    void onFailedBestSeller();

    void onTimeoutBestSeller(String errorMessage);
}
