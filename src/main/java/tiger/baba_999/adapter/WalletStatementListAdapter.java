/*
 * Adapts a list of TransectionHistory entries to statement rows. It inflates ItemStatementBinding
 * per row and binds remark, amount and date by position. ResultAdapter inherits all of this.
 */
package tiger.baba_999.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tiger.baba_999.databinding.ItemStatementBinding;
import tiger.baba_999.model.TransectionHistory;

/**
 * One row per statement entry: its remark, amount and date.
 */
public class WalletStatementListAdapter extends RecyclerView.Adapter<WalletStatementListAdapter.ViewHolder> {
    /**
     * The list is held by reference, not copied. Rows reflect its contents only after a notify
     * call.
     */
    List<TransectionHistory> historyList;

    public WalletStatementListAdapter(List<TransectionHistory> historyList) {
        this.historyList = historyList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(ItemStatementBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TransectionHistory history = historyList.get(position);
        holder.binding.remarkTv.setText(history.getRemark());
        // The amount is a string from the reply and is shown exactly as received, with no number
        // formatting.
        holder.binding.amountTv.setText(history.getAmount());
        holder.binding.dateTv.setText(history.getDate());
    }

    @Override
    public int getItemCount() {
        return historyList.size();
    }

    /**
     * Keeps the row binding for reuse across binds.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemStatementBinding binding;

        public ViewHolder(ItemStatementBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
