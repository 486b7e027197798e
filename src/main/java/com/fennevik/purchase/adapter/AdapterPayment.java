/*
 * Shows payment history rows. Each bind copies a Payment's pay date, amount paid, credit amount,
 * pay type and remarks into the matching text views of a ViewHolderPayment. The adapter keeps the
 * caller's list, so getItemCount follows its current size.
 */
package com.fennevik.purchase.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevik.purchase.R;
import com.fennevik.purchase.holder.ViewHolderPayment;
import com.fennevik.purchase.pojo.Payment;

import java.util.List;

public class AdapterPayment extends RecyclerView.Adapter<ViewHolderPayment> {
    private List<Payment> payments;
    private Context mcontext;

    public AdapterPayment(Context context, List<Payment> itemList) {
        this.payments = itemList;
        this.mcontext = context;
    }

    @Override
    public ViewHolderPayment onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment, null);
        ViewHolderPayment vhp = new ViewHolderPayment(layoutView);
        return vhp;
    }

    @Override
    public void onBindViewHolder(ViewHolderPayment holder, int position) {
        // Rows are looked up with getAdapterPosition rather than the position argument; the list
        // must hold an entry at that index, or get throws.
        holder.txtPayDate.setText(payments.get(holder.getAdapterPosition()).getPayDate());
        holder.txtAmountPaid.setText(payments.get(holder.getAdapterPosition()).getAmtPaid());
        holder.txtCreditAmount.setText(payments.get(holder.getAdapterPosition()).getCreditAmt());
        holder.txtPayType.setText(payments.get(holder.getAdapterPosition()).getPaytype());
        holder.txtRemarks.setText(payments.get(holder.getAdapterPosition()).getRemarks());
    }

    @Override
    public int getItemCount() {
        return this.payments.size();
    }
}
