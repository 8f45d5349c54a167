/*
 * Lists downloaded courses as collapsible rows, one per string in stringList, though the strings
 * only set the row count. On bind, each row's nested list gets a one-column GridLayoutManager and
 * a DownloadChaAdapter over ten fixed chapter titles from getStrings. Tapping a row's LinearLayout
 * first rotates its image through setAnim, which reads the nested list's current visibility. Only
 * then does the tap flip that visibility between GONE and VISIBLE. The single rotationAngle field
 * is shared by all rows but is recomputed from the tapped row's own visibility on every click.
 */
package c.huikaobah5.yitong.adapter;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.huikaobah5.yitong.R;
import c.huikaobah5.yitong.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 场景：
 * ---------------
 * 下载课程内的适配器
 */
public class DownloadCourseAdapter extends RecyclerView.Adapter<DownloadCourseAdapter.ViewHolder> {
    private Context context;
    private List<String> stringList;
    public DownloadCourseAdapter(Context context,List<String> stringList){
        this.context = context;
        this.stringList = stringList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.download_course_item, parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * The clicked row's arrow angle: 0 while its nested list is closed, 180 while it is open. Each
     * click adds 180 and it is then reduced mod 360.
     */
    private int rotationAngle = 0;
    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The listener is replaced on each bind, so it always acts on the holder it was last bound
        // with.
        holder.clickLl.setOnClickListener(v->{
            // setAnim must run before the visibility flip, because it derives the start angle from
            // the visibility as it is before the tap.
            setAnim(holder);
            holder.myRecyclerView.setVisibility(holder.myRecyclerView.getVisibility()==View.GONE ? View.VISIBLE: View.GONE);
        });

        // Visibility and image rotation are not reset here, so a recycled row keeps whatever state
        // its view last had.
        holder.myRecyclerView.setLayoutManager(getManager());
        holder.myRecyclerView.setAdapter(getChaAdapter(getStrings()));
    }

    private void setAnim(ViewHolder holder){
        // The start angle comes from the tapped row's state, not from the previous click, so one
        // field shared by all rows still gives that row's angle.
        rotationAngle = holder.myRecyclerView.getVisibility() == View.GONE ? 0 : 180;
        // Animates from the row's angle to 180 further on: 0 to 180 to open, 180 to 360 to close.
        // 360 is stored back as 0, which looks the same.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(holder.clickImg, "rotation", rotationAngle, rotationAngle+180);
        // Each half turn takes 200 ms.
        objectAnimator.setDuration(200);
        objectAnimator.start();
        rotationAngle += 180;
        rotationAngle = rotationAngle%360;
    }
    @Override
    public int getItemCount() {
        // A null list gives no rows.
        return stringList!=null?stringList.size():0;
    }

    private GridLayoutManager getManager(){
        return new GridLayoutManager(context,1);
    }

    /**
     * Asks the row's nested adapter to redraw; getAdapter() returns null until onBindViewHolder
     * has set one, so the row must already be bound.
     */
    private void updateList(ViewHolder holder){//刷新数据
        holder.myRecyclerView.getAdapter().notifyDataSetChanged();//方法数据刷新
    }

    //获取填充数据
    @NonNull
    private List<String> getStrings(){
        // Builds a new list on each call, so every row's DownloadChaAdapter gets its own ten
        // entries, numbered 1 through 10.
        List<String> strings = new ArrayList<>();
        for (int i=1;i<=10;i++){
            strings.add("Chapter"+"这是第"+i+"个");
        }

        return strings;
    }


    //通过Adapter类生成子内容适配器
    private DownloadChaAdapter getChaAdapter(List<String> strings){
        // Called once per bind, so each row gets its own nested adapter.
        return new DownloadChaAdapter(context,strings);
    }

    /**
     * 缓存加速请求
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.download_course_item_click_ll)
        LinearLayout clickLl;
        @BindView(R.id.download_course_item_mrv)
        MyRecyclerView myRecyclerView;
        @BindView(R.id.download_course_click_img)
        ImageView clickImg;

        /**
         * ButterKnife.bind fills clickLl, myRecyclerView and clickImg when the holder is created.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            //进行BK初始化
            ButterKnife.bind(this, itemView);
        }

    }

}
