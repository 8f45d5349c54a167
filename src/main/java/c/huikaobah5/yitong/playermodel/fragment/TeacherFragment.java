/*
 * Shows a teacher's photo, name and remark. onCreateView binds the three views, and initView,
 * which must come after it, fills them from a SiteCourseListEntity.
 */
package c.huikaobah5.yitong.playermodel.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.huikaobah5.yitong.R;
import c.huikaobah5.yitong.fragment.base.AppBaseFragment;
import c.huikaobah5.yitong.playermodel.responseEntity.SiteCourseListEntity;
import c.mylib.utils.ImageLoaderUtil;
import c.mylib.views.CircleImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class TeacherFragment extends AppBaseFragment {
    @BindView(R.id.fra_teacher_cimg) CircleImageView circleImageView;
    @BindView(R.id.fra_teacher_name_tv) TextView nameTv;
    @BindView(R.id.fra_teacher_remark_tv) TextView remarkTv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating without a parent means the layout root's own layout parameters are not
        // applied.
        View view = inflater.inflate(R.layout.fra_teacher,null);
        ButterKnife.bind(this,view);
        return view;
    }

    public void initView(SiteCourseListEntity siteCourseListEntity){
        // The photo is loaded through the shared Universal Image Loader instance with the default
        // options, so it may appear after the text.
        ImageLoader.getInstance().displayImage(siteCourseListEntity.getHeadPhoto(),circleImageView, ImageLoaderUtil.getDefaultOptions());
        nameTv.setText(siteCourseListEntity.getUserName());
        remarkTv.setText(siteCourseListEntity.getRemark());
    }

}
