/*
 * A ViewPager adapter that turns each category entry into a one-line, centred text page.
 * instantiateItem builds a new TextView for the position, adds it to the container and returns
 * that same view as the page key. isViewFromObject therefore compares by identity, and destroyItem
 * removes the returned object from the container.
 */
package c.huikaobah5.yitong.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import c.huikaobah5.yitong.R;
import c.huikaobah5.yitong.http.responseEntity.CategoryEntity;

import java.util.List;

public class LiveCategoryAdapter extends PagerAdapter {

    private List<CategoryEntity> categoryEntityList;
    private Context context;

    public LiveCategoryAdapter(Context context, List<CategoryEntity> categoryEntityList) {

        this.context = context;
        this.categoryEntityList = categoryEntityList;
    }

    @Override
    public int getCount() {
        // The page count is read from the list on every call, so the pager only sees list changes
        // once it is told the data changed.
        return categoryEntityList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView textView = new TextView(context);
        // This guard means an empty list yields a blank page instead of a get() call; getCount is
        // 0 in that case anyway.
        if (categoryEntityList.size()>0){
            textView.setText(categoryEntityList.get(position).getCategoryName());
        }
        // The 14sp text is cut to one line and ends in an ellipsis when it is too long.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        textView.setTextColor(context.getResources().getColor(R.color.a_333333));
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.CENTER);
        container.addView(textView);
        return textView;
    }
}
