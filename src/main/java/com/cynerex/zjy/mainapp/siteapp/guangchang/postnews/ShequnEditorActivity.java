/*
 * Runs a screen for composing a community post with a title, body text, '#' topics and up to nine
 * pictures or videos. On creation it fetches system and user topics and adds a body watcher. On
 * every edit the watcher rescans the topics, colours them, syncs which system topics are checked,
 * and switches between the system-topic grid and the user-topic suggestion list, fetching
 * suggestions by the text after the last '#'. The picture grid is backed by picFiles, whose entry
 * 0 is an "add" placeholder; picked media are appended and uploaded by the adapter. commit()
 * validates topics, title, body and uploads, then posts everything as joined strings.
 */
package com.cynerex.zjy.mainapp.siteapp.guangchang.postnews;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.DigUtils;
import com.cynerex.jyrmtlibrary.utils.SelectPicUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.ViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.news.player.VideoUtils;
import com.cynerex.zjy.mainapp.news.utils.KeyBoardShowListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShequnEditorActivity extends BaseActivity {

    @BindView(R.id.tv_shequ_news_editor_group_name)
    TextView tv_type;
    @BindView(R.id.tv_shequ_news_editor_select_group_name)
    TextView tv_select_type;
    @BindView(R.id.bt_shequ_news_editor_group_commit)
    Button bt_commit;
    @BindView(R.id.ed_shequ_news_editor_group_title)
    EditText ed_title;
    @BindView(R.id.ed_shequ_news_editor_group_content)
    EditText ed_content;
    @BindView(R.id.gv_shequ_news_editor_group_pic)
    GridView gv_pic;
    @BindView(R.id.ll_sq_root)
    LinearLayout ll_root;
    @BindView(R.id.rv_ht)
    RecyclerView rv_ht;
    @BindView(R.id.rv_ht_user)
    RecyclerView rv_ht_user;


    /**
     * Assigned only inside commit(), just before its checks run.
     */
    String groupId;


    /**
     * Filled by the first topic fetch, with an extra type-1 "#话题#" entry put in front; stays null
     * if that fetch fails, and commit() then refuses to post.
     */
    List<ShequnHTBean> sysHtList;
    /**
     * Replaced by each non-empty suggestion result from getDtUserHt(), and then shown again by
     * showUserHt().
     */
    List<ShequnHTBean> userHtList;
    List<ShequnHTBean> userDongtaiHtList;
    ShequnEditorFileAdapter fileAdapter;
    ShequnSysHtAdapter htAdapter;

    int preTextLength;

    //正则，判断规则
    private final String inputReg = "([\\＃|#][\u4e00-\u9fa5a-zA-Z\\S]+\\d{0,100})";
    /**
     * A match starts at '#' or '＃' and runs up to the next whitespace, because \S+ is greedy, so
     * in "hi #cat dog" it matches only "#cat".
     */
    Pattern pattern = Pattern.compile(inputReg);
    /**
     * Rebuilt from scratch on every body edit with each topic's text and its start and end
     * offsets; refreshEditTextUI() and commit() both read it.
     */
    List<TopicBean> mTopicList = new ArrayList<>();
    @BindView(R.id.view_top)
    View view_top;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shequ_post_news;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(Color.WHITE);
        // The spacer view_top is given exactly the status bar's height, so the layout below it
        // starts under the white status bar.
        int statusBarHeight = VideoUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                statusBarHeight);
        view_top.setLayoutParams(params);
        ViewUtils.setAndroidNativeLightStatusBar(this, true);
        // initData() runs before initPicView(); both only set up adapters and listeners, and the
        // network results arrive later.
        initData();
        initPicView();

    }

    /**
     * Fetches the topic lists and installs the body watcher that drives topic detection,
     * recolouring and list switching.
     */
    private void initData() {
        //获取系统话题
        HttpUtils.getInstance().getShequnApiServer().shequnHuati("").http(new OnHttpListener<ShequnHTListBean>() {
            @Override
            public void onSuccess(HttpBean<ShequnHTListBean> httpBean) {
                if (httpBean.getData() == null) {
                    T.show(_act, "获取系统话题失败");
                    return;
                }
                sysHtList = httpBean.getData().getSyslist();
                userHtList = httpBean.getData().getUserlist();
                // The type-1 entry heads the grid and acts as the "add a topic" button;
                // showSystemHt() treats type 1 as a request to start typing a new '#'.
                sysHtList.add(0, new ShequnHTBean("#话题#", 1));
                showSystemHt();
                showUserHt();
            }

            @Override
            public void onFailure(HttpBean httpBean) {
                T.show(_act, httpBean.getMsg());
            }
        });
        ed_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // This is the same field whose text changed, so it is read directly instead of
                // through s.
                Editable editable = ed_content.getText();
                int len = editable.toString().length();
                Matcher matcher = pattern.matcher(editable);
                // Clearing first makes the list mirror only the current text, so deleted topics
                // disappear from it.
                mTopicList.clear();
                while (matcher.find()) {
                    TopicBean topic = new TopicBean();
                    String topicText = editable.toString().substring(matcher.start(), matcher.end()).trim();
                    topic.setTopicText(topicText);
                    topic.start = matcher.start();
                    topic.end = matcher.end();
                    mTopicList.add(topic);
                }
                preTextLength = len;
                // Only the last topic is checked, and its length includes the '#', so "#" plus 30
                // characters (31) passes and a longer topic is cut back to 31. The setText
                // call re-enters this watcher, which scans the shorter text again.
                if (mTopicList.size() > 0 && mTopicList.get(mTopicList.size() - 1).getTopicText().length() > 31) {
                    T.show(_act, "话题最多只可以输入30个字符");
                    String content = ed_content.getText().toString();
                    TopicBean lastTopic = mTopicList.get(mTopicList.size() - 1);
                    try {
                        // This keeps the first 31 characters of the last topic and appends
                        // whatever followed it: with start 5 and end 45, the result is
                        // content[0..36) + content[45..]. Any index error is swallowed and the
                        // text is then left as it was.
                        ed_content.setText(content.substring(0, lastTopic.start + 31) + content.substring(lastTopic.end));
                        ed_content.setSelection(lastTopic.start + 31);
                    } catch (Exception ex) {

                    }
                }
                // Runs on every edit, including the edit made by the trim above.
                refreshEditTextUI(editable.toString());
            }
        });
    }

    /**
     * Set when the "add a topic" entry is tapped; while it is true, refreshEditTextUI() leaves the
     * system topics' checked state alone. It is cleared when the keyboard shows with the body
     * focused.
     */
    boolean isClickUserHt = false;

    /**
     * Every call creates a new suggestion adapter and registers another keyboard listener; it is
     * called after the first fetch and after each non-empty suggestion fetch.
     */
    private void showUserHt() {
        if (userHtList != null) {
            rv_ht_user.setLayoutManager(new LinearLayoutManager(_act));
            rv_ht_user.setAdapter(new ShequnUserHtAdapter(_act, userHtList, new ShequnUserHtAdapter.HtListener() {
                @Override
                public void click(String name) {
                    //点击话题填充数据后 输入框选中赋值内容
                    if (!ed_content.getText().toString().endsWith("#")) {
                        String content = ed_content.getText().toString();
                        // The unfinished topic after the last '#' is replaced by the picked name.
                        // For example, "hello #ca" with "cat" becomes "hello " + " #cat ", so a
                        // trailing space closes the topic.
                        String end = content.substring(0, content.lastIndexOf("#"));
                        content = end + " #" + name + " ";
                        ed_content.setText(content);
                    } else {
                        // The text already ends with '#', so the name is appended directly: "hi #"
                        // becomes "hi #cat".
                        ed_content.getText().append(name);
                    }
                    ed_content.setSelection(ed_content.getText().toString().length());
                    showEdInput();
                    // The list is hidden after the text change, because the watcher that setText
                    // triggers would otherwise switch the list back on.
                    rv_ht_user.setVisibility(View.GONE);
                }
            }));
            new KeyBoardShowListener(_act).setKeyboardListener(new KeyBoardShowListener.OnKeyboardVisibilityListener() {
                @Override
                public void onVisibilityChanged(boolean isKeyboardShow, int keyboardHeight) {
                    if (isKeyboardShow && ed_content.hasFocus()) {
                        // While the keyboard shows for the body, ll_root gets a negative top
                        // margin equal to the picture grid's height, which pulls the whole form up
                        // by that amount.
                        int padding = gv_pic.getHeight();
                        FrameLayout.LayoutParams mLayoutParams = (FrameLayout.LayoutParams)
                                ll_root.getLayoutParams();
                        mLayoutParams.setMargins(0, -padding, 0, 0);
                        ll_root.requestLayout();
                        if (isClickUserHt) {
                            isClickUserHt = false;
                        }
                    } else {
                        // When the keyboard hides or the body loses focus, the margin is reset to
                        // zero and the system-topic grid is shown again.
                        rv_ht.setVisibility(View.VISIBLE);
                        FrameLayout.LayoutParams mLayoutParams = (FrameLayout.LayoutParams)
                                ll_root.getLayoutParams();
                        mLayoutParams.setMargins(0, 0, 0, 0);
                        ll_root.requestLayout();
                    }
                }
            }, _act);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void showSystemHt() {
        if (sysHtList == null) {
            return;
        }
        // Tapping a system topic only edits the text; its checked state is updated later by the
        // watcher's call to refreshEditTextUI().
        htAdapter = new ShequnSysHtAdapter(_act, sysHtList, new ShequnSysHtAdapter.HtListener() {
            @Override
            public void click(ShequnHTBean bean) {
                if (bean.getType() == 1) {
                    isClickUserHt = true;
                    //点击添加参与话题
                    ed_content.getText().append(" #");
                    //获取焦点
                    ed_content.requestFocus();
                    //显示话题列表
                    rv_ht_user.setVisibility(View.VISIBLE);
                    //获取输入键盘
                    showEdInput();
                } else if (ed_content.getText().toString().contains(" #" + bean.getName() + " ")) {
                    // A topic already in the text as " #name " is toggled off: replace() removes
                    // every such occurrence, so "hi #cat " becomes "hi".
                    String ss = ed_content.getText().toString().replace(" #" + bean.getName() + " ", "");
                    ed_content.setText(ss);
                } else {
                    // Otherwise the topic is appended with a leading and a trailing space, so the
                    // check test "#name " in refreshEditTextUI() matches it.
                    ed_content.getText().append(" #" + bean.getName() + " ");
                }
                ed_content.setSelection(ed_content.getText().toString().length());
            }
        });
        // The system topics are laid out in a four-column grid.
        rv_ht.setLayoutManager(new GridLayoutManager(_act, 4));
        rv_ht.setAdapter(htAdapter);
    }

    /**
     * Recolours the body, syncs the checked flags of the system topics, and picks which topic list
     * is visible, all based on mTopicList and the current text.
     */
    private void refreshEditTextUI(String content) {
        Editable editable = ed_content.getText();
        int len = editable.length();
        int color = getResources().getColor(R.color.black);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        // The whole text is first made black, so that stale topic colours from earlier edits are
        // covered.
        editable.setSpan(foregroundColorSpan, 0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        if (mTopicList != null && mTopicList.size() > 0) {
            int index = 0;
            for (int j = 0; j < mTopicList.size(); j++) {
                String topicText = mTopicList.get(j).getTopicText();
                // Every occurrence of each topic is coloured by searching forward from the end of
                // the last hit. For "#a x #a": a hit at 0 colours 0–2, the next search from 2
                // finds 5 and colours 5–7, and the search from 7 returns -1 and stops.
                for (int i = index; i <= len; i += topicText.length()) {
                    i = content.indexOf(topicText, i);
                    if (i != -1) {
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
                        editable.setSpan(colorSpan, i, i + topicText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        break;
                    }
                }
            }
        }
        if (!isClickUserHt) {
            if (sysHtList != null && htAdapter != null) {
                for (int i = 0; i < sysHtList.size(); i++) {
                    // A system topic counts as checked only if "#name " appears with a trailing
                    // space, so "#cat" at the very end of the text, with no space after it, is not
                    // checked yet.
                    if (content.contains("#" + sysHtList.get(i).getName() + " ")) {
                        sysHtList.get(i).setCheck(true);
                    } else {
                        sysHtList.get(i).setCheck(false);
                    }
                }
                htAdapter.notifyDataSetChanged();
            }
        }
        String ContentStr = ed_content.getText().toString();
        // With no '#' in the text, the system grid is shown. If the text ends with '#', or the
        // text after the last '#' has no space (the user is still typing a topic), the suggestion
        // list is shown and refetched. If a space follows the last topic, the system grid comes
        // back.
        if (ContentStr.contains("#")) {
            if (ContentStr.endsWith("#")) {
                rv_ht.setVisibility(View.GONE);
                rv_ht_user.setVisibility(View.VISIBLE);
                getDtUserHt();
            } else {
                // For "hi #ca", s3 is "ca", which has no space, so the user list is shown and
                // searched with that partial text.
                String s3 = ContentStr.substring(ContentStr.lastIndexOf("#") + 1, ContentStr.length());
                if (s3.contains(" ")) {
                    rv_ht.setVisibility(View.VISIBLE);
                    rv_ht_user.setVisibility(View.GONE);
                    //隐藏话题列表
                } else {
                    rv_ht.setVisibility(View.GONE);
                    rv_ht_user.setVisibility(View.VISIBLE);
                    getDtUserHt();
                }
            }
        } else {
            rv_ht.setVisibility(View.VISIBLE);
            rv_ht_user.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up user topics that match the text after the last '#'. Without a '#', lastIndexOf
     * gives -1 and the key becomes the whole text.
     */
    private void getDtUserHt() {
        String key = "";
        try {
            String ContentStr = ed_content.getText().toString();
            key = ContentStr.substring(ContentStr.lastIndexOf("#") + 1);
        } catch (Exception e) {

        }
        HttpUtils.getInstance().getShequnApiServer().shequnHuati(key).http(new OnHttpListener<ShequnHTListBean>() {
            @Override
            public void onSuccess(HttpBean<ShequnHTListBean> httpBean) {
                if (httpBean.getData() == null) {
                    return;
                }
                //修改用户输入的话题
                if (httpBean.getData().getUserlist() != null && httpBean.getData().getUserlist().size() != 0) {
                    userHtList = httpBean.getData().getUserlist();
                    showUserHt();
                }
            }

            @Override
            public void onFailure(HttpBean httpBean) {
                T.show(_act, httpBean.getMsg());
            }
        });
    }

    /**
     * Entry 0 is the type-2 placeholder; picked pictures are stored as type 0 and videos as type
     * 1. commit() skips index 0.
     */
    List<FileUploadBean> picFiles = new ArrayList<>();

    private void initPicView() {
        fileAdapter = new ShequnEditorFileAdapter(_act, picFiles);
        gv_pic.setAdapter(fileAdapter);
        // The placeholder is added after the adapter is attached, and the notify call makes the
        // grid show it.
        picFiles.add(new FileUploadBean("", 2));
        fileAdapter.notifyDataSetChanged();
        gv_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (requestPermission()) {
                    // A size of 10 means the placeholder plus nine media items, which is the
                    // limit.
                    if (picFiles.size() == 10) {
                        T.show(_act, "您最多可选择9个素材");
                        return;
                    }
                    // Only a tap on the placeholder opens the chooser; taps on items that were
                    // already picked do nothing here. Dialog result 1 picks pictures and 2 picks
                    // videos.
                    if (picFiles.get(position).getType() == 2) {
                        DigUtils.createDefaultPromp(_this, "选择图片", "选择视频", "取消", new DigUtils.OnDialogListener() {
                            @Override
                            public void onSuccess(int type, String str) {
                                if (type == 1) {
                                    selectPic();
                                } else if (type == 2) {
                                    selectVideo();
                                }
                            }
                        });
                    }
                } else {
                    // When a permission is missing, the tap only asks for both storage permissions
                    // with request code 1; the user has to tap again after granting them.
                    ActivityCompat.requestPermissions(_act, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                }
            }
        });
    }

    private void selectVideo() {
        // 10 - size is the room left: with the placeholder plus two items (size 3), up to seven
        // more can be picked.
        SelectPicUtils.selectVideo(this, 10 - picFiles.size(), new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                for (int i = 0; i < result.size(); i++) {
                    FileUploadBean fileUploadBean = new FileUploadBean(result.get(i).getRealPath(), 1);
                    picFiles.add(fileUploadBean);
                }
                fileAdapter.notifyDataSetChanged();
                // The adapter uploads the new entries; commit() waits until every entry's isUpload
                // flag is true.
                fileAdapter.uploadFile();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void selectPic() {
        // Same as selectVideo(), except that the entries are stored as pictures (type 0).
        SelectPicUtils.selectPic(this, 10 - picFiles.size(), new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                for (int i = 0; i < result.size(); i++) {
                    FileUploadBean fileUploadBean = new FileUploadBean(result.get(i).getRealPath(), 0);
                    picFiles.add(fileUploadBean);
                }
                fileAdapter.notifyDataSetChanged();
                fileAdapter.uploadFile();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @OnClick(R.id.bt_shequ_news_editor_group_commit)
    public void commit() {
        // The group is fixed to "10", and postNews() below is also passed the literal "10".
        groupId = "10";
        if (sysHtList == null) {
            T.show(_act, "获取系统话题失败");
            return;
        }
        //查询出选中的系统话题
        List<ShequnHTBean> selectSys = new ArrayList<>();
        for (int i = 0; i < sysHtList.size(); i++) {
            if (sysHtList.get(i).isCheck()) {
                selectSys.add(sysHtList.get(i));
            }
        }
        // At least one system topic must be checked before the remaining fields are even checked.
        if (selectSys.size() == 0) {
            T.show(_act, "请选择下方系统话题");
            return;
        }
        //选择的系统话题
        String sysStr = "";
        for (int i = 0; i < selectSys.size(); i++) {
            // The checked topics "cat" and "dog" give "#cat #dog ".
            sysStr += "#" + selectSys.get(i).getName() + " ";
        }


        //参与用户话题
        String userStr = "";
        for (int i = 0; i < mTopicList.size(); i++) {
            // Typed topics that equal a checked system topic are left out; the leading space lets
            // the first entry match too. With "#cat" and "#fish" typed and "cat" checked, userStr
            // becomes "#fish ".
            if (!(" " + sysStr).contains(" " + mTopicList.get(i).getTopicText() + " ")) {
                userStr += mTopicList.get(i).getTopicText() + " ";
            }
        }


        if (groupId == null) {
            T.show(_act, "请选择群组");
            return;
        }
        if (TextUtils.isEmpty(ed_title.getText().toString())) {
            T.show(_act, "请输入帖子标题");
            return;
        }
        if (ed_title.getText().toString().length() > 20) {
            T.show(_act, "标题不能超过20个字");
            return;
        }
        if (TextUtils.isEmpty(ed_content.getText().toString())) {
            T.show(_act, "请输入帖子内容");
            return;
        }
        // A size below 2 means only the placeholder is present, so no media has been picked.
        if (picFiles.size() < 2) {
            T.show(_act, "请至少选择一张图片或视频");
            return;
        } else {
            for (int i = 1; i < picFiles.size(); i++) {
                if (!picFiles.get(i).isUpload) {
                    T.show(_act, "还有图片或视频未完成上传，请稍后");
                    return;
                }
            }
        }

        showLoad();
        String filestxt = "";
        for (int i = 1; i < picFiles.size(); i++) {
            // Each file becomes "file#upload#cover#width#height|", and a trailing '|' stays after
            // the last entry.
            filestxt += "file#" + picFiles.get(i).getUpload_url() + "#" + picFiles.get(i).getCover_url() + "#" + picFiles.get(i).width + "#" + picFiles.get(i).height + "|";
        }


        // The loading indicator is hidden on both success and failure; on success the screen
        // closes and the post awaits review.
        HttpUtils.getInstance().getShequnApiServer().postNews("10", ed_title.getText().toString(), ed_content.getText().toString(), filestxt, sysStr, userStr).http(new OnHttpListener() {
            @Override
            public void onSuccess(HttpBean httpBean) {
                hideLoad();
                T.show(_act, "发表成功，请等待审核");
                finish();
            }

            @Override
            public void onFailure(HttpBean httpBean) {
                hideLoad();
                T.show(_act, httpBean.getMsg());
            }
        });
    }

    @OnClick(R.id.iv_shequn_post_back)
    public void close() {
        onBackPressed();
    }

    /**
     * Leaves at once only when both title and body are empty; picked media alone do not trigger
     * the confirm dialog. In the dialog, result 2 closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (TextUtils.isEmpty(ed_title.getText().toString()) && TextUtils.isEmpty(ed_content.getText().toString())) {
            finish();
        } else {
            DigUtils.createDefaultOkNo(_act, "确认放弃本次编辑吗?", new DigUtils.OnDialogListener() {
                @Override
                public void onSuccess(int type, String content) {
                    if (type == 2) {
                        finish();
                    }
                }
            });
        }
    }

    /**
     * Only checks the permissions and never asks for them. Below API 23 permissions are granted at
     * install, so it returns true; from API 23 on, both read and write storage must be granted.
     */
    private boolean requestPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    /**
     * Asks the input method to show the keyboard for the body field; callers request focus first
     * where needed.
     */
    private void showEdInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(ed_content, 0);
    }
}
