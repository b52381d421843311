/*
 * Adapts a list of Notificationlist entries to RecyclerView rows. Each row is inflated from
 * ItemNotificationBinding and filled by position with title, message and date.
 */
package tiger.baba_999.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tiger.baba_999.databinding.ItemNotificationBinding;
import tiger.baba_999.model.Notificationlist;

/**
 * One row per notification: its title, message and date.
 */
public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.ViewHolder> {
    /**
     * The list is kept by reference and not copied, so later changes to it show only after a
     * notify call on this adapter.
     */
    List<Notificationlist> notificationlists;

    public NotificationListAdapter(List<Notificationlist> notificationlists) {
        this.notificationlists = notificationlists;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself. The parent is still
        // passed so that the layout parameters are resolved.
        return new ViewHolder(ItemNotificationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position ranges from 0 to getItemCount() - 1, so the get call stays in bounds while the
        // list does not shrink underneath.
        Notificationlist notification = notificationlists.get(position);
        holder.binding.titleTv.setText(notification.getTitle());
        holder.binding.messageTv.setText(notification.getMessage());
        holder.binding.dateTv.setText(notification.getDate());
    }

    @Override
    public int getItemCount() {
        return notificationlists.size();
    }

    /**
     * The holder keeps the binding so that onBindViewHolder reaches the row's views without
     * lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemNotificationBinding binding;

        public ViewHolder(ItemNotificationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
