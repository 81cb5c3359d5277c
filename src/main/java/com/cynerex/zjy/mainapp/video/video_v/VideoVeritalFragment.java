/*
 * Shows one vertical short video with its author, counts and action buttons, and plays it through
 * a PLVideoView. createView reads a HomeVideoBean from the fragment arguments, fills the labels,
 * prepares the player with its cover and buffering views, starts a repeating three-minute score
 * report and loads the first page of comments into commentBeanList. The host drives playback
 * through play(), stop(), showCover() and hideCover(); play() rebuilds the controller and path
 * before starting, so createView must have set data first. Like, follow, comment and share taps
 * all arrive in doZan, which switches on the view id and updates the views only after the server
 * answers. onDestroyView stops the score report and playback and records viewing time.
 */
package com.cynerex.zjy.mainapp.video.video_v;

import android.app.Activity;
import android.content.Intent;
import android.os.PowerManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.NetworkUtils;
import com.cynerex.jyrmtlibrary.utils.ScoreUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtshareutils.ShareUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.news.bean.CommentBean;
import com.cynerex.zjy.mainapp.news.bean.CommentListBean;
import com.cynerex.zjy.mainapp.utils.CollectUtils;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;
import com.cynerex.zjy.mainapp.video.bean.VideoShareBean;
import com.cynerex.zjy.mainapp.video.video_v.commentpop.CommentPopWindow;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.widget.PLVideoView;

import java.util.List;

import org.xutils.x;

public class VideoVeritalFragment extends BaseFragment {
    
    @BindView(R.id.iv_video_verital_back)
    ImageView iv_back;
    
    @BindView(R.id.vv_video_verital)
    PLVideoView vv;
    
    @BindView(R.id.tv_video_verital_name)
    TextView tv_name;
    
    @BindView(R.id.tv_video_verital_num)
    TextView tv_num;
    
    @BindView(R.id.tv_video_verital_follow)
    TextView tv_follow;
    
    @BindView(R.id.sdv_video_verital)
    SimpleDraweeView sdv_ava;
    
    @BindView(R.id.iv_video_verital_play)
    ImageView iv_play;
    
    @BindView(R.id.tv_video_verital_title)
    TextView tv_title;
    
    @BindView(R.id.iv_video_verital_zan)
    ImageView iv_zan;
    
    @BindView(R.id.tv_video_verital_zan)
    TextView tv_zan;
    
    @BindView(R.id.iv_video_verital_comment)
    ImageView iv_comment;
    
    @BindView(R.id.tv_video_verital_comment)
    TextView tv_comment;
    @BindView(R.id.iv_video_verital_share)
    ImageView iv_share;
    @BindView(R.id.tv_video_verital_share)
    TextView tv_share_num;
    @BindView(R.id.sdv_video_v_cover)
    SimpleDraweeView sdv_cover;
    @BindView(R.id.pb_video_v)
    ProgressBar pb_vv;
    
    @BindView(R.id.rl_video_v)
    RelativeLayout rl_root;
    
    /**
     * Video record taken from the arguments; null means createView returned early, so doZan and
     * onDestroyView check it before use.
     */
    HomeVideoBean data;
    /**
     * First page of comments, set only when initCommentData succeeds; it stays null until then or
     * after a failure, and the comment tap does nothing while it is null.
     */
    List<CommentBean> commentBeanList;
    /**
     * Replaced in both createView and play(); onDestroyView releases whichever instance is
     * current, and it stays null when data was missing.
     */
    VideoV_MediaController mediaController;
    /**
     * Local copy of the follow state: seeded from getIsFollow() == 1 and flipped only in a
     * successful follow or unfollow callback, so it decides which request the next tap sends.
     */
    boolean isFollow = false;
    private PowerManager.WakeLock wakeLock = null;
    
    //watch  verital video  get score
    Runnable watchVideoGetScoreRunnable = new Runnable() {
        // Reports a VIDEO_READ behaviour, then posts itself again, so after the first delay it
        // fires every 180000 ms (3 * 60 * 1000, three minutes) until onDestroyView removes it.
        @Override
        public void run() {
            ScoreUtils.postBehavior(ScoreUtils.VIDEO_READ, null);
            x.task().postDelayed(this, 3 * 60 * 1000);
        }
    };
    
    
    /**
     * Fills the views from the arguments and prepares playback without starting it.
     */
    @Override
    public void createView() {
        data = (HomeVideoBean) getArguments().get("data");
        // Without data the method returns before the score timer is posted and before
        // mediaController is created, which is why later code checks data and mediaController for
        // null.
        if (data == null) {
            T.show(_act, getResources().getString(R.string.get_data_fail));
            return;
        }
        
        
        //start run watch video get score
        x.task().postDelayed(watchVideoGetScoreRunnable, 3 * 60 * 1000);
        
        // Only the liked state is drawn here; an unliked video keeps the layout's default icon and
        // colour.
        if (data.getIsLike() == 1) {
            iv_zan.setImageResource(R.mipmap.zan_verital_high);
            tv_zan.setTextColor(getResources().getColor(R.color.font_color_f0250f_red));
        }
        // A follow value of 1 switches the label to the followed text and sets isFollow, so the
        // next tap unfollows.
        if (data.getIsFollow() == 1) {
            tv_follow.setText("已关注");
            isFollow = true;
        }
        // Numeric counts are joined with an empty string so setText receives text; the view count
        // gets the online suffix appended.
        tv_share_num.setText(data.getShare_count() + "");
        tv_zan.setText(data.getLike_count() + "");
        tv_comment.setText(data.getComment_count());
        tv_title.setText(data.getTitle());
        tv_name.setText(data.getNickname() + "");
        tv_num.setText(data.getView_count() + "在线");
        sdv_ava.setImageURI(data.getAvatar());
        
        // When playback ends, the completion listener tells the controller to refresh its progress
        // display.
        mediaController = new VideoV_MediaController(_act);
        vv.setMediaController(mediaController);
        
        
        vv.setOnCompletionListener(new PLOnCompletionListener() {
            @Override
            public void onCompletion() {
                mediaController.refreshProgress();
            }
        });
        
        // The cover image also serves as the player's cover view and the progress bar as its
        // buffering indicator; the path is set here, but playback waits for play().
        sdv_cover.setImageURI(data.getCover());
        vv.setBufferingIndicator(pb_vv);
        vv.setCoverView(sdv_cover);
        vv.setDisplayAspectRatio(1);
        vv.setVideoPath(data.getVideo());
        // Comments are fetched once per createView; a later comment tap uses whatever has arrived
        // by then.
        initCommentData();
    }
    
    
    /**
     * Changes only the cover image's visibility; playback is left as it is.
     */
    public void showCover() {
        sdv_cover.setVisibility(View.VISIBLE);
    }
    
    public void hideCover() {
        sdv_cover.setVisibility(View.GONE);
    }
    
    /**
     * Repeats the player setup from createView with a fresh controller, then starts at once; the
     * cover is hidden by a task posted 50 ms later rather than immediately.
     */
    public void play() {
        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                sdv_cover.setVisibility(View.GONE);
            }
        }, 50);
        
        mediaController = new VideoV_MediaController(_act);
        vv.setMediaController(mediaController);
        vv.setOnCompletionListener(new PLOnCompletionListener() {
            @Override
            public void onCompletion() {
                mediaController.refreshProgress();
            }
        });
        
        sdv_cover.setImageURI(data.getCover());
        vv.setBufferingIndicator(pb_vv);
        vv.setCoverView(sdv_cover);
        vv.setDisplayAspectRatio(1);
        vv.setVideoPath(data.getVideo());
        vv.start();
    }
    
    /**
     * Releases the controller and stops the stream; play() sets the path again, so calling it
     * resumes playback.
     */
    public void stop() {
        mediaController.relase();
        vv.stopPlayback();
    }
    
    /**
     * 初始化评论数据
     */
    private void initCommentData() {
        // Requests comment page 1 for this video; only the item list of the response is kept.
        HttpUtils.getInstance().getVideoApiServer().getVideoComment(data.getId(), 1).http(new OnHttpListener<CommentListBean>() {
            @Override
            public void onSuccess(HttpBean<CommentListBean> httpBean) {
                commentBeanList = httpBean.getData().getItem();
                
            }
            
            @Override
            public void onFailure(HttpBean httpBean) {
                T.show(_act, "获取评论数据失败");
            }
        });
    }
    
    /**
     * One handler serves four views; it returns when data is missing, and each branch acts only on
     * the server's answer.
     */
    @OnClick({R.id.iv_video_verital_comment, R.id.iv_video_verital_share, R.id.tv_video_verital_follow, R.id.iv_video_verital_zan})
    public void doZan(View view) {
        if (data == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_video_verital_zan:
                // Liking requires doLoginIfNot() to return true; the request is sent without
                // checking the current liked state.
                if (doLoginIfNot())
                    HttpUtils.getInstance().getVideoApiServer().doZan(data.getId()).http(new OnHttpListener() {
                        @Override
                        public void onSuccess(HttpBean httpBean) {
                            // The views may already have been cleared by unbind when the reply
                            // arrives, so both are checked.
                            if (iv_zan != null && tv_zan != null) {
                                iv_zan.setImageResource(R.mipmap.zan_verital_high);
                                tv_zan.setTextColor(getResources().getColor(R.color.font_color_f0250f_red));
                                // The new count is read back from the label, so "12" becomes 13.
                                // If the text is not a whole number, the exception is swallowed
                                // and only the icon and colour change.
                                try {
                                    int zan = Integer.valueOf(tv_zan.getText() + "");
                                    zan = zan + 1;
                                    tv_zan.setText(zan + "");
                                } catch (Exception e) {
                                
                                }
                                
                                
                            }
                        }
                        
                        @Override
                        public void onFailure(HttpBean httpBean) {
                            T.show(_act, httpBean.getMsg());
                        }
                    });
                
                
                break;
            case R.id.tv_video_verital_follow:
                if (doLoginIfNot()) {
                    // isFollow picks the request: when followed it sends cancelFollow, otherwise
                    // doFollow, both keyed by the author's user id.
                    if (isFollow) {
                        HttpUtils.getInstance().getVideoApiServer().cancelFollow(data.getUserid()).http(new OnHttpListener() {
                            @Override
                            public void onSuccess(HttpBean httpBean) {
                                // The state flips only on success, so a failed request leaves both
                                // the flag and the label unchanged.
                                isFollow = false;
                                if (tv_follow != null)
                                    tv_follow.setText("关注");
                            }
                            
                            @Override
                            public void onFailure(HttpBean httpBean) {
                                T.show(_act, httpBean.getMsg());
                            }
                        });
                    } else
                        HttpUtils.getInstance().getVideoApiServer().doFollow(data.getUserid()).http(new OnHttpListener() {
                            @Override
                            public void onSuccess(HttpBean httpBean) {
                                isFollow = true;
                                if (tv_follow != null)
                                    tv_follow.setText("已关注");
                            }
                            
                            @Override
                            public void onFailure(HttpBean httpBean) {
                                T.show(_act, httpBean.getMsg());
                            }
                        });
                }
                break;
            case R.id.iv_video_verital_comment:
                // Opens the comment popup anchored to the root layout only once comments have
                // loaded; before that the tap is ignored.
                if (commentBeanList != null)
                    new CommentPopWindow(_act, commentBeanList, data).showAtTop(rl_root);
                break;
            case R.id.iv_video_verital_share:
                // Sharing first asks the server for a share URL; the interaction record and share
                // sheet follow only on success, with the title passed as both title and
                // description.
                HttpUtils.getInstance().getVideoApiServer().getShareUrl(data.getId()).http(new OnHttpListener<VideoShareBean>() {
                    @Override
                    public void onSuccess(HttpBean<VideoShareBean> httpBean) {
                        //record user interaction data
                        CollectUtils.postData(data.getId(), "share_video");
                        ShareUtils.shareShowVideo(_act, data.getTitle(), data.getTitle(), httpBean.getData().getUrl(), data.getCover(), data.getId());//分享
                    }
                    
                    @Override
                    public void onFailure(HttpBean httpBean) {
                        T.show(_act, httpBean.getMsg());
                    }
                });
                break;
        }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 1000 with RESULT_OK; the returned Intent carries the comment
        // text and an optional id.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            String content = data.getStringExtra("content");
            String id = data.getStringExtra("id");
            // this.data is the video field, because the parameter named data is the returned
            // Intent; a missing id is sent as an empty string, together with the connected Wi-Fi
            // MAC address from NetworkUtils.
            HttpUtils.getInstance().getVideoApiServer().sendVideoComment(this.data.getId(), content, id == null ? "" : id, NetworkUtils.getConnectedWifiMacAddress(_act))
                    .http(new OnHttpListener() {
                        @Override
                        public void onSuccess(HttpBean httpBean) {
                            // Shown only once the comment request has succeeded.
                            T.show(_act, "评论成功，请等待审核哦");
                        }
                        
                        @Override
                        public void onFailure(HttpBean httpBean) {
                            T.show(_act, httpBean.getMsg());
                        }
                    });
        }
    }
    
    /**
     * Closes the hosting activity rather than popping the fragment.
     */
    @OnClick(R.id.iv_video_verital_back)
    public void back(View view) {
        getActivity().finish();
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the controller, records viewing time for this video, cancels the score report
        // and stops playback; removing the callback is what ends the self-posting loop.
        if (mediaController != null) {
            mediaController.relase();
        }
        //record user interaction data
        if (data != null) {
            CollectUtils.postDataTime(data.getId(), "see_video");
        }
        x.task().removeCallbacks(watchVideoGetScoreRunnable);
        vv.stopPlayback();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
    
    }
    
    /**
     * Supplies the layout whose views the ViewBinding class looks up by id.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_verital;
    }
    
    
}
