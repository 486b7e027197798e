/*
 * Lists card categories in item_hotline rows, putting each category's name in the first title and
 * its card type id in the second.
 */
package com.fennevik.purchase.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevik.purchase.R;
import com.fennevik.purchase.holder.ViewHolderService;
import com.fennevik.purchase.pojo.CardCategory;

import java.util.List;

public class AdapterService extends RecyclerView.Adapter<ViewHolderService> {
    ViewHolderService holder;
    int position;
    private List<CardCategory> cards;
    private Context context;

    public AdapterService(List<CardCategory> cards, Context context) {
        this.cards = cards;
        this.context = context;
    }

    @Override
    public ViewHolderService onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hotline, null);
        ViewHolderService rcv = new ViewHolderService(layoutView);
        return rcv;
    }

    @Override
    public void onBindViewHolder(ViewHolderService holder, int position) {
        // holder and position are stored in fields on each bind, so they always refer to the most
        // recently bound row rather than to any particular one.
        this.holder = holder;
        this.position = position;
        holder.txtTitle1.setText(cards.get(holder.getAdapterPosition()).getName());
        holder.txtTitle2.setText(cards.get(holder.getAdapterPosition()).getCardTypeID());
    }

    @Override
    public int getItemCount() {
        // The count follows the caller's list, which the constructor stores by reference.
        return this.cards.size();
    }
}
