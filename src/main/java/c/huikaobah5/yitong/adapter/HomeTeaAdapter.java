/*
 * Backs a home-page list of HomeTeacherEntity rows on BaseCommAdapter, which supplies context and
 * getItem. It uses the same home_tea_item layout and the same view-holder reuse as the home live
 * list. getView either inflates a new row and tags its holder, or recovers the holder from a
 * recycled view's tag. It then sets the name and user name and loads the cover through
 * ImageLoader. A tap reports the position through HomeIndexClickInterface.teaOnClick.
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
import c.huikaobah5.yitong.http.responseEntity.HomeTeacherEntity;
import c.huikaobah5.yitong.interfaces.HomeIndexClickInterface;
import c.mylib.utils.ImageLoaderUtil;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * 场景：
 * ---------------
 * 名师主页Adapter
 */
public class HomeTeaAdapter extends BaseCommAdapter<HomeTeacherEntity> {
    private HomeIndexClickInterface homeTeaClickInterface;
    /**
     * @param context the current context.
     * @param list
     */
    public HomeTeaAdapter(Context context, List<HomeTeacherEntity> list, HomeIndexClickInterface homeTeaClickInterface) {
        super(context, list);
        this.homeTeaClickInterface = homeTeaClickInterface;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HomeTeacherEntity homeTeacherEntity = getItem(position);
        ViewHolder holder = null;
        // Inflation and view lookup happen only for a new row; a recycled convertView already
        // carries its holder as a tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.home_tea_item,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }

        // Texts are rewritten on every call, so a recycled row never shows the previous entry's
        // names.
        holder.cosNameTv.setText(homeTeacherEntity.getName());
        holder.nameTv.setText(homeTeacherEntity.getUserName());

        //引入ImageLoaderUtil
        DisplayImageOptions options = ImageLoaderUtil.getDefaultOptions();
        // This overload takes no loading listener and loads asynchronously into the GifImageView.
        ImageLoader.getInstance().displayImage(homeTeacherEntity.getCoverUrl(),
                holder.imageView, options);

        // The position is captured per call, and the interface is checked at tap time, so a null
        // interface makes taps do nothing.
        holder.linearLayout.setOnClickListener(v->{
            if (homeTeaClickInterface != null){
                homeTeaClickInterface.teaOnClick(position);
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
        LinearLayout linearLayout;
        private View view;

        public ViewHolder(View view) {
            super(view);
        }
    }

}
