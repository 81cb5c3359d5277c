/*
 * Sends the account bridge commands through H5Page.call. Each test compares the reply script,
 * built with callback, or checks which activity the main screen started. signIn stores user 7 with
 * a username, an id number and a real name; tests that skip it run signed out. The face-check
 * commands get stubbed gdmm/invoke answers, and only failure replies are asserted. The
 * encrypted-info commands hand the server's string reply straight to the page.
 */
package com.cynerex.jyrmtwebview.command;

import static com.cynerex.jyrmtwebview.H5Page.callback;
import static com.cynerex.jyrmtwebview.H5Page.cls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cynerex.bean.UserInfo;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtwebview.H5Page;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.view.auth.AuthActivity;
import com.cynerex.zjy.mainapp.view.user.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Bridge commands about the signed-in user: 10000-10003, 10019, 10021, 10022. */
public class AccountCommandsTest extends AppTestCase {
    private static final String ROOT = H5Page.ROOT;

    /**
     * login returns the user object, and saveUserInfo stores it again after the extra fields are
     * set. The later replies expect username zs and the id number, which are only set here.
     */
    private static void signIn() {
        UserInfo u = login(7, "13800000000", "张三");
        u.setUsername("zs");
        u.setIdentityId("320281199001011234");
        LoginManager.saveUserInfo(u);
    }

    @Test
    public void loginStateTellsThePageAndOpensLoginWhenAsked() {
        H5Page p = H5Page.open(backend);
        // With isLogin "1" and nobody signed in, the reply is isLogin false and the main screen
        // starts LoginActivity. After signIn the reply is true and nothing is started.
        String u = p.call("10000", "{\"isLogin\":\"1\"}");
        assertEquals(callback(u, 0, "{\"isLogin\":false}"), p.lastJs());
        assertEquals(LoginActivity.class.getName(), cls(p.nextFromMain()));

        signIn();
        u = p.call("10000", "{\"isLogin\":\"1\"}");
        assertEquals(callback(u, 0, "{\"isLogin\":true}"), p.lastJs());
        assertNull(p.nextFromMain());
    }

    @Test
    public void basicUserInfoComesFromTheSignedInUser() {
        H5Page p = H5Page.open(backend);
        String u = p.call("10001", "{}");
        // Signed out, 10001 answers -99 with a quoted JSON string as its data.
        assertEquals(callback(u, -99, "\"用户未登录\""), p.lastJs());

        signIn();
        u = p.call("10001", "{}");
        // The whole script is compared, so the reply must hold exactly uid, mobile and username in
        // this order.
        assertEquals(callback(u, 0, "{\"uid\":7,\"mobile\":\"13800000000\",\"username\":\"zs\"}"), p.lastJs());
    }

    @Test
    public void fullUserInfoCarriesTheIdNumberAndRealName() {
        signIn();
        H5Page p = H5Page.open(backend);
        // With type 2 the reply is only checked by substrings, so other fields and their order are
        // not pinned down. The quotes appear escaped because callback escapes them inside the
        // script.
        String u = p.call("10002", "{\"type\":2}");
        String js = p.lastJs();
        assertTrue(js, js.startsWith("javascript:zjyapi.callback('" + u + "','0'"));
        assertTrue(js, js.contains("\\\"identityId\\\":\\\"320281199001011234\\\""));
        assertTrue(js, js.contains("\\\"authenticationName\\\":\\\"张三\\\""));
        assertNull(p.nextFromMain());
    }

    @Test
    public void faceCheckOfANameAndIdFailsWithoutTheFaceService() {
        // The invoke call succeeds with a certifyId, yet the test expects failure because the face
        // step cannot finish here. reply waits because the answer follows a network call.
        backend.ok(ROOT + "gdmm/invoke", "{\"certifyId\":\"C1\"}");
        H5Page p = H5Page.open(backend);
        String u = p.call("10003", "{\"name\":\"张三\",\"cardId\":\"320281199001011234\"}");
        assertEquals(callback(u, -99, "\"认证失败\""), p.reply(u));
        // The invoke form carries method_name initFaceVerify and the name from the params.
        assertEquals("initFaceVerify", backend.last("gdmm/invoke").form.get("method_name"));
        assertEquals("张三", backend.last("gdmm/invoke").form.get("name"));

        // Without cardId the call is refused with -99, and the test reads lastJs without waiting.
        u = p.call("10003", "{\"name\":\"张三\"}");
        assertEquals(callback(u, -99, "\"身份证不能为空\""), p.lastJs());
    }

    @Test
    public void faceCheckTellsThePageWhenTheServerRefuses() {
        // The server's error message becomes the failure text sent to the page.
        backend.error(ROOT + "gdmm/invoke", 500, "服务繁忙");
        H5Page p = H5Page.open(backend);
        String u = p.call("10003", "{\"name\":\"张三\",\"cardId\":\"320281199001011234\"}");
        assertEquals(callback(u, -99, "\"服务繁忙\""), p.reply(u));
    }

    @Test
    public void realNameByFaceReportsFailureAndBindsNothing() {
        signIn();
        backend.ok(ROOT + "gdmm/invoke", "{\"certifyId\":\"C2\"}");
        H5Page p = H5Page.open(backend);
        String u = p.call("10019", "{\"name\":\"张三\",\"cardId\":\"320281199001011234\"}");
        assertEquals(callback(u, -99, "\"实名认证失败\""), p.reply(u));
        // After the failed face step no verifyReal request was recorded, so nothing was bound.
        assertNull(backend.last("ecsAuthentication/verifyReal"));

        // When invoke fails for 10019, the message shows as a toast, and the test waits for that
        // toast rather than for a reply script.
        backend.error(ROOT + "gdmm/invoke", 500, "服务繁忙");
        p.call("10019", "{\"name\":\"张三\",\"cardId\":\"320281199001011234\"}");
        assertTrue(Wait.until(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void encryptedBasicInfoForAnAppIdComesFromTheServer() {
        signIn();
        // The stub URL includes the appId query. The request is expected to carry token-7 in its
        // token header.
        backend.ok(ROOT + "users/queryUserInfoBasic?appId=app9", "\"ENC-BASIC\"");
        H5Page p = H5Page.open(backend);
        String u = p.call("10021", "{\"appId\":\"app9\",\"type\":\"1\"}");
        assertEquals(callback(u, 0, "\"ENC-BASIC\""), p.reply(u));
        assertEquals("token-7", backend.last("users/queryUserInfoBasic").header("token"));
    }

    @Test
    public void encryptedFullInfoAsksForRealNameFirst() {
        // The real name is empty, so 10022 starts AuthActivity and sends no queryUserInfoAll
        // request. After signIn supplies the name, the same call gets the server's string.
        login(7, "13800000000", "");
        H5Page p = H5Page.open(backend);
        p.call("10022", "{\"appId\":\"app9\",\"type\":\"2\"}");
        assertEquals(AuthActivity.class.getName(), cls(p.nextFromMain()));
        assertNull(backend.last("users/queryUserInfoAll"));

        signIn();
        backend.ok(ROOT + "users/queryUserInfoAll?appId=app9", "\"ENC-ALL\"");
        String u = p.call("10022", "{\"appId\":\"app9\",\"type\":\"2\"}");
        assertEquals(callback(u, 0, "\"ENC-ALL\""), p.reply(u));
    }
}
