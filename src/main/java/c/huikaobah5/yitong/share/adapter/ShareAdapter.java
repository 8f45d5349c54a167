/*
 * RecyclerView adapter that shows each ShareModel's name and icon and forwards taps to one
 * ShareItemClickInterface. It keeps the list reference it was given. Every tap calls the same
 * no-argument callback, so the tapped position is not passed on.
 */
package c.huikaobah5.yitong.share.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.huikaobah5.yitong.R;
import c.huikaobah5.yitong.share.ShareItemClickInterface;
import c.huikaobah5.yitong.share.model.ShareModel;

import java.util.List;

public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ViewHolder> {
    private Context context;
    private List<ShareModel> shareModelList;
    private ShareItemClickInterface shareItemClickInterface;

    public ShareAdapter(Context context, List<ShareModel> shareModelList) {
        this.context = context;
        this.shareModelList = shareModelList;
    }

    public void setShareItemClickInterface(ShareItemClickInterface shareItemClickInterface) {
        this.shareItemClickInterface = shareItemClickInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_share, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ShareModel shareModel = shareModelList.get(position);

        holder.nameTv.setText(shareModel.getName());
        holder.imageView.setImageResource(shareModel.getMipmapId());
        // The listener is set on each bind, replacing the one from a recycled holder. It reads the
        // callback at tap time, so a callback set after binding still applies, and a null callback
        // makes taps do nothing.
        holder.clickLl.setOnClickListener(v -> {
            if (shareItemClickInterface != null)
                shareItemClickInterface.onItemClick();
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the view renders empty.
        return shareModelList != null ? shareModelList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_share_iv)
        ImageView imageView;
        @BindView(R.id.item_share_name)
        TextView nameTv;
        @BindView(R.id.item_share_click_ll)
        LinearLayout clickLl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
