package c.huikaobah5.yitong.adapter.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView/GridView适配器基类。It keeps the caller's list itself, so the caller changes that
 * list in place and then calls notifyDataSetChanged.
 */
public abstract class BaseCommAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> list;

    public BaseCommAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
