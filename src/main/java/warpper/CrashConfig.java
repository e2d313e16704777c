/*
 * Holds crash-reporting settings as final fields copied from a mutable Builder, and toJson renders
 * most of them into a JSON object. ExceptionListener and UploadListener are the callback shapes
 * the config carries.
 */
package warpper;

import android.app.Application;

import com.kwai.breakpad.CrashInfoCollector;
import com.kwai.breakpad.message.ExceptionMessage;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashConfig {

  public final boolean debugMode;
  public final Application application;
  final boolean syncInTime;
  public final ExceptionListener exceptionListener;
  final String productName;
  final String platform;
  final String version;
  final String deviceId;
  final String channel;
  final String serviceId;
  final String crashRootDirName;
  final boolean autoUploadEnabled;
  final List<String> hosts;
  public final boolean useHttps;
  final UploaderType uploaderType;
  final UploadListener uploadListener;
  final boolean configAzerothLocally;
  final boolean configRetrofitLocally;
  final boolean enableCrashHooks;

  /**
   * Copies every field by reference, so the hosts list is shared with the builder and later
   * changes to that list show through here. The Builder's javaCrashEnabled, nativeCrashEnabled,
   * customExceptionEnabled, apiName and customExceptionRootDir are not copied.
   */
  public CrashConfig(Builder builder) {
    debugMode = builder.debugMode;
    application = builder.application;
    syncInTime = builder.syncInTime;
    exceptionListener = builder.exceptionListener;
    productName = builder.productName;
    platform = builder.platform;
    version = builder.version;
    deviceId = builder.deviceId;
    channel = builder.channel;
    serviceId = builder.serviceId;
    crashRootDirName = builder.crashRootDirName;
    autoUploadEnabled = builder.autoUploadEnabled;
    hosts = builder.hosts;
    useHttps = builder.useHttps;
    uploaderType = builder.uploaderType;
    uploadListener = builder.uploadListener;
    configAzerothLocally = builder.configAzerothLocally;
    configRetrofitLocally = builder.configRetrofitLocally;
    enableCrashHooks = builder.enableCrashHooks;
  }

  public final boolean isSyncInTime() {
    return syncInTime;
  }

  /**
   * Builds a fresh JSONObject on each call and never writes application, exceptionListener,
   * autoUploadEnabled or enableCrashHooks. If a put throws, the stack trace is printed and the
   * object is still returned, holding only the keys written before the failure.
   */
  public final JSONObject toJson() {
    JSONObject configJson = new JSONObject();
    try {
      configJson.put("isDebugMode", debugMode);
      configJson.put("isSyncInTime", syncInTime);
      configJson.put("productName", this.productName);
      configJson.put("platform", platform);
      configJson.put("version", version);
      configJson.put("deviceId", deviceId);
      configJson.put("sdkVersionCode", "1.672.21");
      configJson.put("channel", channel);
      configJson.put("serviceId", serviceId);
      configJson.put("crashRootDirName", crashRootDirName);
      // A null hosts list is left out of the JSON, like the other null fields.
      configJson.put("hosts", hosts == null ? null : hosts.toString());
      configJson.put("useHttps", useHttps);
      // The enum and the listener are put as objects, not strings, and a null value drops its key.
      configJson.put("uploaderType", uploaderType);
      configJson.put("uploadListener", uploadListener);
      configJson.put("configAzerothLocally", configAzerothLocally);
      configJson.put("configRetrofitLocally", configRetrofitLocally);
    } catch (JSONException ex) {
      ex.printStackTrace();
    }
    return configJson;
  }

  /**
   * Callback that takes an exception message and an integer event code; nothing in this config
   * defines the codes.
   */
  public interface UploadListener {
    void onUploadEvent(ExceptionMessage message, int eventType);
  }

  /**
   * Mutable collector whose fields are set directly. debugMode and syncInTime default to false,
   * and fields left unset reach CrashConfig as null or false. debugMode, syncInTime, platform,
   * useHttps and uploadListener are package-private, so only code in this package can set them.
   */
  public static final class Builder {

    public Application application;
    public String productName;
    public String version;
    public String channel;
    public String serviceId;
    public String deviceId;
    boolean debugMode = false;
    boolean syncInTime = false;
    public ExceptionListener exceptionListener;
    String platform;
    public String crashRootDirName;
    public boolean autoUploadEnabled;
    public List<String> hosts;
    boolean useHttps;
    public UploaderType uploaderType;
    UploadListener uploadListener;
    public boolean configAzerothLocally;
    public boolean configRetrofitLocally;
    public boolean enableCrashHooks;
    // Set by CrashHandlerInitModule; nothing in the tree reads them yet.
    public boolean javaCrashEnabled, nativeCrashEnabled, customExceptionEnabled;
    public String apiName, customExceptionRootDir;
  }

  /**
   * Callback given the collected crash info and the kind of crash it was.
   */
  public interface ExceptionListener {

    void onExceptionOccurred(CrashInfoCollector crash, CrashType crashType);
  }
}
