/*
 * Lists status records, showing each one's request date, phone number, card name, a status
 * coloured by its status id, and an action label. The label is chosen from the record's print and
 * check flags. A tap on it runs the matching task: TaskDtonePrint with the sales order, or
 * TaskDtoneCheckStatus with the list, position, holder and transaction id. The LayoutInflater is
 * taken once from the constructor's context and reused for every row.
 */
package com.fennevik.purchase.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevik.purchase.R;
import com.fennevik.purchase.pojo.DtoneStatus;
import com.fennevik.purchase.tasks.TaskDtoneCheckStatus;
import com.fennevik.purchase.tasks.TaskDtonePrint;

import java.util.List;

public class AdapterDtoneStatus  extends RecyclerView.Adapter<AdapterDtoneStatus.ViewHolderDtoneStatus> {
    private List<DtoneStatus> dtoneStatuses;
    private Context mcontext;
    private LayoutInflater inflater;
    /**
     * Scratch holder for the current row's status text, overwritten on each bind.
     */
    String colorString=new String();
    public AdapterDtoneStatus(List<DtoneStatus> dtoneStatuses, Context mcontext) {
        this.dtoneStatuses = dtoneStatuses;
        this.mcontext = mcontext;
        inflater = LayoutInflater.from(mcontext);
    }

    @Override
    public ViewHolderDtoneStatus onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false applies the item's layout params from
        // the XML, while leaving the attaching itself to RecyclerView.
        View layoutView = inflater.inflate(R.layout.item_dtone_check, parent, false);
        AdapterDtoneStatus.ViewHolderDtoneStatus vhds = new AdapterDtoneStatus.ViewHolderDtoneStatus(layoutView);
        return vhds;
    }

    @Override
    public void onBindViewHolder(ViewHolderDtoneStatus holder, int position) {
        holder.txtRequestDate.setText(dtoneStatuses.get(position).getRequestDate());
        holder.txtPhonenumber.setText(dtoneStatuses.get(position).getPhoneNumber());

        SpannableStringBuilder builder = new SpannableStringBuilder();
        colorString =dtoneStatuses.get(position).getStatus();
        SpannableString colorSpannable = new SpannableString( colorString);

        // Status id "1" is green, "2" is orange and "0" uses the cancelButton colour. Any other id
        // leaves builder empty, so the status text is blank.
        if(dtoneStatuses.get(position).getStatusId().equalsIgnoreCase("1"))
        {
            colorSpannable.setSpan(new ForegroundColorSpan(mcontext.getResources().getColor(R.color.greenbottle)), 0, colorString.length(), 0);
            builder.append(colorSpannable);
        }

        else if(dtoneStatuses.get(position).getStatusId().equalsIgnoreCase("2"))
        {
            colorSpannable.setSpan(new ForegroundColorSpan(mcontext.getResources().getColor(R.color.orangebottle)), 0, colorString.length(), 0);
            builder.append(colorSpannable);
        }
        else if(dtoneStatuses.get(position).getStatusId().equalsIgnoreCase("0"))
        {
            colorSpannable.setSpan(new ForegroundColorSpan(mcontext.getResources().getColor(R.color.cancelButton)), 0, colorString.length(), 0);
            builder.append(colorSpannable);
        }


        holder.txtStatus.setText(builder, TextView.BufferType.SPANNABLE);


        // The print flag takes priority over the check flag, so a record with both printButton and
        // checkButton set to "1" shows the print label. With neither flag set the label is
        // cleared, and a tap then matches neither branch and does nothing.
        if(dtoneStatuses.get(position).getPrintButton().equalsIgnoreCase("1"))
        {
            holder.txtAction.setText(mcontext.getResources().getString(R.string.purchased_view_btn_print));
        }
        else if(dtoneStatuses.get(position).getCheckButton().equalsIgnoreCase("1"))
        {
            holder.txtAction.setText(mcontext.getResources().getString(R.string.d_tone_label1));
        }
        else
        {
            holder.txtAction.setText(null);

        }



        holder.txtCardName.setText(dtoneStatuses.get(position).getCardName());
        // The listener chooses its action from whatever text txtAction holds at tap time, not from
        // the record's flags. That text is compared, ignoring case, against the two string
        // resources.
        holder.txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(holder.txtAction.getText().toString().equalsIgnoreCase(mcontext.getResources().getString(R.string.purchased_view_btn_print)))
                {
                    new TaskDtonePrint(dtoneStatuses.get(position).getSalesOrder(), mcontext).execute();
                }
                else if(holder.txtAction.getText().toString().equalsIgnoreCase(mcontext.getResources().getString(R.string.d_tone_label1)))
                {


                    // The position passed here is the one captured when this row was bound.
                    new TaskDtoneCheckStatus( mcontext,dtoneStatuses, position,holder,dtoneStatuses.get(position).getTransId()).execute();

            }

            }
        });
    }

    @Override
    public int getItemCount() {
        return this.dtoneStatuses.size();
    }

    /**
     * Holds the row's text views, found by id in item_dtone_check. The row itself is registered
     * with this holder's onClick, which has no body, so a tap anywhere else on the row does
     * nothing.
     */
    public class ViewHolderDtoneStatus extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView txtSalesId;
        public TextView txtTransId;
        public TextView txtRequestDate;
        public TextView txtPhonenumber;
        public TextView txtStatus;
        public TextView txtAction;
        public TextView txtCardName;
        public ViewHolderDtoneStatus(View itemView) {
            super(itemView);
            txtRequestDate= itemView.findViewById(R.id.iprequestDate);
            txtPhonenumber= itemView.findViewById(R.id.ipPhoneNumber);
            txtStatus= itemView.findViewById(R.id.ipStatus);
            txtAction= itemView.findViewById(R.id.ipAction);
            itemView.setOnClickListener(this);
            txtCardName= itemView.findViewById(R.id.ipcardName);

        }

        @Override
        public void onClick(View view) {

        }
    }
}
