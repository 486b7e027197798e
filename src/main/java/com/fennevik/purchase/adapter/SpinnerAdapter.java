package com.fennevik.purchase.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.fennevik.purchase.R;
import com.fennevik.purchase.databinding.SpinnerLayoutBinding;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Drop-down adapter that shows each operator name beside its logo, loaded from a parallel list of
 * URLs. The items are the names, so a pick puts the name in the field.
 */
public class SpinnerAdapter extends ArrayAdapter<String> {

    private Context ctx;
    private ArrayList<String> name;
    private ArrayList<String> logoUrl;

    /**
     * textViewResourceId is ignored, because the layout and the name view are fixed. imageArray
     * holds the logo URLs, entry i belonging to name i.
     */
    public SpinnerAdapter(Context context,
                          int textViewResourceId, ArrayList<String> objects, ArrayList<String> imageArray) {
        super(context, R.layout.spinner_layout, R.id.spinnerTextView, objects);

        this.ctx = context;
        this.name = objects;
        this.logoUrl = imageArray;
    }

    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        return getCustomView(position, cnvtView, prnt);
    }

    @Override
    public View getView(int pos, View cnvtView, ViewGroup prnt) {
        return getCustomView(pos, cnvtView, prnt);
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {
        SpinnerLayoutBinding binding = SpinnerLayoutBinding.inflate(LayoutInflater.from(ctx), parent, false);
        // The field's filter may shorten the list, so the logo is found by the item's name.
        String operatorName = getItem(position);
        binding.spinnerTextView.setText(operatorName);
        Picasso.get().load(logoUrl.get(name.indexOf(operatorName))).into(binding.spinnerImages);

        return binding.getRoot();
    }
}
