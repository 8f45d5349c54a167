/*
 * Renders LiveEntity rows in a RecyclerView, with a null list giving zero rows. onCreateViewHolder
 * inflates live_item, and onBindViewHolder copies the entity's name, start time and status text
 * into the row. It shows the play icon only when showPlay() is true and loads the cover into the
 * GifImageView. A tap forwards the bound position to a LiveItemClickInterface that can be set or
 * replaced at any time through setLiveItemClickInterface; until one is set, taps are ignored.
 */
package c.huikaobah5.yitong.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.huikaobah5.yitong.R;
import c.huikaobah5.yitong.http.responseEntity.LiveEntity;
import c.huikaobah5.yitong.interfaces.LiveItemClickInterface;
import c.mylib.utils.ImageLoaderUtil;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * 场景：
 * ---------------
 * 规划开发顺序，会选型java代码，
 * 适配BindViews优点，子布局轮廓清晰使用BaseViewHolder好，布局复杂性高可以使用BindViews，看个人需求来
 *
 */
public class LiveAdapter extends RecyclerView.Adapter<LiveAdapter.ViewHolder> {

    private Context context;
    private List<LiveEntity> liveEntityList;
    private LiveItemClickInterface liveItemClickInterface;

    /**
     * The field is read when a tap happens, not at bind time, so setting it after rows are shown
     * still takes effect.
     */
    public void setLiveItemClickInterface(LiveItemClickInterface liveItemClickInterface){
        this.liveItemClickInterface = liveItemClickInterface;
    }

    public LiveAdapter(Context context, List<LiveEntity> liveEntityList) {
        this.context = context;
        this.liveEntityList = liveEntityList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params, but
        // leaves attaching it to the RecyclerView.
        View v = LayoutInflater.from(context).inflate(R.layout.live_item,parent,false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }
    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LiveEntity liveEntity = liveEntityList.get(position);
        holder.nameTv.setText(liveEntity.getName());//直播名称
        holder.timeTv.setText(liveEntity.getBeginTimeStr());//直播开始时间
        holder.statusTv.setText(liveEntity.getStatusStr());//直播状态字符串
        // Visibility is set both ways on every bind, so a recycled row never keeps the play icon
        // of its previous entry.
        holder.imageView.setVisibility(liveEntity.showPlay() ? View.VISIBLE : View.GONE);//播放按钮
        ImageLoader.getInstance().displayImage(liveEntity.getCoverUrl(), holder.gifImageView, ImageLoaderUtil.getDefaultOptions());//加载网络图片服务

        //set监听
        holder.clickLl.setOnClickListener(v->{
            // The position is captured at bind time; the interface is checked only when the row is
            // tapped.
            if (liveItemClickInterface != null){
                liveItemClickInterface.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, so onBindViewHolder, which reads the list without a null
        // check, is not called in that case.
        return liveEntityList!=null? liveEntityList.size():0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.live_item_gimg)
        GifImageView gifImageView;
        @BindView(R.id.live_item_bofang_img)
        ImageView imageView;
        @BindView(R.id.lice_item_name_tv)
        TextView nameTv;
        @BindView(R.id.item_live_time_tv)
        TextView timeTv;
        @BindView(R.id.item_live_status_tv)
        TextView statusTv;
        @BindView(R.id.live_item_click_ll)
        LinearLayout clickLl;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            /*缓存查找试图，不用每次都查找*/
            /*使用Butter简化请求减少冗杂代码*/
            ButterKnife.bind(this, itemView);
        }
    }
}
