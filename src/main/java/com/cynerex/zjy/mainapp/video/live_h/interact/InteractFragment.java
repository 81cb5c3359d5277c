/*
 * Shows the live room's interaction panel: a chat list mixing live socket messages with pages of
 * stored comments, a text box for sending chat, a gift picker with a local gift animation, a timed
 * message banner and, for shop rooms, a bag button that opens a shop page or a goods popup. It
 * builds an InteractPresenter in createView and gets everything back through the
 * InteractContract.View callbacks, which all write into one list shared with the
 * LiveSocketAdapter. Delayed work runs on the xUtils task handler. onDestroy cancels that work and
 * releases the socket singleton.
 */
package com.cynerex.zjy.mainapp.video.live_h.interact;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtwebview.WebViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.event.GoodsMessageEvent;
import com.cynerex.zjy.mainapp.news.bean.CommentBean;
import com.cynerex.zjy.mainapp.news.bean.CommentListBean;
import com.cynerex.zjy.mainapp.news.utils.TimeUtils;
import com.cynerex.zjy.mainapp.utils.AnimUtils;
import com.cynerex.zjy.mainapp.video.bean.GiftBean;
import com.cynerex.zjy.mainapp.video.bean.GoodsBean;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;
import com.cynerex.zjy.mainapp.video.gift.GiftFrameLayout;
import com.cynerex.zjy.mainapp.video.gift.GiftPopWindow;
import com.cynerex.zjy.mainapp.video.goodspop.GoodsListPopWindow;
import com.cynerex.zjy.mainapp.video.socket.LiveSocketAdapter;
import com.cynerex.zjy.mainapp.video.socket.SocketManger;
import com.cynerex.zjy.mainapp.video.socket.SocketResBean;
import com.mbg.library.IRefreshListener;
import com.mbg.library.RefreshRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.x;

public class InteractFragment extends BaseFragment implements InteractContract.View, GiftPopWindow.GetGiftListener {


    @BindView(R.id.rv_interact)
    RecyclerView rv;
    LiveSocketAdapter adapter;
    /**
     * Backing list shared with the adapter: live socket entries are inserted at index 0 and
     * fetched comment pages are appended at the end, so the newest live chat sits on top and older
     * history sits below.
     */
    ArrayList<SocketResBean> list = new ArrayList<>();
    @BindView(R.id.ed_live_comment)
    EditText ed;
    @BindView(R.id.tv_live_comment)
    TextView tv_send;
    @BindView(R.id.iv_live_h_gift)
    ImageView iv_gift;
    @BindView(R.id.ll_live_h_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.gfl)
    GiftFrameLayout gfl;
    @BindView(R.id.ml)
    MessageLayout ml;
    GiftPopWindow giftPopWindow;
    /**
     * Stays null when createView finds no video id; in that case none of the click handlers that
     * use it are attached.
     */
    InteractPresenter presenter;
    HomeVideoBean videoDataBean;
    /**
     * Filled by getGiftSuccess once the presenter's gift request succeeds, and null until then.
     */
    List<GiftBean> giftBeans;
    @BindView(R.id.rrl_interact)
    RefreshRelativeLayout rrl;
    @BindView(R.id.iv_live_h_bag)
    ImageView iv_shop_bag;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_interact;
    }

    @Override
    public void createView() {
        // The video comes in the fragment arguments under the key data; without it or its id the
        // panel shows a toast and then stays inert.
        videoDataBean = (HomeVideoBean) getArguments().get("data");
        if(videoDataBean==null||videoDataBean.getId()==null){
        T.show(getActivity(),"获取聊天数据异常");
        }else{

        // The adapter must exist before the presenter is built, because the presenter's
        // constructor already fires the comment request whose callback notifies this adapter.
        adapter = new LiveSocketAdapter(getActivity(), list);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);
        presenter = new InteractPresenter(this, getActivity(), videoDataBean.getId());
        initClick();
        }

    }

    private void initClick() {
        // The shop bag and its repeating flip animation appear only for rooms whose shoproom value
        // is non-zero.
        if (videoDataBean.getShoproom() != 0) {
            playAnim();
            iv_shop_bag.setVisibility(View.VISIBLE);
            iv_shop_bag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A shop page URL on the video takes precedence; only when it is null or empty
                    // are goods fetched, and they come back through showGoodsPop.
                    if (doLoginIfNot()) {
                        if (videoDataBean.getShopbagurl() != null && !videoDataBean.getShopbagurl().equals(""))
                            WebViewUtils.open("", videoDataBean.getShopbagurl(), getActivity(), "");
                        else presenter.getGoodsList();
                    }

                }
            });
        }
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String s = ed.getText().toString();
                if (s == null || s.equals("")) {
                    T.show(getActivity(), "请输入内容");
                } else {
                    if (doLoginIfNot()) {
                        // The success toast is shown right after the text is handed to the socket,
                        // without waiting for any reply; the box is then cleared and the keyboard
                        // hidden.
                        presenter.sendMsg(s);
                        T.show(getActivity(), getString(R.string.send_comment_success));
                        ed.setText("");
                        hintKeyBoard();
                    }

                }

            }
        });
        // The gift animation layer and the message banner start hidden; sendGift and showMessage
        // put content into them.
        gfl.setVisibility(View.INVISIBLE);
        ml.setVisibility(View.INVISIBLE);
        // Mirrors the send button for the keyboard's send action; every branch returns false, so
        // the action is not consumed and default editor handling still runs.
        ed.setOnEditorActionListener((TextView.OnEditorActionListener) (textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEND) {
                String s = ed.getText().toString();
                if (s == null || s.equals("")) {
                    T.show(getActivity(), "请输入内容");
                    return false;
                } else {
                    if (doLoginIfNot()) {

                        presenter.sendMsg(s);
                        T.show(getActivity(), getString(R.string.send_comment_success));
                        ed.setText("");
                        hintKeyBoard();
                    }
                }
            }
            return false;
        });
        iv_gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showGift();
            }
        });
        rrl.addRefreshListener(new IRefreshListener() {
            @Override
            public void onPositiveRefresh() {

            }

            @Override
            public void onNegativeRefresh() {
                // Loads the next comment page after a 200 ms delay and ends the refresh indicator
                // at once, before the request returns; the rrl check skips the work if the views
                // were unbound in the meantime.
                x.task().postDelayed(() -> {
                    if (rrl != null) {
                        presenter.loadMoreComment();
                        rrl.negativeRefreshComplete();
                    }
                }, 200);
            }
        });
        // Only the negative direction is used, for paging in older comments.
        rrl.setPositiveEnable(false);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void reFreshList(SocketResBean data) {
        // Socket items of type message drive the banner and are also posted as a sticky
        // GoodsMessageEvent for other subscribers; any other type becomes a chat row only when its
        // status is "1".
        if (data.getType().equals("message")) {
            EventBus.getDefault().postSticky(new GoodsMessageEvent(data));
            // a message already on screen is not replaced
            if (ml != null && ml.getVisibility() == View.VISIBLE) {

            } else showMessage(data);
        } else {
            if (data.getStatus() != null && data.getStatus().equals("1")) {
                list.add(0, data);
                adapter.notifyDataSetChanged();
            }
        }

    }

    private void showMessage(SocketResBean data) {
        ml.setModel(data);
        ml.startAnimation();
        ml.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewUtils.open("", data.getLink(), getActivity(), "");
            }
        });
        // Duration is read as whole seconds: "5" gives a 5000 ms delay before msgRunnable hides
        // the banner, while a missing or non-numeric value leaves size at 0, so the hide is posted
        // with no delay.
        int size = 0;
        try {
            size = Integer.valueOf(data.getDuration());
        } catch (Exception e) {

        }
        x.task().postDelayed(msgRunnable, size * 1000);
    }

    /**
     * Hides the banner; the null check covers a run after the views were unbound.
     */
    Runnable msgRunnable = new Runnable() {
        @Override
        public void run() {
            if (ml != null) {
                ml.setVisibility(View.GONE);

            }

        }
    };
    /**
     * Flips the bag icon over 2000 ms and re-posts itself through playAnim, giving a flip every 4
     * seconds until onDestroy removes it or the view is gone.
     */
    Runnable animRunnable = new Runnable() {
        @Override
        public void run() {
            if (iv_shop_bag != null) {
                AnimUtils.FlipAnimatorXViewShow(iv_shop_bag, 2000);
                playAnim();
            }
        }
    };
    private void playAnim() {
        x.task().postDelayed(animRunnable, 4000);
    }

    @Override
    public void getDataSuccess() {

    }

    @Override
    public void getCommentData(CommentListBean data) {
        // Each CommentBean is mapped to a SocketResBean flagged as a comment, with the comment id
        // in client_id and its like count in post_like, then appended after any live entries; an
        // empty page leaves the list untouched.
        if (data.getItem().size() > 0) {

            for (int i = 0; i < data.getItem().size(); i++) {
                CommentBean bean = data.getItem().get(i);
                SocketResBean socketResBean = new SocketResBean();
                socketResBean.setNickname(bean.getNickname());
                socketResBean.setContent(bean.getContent());
                socketResBean.setTime(TimeUtils.stampToDateM(data.getItem().get(i).getAddtime()));
                socketResBean.setAvatar(bean.getAvatar());
                socketResBean.setComment(true);
                socketResBean.setClient_id(data.getItem().get(i).getId());
                socketResBean.setPost_like(data.getItem().get(i).getLike_count());
                list.add(socketResBean);
            }
            adapter.notifyDataSetChanged();
        }


    }

    @Override
    public void getDataFail(String msg) {
        T.show(getActivity(), msg);

    }

    @Override
    public void getGiftSuccess(List<GiftBean> data) {
        giftBeans = data;
    }

    @Override
    public void getMoreCommentData(List<CommentBean> data) {
        // Same mapping as getCommentData; the presenter only calls this with a non-empty page.
        for (int i = 0; i < data.size(); i++) {
            CommentBean bean = data.get(i);
            SocketResBean socketResBean = new SocketResBean();
            socketResBean.setNickname(bean.getNickname());
            socketResBean.setContent(bean.getContent());
            socketResBean.setTime(TimeUtils.stampToDateM(data.get(i).getAddtime()));
            socketResBean.setAvatar(bean.getAvatar());
            socketResBean.setComment(true);
            socketResBean.setClient_id(data.get(i).getId());
            socketResBean.setPost_like(data.get(i).getLike_count());
            list.add(socketResBean);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Releases the shared socket and cancels both pending runnables, so the banner hide and
        // the bag animation loop stop posting once the fragment is gone.
        SocketManger.getInstance().release();
        x.task().removeCallbacks(msgRunnable);
        x.task().removeCallbacks(animRunnable);
    }

    public void hintKeyBoard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm.isActive() && getActivity().getCurrentFocus() != null) {
            //拿到view的token 不为空
            if (getActivity().getCurrentFocus().getWindowToken() != null) {
                //表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    private void showGift() {
        // The list stays null until the gift request succeeds, and stays null if that request
        // failed, so the picker cannot open without data.
        if (giftBeans == null) {
            T.show(getActivity(), "获取礼物列表失败");
            return;
        }
        giftPopWindow = new GiftPopWindow(getActivity(), giftBeans, this);
        giftPopWindow.showAtTop(ll_bottom);
    }


    @Override
    public void sendGift(GiftBean giftBean, int num) {
        presenter.sendGift(giftBean, num);
        giftBean.setSelect_num(num);
        giftBean.setUsername(LoginManager.getUserInfo().getUsername());
        giftBean.setUser_avar(LoginManager.getUserInfo().getHeadimg());
        gfl.setModel(giftBean);
        gfl.startAnimation(giftBean.getSelect_num());
    }

    @Override
    public void showGoodsPop(List<GoodsBean> list, String myOrder) {
        // Closes the loading indicator and opens the goods popup above the bottom bar.
        hideLoad();
        new GoodsListPopWindow(getActivity(), list, myOrder).showAtTop(ll_bottom);
    }
}
