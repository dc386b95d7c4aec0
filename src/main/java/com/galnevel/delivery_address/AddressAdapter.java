package com.galnevel.delivery_address;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnevel.R;
import com.galnevel.home.shipping_availability.DeliveryAddressListAdapter;

import java.util.ArrayList;

class AddressAdapter extends DeliveryAddressListAdapter {

    private Context context;
    private int fromFlag;

    AddressAdapter(Context context, ArrayList<Address> addressArrayList, int fromFlag) {
        super(context, addressArrayList);
        this.context = context;
        this.fromFlag = fromFlag;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.delivery_address_item, parent, false);
        }
        final Address address = (Address) getItem(position);
        ((TextView) convertView.findViewById(R.id.name_textview)).setText(address.getFirstname() + " " + address.getLastname());
        ((TextView) convertView.findViewById(R.id.address_textview)).setText(getFullAddress(address));
        convertView.findViewById(R.id.edit_imageview).setOnClickListener(view -> {
            Intent intent = new Intent(context, AddEditAddressActivity.class);
            intent.putExtra("ADDRESS", address);
            intent.putExtra("FROM_FLAG", fromFlag);
            context.startActivity(intent);
        });
        convertView.findViewById(R.id.delete_imageview).setOnClickListener(view ->
                ((DeliveryAddressActivity) context).deleteAddress(position, address.getAddress_id()));
        return convertView;
    }
}
