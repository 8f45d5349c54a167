/*
 * Shows a one-column list of ten text rows. init inflates the layout, binds the RecyclerView with
 * ButterKnife, attaches an adapter over stringList, then fills that list. The adapter is given the
 * same list instance, so filling it afterwards and calling notifyDataSetChanged is enough to show
 * the rows.
 */
package c.huikaobah5.yitong.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.huikaobah5.yitong.R;
import c.huikaobah5.yitong.adapter.DownloadCourseAdapter;

import java.util.ArrayList;
import java.util.List;

public class DownloadAcitvity extends AppBaseActivity {

    @BindView(R.id.act_download_rv)
    RecyclerView recyclerView;

    private DownloadCourseAdapter downloadCourseAdapter;
    private List<String> stringList = new ArrayList<>();

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.act_download);
        ButterKnife.bind(this);
        initView();
        initDate();
    }

    private void initView() {
        // A span count of 1 lays the grid out as a single vertical column.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
        recyclerView.setLayoutManager(layoutManager);
        downloadCourseAdapter = new DownloadCourseAdapter(context,stringList);
        recyclerView.setAdapter(downloadCourseAdapter);
    }

    private void initDate() {
        for (int i = 1;i<=10;i++){
            stringList.add("这是第"+i+"个");
        }
        downloadCourseAdapter.notifyDataSetChanged();
    }
}
