/*
 * Shows a course description as HTML in a web view, or a no-info view when the description is
 * empty. onCreateView binds the two views, and initView must be called after it with the entity to
 * show.
 */
package c.huikaobah5.yitong.playermodel.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.huikaobah5.yitong.R;
import c.huikaobah5.yitong.fragment.base.AppBaseFragment;
import c.huikaobah5.yitong.playermodel.responseEntity.SiteCourseListEntity;
import c.huikaobah5.yitong.view.NoInfoView;
import c.mylib.utils.StringUtils;
import c.mylib.views.HWebView;

public class WebFragment extends AppBaseFragment {
    @BindView(R.id.frag_web_webview) HWebView webView;
    @BindView(R.id.frag_web_nov) NoInfoView noInfoView;
    String htmlContent = "<div>\n" +
            "    <p>在日常生活中，心理伤害在所难免，每一人都需要一个心理药箱。[美]盖伊&middot;温奇博士的《情绪急救》这本书无疑就如这个药箱，里面放着创可贴、抗生药、冰袋、退烧药&hellip;&hellip;帮助我们在情绪快要失控的时候能进行简单处理。</p>\n" +
            "    \n" +
            "    <p>盖伊&middot;温奇博士说：遭受<b>拒绝</b>带给我们尖锐的痛苦；<b>孤独</b>引发毁灭性的疼痛；<b>丧失</b>使我们的生活破碎不堪；难以摆脱的<b>内疚感</b>毒害了我们的安宁和人际关系；对<b>痛苦的反刍</b>倾向很快会发展成为焦虑和沮丧；<b>失败</b>导致极度的失望，<b>自卑</b>则使我们拒绝别人的帮助。</p>\n" +
            "    \n" +
            "    <p>当遭受到拒绝、孤独、丧失、内纠、反刍、失败、自卑七种情绪迫害时，我们应该怎么办？</p>\n" +
            "    \n" +
            "    <p>答案尽在本书中。</p>\n" +
            "    </div>\n" +
            "    \n" +
            "    <p><img alt=\"\" src=\"http://media.example/Resource/CommonPhotoFile/20210109114338371.jpg\" style=\"float: none; display: block; margin-left: auto; margin-right: auto; width: 1080px; height: 1920px;\" /></p>";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_web,container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    /**
     * The empty view is hidden first so a later call with a non-empty description undoes an
     * earlier empty one. An empty description shows the empty view and leaves the web view as it
     * was.
     */
    public void initView(SiteCourseListEntity siteCourseListEntity){
        noInfoView.setVisibility(View.GONE);
        if (!siteCourseListEntity.getDescription().equals("")) {
            setContent(siteCourseListEntity.getDescription());
        }else {
            noInfoView.setVisibility(View.VISIBLE);
        }
    }

    private void setContent(String content) {
        // The content is first passed through StringUtils.getNewContent; with a null base URL,
        // relative links and image paths in it have no site to resolve against.
        webView.loadDataWithBaseURL(null, StringUtils.getNewContent(content), "text/html", "utf-8", null);
    }
}
