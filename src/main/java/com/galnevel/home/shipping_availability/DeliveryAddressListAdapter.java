/*
 * Feeds a list view from an address list. Each row shows the first and last name joined by a space
 * and a one-line address built by getFullAddress. Rows are recycled by storing a ViewHolder in the
 * row view's tag, so inflation and lookups happen only for new rows. The adapter holds the
 * caller's list itself, so changes to that list change what it reports.
 */
package com.galnevel.home.shipping_availability;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.R;
import com.galnevel.delivery_address.Address;

import java.util.ArrayList;

public class DeliveryAddressListAdapter extends BaseAdapter {

    private ArrayList<Address> addressArrayList;
    private LayoutInflater inflater;

    public DeliveryAddressListAdapter(Context context, ArrayList<Address> addressArrayList) {
        this.inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        this.addressArrayList = addressArrayList;
    }

    @Override
    public int getCount() {
        return addressArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return addressArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as id, so ids do not stay with an item that moves.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle. Otherwise the tag set here is read
        // back, which holds only for rows made by this method.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.delivery_address_item_1, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.nameTextView.setText(addressArrayList.get(position).getFirstname() + " " + addressArrayList.get(position).getLastname());

        holder.addressTextView.setText(getFullAddress(addressArrayList.get(position)));

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.name_textview)
        TextView nameTextView;
        @BindView(R.id.address_textview)
        TextView addressTextView;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Appends only the non-empty parts: company followed by a comma, each later part except
     * country followed by a space, and country last with nothing after it. For example, an empty
     * company, address_1 "12 Main St", empty address_2, city "Springfield", postcode "12345", zone
     * "IL" and empty country give "12 Main St Springfield 12345 IL " with a trailing space. Each
     * getter must return non-null, since isEmpty is called on each.
     */
    protected StringBuilder getFullAddress(Address address) {
        StringBuilder addressStringBuilder = new StringBuilder();
        if (!address.getCompany().isEmpty()) {
            addressStringBuilder.append(address.getCompany() + ", ");
        }
        if (!address.getAddress_1().isEmpty()) {
            addressStringBuilder.append(address.getAddress_1() + " ");
        }
        if (!address.getAddress_2().isEmpty()) {
            addressStringBuilder.append(address.getAddress_2() + " ");
        }
        if (!address.getCity().isEmpty()) {
            addressStringBuilder.append(address.getCity() + " ");
        }
        if (!address.getPostcode().isEmpty()) {
            addressStringBuilder.append(address.getPostcode() + " ");
        }
        if (!address.getZone().isEmpty()) {
            addressStringBuilder.append(address.getZone() + " ");
        }
        if (!address.getCountry().isEmpty()) {
            addressStringBuilder.append(address.getCountry());
        }

        return addressStringBuilder;
    }
}
