/*
 * Shows a list of SiteVideoInfo chapters in a RecyclerView, one row inflated from item_chapter per
 * entry, and reports row taps by index to an optional ChapterItemClickInterface. The buy flag
 * decides each row's layout. When it is set, a row shows a progress bar and a learned percentage.
 * Otherwise a row shows only the audition marker, and only for entries marked as auditions. The
 * context, list and listener are set from outside and read at bind time. Calls to setBuy or
 * changes to the list reach visible rows only after the RecyclerView rebinds them.
 */
package c.huikaobah5.yitong.playermodel.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.huikaobah5.downloadmodel.entity.SiteVideoInfo;
import c.huikaobah5.yitong.R;
import c.huikaobah5.yitong.playermodel.interfaces.ChapterItemClickInterface;
import c.mylib.views.ProgressView;

import java.util.List;

public class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.ViewHolder> {
    private static final String TAG = "ChapterAdapter";
    private Context context;
    private boolean buy = false;// true 是购买了
    private List<SiteVideoInfo> chapterEntityList;
    private ChapterItemClickInterface chapterItemClickInterface;


    public ChapterAdapter(Context context, List<SiteVideoInfo> chapterEntityList) {
        this.context = context;
        this.chapterEntityList = chapterEntityList;
    }

    /**
     * Only rows bound after this call see the new value, because the adapter does not notify
     * itself of the change.
     */
    public void setBuy(boolean buy) {
        this.buy = buy;
    }

    public void setChapterItemClickInterface(ChapterItemClickInterface chapterItemClickInterface) {
        this.chapterItemClickInterface = chapterItemClickInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position must be a valid index into the list; getItemCount keeps it in range by
        // returning the list size.
        SiteVideoInfo siteVideoInfo = chapterEntityList.get(position);
        holder.nameTv.setText(siteVideoInfo.getChapterName());
        // The entry currently playing gets the b_5569FF text colour and every other entry gets
        // b_333333, so a recycled row never keeps an old highlight.
        if (siteVideoInfo.isPlaying()) {
            holder.nameTv.setTextColor(context.getResources().getColor(R.color.b_5569FF));
        } else {
            holder.nameTv.setTextColor(context.getResources().getColor(R.color.b_333333));
        }

        if (buy) {
            holder.progressRl.setVisibility(View.VISIBLE);
            holder.shitingLl.setVisibility(View.GONE);
            // The bar is scaled to the duration. The value passed to it below is the raw study
            // time, while the percentage text uses a capped value.
            holder.progressView.setMaxCount(siteVideoInfo.getDuration());
            Log.d("ChapterFragment", "onBindViewHolder: "+siteVideoInfo.getDuration()+"---"+siteVideoInfo.getMaxStudyTime());
            String dutyload = "0%已学习";
            // A duration of zero or less skips the division and leaves the text at 0%.
            if(siteVideoInfo.getDuration() > 0){
                holder.progressView.setCurrentCount(siteVideoInfo.getMaxStudyTime());
                int studingtime = siteVideoInfo.getMaxStudyTime();
                // The study time is capped at the duration so the text stays at or below 100%.
                // With duration 300 and study time 450 the cap gives 300, which shows 100%. With
                // study time 100, integer division gives 10000/300 = 33%.
                if(siteVideoInfo.getMaxStudyTime() > siteVideoInfo.getDuration()){
                    studingtime = siteVideoInfo.getDuration();
                }
                int dutyloadvalue = (studingtime *100/siteVideoInfo.getDuration());
                dutyload = (dutyloadvalue + "%已学习");
            }

            holder.jinduTv.setText(dutyload);

        } else {
            // INVISIBLE keeps the progress area's space in the layout, whereas the bought branch
            // removes the audition marker entirely with GONE.
            holder.progressRl.setVisibility(View.INVISIBLE);
            if (siteVideoInfo.isAudition()) {
                holder.shitingLl.setVisibility(View.VISIBLE);
            } else {
                holder.shitingLl.setVisibility(View.GONE);
            }

        }


        // Each bind replaces the listener. The click reports the position passed to this bind, not
        // one read at click time, and does nothing while no listener is set.
        holder.clickLl.setOnClickListener(v -> {
            if (chapterItemClickInterface != null) {
                chapterItemClickInterface.chapterClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never called against it.
        return chapterEntityList != null ? chapterEntityList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_chapter_name_tv)
        TextView nameTv;
        @BindView(R.id.item_chapter_jindu_tv)
        TextView jinduTv;
        @BindView(R.id.item_chapter_pv)
        ProgressView progressView;
        @BindView(R.id.item_chapter_shiting_ll)
        LinearLayout shitingLl;
        @BindView(R.id.item_chapter_click_ll)
        LinearLayout clickLl;
        @BindView(R.id.item_chapter_rl)
        RelativeLayout progressRl;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
