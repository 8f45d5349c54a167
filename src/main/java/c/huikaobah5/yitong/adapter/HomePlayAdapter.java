/*
 * Backs a home-page list of HomeLiveEntity rows on top of BaseCommAdapter, which provides context
 * and getItem. getView reuses convertView when one is given, taking the holder from its tag;
 * otherwise it inflates home_tea_item and tags a new holder. It then writes the entity's name and
 * user name and starts an asynchronous cover load through the shared ImageLoader. Finally it sets
 * a click listener that reports the row position through HomeIndexClickInterface.liveOnClick.
 */
package c.huikaobah5.yitong.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import c.huikaobah5.yitong.R;
import c.huikaobah5.yitong.adapter.base.BaseCommAdapter;
import c.huikaobah5.yitong.adapter.base.BaseViewHolder;
import c.huikaobah5.yitong.http.responseEntity.HomeLiveEntity;
import c.huikaobah5.yitong.interfaces.HomeIndexClickInterface;
import c.mylib.utils.ImageLoaderUtil;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class HomePlayAdapter  extends BaseCommAdapter<HomeLiveEntity> {
    private HomeIndexClickInterface homeIndexClickInterface;
    /**
     * @param context the current context.
     * @param list
     */
    public HomePlayAdapter(Context context, List<HomeLiveEntity> list, HomeIndexClickInterface homeIndexClickInterface) {
        super(context, list);
        this.homeIndexClickInterface = homeIndexClickInterface;
    }

    @SuppressLint({"SetTextI18n", "InflateParams"})
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HomeLiveEntity homeLiveEntity = getItem(position);
        ViewHolder holder;
        // Storing the holder as the view's tag lets recycled views skip both the inflate and the
        // view lookups. Inflating with a null parent drops the root's layout params.
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.home_tea_item,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }

        holder.cosNameTv.setText(homeLiveEntity.getName());
        holder.nameTv.setText(homeLiveEntity.getUserName());

        //引入ImageLoaderUtil
        DisplayImageOptions options = ImageLoaderUtil.getDefaultOptions();
        // The load is started on every getView, so a recycled view is redrawn with this entry's
        // cover, not the one it showed before.
        ImageLoader.getInstance().displayImage(homeLiveEntity.getCoverUrl(),
                holder.imageView, options,null);

        // The lambda captures this call's position, so a reused view reports the row it was last
        // bound to. A null interface makes taps do nothing.
        holder.clickLl.setOnClickListener(v->{
            if (homeIndexClickInterface!=null){
                homeIndexClickInterface.liveOnClick(position);
            }
        });

        return convertView;
    }

    class ViewHolder extends BaseViewHolder{
        @BindView(R.id.home_tea_item_img)
        GifImageView imageView;
        @BindView(R.id.home_tea_item_cosname_tv)
        TextView cosNameTv;
        @BindView(R.id.home_tea_item_name_tv)
        TextView nameTv;
        @BindView(R.id.home_tea_item_click_ll)
        LinearLayout clickLl;
        private View view;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
