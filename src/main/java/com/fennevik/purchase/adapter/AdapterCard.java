/*
 * Shows each Card in a list as its image, loaded by Picasso into the holder's vImgVoucher. A long
 * press shows a short toast with the card name, the currency string and the selling price. A tap
 * logs the card and opens CardActivity with the card's image URL, service provider id and name as
 * extras. The list is kept by reference, so changes to it show only after the adapter is notified.
 */
package com.fennevik.purchase.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevik.purchase.R;
import com.fennevik.purchase.activity.CardActivity;
import com.fennevik.purchase.holder.ViewHolderCard;
import com.fennevik.purchase.pojo.Card;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterCard extends RecyclerView.Adapter<ViewHolderCard> {
    ViewHolderCard holder;
    int position;
    private List<Card> cards;
    private Context context;

    public AdapterCard(Context context, List<Card> itemList) {
        this.cards = itemList;
        this.context = context;
    }

    @Override
    public ViewHolderCard onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing a null root means the layout_ attributes on the item_card root element are not
        // applied to the inflated row.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, null);
        ViewHolderCard rcv = new ViewHolderCard(layoutView);
        return rcv;
    }

    @Override
    public void onBindViewHolder(final ViewHolderCard holder, final int position) {
        this.holder = holder;
        this.position = position;

        // Both listeners capture the position given to this bind, so they read whichever card sat
        // at that index when the row was bound. Returning true consumes the long press, so it is
        // not also handled as a tap.
        holder.vImgVoucher.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showToast(cards.get(position).getCardName() + " purchase price " + context.getResources().getString(R.string.currency) + " " + cards.get(position).getSellingPrice());
                return true;
            }
        });
        holder.vImgVoucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("AdapterCard", cards.get(position).getCardName() + " : " + cards.get(position).getStock()+cards.get(position).getSer_provider_id());
                context.startActivity(new Intent(context, CardActivity.class)
                        .putExtra("CARD",cards.get(position).getCardImageURL())
                        .putExtra("SERVICE",cards.get(position).getSer_provider_id())
                        .putExtra("name",cards.get(position).getCardName()));
            }
        });
        // The placeholder shows until the image loads. The index here comes from
        // getAdapterPosition rather than from the position argument.
        Picasso.get().load(cards.get(holder.getAdapterPosition()).getCardImageURL()).placeholder(R.drawable.img_no_image).into(holder.vImgVoucher);
    }

    @Override
    public int getItemCount() {
        return this.cards.size();
    }

    private void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
