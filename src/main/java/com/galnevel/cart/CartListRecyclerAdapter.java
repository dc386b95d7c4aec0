/*
 * Shows the cart's products as rows in a RecyclerView and turns taps on a row into actions on the
 * hosting CartListActivity. Each bind copies one Product's quantity, name, weight, total and image
 * into a recycled ViewHolder, and tints the row when its stock is the string "false". It also
 * wires the clicks: the row opens product details, the remove icon calls removeFromCart, and plus
 * and minus change the holder's own count before calling editCart. The context passed in must be a
 * CartListActivity, because the click handlers cast it to that type.
 */
package com.galnevel.cart;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.annotation.NonNull;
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
import com.galnevel.product_details.Product;
import com.galnevel.product_details.ProductDetailsActivity;
import com.galnevel.utility.AppPreference;
import com.galnevel.utility.Utils;

import java.util.ArrayList;

public class CartListRecyclerAdapter extends RecyclerView.Adapter<CartListRecyclerAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference, so later edits the caller makes to this list are what getItemCount and
     * onBindViewHolder see.
     */
    private ArrayList<Product> cartListArrayList;
    private Typeface typefaceBold,typeface;
    private AppPreference preference;

    public CartListRecyclerAdapter(Context context, ArrayList<Product> products) {
        mContext = context;
        cartListArrayList=products;
        typefaceBold = ApplicationManager.getInstance().getBoldTypeface();
        typeface = ApplicationManager.getInstance().getTypeface();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Created here rather than in the constructor, yet onBindViewHolder reads it. This works
        // because a holder is always created before any bind happens.
        preference = new AppPreference(mContext);
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_cartlist_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // getQuantity returns a String, and parseInt throws NumberFormatException unless it is a
        // plain integer; for example "3" gives 3.
        holder.quantity=Integer.parseInt(cartListArrayList.get(position).getQuantity());
        holder.qtnTextView.setText(cartListArrayList.get(position).getQuantity());
        holder.nameTextView.setTypeface(typeface, Typeface.BOLD);
        holder.nameTextView.setText(cartListArrayList.get(position).getName());
        holder.weightTextview.setText(cartListArrayList.get(position).getWeight()+" "+cartListArrayList.get(position).getUnit());
        holder.priceTextView.setText(cartListArrayList.get(position).getTotal());
        holder.priceTextView.setTypeface(typefaceBold, Typeface.BOLD);

        // Spaces in the image URL are replaced before parsing so Picasso gets a loadable URI. The
        // placeholder shows until the image arrives.
        Uri uri= Uri.parse(Utils.replaceSpaceInUrl(cartListArrayList.get(position).getImage()));
        Picasso.get().load(uri).placeholder(R.drawable.ic_placeholder).into(holder.mImageView);

        // Out-of-stock items get a highlighted background
        if(cartListArrayList.get(position).getStock().equals("false")){
            // Both branches set a colour because holders are reused. Without the white branch, a
            // recycled row would keep the tint of an earlier out-of-stock item.
            holder.mLayoutItem.setBackgroundColor(Color.parseColor("#F2DEDE"));
        }else{
            holder.mLayoutItem.setBackgroundColor(Color.WHITE);
        }

        holder.mLayoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, ProductDetailsActivity.class);
                intent.putExtra("PRODUCT_ID",cartListArrayList.get(position).getProduct_id());
                mContext.startActivity(intent);
            }
        });

        holder.removeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CartListActivity)mContext).removeFromCart(position);
            }
        });
        holder.plusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Capped at 100: from 99 the count becomes 100, and at 100 it stays 100, yet
                // editCart is still called with that value.
                if (holder.quantity<100)
                    holder.quantity=holder.quantity+1;
                holder.qtnTextView.setText(String.valueOf(holder.quantity));
                ((CartListActivity)mContext).editCart(position,holder.quantity);
            }
        });
        holder.minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Floored at 0: from 1 the value goes to 0, which editCart treats as removal.
                if (holder.quantity>0)
                    holder.quantity=holder.quantity-1;
                holder.qtnTextView.setText(String.valueOf(holder.quantity));
                ((CartListActivity)mContext).editCart(position,holder.quantity);
            }
        });

        // Prices are hidden from guests when customer pricing is enabled
        if (preference.isConfigCustomerPrice()&&preference.getUserid()==null){
            holder.priceTextView.setVisibility(View.GONE);
            holder.weightTextview.setVisibility(View.GONE);
        }
    }

    @Override
    public long getItemId(int position) {
        // Returns RecyclerView.NO_ID from the base class, so items have no stable ids.
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return cartListArrayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        final ImageView mImageView,plusButton,minusButton,removeImageView;
        final TextView nameTextView,priceTextView,qtnTextView,weightTextview;
        /**
         * Per-holder counter, set from the product's quantity on each bind and then changed by the
         * plus and minus buttons.
         */
        private int quantity=0;
        final LinearLayout mLayoutItem;

        ViewHolder(View view) {
            super(view);
            mView = view;
            mImageView = view.findViewById(R.id.image_cartlist);
            mLayoutItem=view.findViewById(R.id.layout_item_desc);
            plusButton=view.findViewById(R.id.plus_textview);
            minusButton=view.findViewById(R.id.minus_textview);
            qtnTextView=view.findViewById(R.id.quantity_textview);
            removeImageView=view.findViewById(R.id.remove_imageview);
            nameTextView=view.findViewById(R.id.product_name_textview);
            priceTextView=view.findViewById(R.id.price_textview);
            weightTextview=view.findViewById(R.id.weight_textview);
        }
    }
}
