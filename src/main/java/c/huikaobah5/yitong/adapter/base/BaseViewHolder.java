/*
 * Holds an item view and, on construction, binds ButterKnife-annotated fields of subclasses
 * against that view.
 */
package c.huikaobah5.yitong.adapter.base;

import android.view.View;

import butterknife.ButterKnife;

public class BaseViewHolder {

    private View view;

    public BaseViewHolder(View view) {
        super();
        this.view = view;
        ButterKnife.bind(this, view);

    }
}
