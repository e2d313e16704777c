/*
 * Supplies the Azeroth middleware with its init and network settings by reading them from the
 * static CrashReporter.config on every getter call. CrashReporter.init must therefore store that
 * config before Azeroth calls any getter. The user id, global id and both tokens are always
 * reported as null.
 */
package warpper;

import android.app.Application;

import java.util.List;

public final class AzerothConfigs {

  public static final class ConfigFactory implements com.kwai.middleware.azeroth.configs.InitConfigFactory {

    @Override
    public final com.kwai.middleware.azeroth.configs.InitConfig createConfig() {
      // Each getter reads the shared config when it is called and copies no values, so it follows
      // whatever config object CrashReporter holds at that moment.
      return new com.kwai.middleware.azeroth.configs.DefaultInitConfig() {
        @Override
        public final Application getApplication() {
          return CrashReporter.config.application;
        }

        @Override
        public final String getProductName() {
          return CrashReporter.config.productName;
        }

        @Override
        public final String getDeviceId() {
          return CrashReporter.config.deviceId;
        }

        @Override
        public final String getUserId() {
          return null;
        }

        @Override
        public final String getChannel() {
          return CrashReporter.config.channel;
        }

        @Override
        public final String getGlobalId() {
          return null;
        }

        @Override
        public final String getServiceId() {
          return CrashReporter.config.serviceId;
        }

        @Override
        public final String getAccessToken() {
          return null;
        }

        @Override
        public final String getRefreshToken() {
          return null;
        }
      };
    }

    @Override
    public final com.kwai.middleware.azeroth.network.NetworkConfig createNetworkConfig() {
      // The hosts and the https flag come straight from the config, and a null host list is passed
      // on as null.
      return new com.kwai.middleware.azeroth.network.NetworkConfig() {

        @Override
        public final List<String> getHosts() {
          return CrashReporter.config.hosts;
        }

        @Override
        public final boolean isUseHttps() {
          return CrashReporter.config.useHttps;
        }
      };
    }
  }
}
