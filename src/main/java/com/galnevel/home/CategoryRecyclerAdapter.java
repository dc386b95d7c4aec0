/*
 * Shows the home categories in a RecyclerView, one item per entry in HomeManager's home response
 * data, each with a bold name and a Picasso-loaded image. The adapter keeps no copy of the list:
 * item count, binding and clicks all read the shared HomeManager singleton, so its home response
 * must be set before the adapter is attached, and changes to that data need a notify call. Tapping
 * an item starts AllProductListActivity when the category matches the stored all-products id.
 * Otherwise it starts ProductListActivity with the category's name and id.
 */
package com.galnevel.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.galnevel.ApplicationManager;
import com.galnevel.R;
import com.galnevel.product_list.AllProductListActivity;
import com.galnevel.product_list.ProductListActivity;
import com.galnevel.utility.AppPreference;
import com.galnevel.utility.Utils;

public class CategoryRecyclerAdapter extends RecyclerView.Adapter<CategoryRecyclerAdapter.ViewHolder>  {
    private Context context;
    private Typeface typeface;

    public CategoryRecyclerAdapter(Context context) {
        this.context = context;
        // The bold typeface is fetched once here and reused for every bound row.
        this.typeface = ApplicationManager.getInstance().getBoldTypeface();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_category_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.nameTextView.setTypeface(this.typeface);
        viewHolder.nameTextView.setText(Utils.convertToAnd(HomeManager.getInstance().getHomeResponse().getData().get(position).getName()));
        // The placeholder drawable shows while Picasso loads the category image.
        Picasso.get().load(HomeManager.getInstance().getHomeResponse().getData().get(position).getImage()).placeholder(R.drawable.ic_placeholder).into(viewHolder.category_imageview);
        // The listener reads the data again at click time, so a replaced response can open a
        // different category than the one displayed.
        viewHolder.parent_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent;
                // A fresh AppPreference is built on each click and equals is called on the stored
                // id, which is compared with this row's category id. The all-products screen is
                // started with no extras.
                if(new AppPreference(context).getAllProductId().equals(HomeManager.getInstance().getHomeResponse().getData().get(position).getCategory_id())) {
                    mIntent = new Intent(context, AllProductListActivity.class);
                } else {
                    mIntent = new Intent(context, ProductListActivity.class);
                    mIntent.putExtra("categoryName", HomeManager.getInstance().getHomeResponse().getData().get(position).getName());
                    mIntent.putExtra("categoryId", HomeManager.getInstance().getHomeResponse().getData().get(position).getCategory_id());
                }
                context.startActivity(mIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the live list size on each call, so the count follows whichever home response is
        // stored at that moment.
        return HomeManager.getInstance().getHomeResponse().getData().size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView nameTextView;
        private LinearLayout parent_layout;
        private ImageView category_imageview;

        ViewHolder(View itemView) {
            super(itemView);
            nameTextView = itemView.findViewById(R.id.category_textview);
            parent_layout = itemView.findViewById(R.id.parent_layout);
            category_imageview = itemView.findViewById(R.id.category_imageview);
        }
    }
}
