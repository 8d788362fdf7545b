// Stand-in for net.garrimex.config.UserConfig of the support SDK (not served by Maven Central here).
package net.garrimex.config;

public class UserConfig {
    private final String userName;
    private final String customData;

    private UserConfig(Builder builder) {
        userName = builder.userName;
        customData = builder.customData;
    }

    public String getUserName() {
        return userName;
    }

    public String getCustomData() {
        return customData;
    }

    public static class Builder {
        private String userName;
        private String customData;

        public Builder setUserName(String userName) {
            this.userName = userName;
            return this;
        }

        public Builder setCustomData(String customData) {
            this.customData = customData;
            return this;
        }

        public UserConfig build() {
            return new UserConfig(this);
        }
    }
}
