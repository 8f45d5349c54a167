/*
 * Shows one row per string in the caller's list, each row a download_cha_item layout whose name
 * text is that string. The adapter keeps the list it was given rather than a copy, so later
 * changes to that list show only after the caller notifies the adapter.
 */
package c.huikaobah5.yitong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import c.huikaobah5.yitong.R;

import java.util.List;

/**
 * 场景：
 * ---------------
 * 下载课程内的章节适配器
 */
public class DownloadChaAdapter extends RecyclerView.Adapter<DownloadChaAdapter.ViewHolder> {
    private Context context;
    private List<String> stringList;

    public DownloadChaAdapter(Context context, List<String> stringList) {
        this.context = context;
        this.stringList = stringList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params but
        // leaves attaching it to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.download_cha_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Position runs from 0 to getItemCount() - 1, so with a null list this is never reached.
        holder.nameTv.setText(stringList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return stringList != null ? stringList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.download_cha_item_name_tv);
        }
    }
}
