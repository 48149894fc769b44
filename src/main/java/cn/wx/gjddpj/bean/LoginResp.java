/*
 * Nests the login payload two levels deep: LoginResp holds a DataBean, which pairs a
 * UserInfoVoBean of four user strings with a CustomTokenBean holding tokenValue. Reading the token
 * takes getData().getCustomToken().getTokenValue(), and each step returns null until its setter
 * runs, so a caller has to check every level.
 */
package cn.wx.gjddpj.bean;

public class LoginResp {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        /**
         * userInfoVo and customToken are set separately, so either one can be present while the
         * other is still null.
         */
        private UserInfoVoBean userInfoVo;
        private CustomTokenBean customToken;

        public UserInfoVoBean getUserInfoVo() { return userInfoVo; }
        public void setUserInfoVo(UserInfoVoBean userInfoVo) { this.userInfoVo = userInfoVo; }
        public CustomTokenBean getCustomToken() { return customToken; }
        public void setCustomToken(CustomTokenBean customToken) { this.customToken = customToken; }
    }

    /**
     * All four fields are Strings with no validation; userId is kept as text, not as a number.
     */
    public static class UserInfoVoBean {
        private String username;
        private String avatar;
        private String name;
        private String userId;

        public String getUsername() { return username; }
        public void setUsername(String username) { this.username = username; }
        public String getAvatar() { return avatar; }
        public void setAvatar(String avatar) { this.avatar = avatar; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getUserId() { return userId; }
        public void setUserId(String userId) { this.userId = userId; }
    }

    public static class CustomTokenBean {
        private String tokenValue;

        public String getTokenValue() { return tokenValue; }
        public void setTokenValue(String tokenValue) { this.tokenValue = tokenValue; }
    }
}
