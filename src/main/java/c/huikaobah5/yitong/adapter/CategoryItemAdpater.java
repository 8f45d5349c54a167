/*
 * Shows one row per package category in a RecyclerView, with a null list counting as zero rows.
 * Each row holds the category name and a nested MyRecyclerView listing that category's items.
 * onBindViewHolder takes the entity at the position and sets the name. It then gives the nested
 * list a fresh one-column GridLayoutManager and a new PackageItemAdapter over the entity's items.
 * The click interface passed to the constructor is handed unchanged to every nested adapter, so
 * item taps are reported from PackageItemAdapter, not from this class.
 */
package c.huikaobah5.yitong.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.huikaobah5.yitong.R;
import c.huikaobah5.yitong.http.responseEntity.PackageListEntity;
import c.huikaobah5.yitong.interfaces.PackageItemClickInterface;
import c.huikaobah5.yitong.view.MyRecyclerView;

import java.util.List;

/**
 * 场景：
 * ---------------
 * 分类条目适配器
 */
public class CategoryItemAdpater extends RecyclerView.Adapter<CategoryItemAdpater.ViewHolder> {
    private Context context;
    private List<PackageListEntity> packageListEntityList;
    private PackageItemClickInterface packageItemClickInterface;

    public CategoryItemAdpater(Context context, List<PackageListEntity> packageListEntityList, PackageItemClickInterface packageItemClickInterface) {
        this.context = context;
        this.packageListEntityList= packageListEntityList;
        this.packageItemClickInterface = packageItemClickInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(context).inflate(R.layout.item_category, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PackageListEntity packageListEntity = packageListEntityList.get(position);
        holder.nameTv.setText(packageListEntity.getCategoryName());
        // A new layout manager and adapter are made on every bind, so a recycled row replaces the
        // nested list of its previous category instead of showing stale items.
        holder.myRecyclerView.setLayoutManager(getGridLayoutManager());
        holder.myRecyclerView.setAdapter(getPackageItemAdapter(packageListEntity));
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, so onBindViewHolder, which reads the list without a null
        // check, is not called in that case.
        return packageListEntityList!=null? packageListEntityList.size():0;
    }

    /**
     * With one column and the default vertical orientation, the grid lays the items out as a plain
     * single-column list.
     */
    private GridLayoutManager getGridLayoutManager(){
        //相等列数
        return new GridLayoutManager(context, 1);
    }

    private PackageItemAdapter getPackageItemAdapter(PackageListEntity packageListEntity){
        // packageItemClickInterface may be null; whatever was passed in is forwarded unchanged.
        return new PackageItemAdapter(context, packageListEntity.getItems(), packageItemClickInterface);
    }
    /**
     * 缓存加速请求
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_category_name_tv)
        TextView nameTv;
        @BindView(R.id.item_category_mrv)
        MyRecyclerView myRecyclerView;


        /**
         * ButterKnife.bind fills nameTv and myRecyclerView; a layout missing either id fails here,
         * when the holder is created.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            //进行BK初始化
            ButterKnife.bind(this, itemView);
        }
    }

}
