/*
 * Lists SiteCourseEntity courses in a RecyclerView with one item_course row each, showing only the
 * course name. The playing flag of each entry picks the name colour, and a tap on the name reports
 * the row index to an optional CourseItemClickInterface. The list and listener are held by
 * reference and read at bind time. A change to which course is playing shows on screen only once
 * the RecyclerView rebinds the rows.
 */
package c.huikaobah5.yitong.playermodel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.huikaobah5.yitong.R;
import c.huikaobah5.yitong.playermodel.interfaces.CourseItemClickInterface;
import c.huikaobah5.yitong.playermodel.responseEntity.SiteCourseEntity;

import java.util.List;

public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.ViewHolder> {
    private Context context;
    private List<SiteCourseEntity> courseEntityList;
    private CourseItemClickInterface courseItemClickInterface;

    public CourseAdapter(Context context, List<SiteCourseEntity> courseEntityList) {
        this.context = context;
        this.courseEntityList = courseEntityList;
    }

    /**
     * May be set or replaced at any time; rows read the field when clicked, not when bound.
     */
    public void setCourseItemClickInterface(CourseItemClickInterface courseItemClickInterface) {
        this.courseItemClickInterface = courseItemClickInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_course, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SiteCourseEntity courseEntity = courseEntityList.get(position);
        holder.nameTv.setText(courseEntity.getName());
        // The playing course uses b_333333 and all others use b_9C9C9C. Both branches set a
        // colour, so recycled rows are always recoloured.
        if (courseEntity.isPlaying()) {
            holder.nameTv.setTextColor(context.getResources().getColor(R.color.b_333333));
        } else {
            holder.nameTv.setTextColor(context.getResources().getColor(R.color.b_9C9C9C));
        }

        // Only the name text view carries the listener, and the index reported is the position
        // captured at this bind.
        holder.nameTv.setOnClickListener(v -> {
            if (courseItemClickInterface != null) {
                courseItemClickInterface.courseClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields an empty list view instead of an exception.
        return courseEntityList != null ? courseEntityList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_course_name_tv)
        TextView nameTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
