/*
 * Keeps references to the five payment text fields and the base layout of one list row. They are
 * found by id once, when the holder is created, so an adapter can fill them each time it binds.
 * The row view registers this holder as its click listener.
 */
package com.fennevik.purchase.holder;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevik.purchase.R;

public class ViewHolderPayment extends RecyclerView.ViewHolder implements View.OnClickListener{

    public TextView txtPayDate, txtAmountPaid, txtCreditAmount, txtPayType, txtRemarks;
    public LinearLayoutCompat ipLinearBase;

    public ViewHolderPayment(View v) {
        super(v);
        v.setOnClickListener(this);
        // findViewById returns null for an id that is not in the inflated row, so any field whose
        // view the layout lacks stays null.
        txtPayDate = v.findViewById(R.id.ipPayDate);
        txtAmountPaid=v.findViewById(R.id.ipAmountPaid);
        txtCreditAmount=v.findViewById(R.id.ipCreditAmount);
        txtPayType=v.findViewById(R.id.ipPayType);
        txtRemarks=v.findViewById(R.id.ipRemarks);
        ipLinearBase=v.findViewById(R.id.ipLinearBase);
    }

    @Override
    public void onClick(View view) {
    }
}
