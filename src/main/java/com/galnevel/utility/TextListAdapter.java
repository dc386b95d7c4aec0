/*
 * A RecyclerView adapter that shows each String[] as a two-line row, with element 0 on top and
 * element 1 below. An optional listener receives the tapped row's position, which callers use to
 * index their own parallel data.
 */
package com.galnevel.utility;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class TextListAdapter extends RecyclerView.Adapter<TextListAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Each array needs at least two elements; any further elements are ignored.
     */
    private List<String[]> rows;
    private OnItemClickListener listener;

    public TextListAdapter(List<String[]> rows, OnItemClickListener listener) {
        this.rows = rows;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.firstTextView.setText(rows.get(position)[0]);
        holder.secondTextView.setText(rows.get(position)[1]);
        // With a null listener, rows get no click handler.
        if (listener != null) {
            // The position is read at click time, not at bind time, so it stays correct after
            // items move.
            holder.itemView.setOnClickListener(view -> listener.onItemClick(holder.getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView firstTextView, secondTextView;

        ViewHolder(View view) {
            super(view);
            firstTextView = view.findViewById(android.R.id.text1);
            secondTextView = view.findViewById(android.R.id.text2);
        }
    }
}
