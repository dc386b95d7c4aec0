/*
 * Supplies the pages of a banner ViewPager from HomeManager's banner response, reading the shared
 * singleton on every call instead of keeping its own copy. Each page shows a fitted image and up
 * to two HTML description lines, and each line is hidden when blank. Tapping a page opens the
 * banner's category when it has a usable category id, otherwise its product, and does nothing when
 * neither is set. Pages are added to the container in instantiateItem and removed in destroyItem,
 * and each page's view serves as its own key.
 */
package com.galnevel.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.galnevel.R;
import com.galnevel.product_details.ProductDetailsActivity;
import com.galnevel.product_list.ProductListActivity;
import com.galnevel.utility.Utils;

class HeaderPagerAdapter extends PagerAdapter {
    private LayoutInflater inflater;
    private Context mContext;

    public HeaderPagerAdapter(Context mContext) {
        // The inflater comes from the context's system service and is reused for every page.
        this.inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return HomeManager.getInstance().getBannerResponse().getData().length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View mView = inflater.inflate(R.layout.header_viewpager_item, container, false);

        CardView parent_layout = mView.findViewById(R.id.parent_layout);
        ImageView headerImageView = mView.findViewById(R.id.header_imageview);
        
        // Spaces in the image URL are replaced before loading, and fit() scales the image to the
        // ImageView's measured size.
        Picasso.get().load(Utils.replaceSpaceInUrl(HomeManager.getInstance().getBannerResponse().getData()[position].getImage())).placeholder(R.drawable.ic_placeholder).fit().into(headerImageView);

        TextView descriptionTextView = mView.findViewById(R.id.description_textview);
        TextView subTextView = mView.findViewById(R.id.sub_textview);

        // Index 1 of the description array fills the bold sub text view. It is shown only when
        // non-null and non-empty, and otherwise removed from the layout with GONE.
        if(HomeManager.getInstance().getBannerResponse().getData()[position].getDescription()[1] != null && !HomeManager.getInstance().getBannerResponse().getData()[position].getDescription()[1].isEmpty() && !HomeManager.getInstance().getBannerResponse().getData()[position].getDescription()[1].equals("")) {
            subTextView.setText(Html.fromHtml(HomeManager.getInstance().getBannerResponse().getData()[position].getDescription()[1]));
            subTextView.setTypeface(Typeface.DEFAULT_BOLD);
            subTextView.setVisibility(View.VISIBLE);
        } else {
            subTextView.setVisibility(View.GONE);
        }

        // Index 0 fills the main description the same way, rendered from HTML but without the bold
        // typeface.
        if(HomeManager.getInstance().getBannerResponse().getData()[position].getDescription()[0] != null && !HomeManager.getInstance().getBannerResponse().getData()[position].getDescription()[0].isEmpty() && !HomeManager.getInstance().getBannerResponse().getData()[position].getDescription()[0].equals("")) {
            descriptionTextView.setText(Html.fromHtml(HomeManager.getInstance().getBannerResponse().getData()[position].getDescription()[0]));
            descriptionTextView.setVisibility(View.VISIBLE);
        } else {
            descriptionTextView.setVisibility(View.GONE);
        }

        parent_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String categoryId = HomeManager.getInstance().getBannerResponse().getData()[position].getCategory_id();
                String productId = HomeManager.getInstance().getBannerResponse().getData()[position].getProduct_id();

                // A null, empty or "0" category id counts as absent. For example, a banner with
                // category "0" and product "12" opens product 12, and the same rule applies to the
                // product id.
                if(categoryId != null && !categoryId.isEmpty() && !categoryId.equalsIgnoreCase("0")) {
                    openCategory(categoryId);
                } else if(productId != null && !productId.isEmpty() && !productId.equalsIgnoreCase("0")) {
                    openProduct(productId);
                }
            }
        });
        container.addView(mView);

        return mView;
    }

    private void openCategory(String categoryId) {
        Intent mIntent = new Intent(mContext, ProductListActivity.class);
        mIntent.putExtra("categoryId", categoryId);
        // Looks up the category name among the loaded home categories, and the last matching entry
        // wins. If the home response is null, unsuccessful or has no match, the list screen starts
        // with only the id.
        HomeResponse categories = HomeManager.getInstance().getHomeResponse();
        if (categories != null && categories.isStatus()) {
            for (Category category : categories.getData()) {
                if (category.getCategory_id().equals(categoryId)) mIntent.putExtra("categoryName", category.getName());
            }
        }
        mContext.startActivity(mIntent);
    }

    private void openProduct(String productId) {
        Intent mIntent = new Intent(mContext, ProductDetailsActivity.class);
        mIntent.putExtra("PRODUCT_ID", productId);
        mContext.startActivity(mIntent);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is keyed by its own view, which matches what instantiateItem returns.
        return object == view;
    }
}
