/*
 * Screen for editing the user's nickname. onCreate fills the edit field from the stored user info
 * and routes the title bar's right button to updateUnserName. That method checks the new name
 * against length, character and space rules, then sends the update request. On success it fetches
 * the profile again, saves it, posts a LoginStateEvent and closes the screen. Any failure shows
 * the server message and keeps the screen open.
 */
package com.cynerex.zjy.mainapp.view.user.userinfo;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;

import com.cynerex.bean.UserInfo;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.Judgment;
import com.cynerex.jyrmtlibrary.utils.StringUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.TVUtils;
import com.cynerex.jyrmtlibrary.utils.TitleUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.event.LoginStateEvent;

import org.greenrobot.eventbus.EventBus;

public class UserUpdateNicknameActivity extends BaseActivity {

  /**
   * Both bounds are inclusive: a 2-character or 15-character name passes, while 1 or 16 characters
   * is rejected.
   */
  private static final int MIN_USERNAME_LENGTH = 2;// 最小长度
  private static final int MAX_USERNAME_LENGTH = 15;// 最大长度

  @BindView(R.id.username_edit)
  public EditText username_edit;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_user_update_nickname;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    tUtils.setTitle("修改昵称").setBack().setRight(R.mipmap.record_finish);
    UserInfo userInfo = LoginManager.getUserInfo();
    // With no stored user info the field stays empty and the user types a name from scratch.
    if (userInfo != null) {
      String username = userInfo.getUsername();// 用户昵称
      TVUtils.setText(username_edit, username);
    }
    tUtils.setOnImp(new TitleUtils.TtleUtilsImp() {
      @Override
      public void onRight() {
        super.onRight();
        // 完成
        updateUnserName();
      }
    });
  }

  private void updateUnserName() {
    // length() counts UTF-16 code units, so a two-character Chinese name has length 2 and passes
    // the minimum.
    final String newName = username_edit.getText().toString();
    // Empty input returns silently, with no message.
    if (StringUtils.isEmpty(newName)) {
      // 空
      return;
    }
    if (newName.length() < MIN_USERNAME_LENGTH) {
      // 最小长度是2个字符
      T.show(_this, R.string.tips_user_name_min_length, MIN_USERNAME_LENGTH);
      return;
    }
    if (newName.length() > MAX_USERNAME_LENGTH) {
      // 最大长度是15个字符
      T.show(_this, R.string.tips_user_name_max_length, MAX_USERNAME_LENGTH);
      return;
    }
    if(!Judgment.isValidChar(newName)){
      // 昵称包含非法字符
      T.show(_this, R.string.register_nickname_illegal_1);
      return;
    }
    // Rejects a space found after the first character; for example "ab cd" gives indexOf 2 and is
    // rejected.
    if (newName.indexOf(" ") > 0) {
      // 昵称中间不能包含空格
      T.show(_this, R.string.register_nickname_illegal);
      return;
    }
    // 提交修改
    showLoad();
    HttpUtils.getInstance().getUserApiServer().updateUserName(newName).http(new OnHttpListener() {
      @Override
      public void onSuccess(HttpBean data) {
        hideLoad();
        // The profile is refetched only after the rename succeeds, so the saved copy carries the
        // new nickname.
        HttpUtils.getInstance().getSiteappApiServer().findUserInfoById().http(new OnHttpListener<UserInfo>() {
          @Override
          public void onSuccess(HttpBean<UserInfo> data) {
            // Saving before posting the event means subscribers that read LoginManager see the
            // updated name.
            LoginManager.saveUserInfo(data.getData());
            EventBus.getDefault().post(new LoginStateEvent(4));
            T.show(_this,data.getMsg());
            // The screen closes only when both requests succeed; after either failure it stays
            // open so the user can retry.
            finish();
          }

          @Override
          public void onFailure(HttpBean<UserInfo> data) {
            T.show(_this,data.getMsg());
            hideLoad();
          }
        });
      }

      @Override
      public void onFailure(HttpBean data) {
        hideLoad();
        T.show(_this,data.getMsg());
      }
    });
  }
}
