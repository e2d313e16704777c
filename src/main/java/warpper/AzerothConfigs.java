package warpper;

import android.app.Application;

import java.util.List;

public final class AzerothConfigs {

  /**
   * Every getter reads CrashReporter.config only when called, so calls made before init has stored
   * a config throw a NullPointerException.
   */
  public static final class ConfigFactory implements com.kwai.middleware.azeroth.configs.e {

    @Override
    public final com.kwai.middleware.azeroth.configs.d_2 a() {
      return new com.kwai.middleware.azeroth.configs.b_2() {
        @Override
        public final Application j() {
          return CrashReporter.config.application;
        }

        @Override
        public final String k() {
          return CrashReporter.config.productName;
        }

        @Override
        public final String l() {
          return CrashReporter.config.deviceId;
        }

        @Override
        public final String m() {
          return null;
        }

        @Override
        public final String n() {
          return CrashReporter.config.channel;
        }

        @Override
        public final String o() {
          return null;
        }

        @Override
        public final String p() {
          return CrashReporter.config.serviceId;
        }

        @Override
        public final String q() {
          return null;
        }

        @Override
        public final String r() {
          return null;
        }
      };
    }

    @Override
    public final com.kwai.middleware.azeroth.network.e c() {
      // Hosts and the https flag are read live from the config, not captured when this object is
      // created.
      return new com.kwai.middleware.azeroth.network.e() {

        @Override
        public final List<String> a() {
          return CrashReporter.config.hosts;
        }

        @Override
        public final boolean b() {
          return CrashReporter.config.useHttps;
        }
      };
    }
  }
}
