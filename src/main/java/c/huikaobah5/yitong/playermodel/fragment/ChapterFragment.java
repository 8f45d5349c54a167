/*
 * Lists one package's courses in a horizontal strip and the selected course's videos below it, and
 * hands the video to play to the ControlPlayInterface. onCreateView builds both adapters, then
 * initDate posts the course-list request (id 1). Its reply goes through initCourseJson, which
 * records whether the package is bought, picks a course and calls courseClick; that rebuilds the
 * video list and starts the video getChapterPostion picks. The player feeds positions back through
 * setProgress, which throttles them and, for a bought package, posts them as request id 2.
 * setControlPlayInterface must run before the course reply arrives, since initCourseJson calls it
 * unchecked.
 */
package c.huikaobah5.yitong.playermodel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.huikaobah5.downloadmodel.entity.SiteVideoInfo;
import c.huikaobah5.yitong.R;
import c.huikaobah5.yitong.activity.users.LoginActivity;
import c.huikaobah5.yitong.fragment.base.AppBaseFragment;
import c.huikaobah5.yitong.playermodel.adapter.ChapterAdapter;
import c.huikaobah5.yitong.playermodel.adapter.CourseAdapter;
import c.huikaobah5.yitong.playermodel.interfaces.ChapterItemClickInterface;
import c.huikaobah5.yitong.playermodel.interfaces.ControlPlayInterface;
import c.huikaobah5.yitong.playermodel.interfaces.CourseItemClickInterface;
import c.huikaobah5.yitong.playermodel.requestEntity.CourseListRequest;
import c.huikaobah5.yitong.playermodel.responseEntity.SiteCourseEntity;
import c.huikaobah5.yitong.playermodel.responseEntity.SiteCourseResponse;
import c.huikaobah5.yitong.playermodel.responseEntity.SubmitProgressEntity;
import c.huikaobah5.yitong.view.NoInfoView;
import c.mylib.http.HttpUrlConstant;

import java.util.ArrayList;
import java.util.List;

public class ChapterFragment extends AppBaseFragment implements ChapterItemClickInterface, CourseItemClickInterface {
    public static final String TAG = "ChapterFragment";
    @BindView(R.id.frag_chapter_course_rv) RecyclerView courseRv;
    @BindView(R.id.frag_chapter_chapter_rv) RecyclerView chapterRv;
    @BindView(R.id.fra_chapter_noview) NoInfoView noInfoView;

    /**
     * Both lists are handed to their adapters in initView and are afterwards only cleared and
     * refilled, never reassigned.
     */
    private List<SiteCourseEntity> courseEntityList = new ArrayList<>();
    private List<SiteVideoInfo> chapterEntityList = new ArrayList<>();
    private CourseAdapter courseAdapter;
    /**
     * Set by the constructor, which keeps it in the arguments too, and sent with every request, so
     * one fragment serves exactly one package. A fragment the system recreates reads it from there.
     */
    private String packageId = "";
    /**
     * Comes from the course-list reply. When true, any video can be tapped, progress is posted,
     * and the default video is the playing or last-studied one. When false, only audition videos
     * can be picked.
     */
    private boolean buy = false;
    /**
     * Raw position of the last report made by setProgress, kept from before the division by 1000.
     * startPlay resets it to 0 so a new video's first report is not measured against the previous
     * video.
     */
    private int lastProgress = 0;

    private ControlPlayInterface controlPlayInterface;
    /**
     * Course currently selected in the strip, set by resetCourseList; its id is stamped on a video
     * before it is played or downloaded.
     */
    private SiteCourseEntity siteCourseEntity;
    /**
     * Request code used when opening LoginActivity; a result of RESPONSE_CODE for it makes
     * onActivityResult reload the course list.
     */
    public final static int REQUEST_CODE = 10001;
    public final static int RESPONSE_CODE = 10002;

    /** The system recreates the fragment through this constructor; packageId is in the arguments. */
    public ChapterFragment() {
    }

    /**
     * The id goes into the arguments as well as the field because onCreateView reads it back from
     * the arguments and overwrites the field.
     */
    public ChapterFragment(String packageId) {
        this.packageId = packageId;
        Bundle bundle = new Bundle();
        bundle.putString("packageId", packageId);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_chapter,container,false);
        ButterKnife.bind(this, view);
        Log.d(TAG, "onCreateView: ");
        packageId = getArguments().getString("packageId");
        initView();
        // Runs after initView because the reply handling uses the adapters that initView installs.
        initDate();
        return view;
    }

    /**
     * Shows the progress dialog and posts the course-list request for packageId with empty name,
     * category and type fields; requestJsonSucceed or requestError hides the dialog. It is also
     * rerun after a successful login.
     */
    private void initDate(){
        showCustomProgress();
        CourseListRequest courseListRequest = new CourseListRequest();
        courseListRequest.setPackageId(packageId);
        courseListRequest.setName("");
        courseListRequest.setCategoryId("");
        courseListRequest.setTypeCode("");
        Log.d(TAG, "initList: "+getJsonStringByObject(courseListRequest));
        // Request id 1 is how requestJsonSucceed and requestError tell this reply apart from a
        // progress report.
        postOfOusWithToken(HttpUrlConstant.COURSE_LIST,1,getJsonStringByObject(courseListRequest));
    }

    /**
     * Posts the report as request id 2; beyond the super calls, neither callback here handles its
     * reply. isFinish is true once progress reaches or passes duration.
     */
    private void submitProgress(SiteVideoInfo siteVideoInfo){
        Log.d(TAG, "submitProgress: "+siteVideoInfo.getCourseId());
        SubmitProgressEntity submitProgressEntity = new SubmitProgressEntity();
        submitProgressEntity.setPackageId(packageId);
        submitProgressEntity.setCourseId(siteVideoInfo.getCourseId());
        submitProgressEntity.setChapterId(siteVideoInfo.getChapterId());
        submitProgressEntity.setVideoId(siteVideoInfo.getVideoLibId());
        submitProgressEntity.setIsFinish(siteVideoInfo.getProgress()>=siteVideoInfo.getDuration());
        submitProgressEntity.setStudyTime(siteVideoInfo.getProgress());
        Log.d(TAG, "submitProgress: "+getJsonStringByObject(submitProgressEntity));
        Log.d(TAG, "submitProgress: "+HttpUrlConstant.SUBMIT_VIDEO);
        postOfOusWithToken(HttpUrlConstant.SUBMIT_VIDEO,2,getJsonStringByObject(submitProgressEntity));
    }

    /**
     * Only the course-list request hides the dialog, since only initDate shows it.
     */
    @Override
    public void requestError(int requestId, String json) {
        super.requestError(requestId, json);
        if (requestId==1){
            dissCustomProgress();
        }
    }

    @Override
    public void requestJsonSucceed(int requestId, String json) {
        super.requestJsonSucceed(requestId, json);
        Log.d(TAG, "requestJsonSucceed: "+json);
        if (requestId==1){
            dissCustomProgress();
            initCourseJson(json);
        }
    }

    private void initCourseJson(String json){
        // Empty or unusable replies return without touching the lists, so whatever was shown
        // before stays.
        if (json==null || json.equals("")){
            return;
        }
        SiteCourseResponse response = getTByJsonString(json, SiteCourseResponse.class);
        if (response==null || !response.code200() || response.getData()==null || response.getData().getItems()==null){
            return;
        }
        // buy is set and pushed to the chapter adapter before any course is chosen, because
        // getChapterPostion and the click rules read it. The cast holds since chapterRv's adapter
        // is only set from getChapterAdapter.
        buy = response.getData().isBuy();
        ((ChapterAdapter)chapterRv.getAdapter()).setBuy(buy);
        controlPlayInterface.setAtherFragment(response.getData());
        courseEntityList.clear();
        courseEntityList.addAll(response.getData().getItems());
        setCourseAdapterNotfy();
        initCourseList();
    }

    private void setCourseAdapterNotfy(){
        courseAdapter.notifyDataSetChanged();
        // With exactly one course the strip is hidden; zero, two or more courses leave it visible.
        courseRv.setVisibility(courseEntityList.size()==1?View.GONE:View.VISIBLE);
    }

    /**
     * Appends rather than replaces, so callers clear the list first, as resetChapterList does; the
     * empty view shows when the course has no videos.
     */
    private void initChapterList(SiteCourseEntity courseEntity){
        chapterEntityList.addAll(courseEntity.getItems());
        setNoInfoViewShow(chapterEntityList.size()==0);
    }

    private void initView(){
        courseAdapter = new CourseAdapter(context, courseEntityList);
        courseAdapter.setCourseItemClickInterface(this::courseClick);
        LinearLayoutManager courseLinearLayoutManager = new LinearLayoutManager(getActivity());
        courseLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        courseRv.setLayoutManager(courseLinearLayoutManager);
        courseRv.setAdapter(courseAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        chapterRv.setLayoutManager(linearLayoutManager);
        chapterRv.setAdapter(getChapterAdapter());
    }

    private ChapterAdapter getChapterAdapter(){
        ChapterAdapter chapterAdapter = new ChapterAdapter(context,chapterEntityList);
        chapterAdapter.setBuy(buy);
        chapterAdapter.setChapterItemClickInterface(this::chapterClick);
        return chapterAdapter;
    }

    private void notifyChanged(){
        chapterRv.getAdapter().notifyDataSetChanged();
    }

    /**
     * Positions outside the list, such as -1 from indexOf when the video is not in the current
     * course, are ignored. Before redrawing, maxStudyTime is raised to progress if progress is
     * higher, for example progress 45 over maxStudyTime 40 makes it 45.
     */
    private void notifyChanged(int position){
        if(position>=0 && position<chapterEntityList.size()){
            if (chapterEntityList.get(position).getProgress()>chapterEntityList.get(position).getMaxStudyTime()){
                chapterEntityList.get(position).setMaxStudyTime(chapterEntityList.get(position).getProgress());
            }
            chapterRv.getAdapter().notifyItemChanged(position);
        }
    }

    public void setControlPlayInterface(ControlPlayInterface controlPlayInterface) {
        this.controlPlayInterface = controlPlayInterface;
    }

    /**
     * Does nothing unless the user is logged in and a controller is set. Before handing the video
     * over, it gives it the selected course's id and the buy flag.
     */
    private void startPlay(SiteVideoInfo siteVideoInfo){
        if (isLogined() && controlPlayInterface!=null){
            if (siteCourseEntity!=null){
                siteVideoInfo.setCourseId(siteCourseEntity.getId());
            }
            siteVideoInfo.setBuy(buy);
            lastProgress = 0;
            controlPlayInterface.startPlay(siteVideoInfo);
        }
    }

    /**
     * When logged in and bought, any video except the one already playing starts. When not bought,
     * only audition videos start and other taps are ignored. A logged-out user is sent to login
     * instead.
     */
    @Override
    public void chapterClick(int position) {
        if (isLogined()){
            if (buy){
                if (chapterEntityList.get(position).isPlaying()){
                    return;
                }
                updateChapterList(position);
            }else {
                if (chapterEntityList.get(position).isAudition()){
                    updateChapterList(position);
                }
            }
        }else {
            startToLogin();
        }
    }

    public void startToLogin(){
        startNextActivityForResult(LoginActivity.class,REQUEST_CODE);
    }

    /**
     * Only a login that ended with RESPONSE_CODE reloads the list, which fetches buy and the
     * per-item flags again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: "+requestCode+"---"+resultCode);
        if (requestCode==REQUEST_CODE&&resultCode==RESPONSE_CODE){
            initDate();
        }
    }

    /**
     * Clears the first video marked playing, then marks and starts the new one; stopping at the
     * first match relies on at most one being marked, as setChapterPlay marks one at a time.
     */
    private void updateChapterList(int position){
        for (SiteVideoInfo siteVideoInfo:chapterEntityList){
            if (siteVideoInfo.isPlaying()){
                siteVideoInfo.setPlaying(false);
                break;
            }
        }
        setChapterPlay(position);
    }

    /**
     * -1 means no playable video was found; the list is still redrawn but nothing starts. The
     * playing mark is set only when logged in, matching startPlay's own login check.
     */
    private void setChapterPlay(int position){
        if (position!=-1 && isLogined()) {
            chapterEntityList.get(position).setPlaying(true);
        }
        notifyChanged();
        if (position!=-1){
            startPlay(chapterEntityList.get(position));
        }
    }

    /**
     * Moves the single playing mark to the tapped course, records it as siteCourseEntity and
     * rebuilds the video list from that course's items.
     */
    private void resetCourseList(int position){
        for (SiteCourseEntity courseEntity:courseEntityList){
            if (courseEntity.isPlaying()){
                courseEntity.setPlaying(false);
                break;
            }
        }
        courseEntityList.get(position).setPlaying(true);
        siteCourseEntity = courseEntityList.get(position);
        resetChapterList(position);
    }

    private void resetChapterList(int position){
        clearChapterList();
        initChapterList(courseEntityList.get(position));
        // With videos present, one is picked and started at once, so choosing a course starts
        // playback without a chapter tap.
        if (chapterListNotNull()){
            setChapterPlay(getChapterPostion());
        }
    }

    private void clearChapterList(){
        chapterEntityList.clear();
    }

    /**
     * Returns -1 for an empty list. Otherwise it returns the first course marked playing, else the
     * last one marked last-studied, else 0. Example: three courses, none playing, with items 0 and
     * 2 last-studied, gives 2.
     */
    private int getCoursePosition(){
        int position = -1;
        if (courseListNotNull()){
            position = 0;
            for (SiteCourseEntity courseEntity:courseEntityList){
                if (courseEntity.isPlaying()){
                    position = courseEntityList.indexOf(courseEntity);
                    break;
                }
                if (courseEntity.isLastStudy()){
                    position = courseEntityList.indexOf(courseEntity);
                }
            }
        }
        return position;
    }

    private void initCourseList(){
        // -1 only when the reply had no courses, and then nothing is selected.
        int position = getCoursePosition();
        Log.d(TAG, "initCourseList: "+position);
        if (position!=-1){
            courseClick(position);
        }
    }

    private boolean courseListNotNull(){
        return courseEntityList.size()>0;
    }

    private boolean chapterListNotNull(){
        return chapterEntityList.size()>0;
    }

    /**
     * Bought: the first playing video, else the last last-studied one, else 0. Not bought: the
     * first playing video, else the first audition video, else -1, so nothing starts when there is
     * no audition video. Example: not bought, none playing, audition videos at 1 and 3, gives 1.
     */
    private int getChapterPostion(){
        int position = -1;
        if (buy){
            position = 0;
            for (SiteVideoInfo siteVideoInfo:chapterEntityList){
                if (siteVideoInfo.isPlaying()){
                    position = chapterEntityList.indexOf(siteVideoInfo);
                    break;
                }
                if (siteVideoInfo.isLastStudy()){
                    position = chapterEntityList.indexOf(siteVideoInfo);
                }
            }
        }else {
            for (SiteVideoInfo siteVideoInfo:chapterEntityList){
                if (siteVideoInfo.isPlaying()){
                    position = chapterEntityList.indexOf(siteVideoInfo);
                    break;
                }
                if (siteVideoInfo.isAudition() && position==-1){
                    position = chapterEntityList.indexOf(siteVideoInfo);
                }
            }
        }
        return position;
    }

    /**
     * Also the path initCourseList uses for the initial choice; the strip is redrawn after the
     * playing marks move.
     */
    @Override
    public void courseClick(int position) {
        resetCourseList(position);
        courseAdapter.notifyDataSetChanged();
    }

    /**
     * A report happens when the position moved more than 1000 past lastProgress and either the
     * position cut down to a multiple of 1000 is a multiple of 20000, or it equals duration.
     * Example: lastProgress 20100 and position 40500 gives 40000, a multiple of 20000, so it
     * reports. A following 40800 is only 300 past and is skipped.
     */
    public void setProgress(SiteVideoInfo siteVideoInfo) {
        // Report on 20-second boundaries or when the video reaches its end
        if (siteVideoInfo.getProgress()-lastProgress>1000 && ((siteVideoInfo.getProgress()/1000*1000)%20000==0 || siteVideoInfo.getProgress()==siteVideoInfo.getDuration())){
            Log.d(TAG, "setProgress: "+siteVideoInfo.getProgress()+"----"+siteVideoInfo.getDuration());
            // Holds the raw value from before the division below, so the next gap is measured in
            // the units the player sends.
            lastProgress = siteVideoInfo.getProgress();
            // From here the item holds progress divided by 1000, for example 40500 becomes 40.
            // maxStudyTime, notifyChanged and submitProgress read this value.
            siteVideoInfo.setProgress(siteVideoInfo.getProgress()/1000);
            // maxStudyTime keeps the highest progress seen, in seconds like the server's.
            if (siteVideoInfo.getProgress()>siteVideoInfo.getMaxStudyTime()){
                siteVideoInfo.setMaxStudyTime(siteVideoInfo.getProgress());
            }
            // indexOf gives -1 when this video is not in the current course's list, and
            // notifyChanged then skips the redraw.
            notifyChanged(chapterEntityList.indexOf(siteVideoInfo));
            // Only bought packages post progress; audition playback is tracked on screen only.
            if (buy){
                submitProgress(siteVideoInfo);
            }
        }
    }

    /**
     * Needs a course to have been selected, as it reads siteCourseEntity's id; course and package
     * ids are stamped on the video before it goes to the controller.
     */
    private void startDownload(SiteVideoInfo siteVideoInfo){
        siteVideoInfo.setCourseId(siteCourseEntity.getId());
        siteVideoInfo.setPackageId(packageId);
        if (controlPlayInterface!=null){
            controlPlayInterface.startDownload(siteVideoInfo);
        }
    }

    private void setNoInfoViewShow(boolean isShow){
        noInfoView.setVisibility(isShow?View.VISIBLE:View.GONE);
    }

}
