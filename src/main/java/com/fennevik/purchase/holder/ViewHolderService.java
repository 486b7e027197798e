/*
 * Caches the two title text views of one list row for an adapter to fill. The constructor sets no
 * click listener on the row.
 */
package com.fennevik.purchase.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevik.purchase.R;

public class ViewHolderService extends RecyclerView.ViewHolder implements View.OnClickListener{

    public TextView txtTitle1, txtTitle2;


    public ViewHolderService(View v) {
        super(v);
        txtTitle1=v.findViewById(R.id.vTxtTitle1);
        txtTitle2=v.findViewById(R.id.vTxtTitle2);

    }

    @Override
    public void onClick(View view) {
    }
}
