/*
 * Holds the title text, card container and image of one list row, looked up by id once per holder
 * so that binding code can reuse them. The whole row view uses this holder as its click listener,
 * and onClick has no body.
 */
package com.fennevik.purchase.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevik.purchase.R;

public class ViewHolderCard extends RecyclerView.ViewHolder implements View.OnClickListener{

        public TextView txtTitle;
        public CardView vlinearbase;
        public ImageView vImgVoucher;

        public ViewHolderCard(View v) {
                super(v);
                v.setOnClickListener(this);
                txtTitle=v.findViewById(R.id.vTxtTitle);
                vlinearbase=v.findViewById(R.id.cardview1);
                vImgVoucher=v.findViewById(R.id.vImgVoucher);
        }

        @Override
        public void onClick(View view) {
        }
}
