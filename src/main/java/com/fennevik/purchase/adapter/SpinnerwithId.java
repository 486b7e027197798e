/*
 * Spinner adapter whose rows show two texts from parallel lists: an id from idArray in spinnerId,
 * and a name from objects in spinnerName. The closed spinner and the drop-down both go through
 * getCustomView, so they look the same.
 */
package com.fennevik.purchase.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fennevik.purchase.R;

import java.util.ArrayList;

public class SpinnerwithId extends ArrayAdapter<String> {

    private Context ctx;
    private ArrayList<String> name;
    private ArrayList<String> nameId;


    /**
     * textViewResourceId is ignored, because the layout and the name view are fixed. idArray
     * holds the ids and must be at least as long as objects, with entry i of each list belonging
     * together.
     */
    public SpinnerwithId(Context context,
                         int textViewResourceId, ArrayList<String> objects, ArrayList<String> idArray) {
        // The base ArrayAdapter receives the names list, so getCount and getItem follow the names;
        // idArray is read only by index in getCustomView.
        super(context, R.layout.spinner_withid, R.id.spinnerName, objects);

        this.ctx = context;
        this.name = objects;
        this.nameId = idArray;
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
        // A new row is inflated on every call and convertView is not reused. position indexes both
        // lists, so position 2 shows nameId.get(2) beside name.get(2).
        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mySpinner = inflater.inflate(R.layout.spinner_withid, parent,
                false);
        TextView main_text1 = mySpinner
                .findViewById(R.id.spinnerId);
        main_text1.setText(nameId.get(position));

        TextView main_text = mySpinner
                .findViewById(R.id.spinnerName);
        main_text.setText(name.get(position));

        return mySpinner;
    }
}
