/*
 * Lists past orders, filling each row's text views with the serial number, date, order number,
 * card name, price, quantity and total as strings. Each row's reprint label is made visible.
 * Tapping that label starts TaskReprint for the order number currently displayed in that row.
 */
package com.fennevik.purchase.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevik.purchase.R;
import com.fennevik.purchase.pojo.Order;
import com.fennevik.purchase.tasks.TaskReprint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class AdapterOrder extends RecyclerView.Adapter<AdapterOrder.ViewHolderOrder> {
    /**
     * c, dateFormat and date are set once, when the adapter is built; date holds that day's date
     * in the dd/MM/yyyy pattern and does not change with later binds.
     */
    final Calendar c = Calendar.getInstance();
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    String date = dateFormat.format(c.getTime());
    private List<Order> orders;
    private Context context;

    public AdapterOrder(Context context, List<Order> itemList) {
        this.orders = itemList;
        this.context = context;
    }

    @Override
    public ViewHolderOrder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, null);
        ViewHolderOrder rcv = new ViewHolderOrder(layoutView);
        return rcv;
    }

    @Override
    public void onBindViewHolder(final ViewHolderOrder holder, final int position) {
        holder.oCardNo.setText(orders.get(position).getS_no());
        holder.oCardDate.setText(orders.get(position).getDate());
        holder.oCardOrderNumber.setText(orders.get(position).getOrderNumber());
        holder.oCardName.setText(orders.get(position).getCardName());
        holder.oCardCost.setText(orders.get(position).getSalesPrice());
        holder.oCardQuantity.setText(orders.get(position).getQuantity());
        holder.oCardTotal.setText(orders.get(position).getTotal());
        // Visibility is set on every bind, so a recycled row always shows the reprint label.
        holder.txtreprint.setVisibility(View.VISIBLE);

    }

    @Override
    public int getItemCount() {
        return this.orders.size();
    }

    /**
     * Taps are handled in the holder, which reads the order number back from its own text view
     * instead of indexing the list. As a result, it uses whatever order the row currently shows,
     * even after the row is rebound to a different order.
     */
    public class ViewHolderOrder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView oCardNo;
        public TextView oCardDate, txtreprint;
        public TextView oCardOrderNumber;
        public TextView oCardName;
        public TextView oCardCost;
        public TextView oCardQuantity;
        public TextView oCardTotal;


        public ViewHolderOrder(View itemView) {

            super(itemView);
            oCardNo = itemView.findViewById(R.id.ocardnumber);
            oCardDate = itemView.findViewById(R.id.oCardDate);
            oCardOrderNumber = itemView.findViewById(R.id.oCardOrderNumber);
            oCardName = itemView.findViewById(R.id.oCardName);
            oCardCost = itemView.findViewById(R.id.oCardCost);
            oCardQuantity = itemView.findViewById(R.id.oCardQuantity);
            oCardTotal = itemView.findViewById(R.id.oCardTotal);
            txtreprint = itemView.findViewById(R.id.txtreprintview);
            txtreprint.setOnClickListener(this);
        }

        private void showToast(String msg) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onClick(View view) {
            // An empty order number skips the reprint task, so a row bound with a blank number
            // does nothing when tapped.
            if (!oCardOrderNumber.getText().toString().equalsIgnoreCase("")) {
                new TaskReprint(oCardOrderNumber.getText().toString(), context).execute();
            }

        }
    }
}
