/*
 * Lists Cards as text tiles for choosing one to buy, and is tied to the host screen's
 * ActivityCardBinding so that a tap can read its cardNo1 field. Each bind picks the title text and
 * style from the card name and its stock. A tap on an in-stock card opens ActivityVoucherDetail
 * with the Card and a customer number, then finishes the hosting activity. Cards whose stock
 * string equals "0", ignoring case, are drawn greyed and flat, and a tap on them only logs.
 */
package com.fennevik.purchase.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevik.purchase.R;
import com.fennevik.purchase.activity.ActivityVoucherDetail;
import com.fennevik.purchase.databinding.ActivityCardBinding;
import com.fennevik.purchase.holder.ViewHolderCard;
import com.fennevik.purchase.pojo.Card;
import com.fennevik.purchase.utils.Singleton;

import java.io.Serializable;
import java.util.List;

public class AdapterCard1 extends RecyclerView.Adapter<ViewHolderCard> {
    ViewHolderCard holder;
    int position;
    ActivityCardBinding malcBinding;
    private List<Card> cards;
    private Context context;

    /**
     * context must be an AppCompatActivity, because the click handler casts it in order to finish
     * the screen; the binding must belong to that same screen.
     */
    public AdapterCard1(Context context, List<Card> itemList, ActivityCardBinding activityCardBinding) {
        this.cards = itemList;
        this.context = context;
        this.malcBinding = activityCardBinding;
    }

    @Override
    public ViewHolderCard onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, null);
        ViewHolderCard rcv = new ViewHolderCard(layoutView);
        return rcv;
    }

    @Override
    public void onBindViewHolder(final ViewHolderCard holder, final int position) {
        this.holder = holder;
        this.position = position;
        holder.txtTitle.setVisibility(View.VISIBLE);
        // Names containing "yuna" in any case show their description as the title, and every other
        // card shows its selling price; for example, a card named "YUNA 10" shows its description.
        if (cards.get(holder.getAdapterPosition()).getCardName().toLowerCase().contains("yuna")) {
            holder.txtTitle.setText(cards.get(holder.getAdapterPosition()).getDescription());

        } else {
            holder.txtTitle.setText(cards.get(holder.getAdapterPosition()).getSellingPrice());

        }
        // The image is hidden, so each tile consists only of its title text on the card base.
        holder.vImgVoucher.setVisibility(View.GONE);
        ColorMatrix matrix = new ColorMatrix();
        // Stock is compared as text, so only the exact string "0" counts as out of stock; values
        // such as "00" or "" are treated as in stock.
        if (cards.get(position).getStock().equalsIgnoreCase("0")) {

            holder.vlinearbase.setCardElevation(0);
            matrix.setSaturation(0);
            holder.txtTitle.setTextColor(Color.GRAY);
            holder.txtTitle.setTypeface(null, Typeface.NORMAL);
        } else {
            holder.txtTitle.setTextColor(Singleton.getUtils().getColor(context, R.color.colorPrimaryText));
            holder.txtTitle.setTypeface(null, Typeface.BOLD);
            holder.vlinearbase.setCardElevation(context.getResources().getDimension(R.dimen.cardview_default_elevation));
            matrix.setSaturation(1);
        }

        // The long press always returns true and shows either the price followed by the currency
        // string or "No Stock".
        holder.vlinearbase.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!cards.get(position).getStock().equalsIgnoreCase("0")) {
                    showToast(cards.get(position).getCardName() + " purchase price  " + cards.get(position).getSellingPrice() + context.getResources().getString(R.string.currency));
                    return true;
                } else {
                    showToast("No Stock");
                    return true;
                }

            }
        });

        holder.vlinearbase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("AdapterCard", cards.get(position).getCardName() + " : " + cards.get(position).getStock());
                if (!cards.get(position).getStock().equalsIgnoreCase("0")) {

                    if (cards.get(position).getCardName().toLowerCase().contains("yuna")) {
                        // A "yuna" card needs a customer number: if cardNo1 is empty or blank, an
                        // error is set on that field and the user stays on this screen.
                        if (malcBinding.cardNo1.getText().toString().trim().equalsIgnoreCase("")) {
                            malcBinding.cardNo1.setError("Please enter the customer number");
                        } else {
                            // The Card is sent whole as a Serializable extra, so Card must
                            // implement Serializable or the cast fails. Finishing straight
                            // afterwards means back navigation skips this list.
                            context.startActivity(new Intent(context, ActivityVoucherDetail.class)
                                    .putExtra("CARD", (Serializable) cards.get(position))
                                    .putExtra("CustomerNumber", malcBinding.cardNo1.getText().toString().trim()));
                            ((AppCompatActivity) context).finish();
                        }
                    } else {
                        // Other cards pass an empty customer number rather than leaving the extra
                        // out.
                        context.startActivity(new Intent(context, ActivityVoucherDetail.class)
                                .putExtra("CARD", (Serializable) cards.get(position))
                                .putExtra("CustomerNumber", ""));
                        ((AppCompatActivity) context).finish();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.cards.size();
    }

    private void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
