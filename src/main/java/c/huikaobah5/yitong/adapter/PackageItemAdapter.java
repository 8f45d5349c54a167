/*
 * A RecyclerView adapter that lists packages from a caller-owned list. onCreateViewHolder inflates
 * the row layout, and the ViewHolder fills its fields through ButterKnife. onBindViewHolder sets
 * the name and teacher, starts an asynchronous cover image load and shows either a purchased label
 * or the current price. Taps on the row area are passed to the click interface with that row's
 * entity. The list is held by reference, so the caller changes it and then notifies the adapter.
 */
package c.huikaobah5.yitong.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.huikaobah5.yitong.R;
import c.huikaobah5.yitong.http.responseEntity.PackageEntity;
import c.huikaobah5.yitong.interfaces.PackageItemClickInterface;
import c.mylib.utils.ImageLoaderUtil;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class PackageItemAdapter extends RecyclerView.Adapter<PackageItemAdapter.ViewHolder>{

   private List<PackageEntity> packageEntityList;
   private Context context;
   private PackageItemClickInterface packageItemClickInterface;

    public PackageItemAdapter(Context context, List<PackageEntity> packageEntityList,PackageItemClickInterface packageItemClickInterface) {
        this.context = context;
        this.packageEntityList = packageEntityList;
        this.packageItemClickInterface = packageItemClickInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself, and passing parent
        // keeps the layout params from the XML.
        View view = LayoutInflater.from(context).inflate(R.layout.item_package,parent,false);
       return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The entity is final so the click lambda captures this row's data rather than a position
        // that can shift after recycling.
        final PackageEntity packageEntity = packageEntityList.get(position);
        holder.packageName.setText(packageEntity.getName());
        holder.teacherNameTv.setText(packageEntity.getUserName());
        ImageLoader.getInstance().displayImage(packageEntity.getShowCoverUrl(),holder.imageView, ImageLoaderUtil.getDefaultOptions());
        // Both branches set text, colour and size, because a recycled holder would otherwise keep
        // the previous row's styling. Bought rows show a fixed label at 14sp, and others show the
        // price at 16sp.
        if(packageEntity.isBuy()){
            holder.priceTv.setText("已购买");
            holder.priceTv.setTextColor(context.getResources().getColor(R.color.a_5569FF));
            holder.priceTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        }else{
            holder.priceTv.setText(packageEntity.getShowNowPrice());
            holder.priceTv.setTextColor(context.getResources().getColor(R.color.a_F96464));
            holder.priceTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        }
        // The listener is replaced on every bind, and the null check lets the adapter run without
        // a click handler.
        holder.clickRl.setOnClickListener(v -> {
            if(packageItemClickInterface!=null){
                packageItemClickInterface.onItemClick(packageEntity);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never reached with it.
        return packageEntityList == null ? 0 :packageEntityList.size();
    }

    /**
     * The bound fields are package-private so the generated binding class can assign them
     * directly.
     */
    public class  ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.item_package_name_tv)
        TextView packageName;
        @BindView(R.id.item_package_teacher_tv)
        TextView teacherNameTv;
        @BindView(R.id.item_package_price_tv)
        TextView priceTv;
        @BindView(R.id.item_package_img)
        ImageView imageView;
        @BindView(R.id.item_package_click_rl)
        RelativeLayout clickRl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
