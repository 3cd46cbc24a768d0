/*
 * Stand-in for the third-party sign-in services (WeChat, QQ, Weibo) behind the login screen's
 * WeChat/QQ/Weibo buttons. It is not any vendor SDK and talks to no service: the app's own code
 * calls none, and those services are not rebuilt. It hands back, at once, the identity such a
 * sign-in would end with (an openId fixed per platform, and a nickname), so the app's own
 * verification (verificationBinding) and phone binding (BindPhoneActivity) run on it.
 */
package signin;

public final class SignIn {

    /** What a finished third-party sign-in gives the app. */
    public static final class Identity {
        public final String openId;
        public final String nickname;

        Identity(String openId, String nickname) {
            this.openId = openId;
            this.nickname = nickname;
        }
    }

    private SignIn() {
    }

    /** Signs in on the named platform ("wechat", "qq", "weibo") and returns its identity. */
    public static Identity signIn(String platform) {
        String name = "wechat".equals(platform) ? "微信" : "qq".equals(platform) ? "QQ" : "微博";
        return new Identity(platform + "-openid-0001", name + "用户");
    }
}
