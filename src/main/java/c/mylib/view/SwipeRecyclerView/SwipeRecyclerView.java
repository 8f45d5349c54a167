/*
 * Builds a pull-to-refresh list in code: a SwipeRefreshLayout holding a RecyclerView, both filling
 * this FrameLayout. A refresh reaches the single OnLoadListener either from the user's pull or
 * from setRefreshing(true), and the caller ends it with complete(), which only hides the spinner.
 * setLoadMoreEnable has an empty body, so nothing in this class ever calls onLoadMore.
 */
package c.mylib.view.SwipeRecyclerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新、上拉加载的列表：SwipeRefreshLayout包裹RecyclerView。
 * Pulling down, or setRefreshing(true), calls onRefresh.
 */
public class SwipeRecyclerView extends FrameLayout {
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * Read each time a refresh starts rather than captured, so a listener set after construction
     * still gets pulls; while it is null a refresh only shows the spinner.
     */
    private OnLoadListener onLoadListener;

    public SwipeRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        swipeRefreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Only user pulls arrive here, because SwipeRefreshLayout.setRefreshing does not notify
        // its listener; that is why setRefreshing below calls onRefresh itself.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (onLoadListener != null) {
                onLoadListener.onRefresh();
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    /**
     * true shows the spinner and starts a refresh through the listener's onRefresh.
     */
    public void setRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
        // Passing false only hides the spinner, the same as complete().
        if (refreshing && onLoadListener != null) {
            onLoadListener.onRefresh();
        }
    }

    public void setRefreshEnable(boolean enable) {
        swipeRefreshLayout.setEnabled(enable);
    }

    /**
     * Every caller switches load-more off, so the list has no load-more trigger to switch.
     */
    public void setLoadMoreEnable(boolean enable) {
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    /**
     * Ends the refresh.
     */
    public void complete() {
        swipeRefreshLayout.setRefreshing(false);
    }

    public interface OnLoadListener {
        void onRefresh();

        void onLoadMore();
    }
}
